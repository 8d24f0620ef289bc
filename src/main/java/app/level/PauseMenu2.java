/*
 * A pause overlay with a title, a level label, resume and retry buttons and a MenuPanel score
 * board. The widgets are built on the first show call; later calls only refresh the panel and
 * level text. Button clicks do not act directly but push command strings onto
 * FrameworkMenu.commandQueue for the game loop to handle.
 */
package app.level;

import android.content.Context;

import ar.com.syvalix.packtheballnew.FrameworkMenu;
import ar.com.syvalix.packtheballnew.R;

public class PauseMenu2 extends BaseScene
{
	public TextLabel pauseTitle;
	public TextLabel levelLabel;
    public MenuPanel scoreBoard;
    public boolean layoutDone;
	
	public ClickListener resumeListener = new ClickListener()
	{
		@Override
		public boolean onClick(final AnimatedWidget animatedWidget) {
			// Resume is queued as a command string rather than run here.
			FrameworkMenu.commandQueue.add("resume_game");
			return true;
		}
	};
	public ClickListener retryListener = new ClickListener()
	{
		@Override
		public boolean onClick(final AnimatedWidget animatedWidget) {
			// Retry restarts the music before queuing the level restart.
			FrameworkMenu.resumeMusic();
			FrameworkMenu.commandQueue.add("restart_level");
			return true;
		}
	};
	
    public PauseMenu2(final Context context, final float width, final float height, final boolean option)
    {
        super(context, width, height, option);
        // Starts hidden until show is called.
        this.disappear(0L, 0L);
    }

    public void show(final Context context, float width, float height, final Integer level, final boolean panelState) {
    	System.currentTimeMillis();
        // Size is trimmed to 85% by 60%, then held near a 1.6 aspect: 1000×800 becomes 850×480,
        // and the width limit 480·1.6 = 768 then narrows it to 768×480.
        width *= 0.85f;
        height *= 0.6f;
        final float maxHeight = width * 0.72f;
        if (height > maxHeight) {
        	height = maxHeight;
        }
        final float maxWidth = height * 1.6f;
        if (width > maxWidth) {
        	width = maxWidth;
        }
        // Layout and widgets use the size from the first call only; later calls with another size
        // reuse them.
        if (!layoutDone) {
        	super.buildLayout(context, width, height);
            layoutDone = true;
        }
        // The container stays hidden while widgets are created and is shown only at the end.
        this.container.e(-5000.0f);
        this.container.setVisible(false);
        if (pauseTitle == null) {
            // The title's height and font size both come from the smaller of the width and height
            // limits, and the level label uses 70% of it.
            final float min = Math.min(0.1f * width, 0.2f * (height - footerHeight));
            final float titleY = height - min * 1.1f;
            (pauseTitle = new TextLabel()).parentEntity = this.container;
            pauseTitle.width = width * 0.9f;
            pauseTitle.height = min;
            pauseTitle.init();
            pauseTitle.setShownState(width / 2.0f, titleY, 1.0f, 1.0f, 0.0f);
            pauseTitle.setText(context.getResources().getString(R.string.paused));
            pauseTitle.fontSize = min;
            pauseTitle.setColor(-814592);
            pauseTitle.buildText(false);
            pauseTitle.appear(0L, 0L);
            widgets.add(pauseTitle);
            (levelLabel = new TextLabel()).parentEntity = this.container;
            levelLabel.width = pauseTitle.width;
            levelLabel.height = min;
            levelLabel.init();
            levelLabel.setShownState(width / 2.0f, titleY - min * 1.0f, 1.0f, 1.0f, 0.0f);
            levelLabel.setText(context.getResources().getString(R.string.level) + " " + level);
            levelLabel.fontSize = min * 0.7f;
            levelLabel.setColor(-16777216);
            levelLabel.buildText(false);
            levelLabel.appear(0L, 0L);
            widgets.add(levelLabel);
            final TextLabel btnResume = new TextLabel();
            final float bh = width * 0.43f;
            final float bi = (height - footerHeight) * 0.32f;
            final float buttonFontSize = bi * 0.42f;
            btnResume.parentEntity = this.container;
            btnResume.width = bh;
            btnResume.height = bi;
            // Button centres sit 0.53 button widths either side of the middle, leaving a gap of
            // about 0.026 of the panel width between them.
            final float buttonOffsetX = bh * 0.53f;
            final float hiddenOffsetY = bi * 0.9f;
            btnResume.setHiddenState(width / 2.0f - buttonOffsetX, footerHeight + hiddenOffsetY, 0.9f, 0.0f, 0.0f);
            btnResume.setShownState(width / 2.0f - buttonOffsetX, footerHeight + bi * 0.75f, 1.0f, 1.0f, 0.0f);
            btnResume.setPressedState(width / 2.0f - buttonOffsetX, footerHeight + bi * 0.7f, 0.95f, 1.0f, 0.0f);
            btnResume.setBackground("framework_button_orange.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
            btnResume.setPressedBackground("framework_button_orange_hover.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
            btnResume.clickListener = resumeListener;
            btnResume.setText(context.getString(R.string.resume));
            btnResume.fontSize = buttonFontSize;
            btnResume.buildText(true);
            btnResume.appear(0L, 0L);
            widgets.add(btnResume);
            final TextLabel btnRetry = new TextLabel();
            btnRetry.parentEntity = this.container;
            btnRetry.width = bh;
            btnRetry.height = bi;
            btnRetry.setHiddenState(width / 2.0f + buttonOffsetX, footerHeight + hiddenOffsetY, 0.9f, 0.0f, 0.0f);
            btnRetry.setShownState(width / 2.0f + buttonOffsetX, footerHeight + bi * 0.75f, 1.0f, 1.0f, 0.0f);
            btnRetry.setPressedState(width / 2.0f + buttonOffsetX, footerHeight + bi * 0.7f, 0.95f, 1.0f, 0.0f);
            btnRetry.setBackground("framework_button_orange.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
            btnRetry.setPressedBackground("framework_button_orange_hover.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
            btnRetry.clickListener = retryListener;
            btnRetry.setText(context.getString(R.string.retry));
            btnRetry.fontSize = buttonFontSize;
            btnRetry.buildText(true);
            btnRetry.appear(0L, 0L);
            widgets.add(btnRetry);
            this.container.b((scoreBoard = new MenuPanel(width, footerHeight, panelState)).container);
            widgets.add(scoreBoard);
        }
        else {
        	// Repeat shows update the panel state and level number on the existing widgets.
        	scoreBoard.refresh(panelState);
            levelLabel.setText(context.getResources().getString(R.string.level) + " " + level);
        }
        this.container.setVisible(true);
    }
}
