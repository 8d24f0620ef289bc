/*
 * Wraps an AndEngine Text, plus an optional darker shadow copy, inside a UI component. Font, size,
 * alignment and colour are set through the fields or setters first. createTextEntity() then loads
 * the font, builds the texts and attaches them to the component's entity, and update() fades them
 * each frame from the component's opacity.
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;
import android.graphics.Color;

import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.util.adt.align.HorizontalAlign;

public class FrameworkUIText extends FrameworkUIComponent{
	public String text = "";
	public float fontSize = 32;
	public HorizontalAlign textAlign = HorizontalAlign.CENTER;
	public String fontPath = "framework_kings.ttf";
	public int fontColor = Color.WHITE;
	public float textYPercent = 0.53f;
	Font font;
	public Text textEntity, textShadowEntity;
	public int maxLength = 300;
	String prepareLetters = "";

	public FrameworkUIText(Context c, int maxLength){
		this.maxLength = maxLength;
			
	}
	public FrameworkUIText(Context c){
		
	}
	
	public void createTextEntity(){
		createTextEntity(true);
	}

	public void createTextEntity(boolean hasShadow){
		if(font == null){
			// The font is loaded only while null, so path, size and prepareLetters must be set
			// before the first call; later changes need setFont.
			font = FrameworkAndEngineHelper.getFont(fontPath,fontSize, prepareLetters);
		}
			
		
		
		float originalFontSize = FrameworkAndEngineHelper.getFontSize(fontPath);
		
		// The text is scaled from the font's original size, so the wrap width is divided by the
		// same scale: width 400, original size 64 and fontSize 32 wrap at 800 and show 400 wide.
		textEntity = new Text(width / 2,y + (height * textYPercent),font,text, maxLength, new TextOptions(AutoWrap.WORDS, width * originalFontSize / fontSize, textAlign) , FrameworkMenu.vertexBufferObjectManager);
		textEntity.setScale(fontSize / originalFontSize);
		textEntity.setColor(fontColor);
		if(hasShadow){
			try{
				
				// The shadow sits 6% of the font size lower, 1.92 units for size 32.
				textShadowEntity = new Text(width / 2,y + (height * textYPercent) - (fontSize * 0.06f),font,text, maxLength, new TextOptions(AutoWrap.WORDS, width * originalFontSize / fontSize, textAlign) , FrameworkMenu.vertexBufferObjectManager);
				textShadowEntity.setScale(fontSize / originalFontSize);
				textShadowEntity.setColor(0xcc000000);
			}catch(OutOfMemoryError e){
				
			}
			
		}
		
		
		if(entity != null){
			// The shadow is attached first so the text draws over it.
			if(hasShadow && textShadowEntity != null) entity.attachChild(textShadowEntity);
			entity.attachChild(textEntity);
		}
		
	}
	
	public void setAlign(HorizontalAlign align){
		this.textAlign = align;	
	}
	
	public void setText(String s){
		this.text = s;
		if(textEntity != null) textEntity.setText(this.text);
		if(textShadowEntity != null) textShadowEntity.setText(this.text);
		
	}
	public void setTextSize(float s){
		this.fontSize = s;
	}
	
	public void setTextColor(int c){
		// Only the main text is recoloured; the shadow keeps its colour.
		fontColor = c;
		if(textEntity != null) textEntity.setColor(fontColor);
	}
	
	public void setFontPath(String path){
		fontPath = path;
	}
	public void setFont(Font f){
		font = f;
	}
	
	public void setSize(int w, int h){
		super.setSize(w, h);
	}
	
	@Override
	public void update(){
		super.update();
		
		// Alpha is driven whenever the text exists; the shadow follows if present.
		if(entity != null && textEntity != null){
			if(entity != null && entity.getParent() != null && (hover || stayHovered)){
				textEntity.setAlpha(opacity * entity.getParent().getAlpha());
				if(textShadowEntity != null) textShadowEntity.setAlpha(0.3f * (float) (Math.pow(opacity, 2)) * entity.getParent().getAlpha());
			}else{
				textEntity.setAlpha(opacity * entity.getAlpha());
				// The shadow gets 30% of the squared opacity, so at opacity 0.5 and full entity
				// alpha the text is at 0.5 and the shadow at 0.075.
				if(textShadowEntity != null) textShadowEntity.setAlpha(0.3f * (float) (Math.pow(opacity * entity.getAlpha(), 2)));
			}
		}
		
	}
	
}
