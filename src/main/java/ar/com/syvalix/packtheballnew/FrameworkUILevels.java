/*
 * Builds the level-select panel: a row of difficulty buttons across the top and, for each enabled
 * difficulty, a group holding a grid of numbered level buttons, with only the selected
 * difficulty's group shown. Clicking a difficulty changes FrameworkMenu.difficultyLevel, queues a
 * save action and swaps the visible group through showCurrentDifficulty. Touch moves on any group
 * set a scroll speed. Each update turns that speed into a decaying, clamped offset for the
 * selected difficulty, kept in static per-difficulty maps and added to that group's base y. The
 * constructor loads static button textures that destroy releases.
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Hashtable;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;

public class FrameworkUILevels extends FrameworkUIGroup {
	
	/**
	 * Levels panel. Holds one button per difficulty and one scrollable group 
	 * of level buttons per difficulty. Scrolling is done by intercepting the 
	 * touch events of the levels groups directly.
	 * 
	 * @see {@link FrameworkUIGroup}
	 */
	static float maxVisibleY = 1000;
	/**
	 * Both are overwritten in the constructor from the level grid height, and since they are
	 * static the last panel built sets them for all.
	 */
	static float levelsDisappearPoint = 30, levelsDisappearStartPoint = 60;
	/**
	 * Each levels group has its own scroll position (as each contains a different set of levels)
	 */
	static Hashtable<Integer, Float> levelsGroupsScroll = new Hashtable<Integer, Float>();
	/**
	 * Base y per difficulty; update adds that difficulty's scroll offset to it. The invisible base
	 * is always 40 below the visible one.
	 */
	static Hashtable<Integer, Float> levelsGroupsVisibleBaseY = new Hashtable<Integer, Float>();
	static Hashtable<Integer, Float> levelsGroupsInvisibleBaseY = new Hashtable<Integer, Float>();
	/**
	 * Contains each of the difficulty button components
	 */
	ArrayList<FrameworkUIText> difButtons = new ArrayList<FrameworkUIText>();
	/**
	 * Each difficulty has its own group containing the level buttons
	 */
	Hashtable<Integer, FrameworkUIGroup> levelGroups = new Hashtable<Integer, FrameworkUIGroup>();
	/**
	 * Boundaries for different relative levels group locations (ie, for touch scrolling)
	 */
	float maxLevelsScroll = 0;
	/**
	 * When scrolling, this is the current speed of the levels group
	 */
	float scrollSpeed = 0;
	/**
	 * Used to calculate scroll speed
	 */
	float lastTouchDownY = 0;
	/**
	 * Used to calculate scroll speed
	 */
	boolean touching = false;
	
	/**
	 * Images common for all levels
	 */
	static ITextureRegion disabled_texture, no_stars_texture, one_star_texture, two_stars_texture, three_stars_texture;
	
	
	/**
	 * Only clears the static textures; they are shared by every panel and reloaded by the next
	 * constructor, so calling this while a panel still needs them leaves them null.
	 */
	public void destroy() {
		disabled_texture = null;
		no_stars_texture = null;
		one_star_texture = null;
		two_stars_texture = null;
		three_stars_texture = null;
	}
	
	public FrameworkUILevels(Context c, float width, float height) {
		super();
		detachIfInvisible = true;
		float levelsWidth = width * 0.95f;
		setSize(levelsWidth, height);
		// The invisible state sits lower, at 70% of the height instead of 50%, so appearing also
		// moves the panel up.
		setInvisibleState(width/2, height*0.7f, 0.9f, 0, 0);
		setVisibleState(width/2, height*0.5f, 1, 1, 0);
		setParentEntity(FrameworkMenu.menuEntity);
		createHolderEntity();

		
		/**
		 * The top part of the levels panel is the difficulty buttons
		 */
		float difButtonWidth = levelsWidth * 0.97f / FrameworkVariables.enabledDifficulties.length;
		float difButtonHeight = difButtonWidth * 0.35f;
		float difButtonGap = levelsWidth * 0.03f / (FrameworkVariables.enabledDifficulties.length - 1);
		// Text size is taken before the minimum height below is applied, so a raised height keeps
		// the smaller text.
		float difTextSize = difButtonHeight * 0.45f;
		if (difButtonHeight < FrameworkMenu.density*60)
			difButtonHeight = FrameworkMenu.density*60;
		float levelsPerRow;
		// Narrow screens allow 55 density units per level button, wider ones 65; levelsWidth 570
		// with density 2 gives round(484.5 / 110) = 4 per row.
		if (width <= 600)
			levelsPerRow = Math.round(levelsWidth * 0.85f / (FrameworkMenu.density * 55));
		else
			levelsPerRow = Math.round(levelsWidth * 0.85f / (FrameworkMenu.density * 65));
		// The grid uses 85% of the width for buttons and 15% for the gaps between columns.
		float levelWidth = levelsWidth * 0.85f / levelsPerRow;
		float levelHeight = levelWidth * 0.85f;
		float levelGap = levelsWidth * 0.15f / (levelsPerRow - 1);
		// A partial last row is rounded up to a whole row. For example, 30 levels at 4 per row
		// gives 8 rows, matching the 8 rows laid out.
		float groupLevelsHeight = (float)Math.ceil(FrameworkVariables.totalLevels / levelsPerRow) * (levelHeight+levelGap*0.7f);
		// Scrolling can move the group up until half a panel height of it is left; if the grid is
		// shorter than half the height this is negative and update pins the scroll to it.
		maxLevelsScroll = groupLevelsHeight - 0.5f*height;
		maxVisibleY = groupLevelsHeight - height;
		
		/**
		 * Load the images for empty, 1, 2 or 3 star levels
		 */
		disabled_texture = FrameworkAndEngineHelper.getTexture("framework_level_button_disabled.png");
		no_stars_texture = FrameworkAndEngineHelper.getTexture("framework_level_button_no_stars.png");
		one_star_texture = FrameworkAndEngineHelper.getTexture("framework_level_button_one_star.png");
		two_stars_texture = FrameworkAndEngineHelper.getTexture("framework_level_button_two_stars.png");
		three_stars_texture = FrameworkAndEngineHelper.getTexture("framework_level_button_three_stars.png");
		
		// i indexes the difficulty buttons in the second loop; this first loop leaves it at 0.
		int i = 0;
		for (int dif : FrameworkVariables.enabledDifficulties) {
			FrameworkUIGroup group = new FrameworkUIGroup();
			group.setSize(levelsWidth, groupLevelsHeight);
			// These get the same values on every pass, since the grid height is the same for all
			// difficulties.
			levelsDisappearPoint = groupLevelsHeight + levelHeight*0.65f;
			levelsDisappearStartPoint = groupLevelsHeight;
			// Placed below the screen top by half the group height plus room for the difficulty
			// buttons and a gap.
			levelsGroupsVisibleBaseY.put(dif, FrameworkMenu.screenHeight - 0.5f*groupLevelsHeight - 1.3f*difButtonHeight - 1.5f*levelGap);
			levelsGroupsInvisibleBaseY.put(dif, levelsGroupsVisibleBaseY.get(dif) - 40);
			group.setVisibleState(levelsWidth*0.5f, levelsGroupsVisibleBaseY.get(dif), 1, 1, 0);
			group.setInvisibleState(levelsWidth*0.5f, levelsGroupsInvisibleBaseY.get(dif), 0.95f, 0, 0);
			// All groups share one listener, which only tracks the selected difficulty's scroll.
			group.setTouchListener(levelsGroupListener);
			group.setParentEntity(entity);
			group.createHolderEntity();
			group.detachIfInvisible = true;
			// Each panel built starts every difficulty with no scroll.
			levelsGroupsScroll.put(dif, 0f);
			
			levelGroups.put(dif, group);
			this.components.add(group);
		}
		
		Font levelFontBig = FrameworkAndEngineHelper.getFont("framework_kings.ttf", levelHeight*0.5f);
		Font levelFontSmall = FrameworkAndEngineHelper.getFont("framework_kings.ttf", levelHeight*0.42f);
		
		/**
		 * For each difficulty....
		 */
		for (int dif : FrameworkVariables.enabledDifficulties) {
			int row = 0, col = 0;
			FrameworkUIGroup group = levelGroups.get(dif);
			// i follows the loop's position, so this is the string for dif.
			String s = FrameworkVariables.getDifficultyString(FrameworkVariables.enabledDifficulties[i], c);
			FrameworkUIText difButton = new FrameworkUIText(c);
			difButton.setSize(difButtonWidth, difButtonHeight);
			// Button i is centred at half a button plus i button-and-gap steps; with the numbers
			// above, button 1 sits at 161.7 + 338.3 = 500.
			difButton.setInvisibleState(0.5f*difButtonWidth + i * 
					(difButtonWidth+difButtonGap), FrameworkMenu.screenHeight - 
					0.7f*difButtonHeight, 0.9f, 0, 0);
			difButton.setVisibleState(0.5f*difButtonWidth + i * 
					(difButtonWidth+difButtonGap), FrameworkMenu.screenHeight - 
					0.7f*difButtonHeight, 1, 1, 0);
			difButton.setHoverState(0.5f*difButtonWidth + i * (difButtonWidth+difButtonGap), 
					FrameworkMenu.screenHeight - 0.7f*difButtonHeight, 
					0.95f, 1, 0);
			difButton.setParentEntity(entity);
			difButton.setNinePatchImage("framework_button_orange.9.png", 0.45f, 0.45f, 0.45f, 0.45f);
			difButton.setNinePatchHoverImage("framework_button_orange_hover.9.png", 0.45f, 0.45f, 0.45f, 0.45f);
			// Keeps the selected difficulty's button in its hover look; showCurrentDifficulty
			// updates this later.
			if (FrameworkMenu.difficultyLevel == dif)
				difButton.stayHovered = true;
			difButton.setText(s);
			difButton.setTextSize(difTextSize);
			difButton.createTextEntity();
			difButton.setClickListener(difficultyListener);
			difButton.appear();
			// difficultyListener and showCurrentDifficulty read the difficulty back from data as
			// an Integer.
			difButton.data = dif;
			this.components.add(difButton);
			difButtons.add(difButton);
			i++;
			
			/**
			 * Create all the level buttons. These will be added to different component groups, one per difficulty
			 */
			for (int l = 1; l <= FrameworkVariables.totalLevels; l++) {
				FrameworkUILevelButton level = new FrameworkUILevelButton(c);
				level.levelNumber = l;
				level.difficulty = dif;
				levelGroups.get(dif).components.add(level);
				level.setSize(levelWidth, levelHeight);
				level.setVisibleState(0.5f*levelWidth + col*(levelWidth+levelGap), groupLevelsHeight - 
						0.5f*levelHeight - row*(levelHeight+0.7f*levelGap), 1, 1, 0);
				// Pressing drops the button by 10% of its height.
				level.setHoverState(0.5f*levelWidth + col*(levelWidth+levelGap), groupLevelsHeight - 
						0.5f*levelHeight - row*(levelHeight+0.7f*levelGap) - 0.1f*levelHeight, 0.9f, 1, 0);
				level.setParentEntity(group.entity);
				level.createHolderEntity();
				level.setBackground();
				// Pro-only levels in the non-pro build show the localized pro label in the smaller
				// font instead of their number.
				if (FrameworkVariables.isProVersion || !FrameworkLevel.isPro(l))
					level.setText(String.valueOf(l));
				else
					level.setText(c.getResources().getString(R.string.pro));
				if (FrameworkVariables.isProVersion || !FrameworkLevel.isPro(l)) {
					level.setTextSize(levelHeight * 0.5f);
					level.setFont(levelFontBig);
				}
				else {
					level.setTextSize(levelHeight * 0.42f);
					level.setFont(levelFontSmall);
				}
				level.createTextEntity();
				level.appear();
				col++;
				if (col >= levelsPerRow) {
					col = 0;
					row++;
				}
			}
		}
		// The selected difficulty's group is made to appear inside the panel, while the panel
		// itself starts hidden.
		levelGroups.get(FrameworkMenu.difficultyLevel).appear();
		disappear();
	}
	
	
	/**
	 * Refreshes the hover marks so only the selected button stays hovered, then starts every group
	 * disappearing over 150 ms, the selected one included, and schedules the selected group to
	 * appear 150 ms later over 350 ms.
	 */
	public void showCurrentDifficulty() {
		for (FrameworkUIText button : difButtons) {
			if (FrameworkMenu.difficultyLevel == (Integer)button.data)
				button.stayHovered = true;
			else
				button.stayHovered = false;
		}
		for (int dif : FrameworkVariables.enabledDifficulties) {
			levelGroups.get(dif).disappear(System.currentTimeMillis(), 150);
		}
		levelGroups.get(FrameworkMenu.difficultyLevel).appear(System.currentTimeMillis() + 150, 350);
	}
	
	private FrameworkClickListener difficultyListener = new FrameworkClickListener() {
		@Override
		public boolean click(FrameworkUIComponent c) {
			FrameworkMenu.playClickSound();
			FrameworkMenu.difficultyLevel = (Integer)c.data;
			// Saving is queued as a named action for FrameworkMenu to run rather than done here.
			FrameworkMenu.actionsToAdd.add("save_difficulty");
			showCurrentDifficulty();
			return true;
		}
	};
	
	private FrameworkTouchListener levelsGroupListener = new FrameworkTouchListener() {

		@Override
		public boolean touch(FrameworkUIComponent c, int action, float x, float y) {
			// Uses the selected difficulty's scroll whichever group was touched.
			float currentScroll = levelsGroupsScroll.get(FrameworkMenu.difficultyLevel);
			if (action == MotionEvent.ACTION_DOWN) {
				// Records y plus the current scroll; the next move compares against this sum.
				lastTouchDownY = y + currentScroll;
				touching = true;
			}
			if (action == MotionEvent.ACTION_UP) {
				touching = false;
			}
			// Speed is 1.2 times the drop in y plus scroll since the last event; moving from y 300
			// to 320 at scroll 0 gives -24. A move with no earlier down only records the position
			// and starts tracking.
			if (action == MotionEvent.ACTION_MOVE) {
				if (touching) {
					scrollSpeed = (lastTouchDownY - (y + currentScroll)) * 1.2f;
				}
				lastTouchDownY = y + currentScroll;
				touching = true;
			}
			/**
			 * The touch event is not consumed.
			 */
			return false;
		}
		
	};
	
	@Override
	public void update() {
		super.update();
		// Each update damps the speed by 0.8 before applying it, until its size is at most 1; -24
		// becomes -19.2, raising the scroll by 19.2, then 15.36, and so on.
		if (Math.abs(scrollSpeed) > 1) {
			scrollSpeed *= 0.8f;
			float currentScroll = levelsGroupsScroll.get(FrameworkMenu.difficultyLevel);
			currentScroll -= scrollSpeed;
			// Clamped to the range 0 to maxLevelsScroll.
			if (currentScroll > maxLevelsScroll)
				currentScroll = maxLevelsScroll;
			else if (currentScroll < 0)
				currentScroll = 0;
			levelsGroupsScroll.put(FrameworkMenu.difficultyLevel, currentScroll);
			FrameworkUIGroup g = levelGroups.get(FrameworkMenu.difficultyLevel);
			// Both state entries and the current y are updated so they agree on the scrolled
			// position.
			g.visibleState.put("y", levelsGroupsVisibleBaseY.get(FrameworkMenu.difficultyLevel) + 
					currentScroll);
			g.invisibleState.put("y", levelsGroupsInvisibleBaseY.get(FrameworkMenu.difficultyLevel) + 
					currentScroll);
			g.y = levelsGroupsVisibleBaseY.get(FrameworkMenu.difficultyLevel) + 
					currentScroll;
			
		}
	}


}
