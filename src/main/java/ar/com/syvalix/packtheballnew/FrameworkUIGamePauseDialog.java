/*
 * Builds a pause dialog once and then reuses it on later calls. Its size comes from the screen
 * size. The first call to initialize creates a title, a level label, two orange buttons and a
 * bottom bar. Later calls only refresh the level text and whether the rate button shows. The two
 * buttons do not act directly: each plays a click sound and adds a string action ("resume_game" or
 * "restart_level") to FrameworkMenu.actionsToAdd for the menu to handle. The constructor calls
 * disappear(), and initialize hides the entity while it builds or refreshes, then shows it at the
 * end.
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;

import org.andengine.entity.Entity;

public class FrameworkUIGamePauseDialog extends FrameworkUIDialog{
	Entity instructionsImage;
	Entity instructionsImageBackground;
	FrameworkUIText title;
	FrameworkUIText level;
	FrameworkUIText instructionsText;
	FrameworkUIText playButton;
	FrameworkUIDialogBottomButtons bottomButtons;
	/**
	 * Makes super.initialize run only once per instance, so later calls keep the sizes from the
	 * first call.
	 */
	boolean initialized;
	
	public FrameworkUIGamePauseDialog(Context c, float base_width, float base_height, boolean has_bottom_section){
		super(c, base_width, base_height, has_bottom_section);
		disappear();
	}
	
	/**
	 * Returns true so the click counts as consumed.
	 */
	private FrameworkClickListener resumeListener = 
		new FrameworkClickListener(){
    		@Override
			public boolean click(FrameworkUIComponent target){
        		FrameworkMenu.playClickSound();
        		FrameworkMenu.actionsToAdd.add("resume_game");
    			return true;
    		}
    	};
    	
	private FrameworkClickListener restartListener = 
		new FrameworkClickListener(){
    		@Override
			public boolean click(FrameworkUIComponent target){
        		FrameworkMenu.playClickSound();
        		FrameworkMenu.actionsToAdd.add("restart_level");
    			return true;
    		}
    	};
	
	public void initialize(Context c, float width, float height, Integer level_number, boolean must_rate){
		System.currentTimeMillis();
		// The panel keeps an aspect ratio between 1:1 and 1.6:1. For example, a 1000x800 screen
		// gives 850x480; the height stays below the width, and 850 > 480*1.6 = 768, so the width
		// becomes 768.
		float base_width = width * 0.85f;
		float base_height = height * 0.60f;
		if (base_height > base_width) base_height = base_width;
		if (base_width > base_height * 1.6f) base_width = base_height * 1.6f;
		if (!initialized){
			super.initialize(c, base_width, base_height);
			initialized = true;
		}
		entity.setX(-5000);
		entity.setVisible(false);
		// A null title means this is the first call, so every component is built here and only
		// once; their sizes come from this call's base size.
		if (title == null){
			// Creating components
			float title_height = (base_height - bottomBarHeight) * 0.20f;
			float title_y = base_height - title_height * 1.1f;
			title = new FrameworkUIText(c);
			title.setParentEntity(entity);
			title.setSize(base_width * 0.9f, title_height);
			title.createHolderEntity();
			title.setVisibleState(base_width / 2, title_y, 1f, 1f, 0f);
			title.setText(c.getResources().getString(R.string.paused));
			title.setTextSize(title_height);
			title.setTextColor(0xFFF39200);
			title.createTextEntity(false);
			title.appear();
			components.add(title);
			
			title_y -= title_height * 1.0f;
			level = new FrameworkUIText(c);
			level.setParentEntity(entity);
			level.setSize(base_width * 0.9f, title_height);
			level.createHolderEntity();
			level.setVisibleState(base_width / 2, title_y, 1f, 1f, 0f);
			level.setText(c.getResources().getString(R.string.level) + " " + level_number);
			level.setTextSize(title_height * 0.7f);
			level.setTextColor(0xFF000000);
			level.createTextEntity(false);
			level.appear();
			components.add(level);
			
			// Buttons
			FrameworkUIText play = new FrameworkUIText(c);
			
			// Each button is 43% of the panel width. Their centers sit 0.53 button widths either
			// side of the middle, so with a width of 100 the centers are ±53 from the middle and
			// the gap between buttons is 6.
			float button_width = base_width * 0.43f;
			float button_height = (base_height - bottomBarHeight) * 0.32f;
			float button_text_size = button_height * 0.42f;
			
			play.setParentEntity(entity);
			play.setSize(button_width, button_height);
			// The vertical position above the bottom bar shifts by state: 0.90 button heights when
			// invisible, 0.75 when visible and 0.70 when hovered.
			play.setInvisibleState(base_width / 2 - button_width * 0.53f, bottomBarHeight + button_height * 0.90f, 0.9f, 0f, 0f);
			play.setVisibleState(base_width / 2 - button_width * 0.53f, bottomBarHeight + button_height * 0.75f, 1f, 1f, 0f);
			play.setHoverState(base_width / 2 - button_width * 0.53f, bottomBarHeight + button_height * 0.70f, 0.95f, 1.0f, 0f);
			play.setNinePatchImage("framework_button_orange.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
			play.setNinePatchHoverImage("framework_button_orange_hover.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
			play.setClickListener(resumeListener);
			play.setText(c.getString(R.string.resume));
			play.setTextSize(button_text_size);
			play.createTextEntity();
			play.appear();
			components.add(play);
			
			// The local variable is reused for the retry button; the resume button is already held
			// in components.
			play = new FrameworkUIText(c);
			play.setParentEntity(entity);
			play.setSize(button_width, button_height);
			play.setInvisibleState(base_width / 2 + button_width * 0.53f, bottomBarHeight + button_height * 0.90f, 0.9f, 0f, 0f);
			play.setVisibleState(base_width / 2 + button_width * 0.53f, bottomBarHeight + button_height * 0.75f, 1f, 1f, 0f);
			play.setHoverState(base_width / 2 + button_width * 0.53f, bottomBarHeight + button_height * 0.70f, 0.95f, 1.0f, 0f);
			play.setNinePatchImage("framework_button_orange.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
			play.setNinePatchHoverImage("framework_button_orange_hover.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
			play.setClickListener(restartListener);
			play.setText(c.getString(R.string.retry));
			play.setTextSize(button_text_size);
			play.createTextEntity();
			play.appear();
			components.add(play);
			
			// Bottom bar buttons
			bottomButtons = new FrameworkUIDialogBottomButtons(c, base_width, bottomBarHeight, must_rate);
			entity.attachChild(bottomButtons.entity);
			components.add(bottomButtons);
		}
		else{
			bottomButtons.showRateButton(must_rate);
			// The level number can change between pauses, so only this text is rebuilt; the title
			// and button labels keep their first-call text.
			level.setText(c.getResources().getString(R.string.level) + " " + level_number);
		}
		entity.setVisible(true);
	}
	
}
