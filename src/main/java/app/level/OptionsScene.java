/*
 * Builds an options panel on top of BaseScene. layout fits the panel to 90% of the width and 80%
 * of the height, keeps it no taller than wide and caps its width at 1.8 times its height, and
 * creates a title and a back button on the first call only. The back button's listener queues
 * "back_to_menu" under FrameworkMenu.pendingActionsLock, and the constructor attaches that
 * listener and loads a one-row, two-column checkbox atlas into checkboxRegion.
 */
package app.level;

import android.content.Context;

import ar.com.syvalix.packtheballnew.FrameworkMenu;
import ar.com.syvalix.packtheballnew.R;

import j.a.c.a;

import java.util.HashMap;

public class OptionsScene extends BaseScene {


    public a backgroundSprite;
    public TextLabel titleLabel;
    public TextLabel backButton;
    public HashMap<String, j.a.c.h.a> spriteMap = new HashMap<String, j.a.c.h.a>();

    public float reservedWidth;
    public float reservedHeight;

    public ClickListener backListener = new ClickListener() {

        @Override
        public boolean onClick (GameObject touchedSealPanelent) {
            FrameworkMenu.onButtonClicked();
            synchronized (FrameworkMenu.pendingActionsLock) {
                FrameworkMenu.pendingActions.add("back_to_menu");
                return true;
            }
        }

    };


    public j.a.e.c.k.e_2 checkboxRegion;


    public float titleY;
    public float panelWidth;
    public float contentTopY;

    public OptionsScene (Context ctx, float aWidth, float aHeight) {
        super (ctx, aWidth, aHeight, false);

        // backButton is created only in layout, so this line needs layout to have already run from
        // within the BaseScene constructor.
        backButton.clickListener = backListener;
        // A 500 by 270 texture split into one row of two tiles.
        checkboxRegion = AssetCache.loadTiledAtlas (ctx, "framework_checkbox.png", 500, 270, 1, 2);


        hide (0, 0);

    }


    @Override
    public void layout (Context ctx, float aWidth, float aHeight) {
        long timeStart = System.currentTimeMillis ();
        panelWidth = 0.9f * aWidth;
        float calcHeight = 0.8f * aHeight;
        // Example: aWidth 1000 and aHeight 1500 give panelWidth 900, and calcHeight 1200 is capped
        // to 900. Example: 2000 by 600 gives panelHeight 480, and width 1800 exceeds 864, so it is
        // cut to 864.
        float panelHeight = calcHeight > panelWidth ? panelWidth : calcHeight;
        if (panelWidth > (1.8f * panelHeight)) {
            panelWidth = (1.8f * panelHeight);
        }
        super.layout (ctx, panelWidth, panelHeight);

        entity.e(-5000);

        // The entity stays invisible while its children are built and is made visible again at the
        // end of the method.
        entity.setVisible (false);

        // Children are built only on the first call, so later layouts resize the panel but keep
        // the title, the button, titleY and contentTopY from the first pass.
        if (titleLabel == null) {
            float ty = 0.09f * panelHeight;
            // Example: panelHeight 900 gives ty 81, titleY 802.8, then 786.6 after the 0.2 * ty
            // drop below, and contentTopY is 786.6 - 135 = 651.6.
            titleY = panelHeight - 1.2f * ty;

            titleLabel = new TextLabel();
            titleLabel.parent = entity;

            titleLabel.width = (panelWidth * 0.9f);
            titleLabel.height = (ty);
            titleLabel.create ();

            titleLabel.setShownState (panelWidth / 2, titleY, 1, 1, 0);
            titleLabel.setText (ctx.getResources ().getString (R.string.options));
            titleLabel.textSize = ty;
            titleLabel.setTextColor (-814592);
            titleLabel.setTouchEnabled (false);
            titleLabel.show (0, 0);
            children.add (titleLabel);
            titleY -= 0.2f * ty;
            backButton = new TextLabel();
            float buttonWidth = panelWidth;
            float buttonHeight = panelHeight * 0.15f;
            backButton.parent = entity;
            // The back button is 30% of the panel width and 15% of its height.
            backButton.width = (buttonWidth * 0.3f);
            backButton.height = (buttonHeight);
            backButton.setHiddenState (buttonWidth / 2, buttonHeight * 0.9f, 0.9f, 0, 0);
            backButton.setShownState (panelWidth / 2, buttonHeight * 0.75f, 1, 1, 0);
            backButton.setPressedState (panelWidth / 2, buttonHeight * 0.7f, 0.95f, 1, 0);

            backButton.setBackground ("framework_button_orange.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
            backButton.setPressedBackground ("framework_button_orange_hover.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
            backButton.setText (ctx.getString (R.string.back));
            backButton.textSize = buttonHeight * 0.4f;

            backButton.setTouchEnabled (true);
            backButton.show (0, 0);
            children.add (backButton);

            contentTopY = titleY - (1f) * buttonHeight;
        }


        entity.setVisible(true);

    }

    @Override
    public void updateScale () {
        super.updateScale ();
        // With no backgroundSprite set, only the base scaling runs.
        if (backgroundSprite != null) {
            AssetCache.scaleChildren (backgroundSprite, entity.z ());
        }
    }

}
