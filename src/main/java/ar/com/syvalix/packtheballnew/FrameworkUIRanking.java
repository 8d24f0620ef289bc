/*
 * Dialog asking whether the player likes the game, with a title and two buttons side by side.
 * initialize() sizes it from the parent, builds its parts once and shows them. Yes adds
 * "resume_game" and no adds "restart_level" to FrameworkMenu.actionsToAdd.
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;

import org.andengine.entity.Entity;

public class FrameworkUIRanking extends FrameworkUIDialog {
	
	boolean initialized;
	Entity instructionsImage;
	Entity instructionsImageBackground;
	FrameworkUIDialogBottomButtons bottomButtons;
	
	FrameworkUIText title;
	FrameworkUIText level;
	FrameworkUIText instructionsText;
	
	FrameworkUIText playButton;

	/**
	 * Each listener only adds an action name; FrameworkMenu acts on it later.
	 */
	private FrameworkClickListener resumeListener = new FrameworkClickListener() {
			
			@Override
			public boolean click(FrameworkUIComponent component) {
				FrameworkMenu.actionsToAdd.add("resume_game");
				return true;
			}
	};
	
	private FrameworkClickListener restartListener = new FrameworkClickListener() {
		
		@Override
		public boolean click(FrameworkUIComponent component) {
			FrameworkMenu.actionsToAdd.add("restart_level");
			return true;
		}
	};
	/***
	 * Constructor.
	 * @param c Context.
	 * @param width Width of the parent element.
	 * @param height Height of the parent element.
	 */
	public FrameworkUIRanking(Context c, float width, float height) {
		// No bottom section, and the dialog starts hidden.
		super(c, width, height, false);
		disappear();
	}
	
	/***
	 * Initialize the components of this dialog with a specific width and height.
	 * @param c Context
	 * @param width Width of the parent element.
	 * @param height Height of the parent element.
	 */
	@Override
	public void initialize(Context c, float width, float height) {
		
		long init = System.currentTimeMillis();
		
		// Keep the dialog no taller than it is wide and no wider than 1.6 times its height.
		width = width * 0.85f;
		// Example: a 1280 x 720 parent gives 1088 x 504, then the width is cut to 1.6 * 504 =
		// 806.4.
		height = height * 0.7f;
		if (height > width) height = width;
		if (width > height * 1.6f) width = height * 1.6f;
		
		// Initialize base dialog.
		if (!initialized) {
			// The base dialog is built only on the first call.
			super.initialize(c, width, height);
			initialized = true;
		}
		
		// Set position to initial.
		entity.setX(-5000);
		entity.setVisible(false);

		// The title and buttons are created only once, so later calls keep the sizes from the
		// first call.
		if (title == null) {
			// Create the title for the menu.
			float titleSize = height * 0.15f;
			float top = height - titleSize * 1.1f;
			title = new FrameworkUIText(c);
			title.setParentEntity(entity);
			title.setSize(width * 0.9f, titleSize);
			title.createHolderEntity();
			title.setVisibleState(width / 2, top, 1, 1, 0);
			title.setText(c.getResources().getString(R.string.doYouLikeThisGame));
			title.setTextSize(titleSize);
			title.setTextColor(0xFFF39200);
			title.createTextEntity(false);
			title.appear();
			components.add(title);
			
			// Leaves a gap below the title.
			top-=titleSize * 0.2f;

			FrameworkUIText yesButton = new FrameworkUIText(c);
			float playButtonWidth = width * 0.3f;
			// Buttons are 32% of the height above the bottom bar, with text at 42% of the button
			// height.
			float playButtonHeight = (height - bottomBarHeight) * 0.32f;
			float buttonsTextSize = playButtonHeight * 0.42f;
			yesButton.setParentEntity(entity);
			yesButton.setSize(playButtonWidth, playButtonHeight);
			// Centres sit 0.53 button widths either side of the middle, leaving a gap of 0.06
			// button widths between the buttons.
			yesButton.setInvisibleState(width / 2 - playButtonWidth * 0.53f, playButtonHeight * 0.9f, 0.9f, 0, 0);
			yesButton.setVisibleState(width / 2 - playButtonWidth * 0.53f, playButtonHeight * 0.75f, 1, 1, 0);
			yesButton.setHoverState(width / 2  - playButtonWidth * 0.53f, playButtonHeight * 0.7f, 0.95f, 1, 0);
			yesButton.setNinePatchImage("framework_button_orange.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
			yesButton.setNinePatchHoverImage("framework_button_orange_hover.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
			yesButton.setClickListener(resumeListener);
			yesButton.setText(c.getString(R.string.yes));
			yesButton.setTextSize(buttonsTextSize);
			yesButton.createTextEntity();
			yesButton.appear();
			components.add(yesButton);
			
			FrameworkUIText noButton = new FrameworkUIText(c);
			noButton.setParentEntity(entity);
			noButton.setSize(playButtonWidth, playButtonHeight);
			noButton.setInvisibleState(width / 2 + playButtonWidth * 0.53f, playButtonHeight * 0.9f, 0.9f, 0, 0);
			noButton.setVisibleState(width / 2 + playButtonWidth * 0.53f, playButtonHeight * 0.75f, 1, 1, 0);
			noButton.setHoverState(width / 2  + playButtonWidth * 0.53f, playButtonHeight * 0.7f, 0.95f, 1, 0);
			noButton.setNinePatchImage("framework_button_orange.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
			noButton.setNinePatchHoverImage("framework_button_orange_hover.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
			noButton.setClickListener(restartListener);
			noButton.setText(c.getString(R.string.no));
			noButton.setTextSize(buttonsTextSize);
			noButton.createTextEntity();
			noButton.appear();
			components.add(noButton);

		}
		
		// Make elements visible.
		entity.setVisible(true);

	}	
}
