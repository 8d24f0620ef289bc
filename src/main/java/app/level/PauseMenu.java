/*
 * Builds a pause or message dialog in one layout call, with a title, a message centred by its line
 * count, an optional caller-supplied sprite on a gray backing, and a play button that queues
 * "resume_game". The dialog height is the capped base height, plus a band of rightRatio times that
 * height when a sprite is passed. After layout, resume sets the sprite and its backing from the
 * square of the inherited progress value, and attaches or detaches the sprite around a progress of
 * 0.3.
 */
package app.level;

import android.content.Context;

import ar.com.syvalix.packtheballnew.FrameworkMenu;
import ar.com.syvalix.packtheballnew.R;

public class PauseMenu extends BaseScene {

    public TextLabel titleLabel;
    public TextLabel messageLabel;
    public TextLabel playButton;
    public j.a.c.a spinnerSprite;
    public j.a.c.a spinnerSpriteAlt;

    public PauseMenu(Context context, float w, float h, boolean transparent) {
        super(context, w, h, transparent);
        startScene(0,0);
    }

    /**
     * rightSprite is optional; when given, rightRatio sets the height of its extra band as a
     * fraction of the base dialog height.
     */
    public void layout(Context context, float w, float h, String label, String message,  j.a.c.a rightSprite, float rightRatio)
    {
        // The unscaled width is kept so that the backing sprite can be padded by 7% of the full
        // width.
        float fullW = w;

        //cap larger size
        w *= 0.89f;
        h *= 0.49f;
        // For example, a 1000x2000 area becomes 890x980. Then h is capped to 890*0.6 = 534, and w
        // stays because 890 is not above 534*2.8.
        if (h>w*0.6f)
            h = w*0.6f;
        if (w>h*2.8f)
            w = h*2.8f;

        // With ih = 534 and rightRatio = 0.5, a sprite gives h = 267 + 534 = 801. Without a
        // sprite, h stays at ih whatever the ratio.
        float ih = h;
        h = h*rightRatio;
        if (rightSprite!=null)
            h += ih;
        else
            h = ih;
        super.layout(context, w, h);

        // With a null label only the base scene is laid out, and no title, message, sprite or
        // button is created.
        if (label!=null)
        {
            //titre
            float hTitle = Math.min((w * 0.095f), 0.14f*ih);
            titleLabel = new TextLabel();
            titleLabel.parent = scene;
            titleLabel.width = w * 0.9f;
            titleLabel.height = hTitle;
            titleLabel.prepare();
            titleLabel.setPose(w/2, h-hTitle*1.25f, 1, 1, 0);
            titleLabel.setText(label);
            titleLabel.fontSize = hTitle;
            titleLabel.setColor(0xFFF39200);
            titleLabel.buildText(true);
            titleLabel.start(0, 0);
            children.add(titleLabel);

            //message
            float hMessage = Math.min((w * 0.07f), 0.092f*ih);
            float messageY = h-hTitle*1.8f-hMessage*0.8f;
            messageLabel = new TextLabel();
            messageLabel.parent = scene;
            messageLabel.width = w * 0.9f;
            messageLabel.height = hMessage*2;
            messageLabel.prepare();
            messageLabel.container.c(0.5f,0.5f);
            messageLabel.setPose(w/2, messageY, 1, 1, 0);
            messageLabel.setText(message);
            messageLabel.fontSize = hMessage;
            messageLabel.setColor(0xFF000000);
            messageLabel.buildText(true);
            children.add(messageLabel);

            //center multi-line messages vertically
            float h2 = messageLabel.mainText.i();
            int nLines = messageLabel.mainText.i0.size();
            if (nLines>=2) {
                float delta = h2/nLines;
                delta *= (nLines-1)*0.5f;
                messageY -= delta;
                messageLabel.setPose(w/2, messageY, 1, 1, 0);
            }
            messageLabel.start(0, 0);

            float hButton = Math.min(w*0.19f, ih*0.27f);

            // The sprite is centred at ibs/2, which is half of a point 1.2 button heights above
            // centerY. centerY lies 0.52 of mainText.i() below messageY.
            float centerY = messageY-messageLabel.mainText.i()*0.52f;
            float ibs = centerY + hButton*1.2f;

            if (rightSprite!=null) {
                // The caller's own sprite object is kept and repositioned. It is added to the
                // scene here only when q() is false, so it is not added twice.
                spinnerSprite = rightSprite;
                spinnerSprite.b(w*0.5f, ibs/2);
                spinnerSprite.c(ih*rightRatio/(spinnerSprite.u*1.2f));
                spinnerSpriteAlt = new j.a.c.h.c_2(w*0.5f, ibs/2, FrameworkMenu.grayBackgroundTexture,
                        FrameworkMenu.grayBackgroundTexture.getWidth()*0.5f, FrameworkMenu.grayBackgroundTexture.getHeight()*0.5f,
                        FrameworkMenu.grayBackgroundTexture.getWidth()*0.5f, FrameworkMenu.grayBackgroundTexture.getHeight()*0.5f,
                        FrameworkMenu.resourceCache);
                // The backing sprite is padded by 7% of the full width and 7% of the band height
                // around the sprite's t*A and i() values.
                spinnerSpriteAlt.d(fullW*0.07f + spinnerSprite.t*spinnerSprite.A, ih*rightRatio*0.07f + spinnerSprite.i());
                scene.b(spinnerSpriteAlt);
                if(!spinnerSprite.q()) {
                    scene.b(spinnerSprite);
                }
            }


            playButton = new TextLabel();
            playButton.parent = scene;
            playButton.width = w*0.38f;
            playButton.height = hButton;
            // The start, rest and end poses differ only slightly in height and scale around 0.8
            // button heights above the bottom.
            playButton.setPoseStart(w/2, 0.8f*hButton-0.3f*hButton, 0.9f, 0, 0);
            playButton.setPose(w/2, 0.8f*hButton, 1, 1, 0);
            playButton.setPoseEnd(w/2, 0.8f*hButton-0.1f*hButton, 0.95f, 1, 0);
            playButton.setNormalImage("framework_button_orange.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
            playButton.setHoverImage("framework_button_orange_hover.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
            playButton.setText(context.getString(R.string.play));
            playButton.fontSize = hButton*0.55f;
            playButton.buildText(true);
            playButton.listener = resumeListener;
            playButton.start(0, 0);
            children.add(playButton);

        }
    }

    @Override
    public void resume() {
        super.resume();

        // Each block has its own try, so an exception while updating spinnerSprite still lets
        // spinnerSpriteAlt get its value.
        try {
            if (spinnerSprite != null) {
                // Uses the square of progress, so 0.5 gives 0.25. The spinner is detached when q()
                // is true and progress is below 0.3, and re-added when q() is false and progress
                // is at least 0.3.
                AssetCache.scaleChildren(spinnerSprite, (float) Math.pow(progress, 2));
                spinnerSprite.a((float) Math.pow(progress, 2));
                if (spinnerSprite.q() && progress < 0.3) {
                    DeferredRemover.queueDetach(spinnerSprite);
                } else if (!spinnerSprite.q() && progress >= 0.3) {
                    scene.b(spinnerSprite);
                }
            }
        } catch (Exception ignored) {
        }try {
            if (spinnerSpriteAlt != null) {
                // The backing receives the same squared progress value as the sprite, but it is
                // never detached.
                spinnerSpriteAlt.a((float) Math.pow(progress, 2));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Unlike the LevelEndMenu buttons, this listener queues its command without calling
     * resumeMusic.
     */
    public ClickListener resumeListener = new ClickListener() { @Override public boolean onClick(AnimatedWidget widget) {
        FrameworkMenu.commandQueue.add("resume_game");
        return true;
    }};

}
