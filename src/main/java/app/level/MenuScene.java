/*
 * Builds the main menu: an optional logo when GameConfig.showTutorial is set, a play button and a
 * BottomMenu, all kept in children, and the whole menu starts hidden. show and hide cascade to
 * each child, show with staggered delays. The play button's listener queues "show_levels" in
 * FrameworkMenu.pendingActions rather than acting directly.
 */
package app.level;

import android.content.Context;

import ar.com.syvalix.packtheballnew.FrameworkMenu;
import ar.com.syvalix.packtheballnew.R;

public class MenuScene extends CompositeBody {


    public TextLabel playButton;
    public NullObject rateButton;

    public BottomMenu levelPanel;
    public ClickListener showLevelsListener = new ClickListener() {
        @Override
        public boolean onClick (GameObject touchedSealPanelent) {
            FrameworkMenu.onButtonClicked();
            FrameworkMenu.pendingActions.add("show_levels");
            return true;
        }
    };

    public MenuScene (Context ctx, float aWidth, float aHeight) {
        super ();
        rootPanel = true;
        parent = FrameworkMenu.rootEntity;

        float width = aWidth;
        float height = aHeight;
        create();
        this.width = width;
        this.height = height;
        // The shown and hidden states use identical values at the panel centre, so only the
        // children differ between the two states.
        float sx = width / 2;
        float sy = height / 2;
        setShownState (sx, sy, 1, 1, 0);
        setHiddenState (sx, sy, 1, 1, 0);

        // rateButton exists only when this flag is set, and show and hide check the same flag, so
        // changing it after construction would dereference a null rateButton.
        if (GameConfig.showTutorial) {
            rateButton = new NullObject();

            rateButton.parent = entity;
            rateButton.setImage (GameConfig.logoImage);
            float sxing = b.b.k.d_2.b_2.a (GameConfig.referenceHeight, GameConfig.maxLevels, 0.9f * width, 0.18f * height, true);
            float sying = b.b.k.d_2.b_2.a (GameConfig.referenceHeight, GameConfig.maxLevels, 0.9f * width, 0.18f * height, false);
            rateButton.width = (sxing);
            rateButton.height = (sying);
            rateButton.setHiddenState (sx, FrameworkMenu.screenHeight + height, 0.4f, 1, 0);
            rateButton.setShownState (sx, FrameworkMenu.screenHeight - 0.14f * height, 1, 1, 0);
            // hide(0, 0) puts the child in its hidden state at once, so show animates it in from
            // there.
            rateButton.hide (0, 0);
            children.add (rateButton);
        }
        playButton = new TextLabel();
        playButton.parent = entity;
        // The same helper is called with a 1000 by 400 reference inside a box of 60% width by 22%
        // height; true yields the width and false the height.
        float sxing = b.b.k.d_2.b_2.a (1000f, 400f, 0.6f * width, 0.22f * height, true);
        float sying = b.b.k.d_2.b_2.a (1000f, 400f, 0.6f * width, 0.22f * height, false);
        playButton.width = (sxing);
        playButton.height = (sying);
        playButton.setHiddenState (sx, sy + 10, 0.9f, 0, 0);
        // The pressed state sits 5 units below the shown position at 0.95 scale.
        playButton.setShownState (sx, FrameworkMenu.screenHeight - sy, 1, 1, 0);
        playButton.setPressedState (sx, FrameworkMenu.screenHeight - sy - 5, 0.95f, 1, 0);
        playButton.setBackground ("framework_button_orange.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
        playButton.setPressedBackground ("framework_button_orange_hover.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
        playButton.setText (ctx.getString (R.string.play));
        playButton.textSize = sying / 2;
        playButton.clickListener = showLevelsListener;

        playButton.setTouchEnabled (true);

        playButton.hide (0, 0);
        children.add (playButton);
        // The level panel is added after the play button, so it follows it in children.
        addLevelPanel (ctx, aWidth, aHeight);

        // The menu starts hidden and stays so until show is called.
        hide (0, 0);

    }

    @Override
    public void show (long melapsedMs, long animationDurationMs) {

        // Children enter in stagger: logo at +50 ms for 650 ms, play at +200 ms and level panel at
        // +300 ms, each for 600 ms.
        super.show (melapsedMs, animationDurationMs);
        if(GameConfig.showTutorial)
            rateButton.show (melapsedMs + 50, 650);

        playButton.show (melapsedMs + 200, 600);
        levelPanel.show (melapsedMs + 300, 600);


    }

    /**
     * An existing panel's entity is queued with DeferredRemover before being replaced. When entity
     * is null, the new panel's entity is not attached, though the panel still joins children.
     */
    public void addLevelPanel (Context ctx, float aWidth, float aHeight) {
        if (levelPanel != null) {
            DeferredRemover.queueRecycle (levelPanel.entity);
        }
        levelPanel = new BottomMenu (ctx, aWidth);
        if(entity!=null)
       entity.b(levelPanel.entity);
        children.add (levelPanel);

    }

    @Override
    public void hide (long melapsedMs, long animationDurationMs) {
        // Unlike show, every child hides from the same start time over 300 ms.
        super.hide (melapsedMs, animationDurationMs);
        if(GameConfig.showTutorial){
            rateButton.hide(melapsedMs,300);
        }
        playButton.hide(melapsedMs, 300);
        levelPanel.hide(melapsedMs, 300);
    }





}
