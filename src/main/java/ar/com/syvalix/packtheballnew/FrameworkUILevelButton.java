/*
 * A level-select button. Its background texture reflects whether the level is enabled and how many
 * medals it has. Each update fades and shrinks the button as its scrolled y passes
 * levelsDisappearStartPoint. A click queues "play_level_N" for the menu only while the button sits
 * below that point plus 10.
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;
import android.graphics.Canvas;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class FrameworkUILevelButton extends FrameworkUIText{
	public int levelNumber;
	public int difficulty;
	
	public FrameworkUILevelButton(Context c){
		super(c);
		this.textYPercent = 0.63f;
		this.detachIfInvisible = true;
		this.setClickListener(levelListener);
	}
	
	public FrameworkClickListener levelListener = 
			new FrameworkClickListener(){
		@Override
			public boolean click(FrameworkUIComponent target){
				boolean consumed = false;
				// Presses on buttons that have scrolled into the fading zone return false and are
				// ignored.
				if ((FrameworkUILevelButton.this.y + FrameworkUILevels.levelsGroupsScroll.get(FrameworkUILevelButton.this.difficulty)) < FrameworkUILevels.levelsDisappearStartPoint + 10){
		    		FrameworkMenu.playClickSound();
	        		FrameworkMenu.actionsToAdd.add("play_level_" + ((FrameworkUILevelButton)target).levelNumber);
	        		consumed = true;
				}
				return consumed;
			}
		};
		
	Entity backgroundEntity;
	ITextureRegion currentBackgroundFile;
	Entity backgroundEntityHolder;
	/**
	 * The holder is created once; each call queues the old sprite for destruction and attaches a
	 * new sprite centered on the button.
	 */
	public void setBackground(){
		if (backgroundEntityHolder == null){
			backgroundEntityHolder = new Entity();
			entity.attachChild(backgroundEntityHolder);
		}
		if (backgroundEntity != null)
			FrameworkEntitiesQueue.destroy(backgroundEntity);
		currentBackgroundFile = getBackgroundFile();
		backgroundEntity = new Sprite(this.width * 0.5f, this.height * 0.5f, currentBackgroundFile ,FrameworkMenu.vertexBufferObjectManager);
		backgroundEntity.setSize(this.width, this.height);
		backgroundEntityHolder.attachChild(backgroundEntity);
	}
	
	public boolean backgroundChanged(){
		// Compares texture references, so it turns true when the medal count or enabled state maps
		// to a different texture.
		return this.currentBackgroundFile != this.getBackgroundFile();
	}
	
	public ITextureRegion getBackgroundFile(){
		FrameworkLevel level = FrameworkMenu.levels.get(difficulty).get(levelNumber);
		// Three, two or one medal pick the matching star texture. A null level or any other count
		// gives no stars, and a level that is not enabled gets the disabled texture.
		return FrameworkLevel.isEnabled(levelNumber, FrameworkMenu.levels.get(difficulty)) ?
				(level != null && level.medals == 3 ? FrameworkUILevels.three_stars_texture :
			       (level != null && level.medals == 2 ? FrameworkUILevels.two_stars_texture :
			           (level != null && level.medals == 1 ? FrameworkUILevels.one_star_texture :
						   FrameworkUILevels.no_stars_texture))) :
				FrameworkUILevels.disabled_texture;
	}
	
	@Override
	public void update(){
		
	    float item_y = y + FrameworkUILevels.levelsGroupsScroll.get(difficulty);
		// Progress is 1 at the start point and 0 at the disappear point. With start 100, end 200
		// and item_y 150, progress is 0.5, so opacity is 0.5, scale is 0.7 and the downward offset
		// is 0.175 times the height.
		float disappear_progress = 1 - ((item_y - FrameworkUILevels.levelsDisappearStartPoint) / (FrameworkUILevels.levelsDisappearPoint - FrameworkUILevels.levelsDisappearStartPoint));
	    float additional_component_offset = 0;
	    
		if (item_y > FrameworkUILevels.levelsDisappearStartPoint){
			this.opacity = Math.max(0, disappear_progress);
			this.scale = Math.max(0, 0.4f + disappear_progress * 0.6f);
			additional_component_offset = this.height * 0.35f * Math.min(1, (1 - disappear_progress));
		}
		else{
			this.opacity = 1;
			this.scale = 1;
		}
		// Below maxVisibleY the button is fully transparent, whatever the fading above gave.
		if (item_y < FrameworkUILevels.maxVisibleY){
			opacity = 0;
		}
		
		super.update();
		if (entity != null  && backgroundEntity != null){
			// The background follows the entity's alpha as it stands after super.update.
			backgroundEntity.setAlpha(entity.getAlpha());
		}
		
		if (entity != null && additional_component_offset != 0) entity.setY(entity.getY() - additional_component_offset);
		
		// Redrawing background only if needed
		if (Math.random() < 0.1){
			if (backgroundChanged())
				setBackground();
		}
	}
	
	public void draw(Canvas picture, float maxOpacity){
	}
}
