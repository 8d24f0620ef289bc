/*
 * Places a tutorial hint in the game scene: a grey text label, or a circle or arrow sprite.
 * Coordinates are in world units and multiplied by Drawer.canvasScale. Entities go to game layer
 * 1, or layer 5 for menu instructions.
 */
package ar.com.syvalix.packtheballnew;

import android.graphics.Paint;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.align.HorizontalAlign;

public class Instruction extends DrawableGameObject{
	boolean isMenu;
	public static final int TEXT = 0, CIRCLE = 1, ARROW_HIGH = 2, ARROW_LOW = 3;
	public float x, y, type, size, rotation;
	public String text;
	public Paint.Align align;
	
	public Instruction(boolean isMenu, String text, float x, float y, float size, Paint.Align align){
		this.isMenu = isMenu;
		this.x = x;
		this.y = y;
		this.type = TEXT;
		this.size = size;
		this.align = align;
		this.text = text;
		
		String fontPath = "framework_kings.ttf";
		float originalFontSize = FrameworkAndEngineHelper.getFontSize(fontPath);
		Text entity = new Text(x * Drawer.canvasScale, y * Drawer.canvasScale, FrameworkAndEngineHelper.getFont(fontPath, size), text, new TextOptions(HorizontalAlign.LEFT), FrameworkMenu.vertexBufferObjectManager);
		// The font's original size is scaled to the requested size.
		entity.setScale(size / originalFontSize);
		// LEFT anchors the left edge at x, RIGHT the right edge; any other alignment keeps the
		// centered anchor.
		if(align == Paint.Align.LEFT) entity.setAnchorCenter(0, 0.5f);
		else if(align == Paint.Align.RIGHT) entity.setAnchorCenter(1, 0.5f);
		
		entity.setColor((int) 0xff444444);
		FrameworkMenu.getGameLayerEntity(isMenu, 1).attachChild(entity);
		
	}
	
	public Instruction(boolean isMenu, int type, float x, float y, float size, float rotation){
		this(isMenu, type, x, y, size, rotation, false);
	}
	public Instruction(boolean isMenu, int type, float x, float y, float size, float rotation, boolean isMenuInstruction){
		this.isMenu = isMenu;
		this.x = x;
		this.y = y;
		this.type = type;
		this.size = size;
		this.rotation = rotation;
		
		float scaleX, scaleY;
		
		TextureRegion t = (TextureRegion) FrameworkAndEngineHelper.getTexture(getBitmapPath());
		// Circles are square at twice size; arrows are 2.1 × size long and 17% as tall, so with
		// canvasScale 100 and size 1 an arrow is 210 by 35.7.
		if(type == CIRCLE){
			scaleX = 2 * Drawer.canvasScale * size;
			scaleY = 2 * Drawer.canvasScale * size;
		}else{
			scaleX = 2.1f * Drawer.canvasScale * size;
			scaleY = 0.17f * 2.1f * Drawer.canvasScale * size;
		}
		
		
		Sprite instSprite = new Sprite(x * Drawer.canvasScale, y * Drawer.canvasScale, scaleX, scaleY, t, FrameworkMenu.vertexBufferObjectManager);
		// Rotation is in radians and negated on conversion, so π/2 becomes -90 degrees.
		instSprite.setRotation((float) -(180 * rotation / Math.PI));
		if(isMenuInstruction){			
			FrameworkMenu.getGameLayerEntity(isMenu, 5).attachChild(instSprite);
		}else{
			FrameworkMenu.getGameLayerEntity(isMenu, 1).attachChild(instSprite);
		}
	}
	
	public String getBitmapPath(){
		String path = "";
		if(type == CIRCLE){
			path = "circle.png";
		}else if(type == ARROW_HIGH){
			path = "arrow_high.png";
		}else if(type == ARROW_LOW){
			path = "arrow_low.png";
		}
		// TEXT or any unlisted type yields an empty path.
		return path;
	}

}
