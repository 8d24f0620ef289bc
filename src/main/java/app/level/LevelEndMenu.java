/*
 * Builds and animates the end-of-level panel. The constructor starts the scene once; layout is
 * then called at each level end to rebuild a title, a score counter, a row of dark star slots, one
 * action button, a bonus panel and up to three earned stars. Before replacing a label or sprite,
 * layout hands the previous one to DeferredRemover, so repeated calls do not stack widgets. After
 * layout, resume drives the animation: once the inherited state equals 2 it records a start time,
 * then steps each earned star in turn and counts the score label up to targetScore. Each button
 * listener only resumes music and queues a command string on FrameworkMenu.commandQueue.
 */
package app.level;

import android.content.Context;

import ar.com.syvalix.packtheballnew.FrameworkMenu;
import ar.com.syvalix.packtheballnew.R;

public class LevelEndMenu extends BaseScene {

    public MenuPanel ballBonus;
    public TextLabel titleLabel;
    public TextLabel scoreLabel;
    public TextLabel nextButton;
    public j.a.c.a star1;
    public j.a.c.a star2;
    public j.a.c.a star3;
    public j.a.c.a centerSprite;
    public j.a.c.a leftSprite;
    public j.a.c.a rightSprite;

    public Context context;

    /**
     * Zero means the reveal animation has not begun; layout resets it, and resume stamps it when
     * state becomes 2.
     */
    public long startTime =0;

    /**
     * The value the score label counts up to; layout takes it from the stars argument.
     */
    public float targetScore = 0;

    /**
     * The running count. It can pass targetScore on the last step, but the label text is clamped
     * to targetScore.
     */
    public float displayedScore = 0;

    /**
     * Guards super.layout so the base scene is laid out only on the first call, with that call's
     * size. Later calls still place their own widgets using their own w and h.
     */
    public boolean layoutDone = false;

    public LevelEndMenu(Context context, float w, float h, boolean transparent) {
        super(context, w, h, transparent);
        this.context = context;
        startScene(0,0);
    }

