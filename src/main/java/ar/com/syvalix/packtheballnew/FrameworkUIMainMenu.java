/*
 * Builds the main menu screen as a group with three children under its holder entity: a title
 * logo, a play button and a bottom menu, each also added to components. Clicking play plays the
 * click sound and adds "show_levels" to FrameworkMenu.actionsToAdd. appear shows the children in a
 * staggered sequence, while disappear hides all of them together over 300 ms.
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;

public class FrameworkUIMainMenu extends FrameworkUIGroup {
	FrameworkUIImage 		logo;
	FrameworkUIText 		playButton;
	FrameworkUIBottomMenu	bottomMenu;
	
	/**
	 * The listener only queues the "show_levels" string in the shared actionsToAdd list; it does
	 * not switch screens itself, and returning true reports the click as handled.
	 */
	private FrameworkClickListener listener = new FrameworkClickListener() {
		@Override
		public boolean click(FrameworkUIComponent component) {
			FrameworkMenu.playClickSound();
			FrameworkMenu.actionsToAdd.add("show_levels");
			return true;
		}
	};
	
	/**
	 * Main menu constructor.
	 */
	public FrameworkUIMainMenu(Context c, float width, float height) {
		detachIfInvisible = true;		
		
		setParentEntity(FrameworkMenu.menuEntity);

		// Create a holder entity.
		createHolderEntity();
		
		// Set this group's size.
		setSize(width, height);
		
		// Set visibility state.
		setVisibleState(width / 2, height / 2, 1, 1, 0);
		// The invisible state has the same values as the visible state, so the group's own state
		// is unchanged between the two and only the children's states differ.
		setInvisibleState(width / 2, height / 2, 1, 1, 0);

		// Create the logo.
		logo = new FrameworkUIImage();
		logo.setParentEntity(entity);
		logo.setImage(FrameworkVariables.titleImageFile);
		// Width and height both come from the title image's dimensions, bounded by 90% of the
		// group width and 18% of its height.
		float logoWidth = FrameworkMath.widthLimitedBy(FrameworkVariables.titleImageWidth, FrameworkVariables.titleImageHeight, width * 0.9f, height * 0.18f);
		float logoHeight = FrameworkMath.heightLimitedBy(FrameworkVariables.titleImageWidth, FrameworkVariables.titleImageHeight, width * 0.9f, height * 0.18f);
		logo.setSize(logoWidth, logoHeight);
		// The vertical positions are measured from FrameworkMenu.screenHeight rather than from
		// this group's height; the hidden state puts the logo a full group height above the
		// screen.
		logo.setInvisibleState(width / 2, FrameworkMenu.screenHeight + height, 0.4f, 1, 0);
		logo.setVisibleState(width / 2, FrameworkMenu.screenHeight - height * 0.14f, 1, 1, 0);
		logo.disappear();
		components.add(logo); // Add this component to the list of components.
		
		// Create a play button.
		playButton = new FrameworkUIText(c);
		playButton.setParentEntity(entity);
		// The button size comes from 1000 by 400 proportions, bounded by 60% of the width and 22%
		// of the height.
		float playButtonWidth = FrameworkMath.widthLimitedBy(1000, 400, width * 0.6f, height * 0.22f);
		float playButtonHeight = FrameworkMath.heightLimitedBy(1000, 400, width * 0.6f, height * 0.22f);
		playButton.setSize(playButtonWidth, playButtonHeight);
		playButton.setInvisibleState(width / 2, height / 2 + 10, 0.9f, 0, 0);
		playButton.setVisibleState(width / 2, FrameworkMenu.screenHeight - height / 2, 1, 1, 0);
		playButton.setHoverState(width / 2, FrameworkMenu.screenHeight - height / 2 - 5, 0.95f, 1, 0);
		
		playButton.setNinePatchImage("framework_button_orange.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
		playButton.setNinePatchHoverImage("framework_button_orange_hover.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
		playButton.setText(c.getString(R.string.play));
		// The text is half the button height, so it scales with the button.
		playButton.setTextSize(playButtonHeight / 2);
		playButton.setClickListener(listener);
		playButton.createTextEntity();
		playButton.disappear();
		components.add(playButton);
		
		bottomMenu = new FrameworkUIBottomMenu(c, width, height);
		// The bottom menu's entity is attached directly to this group's entity rather than through
		// setParentEntity.
		entity.attachChild(bottomMenu.entity);
		components.add(bottomMenu);
		
		// Make the whole group disappear.
		disappear();
	}

	@Override
	public void appear(long timeMillis, long duration) {
		super.appear(timeMillis, duration);
		// For a call at time t, the logo starts at t+50 and runs 650 ms, the button starts at
		// t+200 and the bottom menu at t+300, each running 600 ms, so all finish by t+900.
		logo.appear(timeMillis + 50, 650);
		playButton.appear(timeMillis + 200, 600);
		bottomMenu.appear(timeMillis + 300, 600);
	}
	
	@Override
	public void disappear(long timeMillis, long duration) {
		super.disappear(timeMillis, duration);
		// Only super receives the duration argument; the children always use 300 ms and start at
		// the same time, with no stagger.
		logo.disappear(timeMillis, 300);
		playButton.disappear(timeMillis, 300);
		bottomMenu.disappear(timeMillis, 300);
	}	
}
