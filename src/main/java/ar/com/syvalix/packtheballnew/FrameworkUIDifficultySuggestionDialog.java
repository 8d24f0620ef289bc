/*
 * Builds a dialog that suggests changing difficulty, with one button to keep playing and one to
 * change. The constructor hides the dialog right away. The first initialize call sizes it and
 * creates the title, description and two buttons; later calls only replace the three texts. Clicks
 * never act on the game directly: each listener adds an action string to
 * FrameworkMenu.actionsToAdd, and the harder flag from the latest initialize call decides which
 * change action is queued.
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;

import org.andengine.entity.Entity;

public class FrameworkUIDifficultySuggestionDialog extends FrameworkUIDialog {

	FrameworkUIText descriptionEntity;

	FrameworkUIText title;
	Entity instructionsImage;
	Entity instructionsImageBackground;
	FrameworkUIText instructionsText;
	FrameworkUIText playButton;
	FrameworkUIText keepPlayingButton;
	FrameworkUIText changeButton;
	
	/**
	 * Set on every initialize call and read only when the change button is clicked, so the queued
	 * action follows the most recent call.
	 */
	boolean harder;

	FrameworkUIDialogBottomButtons bottomButtons;

	public FrameworkUIDifficultySuggestionDialog(Context c, float width, float height,
			boolean hasBottomSection) {
		super(c, width, height, hasBottomSection);

		this.disappear();
	}
	
	/**
	 * Guards super.initialize so the base dialog is set up once, however many times initialize
	 * runs.
	 */
	boolean initialized;

	/**
	 * The width and height passed in are the available area, not the dialog size; the dialog size
	 * is derived from them below.
	 */
	public void initialize(Context c, float width, float height,
			String dialogTitle, String description, boolean harder, String changeText) {
		
		this.harder = harder;

		// Starts at 85% of width and 55% of height, then clamps so the dialog is never taller than
		// wide nor wider than 1.9 times its height. Example: 1000x600 gives 850x330, and since 850
		// > 627 the width becomes 627.
		float myWidth = width * 0.85f;
		float myHeight = (height) * 0.55f;

		if (myHeight > myWidth) {
			myHeight = myWidth;
		}
		if (myWidth > myHeight * 1.9f) {
			myWidth = myHeight * 1.9f;
		}
		
		// Later calls skip base setup, so the dialog keeps the size from its first call even if
		// new dimensions are passed.
		if (!initialized){
			super.initialize(c, myWidth, myHeight);
			initialized = true;
		}
		
		// The entity is moved far off to the side and hidden while it is built or retitled;
		// visibility comes back at the end of the method.
		this.entity.setX(-5000);
		this.entity.setVisible(false);

		float yLabel;
		float size;

		// Only the first call creates components; after that the else branch swaps texts and
		// leaves every position and size as first computed.
		if (this.title == null){

			size = myHeight * 0.10f;
			// The title centre sits 1.6 title-heights below the top edge, and the description is
			// placed a further 2.5 heights lower.
			yLabel = myHeight - size * 1.6f;
	
			if (this.title == null) {
				this.title = new FrameworkUIText(c);
				this.title.setParentEntity(this.entity);
				this.title.setSize(myWidth * 0.95f, size);
				this.title.createHolderEntity();
				this.title.setVisibleState(myWidth / 2, yLabel, 1f, 1f, 0f);
				this.title.setText(dialogTitle);
				this.title.setTextSize(size);
				this.title.setTextColor(0xFFF39200);
				this.title.createTextEntity(false);
				this.title.appear();
				this.components.add(this.title);
	
				yLabel -= size * 2.5f;
	
				this.descriptionEntity = new FrameworkUIText(c);
				this.descriptionEntity.setParentEntity(this.entity);
				this.descriptionEntity.setSize(myWidth * 0.85f, size);
				this.descriptionEntity.createHolderEntity();
				this.descriptionEntity.setVisibleState(myWidth / 2, yLabel, 1f, 1f,
						0f);
				this.descriptionEntity.setText(description);
				this.descriptionEntity.setTextSize(size * 0.8f);
				this.descriptionEntity.setTextColor(0xFF000000);
				this.descriptionEntity.createTextEntity(false);
				this.descriptionEntity.appear();
				this.components.add(this.descriptionEntity);
				
				this.keepPlayingButton = new FrameworkUIText(c);
				// Both buttons share a size taken from the space above the bottom bar, which is
				// bottomBarHeight from the base class. Each centre is 0.53 button widths left or
				// right of the middle, which leaves a gap of 0.06 widths between them.
				float buttonWidth = myWidth * 0.43f;
				float buttonHeight = (myHeight - bottomBarHeight) * 0.32f;
				float buttonTextSize = buttonHeight * 0.30f;

				this.keepPlayingButton.setParentEntity(this.entity);
				this.keepPlayingButton.setSize(buttonWidth, buttonHeight);
				// Each state sets its own y; the hover state sits slightly below the shown state.
				this.keepPlayingButton.setInvisibleState(myWidth / 2 - buttonWidth * 0.53f,
						buttonHeight * 0.9f, 0.9f, 0f, 0f);
				this.keepPlayingButton.setVisibleState(myWidth / 2 - buttonWidth * 0.53f,
						buttonHeight * 0.75f, 1f, 1f, 0f);
				this.keepPlayingButton
						.setHoverState(myWidth / 2 - buttonWidth * 0.53f,
								buttonHeight * 0.7f, 0.95f, 1f, 0f);
				this.keepPlayingButton.setNinePatchImage(
						"framework_button_orange.9.png", 0.45f, 0.37f, 0.45f,
						0.48f);
				this.keepPlayingButton.setNinePatchHoverImage(
						"framework_button_orange_hover.9.png", 0.45f, 0.37f,
						0.45f, 0.48f);
				this.keepPlayingButton.setClickListener(ommitListener);

				this.keepPlayingButton.setText(c.getString(R.string.keepPlaying));
				this.keepPlayingButton.setTextSize(buttonTextSize);
				this.keepPlayingButton.createTextEntity();
				this.keepPlayingButton.appear();
				this.components.add(this.keepPlayingButton);
				
				this.changeButton = new FrameworkUIText(c);

				this.changeButton.setParentEntity(this.entity);
				this.changeButton.setSize(buttonWidth, buttonHeight);
				this.changeButton.setInvisibleState(myWidth / 2 + buttonWidth * 0.53f,
						buttonHeight * 0.9f, 0.9f, 0f, 0f);
				this.changeButton.setVisibleState(myWidth / 2 + buttonWidth * 0.53f,
						buttonHeight * 0.75f, 1f, 1f, 0f);
				this.changeButton
						.setHoverState(myWidth / 2 + buttonWidth * 0.53f,
								buttonHeight * 0.7f, 0.95f, 1f, 0f);
				this.changeButton.setNinePatchImage(
						"framework_button_orange.9.png", 0.45f, 0.37f, 0.45f,
						0.48f);
				this.changeButton.setNinePatchHoverImage(
						"framework_button_orange_hover.9.png", 0.45f, 0.37f,
						0.45f, 0.48f);
				this.changeButton.setClickListener(changeListener);

				this.changeButton.setText(changeText);
				this.changeButton.setTextSize(buttonTextSize);
				this.changeButton.createTextEntity();
				this.changeButton.appear();
				this.components.add(this.changeButton);
				
			}
		} else {
			// The harder flag was already stored above, so the change listener follows this call's
			// value without rebuilding the button.
			this.title.setText(dialogTitle);
			this.descriptionEntity.setText(description);
			this.changeButton.setText(changeText);
		}

		this.entity.setVisible(true);

	}
	
	/**
	 * Queues "change_harder" or "change_easier", depending on the flag from the last initialize,
	 * and reports the click as handled.
	 */
	private FrameworkClickListener changeListener = new FrameworkClickListener() {
		@Override
		public boolean click(FrameworkUIComponent component) {
			if(harder){
				FrameworkMenu.actionsToAdd.add("change_harder");
			}else{
				FrameworkMenu.actionsToAdd.add("change_easier");
			}
			return true;
		}
	};
	
	/**
	 * Only queues the action; the dialog does not hide itself here.
	 */
	private FrameworkClickListener ommitListener = new FrameworkClickListener() {
		@Override
		public boolean click(FrameworkUIComponent component) {
			FrameworkMenu.actionsToAdd.add("ommit_difficulty_suggestion");
			return true;
		}
	};

}