    /**
     * stars is the score value to count up to, and starCount is how many earned stars to overlay
     * (1 to 3). The button text and listener are picked in the order showUnlock, showNext,
     * backToMenu, then retry.
     */
    public void layout(Context context, float w, float h, String label, boolean showNext, boolean hasBonus,
                       boolean showUnlock, boolean backToMenu, boolean success, int stars, int starCount)
    {
        startTime = 0;

        //cap larger size
        w *= 0.93f;
        h *= 0.74f;

        // Caps the aspect ratio after shrinking. For example, a 1000x2000 area becomes 930x1480; h
        // is then capped to 930*1.15 = 1069.5, and w stays because 930 is not above 1069.5*1.6.
        if (h>w*1.15f)
            h = w*1.15f;
        if (w>h*1.6f)
            w = h*1.6f;

        if (!layoutDone) {
            layoutDone = true;
            super.layout(context, w, h);
        }

        scene.e(-5000.0f);
        // The scene stays hidden while widgets are torn down and rebuilt, and is shown again only
        // at the end of layout.
        scene.setVisible(false);

        // A stars value of 0 keeps the previous counter values. The counter advances only while
        // displayedScore is below targetScore, so the freshly built label normally keeps showing
        // "0".
        if (stars!=0) {
            targetScore = stars;
            displayedScore = 0;
        }

        //titre
        float hTitle = Math.min((w*0.09f), (h- topInset)*0.1f);
        float titleFontSize = hTitle;
        if (backToMenu)
            hTitle *= 1.7f;
        float titreY = h -hTitle -0.4f*titleFontSize;
        // The old title is queued for recycling and dropped from children before its replacement
        // is added, so only one title is ever listed.
        if (titleLabel!=null) {
            DeferredRemover.queueRecycle(titleLabel.container);
            children.remove(titleLabel);
        }
        titleLabel = new TextLabel();
        titleLabel.parent = scene;
        titleLabel.width = w*0.9f;
        titleLabel.height = hTitle;
        titleLabel.setPose(w/2, titreY, 1, 1, 0);
        titleLabel.setText(label);
        if (success)
            titleLabel.setColor(0xFFFF9900);
        else
            titleLabel.setColor(0xFFFF0000);
        titleLabel.prepare();
        titleLabel.setText(label);
        titleLabel.fontSize = titleFontSize;
        titleLabel.buildText(false);
        titleLabel.start(0, 0);
        children.add(titleLabel);

        //score
        float hScore = (h- topInset)*0.11f;
        // The score row sits 0.7 title heights below the title's anchor and one score height
        // further down.
        float scoreY = titreY -hTitle*0.7f -hScore; //score
        if (scoreLabel!=null) {
            DeferredRemover.queueRecycle(scoreLabel.container);
            children.remove(scoreLabel);
        }
        scoreLabel = new TextLabel();
        scoreLabel.parent = scene;
        scoreLabel.width = w*0.7f;
        scoreLabel.height = hScore*1.1f;
        scoreLabel.setPose(w/2, scoreY, 1, 1, 0);
        scoreLabel.prepare();
        scoreLabel.setText("0");
        scoreLabel.fontSize = hScore;
        scoreLabel.setColor(0xFF000000);
        // Lists the digits that resume later writes into this label while counting.
        scoreLabel.extraChars = "0123456789";
        scoreLabel.buildText(false);
        scoreLabel.start(0, 0);
        children.add(scoreLabel);

        //étoiles
        float hStar = (h-topInset)*0.17f;
        float starY = scoreY -hStar;
         if (leftSprite!=null)
            DeferredRemover.queueRecycle(leftSprite);
        if (centerSprite!=null)
            DeferredRemover.queueRecycle(centerSprite);
        if (rightSprite!=null)
            DeferredRemover.queueRecycle(rightSprite);
        leftSprite = new j.a.c.h.d_2(w*0.5f-hStar*1.3f, starY, FrameworkMenu.darkStarTexture, FrameworkMenu.resourceCache);
        centerSprite = new j.a.c.h.d_2(w*0.5f, starY, FrameworkMenu.darkStarTexture, FrameworkMenu.resourceCache);
        rightSprite = new j.a.c.h.d_2(w*0.5f+hStar*1.3f, starY, FrameworkMenu.darkStarTexture, FrameworkMenu.resourceCache);
        leftSprite.d(hStar, hStar);
        centerSprite.d(hStar, hStar);
        rightSprite.d(hStar, hStar);
        scene.b(leftSprite);
        scene.b(centerSprite);
        scene.b(rightSprite);

        //action button (next, unlock, back or retry)
        if (nextButton!=null) {
            DeferredRemover.queueRecycle(nextButton.container);
            children.remove(nextButton);
        }
        nextButton= new TextLabel();
        // The button height is the smaller of 15% of the width and 20% of the height above
        // topInset. Its text is later set at 52% of this height.
        float hNext = Math.min((w*0.15f), (h-topInset)*0.2f);
        nextButton.parent = scene;
        // The width check tests backToMenu first, while the listener check below tests showUnlock
        // first. With both flags set, the button is 0.65w wide but offers unlock.
        if (backToMenu) {
            nextButton.width = w * 0.65f;
            nextButton.height = hNext;
        }
        else if (showUnlock) {
            nextButton.width = w * 0.86f;
            nextButton.height = hNext;
        }
        else {
            nextButton.width = w * 0.43f;
            nextButton.height = hNext;
        }
        // The start, rest and end poses all keep the button centred horizontally, just above
        // topInset, scaled by hNext.
        nextButton.setPoseStart(w/2, topInset+hNext*0.75f, 0.9f, 0, 0);
        nextButton.setPose(w/2, 0.9f*hNext+topInset, 1, 1, 0);
        nextButton.setPoseEnd(w/2, topInset+0.85f*hNext, 0.95f, 1, 0);
        nextButton.setNormalImage("framework_button_orange.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
        nextButton.setHoverImage("framework_button_orange_hover.9.png", 0.45f, 0.37f, 0.45f, 0.48f);

        if (showUnlock) {
            nextButton.listener = buyProListener;
            nextButton.setText(context.getString(R.string.unlock_levels));
        }
        else if (showNext) {
            nextButton.listener = nextLevelListener;
            nextButton.setText(context.getString(R.string.next));
        }
        else if (backToMenu) {
            nextButton.listener = backToLevelsListener;
            nextButton.setText(context.getString(R.string.backToMenu));
        }
        else {
            nextButton.listener = restartListener;
            nextButton.setText(context.getString(R.string.retry));
        }
        nextButton.fontSize = 0.52f*hNext;
        nextButton.buildText(true);
        nextButton.start(0, 0);
        children.add(nextButton);

        //bonus panel
        if (ballBonus==null) {
            ballBonus = new MenuPanel(w, topInset, hasBonus);
            scene.b(ballBonus.container);
            children.add(ballBonus);
        }
        else {
            ballBonus.setBonusVisible(hasBonus);
        }

        //étoiles
        if (starCount>=1) {
            if (star1 != null)
                DeferredRemover.queueRecycle(star1);
            star1 = new j.a.c.h.d_2(w * 0.5f - hStar * 1.3f, starY, FrameworkMenu.starTexture, FrameworkMenu.resourceCache);
            star1.d(hStar, hStar);
            star1.i(0.95f, 0.30f);
            scene.b(star1);
            star1.a(0f);
            star1.c(7);
        } else {
            if (star1 != null)
                DeferredRemover.queueRecycle(star1);
            star1 = null;
        }

        if (starCount>=2) {
            if (star2 != null)
                DeferredRemover.queueRecycle(star2);
            star2 = new j.a.c.h.d_2(w * 0.5f , starY, FrameworkMenu.starTexture, FrameworkMenu.resourceCache);
            star2.d(hStar, hStar);
            star2.i(0.50f, 0.30f);
            scene.b(star2);
            star2.a(0f);
            star2.c(7);
        } else {
            if (star2 != null)
                DeferredRemover.queueRecycle(star2);
            star2 = null;
        }

        // Only a starCount of exactly 3 creates the third star, so a larger value shows just the
        // first two.
        if (starCount==3) {
            if (star3 != null)
                DeferredRemover.queueRecycle(star3);
            star3 = new j.a.c.h.d_2(w * 0.5f  + hStar * 1.3f, starY, FrameworkMenu.starTexture, FrameworkMenu.resourceCache);
            star3.d(hStar, hStar);
            star3.i(0.05f, 0.30f);
            scene.b(star3);
            star3.a(0f);
            star3.c(7);
        } else {
            if (star3 != null)
                DeferredRemover.queueRecycle(star3);
            star3 = null;
        }

        scene.setVisible(true);
    }

    @Override
    public void resume() {

        super.resume();

        // startTime is stamped on the first resume after layout in which the inherited state
        // equals 2. Nothing below runs before that.
        if (state==2 && startTime==0) {
            startTime=System.currentTimeMillis();
        }

        // The stars start 100, 300 and 500 ms after startTime. Each step multiplies A by 0.8 with
        // a floor of 1 and raises z() by 0.16 with a cap of 1. Starting from A = 7, reaching 1
        // takes nine steps, since 7*0.8^9 is about 0.94 and is clamped up to 1.
        if (startTime!=0) {
            if (System.currentTimeMillis()-startTime>100) {
                if (star1!=null) {
                    if (star1.A>1) {
                        star1.c(Math.max(1, (float)(star1.A*0.8)));
                        star1.a(Math.min(1, star1.z()+0.16f));
                    }
                }
            }

            if (System.currentTimeMillis()-startTime>300) {
                if (star2!=null) {
                    if (star2.A>1) {
                        star2.c(Math.max(1, (float)(star2.A*0.8)));
                        star2.a(Math.min(1, star2.z()+0.16f));
                    }
                }
            }

            if (System.currentTimeMillis()-startTime>500) {
                if (star3!=null) {
                    if (star3.A>1) {
                        star3.c(Math.max(1, (float)(star3.A*0.8)));
                        star3.a(Math.min(1, star3.z()+0.16f));
                    }
                }
            }

            // The count grows by max(1, targetScore/30) per call, so a target of 450 takes 30
            // steps of 15, while a target of 10 takes 10 steps of 1.
            if (displayedScore<targetScore) {
                displayedScore += Math.max(1, targetScore/30);
                scoreLabel.setText(String.valueOf(Math.round(Math.min(displayedScore, targetScore))));
            }
        }
    }

    /**
     * These listeners only queue a command string; the action itself runs wherever
     * FrameworkMenu.commandQueue is consumed. Returning true from onClick is the value each of
     * them gives back.
     */
    public ClickListener nextLevelListener = new ClickListener() { @Override public boolean onClick(AnimatedWidget widget) {
        FrameworkMenu.resumeMusic();
        FrameworkMenu.commandQueue.add("next_level");
        return true;
    }};


    public ClickListener backToLevelsListener = new ClickListener() { @Override public boolean onClick(AnimatedWidget widget) {
        FrameworkMenu.resumeMusic();
        FrameworkMenu.commandQueue.add("back_to_levels");
        return true;
    }};

    public ClickListener restartListener = new ClickListener() { @Override public boolean onClick(AnimatedWidget widget) {
        FrameworkMenu.resumeMusic();
        FrameworkMenu.commandQueue.add("restart_level");
        return true;
    }};

    public ClickListener buyProListener = new ClickListener() { @Override
    public boolean onClick(AnimatedWidget widget) {
        FrameworkMenu.resumeMusic();
        FrameworkMenu.commandQueue.add("buy_pro");
        return true;
    }};


}
