/*
 * Builds the dialog shown before play starts: a title, instruction text, an optional instructions
 * image on a gray nine-slice backdrop, and a play button that queues "resume_game". Unlike the
 * other dialogs, initialize runs base setup and creates every component on each call, replacing
 * the field references. update fades the image and backdrop by the square of the dialog opacity.
 * It also detaches the image below 0.3 opacity and reattaches it at 0.3 or above.
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.NineSliceSprite;

public class FrameworkUIGameInitialDialog extends FrameworkUIDialog {

	FrameworkUIText title;
	Entity instructionsImage;
	Entity instructionsImageBackground;	
	FrameworkUIText instructionsText;
	FrameworkUIText playButton;

	public FrameworkUIGameInitialDialog(Context c, float width, float height, boolean hasBottomSection) {
		super(c, width, height, hasBottomSection);
		
		this.disappear();
	}
	
	/**
	 * instructionsImageRatio sets both the extra dialog height added for an image and the target
	 * height of that image.
	 */
	public void initialize(Context c, float width, float height, String dialogTitle, String title, Entity instructionsImage, float instructionsImageRatio){
		
		// The base size is 85% of width by 50% of height. spaceLeftHeight keeps the unextended
		// height, so text and button sizes do not grow with the image. Example: 1000x600 with
		// ratio 0.5 gives 850x300, extended to 850x450, which passes both clamps.
		float myWidth = width*0.85f;
		float myHeight = (height)*0.5f;
		float instructionsHeight = myHeight*instructionsImageRatio;
		float spaceLeftHeight = myHeight;

		if(instructionsImage != null){
			myHeight += myHeight*instructionsImageRatio;
		}
		
		if(myHeight > myWidth){
			myHeight = myWidth;
		}
		if(myWidth > myHeight*2){
			myWidth = myHeight*2;
		}
		
		super.initialize(c, myWidth, myHeight);
		
		float yTitle;
		float size;
		
		// With a null dialogTitle nothing is built. Otherwise the title shows dialogTitle, and the
		// title argument becomes the instruction text.
		if(dialogTitle != null){
			//TITLE
			size = spaceLeftHeight*0.12f;
			
			yTitle = myHeight - size*1.3f;
			this.title = new FrameworkUIText(c);
			this.title.setParentEntity(this.entity);
			this.title.setSize(myWidth*0.9f, size);
			this.title.createHolderEntity();
			this.title.setVisibleState(myWidth / 2, yTitle, 1f, 1f, 0f);
			this.title.setText(dialogTitle);
			this.title.setTextSize(size);
			this.title.setTextColor(0xFFF39200);
			this.title.createTextEntity();
			this.title.appear();
			components.add(this.title);
		
			//SUBTITLE		
			float instructionsSize = spaceLeftHeight*0.08f;
			yTitle = myHeight - size*1.8f - instructionsSize*0.8f;
			
			this.instructionsText = new FrameworkUIText(c);
			this.instructionsText.setParentEntity(this.entity);
			this.instructionsText.setSize(myWidth*0.9f, instructionsSize*2f);
			this.instructionsText.createHolderEntity();
			this.instructionsText.entity.setAnchorCenter(0.5f, 0.5f);
			this.instructionsText.setVisibleState(myWidth / 2, yTitle, 1f, 1f, 0f);
			this.instructionsText.setText(title);
			this.instructionsText.setTextSize(instructionsSize);
			this.instructionsText.setTextColor(0xFF000000);
			this.instructionsText.createTextEntity();
			this.components.add(this.instructionsText);
			
			// Read after createTextEntity, because the line count and height are known only once
			// the text entity exists.
			float textHeight = this.instructionsText.textEntity.getHeightScaled();
			int lines = this.instructionsText.textEntity.getLines().size();
			
			// Multi-line text is moved down so it stays centered below the title
			if(lines >= 2){
				yTitle -= (lines-1)*0.5f*(textHeight/lines);
				this.instructionsText.setVisibleState(myWidth / 2, yTitle, 1f, 1f, 0f);
			}
			
			this.instructionsText.appear();
			
			// This is the bottom edge of the text, which relies on the centre anchor set above.
			float instructionsBottom = yTitle - this.instructionsText.textEntity.getHeightScaled()*0.5f;
		
			//INSTRUCTIONS IMAGE
			if(instructionsImage != null){
				
		        this.instructionsImage = instructionsImage;
		        
				// The image centre is set halfway between the text's bottom edge and 38% of
				// spaceLeftHeight.
				float imageHeight = (spaceLeftHeight*0.38f + instructionsBottom)*0.5f;
				
				this.instructionsImage.setPosition(myWidth*0.5f, imageHeight);
				// Scales the image to instructionsHeight/1.2 tall. The backdrop is made 15% larger
				// in each direction and attached first, so the image draws over it.
				this.instructionsImage.setScale(instructionsHeight/(this.instructionsImage.getHeight()*1.2f));
				
				this.instructionsImageBackground = new NineSliceSprite(myWidth*0.5f, imageHeight, FrameworkMenu.grayBackgroundTexture, FrameworkMenu.grayBackgroundTexture.getWidth() * 0.5f, FrameworkMenu.grayBackgroundTexture.getHeight() * 0.5f, FrameworkMenu.grayBackgroundTexture.getWidth() * 0.5f, FrameworkMenu.grayBackgroundTexture.getHeight() * 0.5f, FrameworkMenu.vertexBufferObjectManager);
				this.instructionsImageBackground.setSize(this.instructionsImage.getWidthScaled() * 1.15f, this.instructionsImage.getHeightScaled() * 1.15f);
				this.entity.attachChild(this.instructionsImageBackground);
				this.entity.attachChild(this.instructionsImage);
				
			}
		
			//PLAY BUTTON		
			this.playButton = new FrameworkUIText(c);
			float buttonWidth = myWidth*0.38f;
			// The button rests 0.8 button heights up, with the hidden state 0.3 heights lower and
			// the hover state 0.1 heights lower.
			float buttonHeight = spaceLeftHeight*0.27f;
			
			this.playButton.setParentEntity(this.entity);
			this.playButton.setSize(buttonWidth, buttonHeight);
			this.playButton.setInvisibleState(myWidth / 2, buttonHeight*0.8f-buttonHeight*0.3f, 0.9f, 0f, 0f);
			this.playButton.setVisibleState(myWidth / 2, buttonHeight*0.8f, 1f, 1f, 0f);
			this.playButton.setHoverState(myWidth / 2, buttonHeight*0.8f-buttonHeight*0.1f, 0.95f, 1f, 0f);
	        this.playButton.setNinePatchImage("framework_button_orange.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
	        this.playButton.setNinePatchHoverImage("framework_button_orange_hover.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
			this.playButton.setText(c.getString(R.string.play));
			this.playButton.setTextSize(buttonHeight*0.55f);
			this.playButton.createTextEntity();
			this.playButton.setClickListener(playListener);
			this.playButton.appear();
			this.components.add(this.playButton);
		}
					
	}
	
	@Override
	public void update(){
		super.update();
		
		if(this.instructionsImage != null){
			// Alpha is the square of opacity, so 0.5 opacity gives 0.25. The children are set as
			// well as the image itself. Detaching goes through FrameworkEntitiesQueue, while
			// reattaching calls attachChild directly.
			FrameworkAndEngineHelper.setAllChildrenAlpha(this.instructionsImage, (float)Math.pow(this.opacity, 2));
			this.instructionsImage.setAlpha((float)Math.pow(this.opacity, 2));
			if(this.instructionsImage.hasParent() && this.opacity < 0.3){
				FrameworkEntitiesQueue.detach(this.instructionsImage);
			}else{
				if(!this.instructionsImage.hasParent() && this.opacity >= 0.3){
					this.entity.attachChild(this.instructionsImage);
				}
			}
		}

		try {
			if(this.instructionsImageBackground != null){
				this.instructionsImageBackground.setAlpha((float)Math.pow(this.opacity, 2));
			}
		}catch(Exception e){

		}

	}
	
	/**
	 * Plays the click sound, queues "resume_game" and reports the click as handled.
	 */
	private FrameworkClickListener playListener = new FrameworkClickListener() {
		@Override
		public boolean click(FrameworkUIComponent component) {
			FrameworkMenu.playClickSound();
			FrameworkMenu.actionsToAdd.add("resume_game");
			return true;
		}
	};

}
