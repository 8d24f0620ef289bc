/*
 * Shows a dialog asking whether the user likes the game, with yes and no buttons. All its parts
 * are built once in initialize, guarded by title being null, and the rate and thanks parts start
 * hidden. Yes hides the buttons, moves the title and reveals a rating prompt whose button queues
 * "rate_game". No does the same hiding, swaps the title text for a thanks string, queues
 * "show_suggestions_form" and reveals a thanks text with a back button that queues "back_to_menu".
 * Actions are only added to FrameworkMenu.actionsToAdd by name, for the menu to carry out.
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;

import org.andengine.entity.Entity;

public class FrameworkUILikeThisGame extends FrameworkUIDialog {
	/**
	 * Dialog that asks if the user likes the game or not. Depending on the answers
	 * one of two things can happen:
	 * 
	 * -- If the user clicks Yes, then show a text asking to rate the game and 
	 * a button which queues the "rate_game" action
	 * 
	 * -- Or if the user clicks No, show a thanks text and a back button, and 
	 * queue the "show_suggestions_form" action.
	 * 
	 * @see {@link FrameworkUIDialog}
	 */
	
	float playButtonWidth;
	float playButtonHeight;
	float dialogWidth, dialogHeight, buttonsTextSize;
	float titleSize;
	Entity instructionsImage, instructionsImageBackground;
	boolean initialized;
	FrameworkUIText title, yesButton, noButton, thanksText, rateText,
		level, instructionsText, rateButton, backButton;
	FrameworkUIDialogBottomButtons bottomButtons;
	String thanksString;
	
	
	public FrameworkUILikeThisGame(Context c, float width, float height) {
		// Java runs the listener field initializers only after super() returns, so the listeners
		// are attached to the buttons here.
		super(c, width, height, false);
		thanksString = c.getString(R.string.thanks);
		yesButton.setClickListener(yesListener);
		noButton.setClickListener(noListener);
		rateButton.setClickListener(rateListener);
		backButton.setClickListener(backListener);
		disappear();
	}


	@Override 
	public void initialize(Context c, float width, float height) {
		long currentTime = System.currentTimeMillis();
        // The dialog takes 90% of the width and 60% of the height, then is kept no taller than
        // wide and no more than 1.9 times as wide as tall; at 1280 by 720 that gives 1152 by 432,
        // then a width of 820.8.
        dialogWidth = width * 0.9f;
		dialogHeight = height * 0.6f;
		if (dialogHeight > dialogWidth)
			dialogHeight = dialogWidth;
		if (dialogWidth > dialogHeight * 1.9f)
			dialogWidth = dialogHeight * 1.9f;
		super.initialize(c, dialogWidth, dialogHeight);
		// The entity is hidden and moved to x -5000 while the dialog is set up; only its
		// visibility is restored at the end.
		entity.setX(-5000);
		entity.setVisible(false);
		// Parts are built only on the first call; later calls rerun only the sizing above and keep
		// the existing parts and their layout.
		if (title == null) {
			
			titleSize = dialogHeight * 0.13f;
			float titleY = dialogHeight - titleSize * 1.6f;
			
			title = new FrameworkUIText(c);
			title.setParentEntity(entity);
			title.setSize(dialogWidth * 0.9f, titleSize);
			title.createHolderEntity();
			title.setVisibleState(dialogWidth / 2, titleY, 1, 1, 0);
			// The invisible state differs from the visible one only in y, 0.3 title heights
			// higher, and keeps the same trailing values, unlike the buttons whose invisible
			// states set the fourth to 0, so disappear moves the title up.
			title.setInvisibleState(dialogWidth / 2, dialogHeight - titleSize * 1.3f, 1, 1, 0);
			title.setText(c.getResources().getString(R.string.doYouLikeThisGame));
			title.setTextSize(titleSize);
			title.setTextColor(0xFFF39200);
			title.createTextEntity(false);
			title.appear();
			components.add(title);
			
			titleY -= titleSize * 0.2f;
			
			
			playButtonWidth = dialogWidth * 0.3f;
			playButtonHeight = dialogHeight * 0.28f;
			buttonsTextSize = playButtonHeight * 0.52f;
			
			yesButton = new FrameworkUIText(c);
			yesButton.setParentEntity(entity);
			yesButton.setSize(playButtonWidth, playButtonHeight);
			// Yes and no sit 0.53 button widths either side of the centre, leaving a gap of 0.06
			// widths; with a dialog width of 820.8 each button is 246.2 wide with centres 130.5
			// from the middle.
			yesButton.setInvisibleState(dialogWidth / 2 - playButtonWidth *0.53f, dialogHeight * 0.35f, 0.9f, 0, 0);
			yesButton.setVisibleState(dialogWidth / 2  - playButtonWidth *0.53f, dialogHeight * 0.4f, 1, 1, 0);
			yesButton.setHoverState(dialogWidth / 2 - playButtonWidth *0.53f, dialogHeight * 0.38f, 0.95f, 1, 0);
			yesButton.setNinePatchImage("framework_button_orange.9.png", 
					0.45f, 0.37f, 0.45f, 0.48f);
			yesButton.setNinePatchHoverImage("framework_button_orange_hover.9.png", 
					0.45f, 0.37f, 0.45f, 0.48f);
			yesButton.setClickListener(yesListener);
			yesButton.setText(c.getString(R.string.yes));
			yesButton.setTextSize(buttonsTextSize);
			yesButton.createTextEntity();
			yesButton.appear();

			components.add(yesButton);
			

			noButton = new FrameworkUIText(c);
			noButton.setParentEntity(entity);
			noButton.setSize(playButtonWidth, playButtonHeight);
			noButton.setInvisibleState(dialogWidth / 2 + playButtonWidth *0.53f, dialogHeight * 0.35f, 0.9f, 0, 0);
			noButton.setVisibleState(dialogWidth / 2  + playButtonWidth *0.53f, dialogHeight * 0.4f, 1, 1, 0);
			noButton.setHoverState(dialogWidth / 2 + playButtonWidth *0.53f, dialogHeight * 0.38f, 0.95f, 1, 0);
			noButton.setNinePatchImage("framework_button_orange.9.png", 
					0.45f, 0.37f, 0.45f, 0.48f);
			noButton.setNinePatchHoverImage("framework_button_orange_hover.9.png", 
					0.45f, 0.37f, 0.45f, 0.48f);
			noButton.setClickListener(noListener);
			noButton.setText(c.getString(R.string.no));
			noButton.setTextSize(buttonsTextSize);
			noButton.createTextEntity();
			noButton.appear();

			components.add(noButton);
			
			// These must run after the sizes above are set, since they size the rate, thanks and
			// back parts from dialogWidth, titleSize, playButtonHeight and buttonsTextSize.
			addRateText(c);
			addThanksSuggestion(c);
			
			
		}
		entity.setVisible(true);
	}
	
	private FrameworkClickListener yesListener = new FrameworkClickListener() {
		@Override
		public boolean click(FrameworkUIComponent c) {
			FrameworkMenu.playClickSound();
			hideButtonsAndMoveTitle();
			showRate();
			return true;
		}
	};
	
	private FrameworkClickListener noListener = new FrameworkClickListener() {
		@Override
		public boolean click(FrameworkUIComponent c) {
			FrameworkMenu.playClickSound();
			hideButtonsAndMoveTitle();
			showThanksSuggestion();
			FrameworkMenu.actionsToAdd.add("show_suggestions_form");
			return true;
		}
	};
	
	private FrameworkClickListener rateListener = new FrameworkClickListener() {
		@Override
		public boolean click(FrameworkUIComponent c) {
			FrameworkMenu.playClickSound();
			// The dialog is left as it is; only the action is queued.
			FrameworkMenu.actionsToAdd.add("rate_game");
			return true;
		}
	};
	private FrameworkClickListener backListener = new FrameworkClickListener() {
		@Override
		public boolean click(FrameworkUIComponent c) {
			FrameworkMenu.playClickSound();
			FrameworkMenu.actionsToAdd.add("back_to_menu");
			return true;
		}
	};
	
	/**
	 * The title's move takes 200 ms, which showThanksSuggestion waits past with its 400 ms delay.
	 */
	public void hideButtonsAndMoveTitle() {
		yesButton.disappear();
		noButton.disappear();
		title.disappear(System.currentTimeMillis(), 200);
	}
	
	public void addRateText(Context c) {

		rateText = new FrameworkUIText(c);
		rateText.setParentEntity(entity);
		rateText.setSize(dialogWidth * 0.92f, titleSize);
		rateText.createHolderEntity();
		// The rate text and thanks text share one position, since the yes and no paths each reveal
		// just one of them.
		rateText.setVisibleState(dialogWidth / 2, dialogHeight - titleSize * 3.5f, 1, 1, 0);
		rateText.setInvisibleState(dialogWidth / 2, dialogHeight - titleSize * 3.0f, 0.8f, 0, 0);
		rateText.setText(c.getResources().getString(R.string.greatPleaseRate));
		rateText.setTextSize(titleSize*0.7f);
		rateText.setTextColor(0xFF000000);
		rateText.createTextEntity(false);
		// Built hidden; showRate reveals it together with the button.
		rateText.disappear();
		components.add(rateText);
		

		rateButton = new FrameworkUIText(c);
		rateButton.setParentEntity(entity);
		rateButton.setSize(dialogWidth * 0.65f, playButtonHeight*0.9f);
		rateButton.setInvisibleState(dialogWidth / 2, playButtonHeight * 0.7f, 0.9f, 0, 0);
		// The rate button sits lower than the yes and no buttons: at 0.8 button heights, that is
		// 0.224 of the dialog height, against their 0.4.
		rateButton.setVisibleState(dialogWidth / 2, playButtonHeight * 0.8f, 1, 1, 0);
		rateButton.setHoverState(dialogWidth / 2, playButtonHeight * 0.67f, 0.95f, 1, 0);
		rateButton.setNinePatchImage("framework_button_orange.9.png", 
				0.45f, 0.37f, 0.45f, 0.48f);
		rateButton.setNinePatchHoverImage("framework_button_orange_hover.9.png", 
				0.45f, 0.37f, 0.45f, 0.48f);
		rateButton.setClickListener(rateListener);
		rateButton.setText(c.getString(R.string.rateIt));
		rateButton.setTextSize(buttonsTextSize * 0.85f);
		rateButton.createTextEntity();
		rateButton.disappear();

		components.add(rateButton);
	}
	
	/**
	 * Both start now over 200 ms, alongside the title's move.
	 */
	public void showRate() {
		rateText.appear(System.currentTimeMillis(), 200);
		rateButton.appear(System.currentTimeMillis(), 200);
	}
	
	public void addThanksSuggestion(Context c) {

		thanksText = new FrameworkUIText(c);
		thanksText.setParentEntity(entity);
		thanksText.setSize(dialogWidth * 0.92f, titleSize);
		thanksText.createHolderEntity();
		thanksText.setVisibleState(dialogWidth / 2, dialogHeight - titleSize * 3.5f, 1, 1, 0);
		thanksText.setInvisibleState(dialogWidth / 2, dialogHeight - titleSize * 3.0f, 1, 0, 0);
		thanksText.setText(c.getResources().getString(R.string.dislikeThanks));
		thanksText.setTextSize(titleSize*0.6f);
		thanksText.setTextColor(0xFF000000);
		thanksText.createTextEntity(false);
		thanksText.disappear();
		components.add(thanksText);
		

		backButton = new FrameworkUIText(c);
		backButton.setParentEntity(entity);
		backButton.setSize(dialogWidth * 0.5f, playButtonHeight*0.9f);
		backButton.setInvisibleState(dialogWidth / 2, playButtonHeight * 0.7f, 0.9f, 0, 0);
		backButton.setVisibleState(dialogWidth / 2, playButtonHeight * 0.8f, 1, 1, 0);
		backButton.setHoverState(dialogWidth / 2, playButtonHeight * 0.67f, 0.95f, 1, 0);
		backButton.setNinePatchImage("framework_button_orange.9.png", 
				0.45f, 0.37f, 0.45f, 0.48f);
		backButton.setNinePatchHoverImage("framework_button_orange_hover.9.png", 
				0.45f, 0.37f, 0.45f, 0.48f);
		backButton.setClickListener(backListener);
		backButton.setText(c.getString(R.string.back));
		backButton.setTextSize(buttonsTextSize * 0.85f);
		backButton.createTextEntity();
		backButton.disappear();

		components.add(backButton);
		
	}
	
	public void showThanksSuggestion() {
		// Only the title's text changes here, to the string loaded in the constructor; it is not
		// asked to appear again.
		title.setText(thanksString);
		// Both start 400 ms from now, after the 200 ms title move has ended.
		thanksText.appear(System.currentTimeMillis() + 400, 200);
		backButton.appear(System.currentTimeMillis() + 400, 200);
	}
}
