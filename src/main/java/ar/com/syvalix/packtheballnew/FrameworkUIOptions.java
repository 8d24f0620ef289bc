/*
 * Shows an options dialog with a title, a back button and one row per entry in Game.options. Each
 * row has a name, a description and a two-frame checkbox. initialize sizes the dialog and, on its
 * first run only, creates the title and back button. It also sets top and emptySpace, which
 * showOptions then uses to lay out the rows, once. Checkbox frame 0 means the option is on and
 * frame 1 means off; tapping a checkbox toggles the frame and saves the option through
 * FrameworkOptions. update copies the dialog's alpha onto the option rows, and the back button
 * queues "back_to_menu".
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;
import android.graphics.Color;

import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.align.HorizontalAlign;

public class FrameworkUIOptions extends FrameworkUIDialog {
	FrameworkUIText 		backButton, title, instructionsText, level, playButton;
	FrameworkUIDialogBottomButtons bottomButtons;
	Entity 					optionsHolder, instructionsImage, instructionsImageBackground;
	float 					emptySpace, top;
	float 					dialogWidth;
	HashMap<String, AnimatedSprite> optionEntities = new HashMap<String, AnimatedSprite>();
	
	float 					checkboxHeight, checkboxWidth;
	private TiledTextureRegion checkboxTexture;
	boolean initialized;
	
	/**
	 * Options dialog constructor.
	 * @param c
	 * @param width
	 * @param height
	 */
	public FrameworkUIOptions(Context c, float width, float height) {
		super(c, width, height, false);
		
		// backButton must already be non-null here, so it has to be created during the super
		// constructor. Java runs field initializers such as backToMenuListener only after super
		// returns, so the listener is set by this point.
		backButton.setClickListener(backToMenuListener);
		checkboxTexture = FrameworkAndEngineHelper.getTiledTexture(c, "framework_checkbox.png", 500, 270, 1, 2);
		
		// Make the whole group disappear.
		disappear();
	}
	
	@Override
	public void initialize(Context c, float width, float height) {
		System.currentTimeMillis();
		dialogWidth = width * 0.9f;
		float th = height * 0.8f;
		if (th > dialogWidth)
			th = dialogWidth;
		// For example, with width 1000 and height 600, dialogWidth is 900 and th is 480; because
		// 900 exceeds 480 × 1.8 = 864, dialogWidth becomes 864. The dialog's height never exceeds
		// its width, and its width never exceeds 1.8 times its height.
		if (dialogWidth > th * 1.8f)
			dialogWidth = th * 1.8f;
		
		super.initialize(c, dialogWidth, th);
		// The entity stays at x -5000 after initialize; only its visibility is restored at the
		// end.
		entity.setX(-5000); // Hide.
		entity.setVisible(false);
		
		// The components are built only on the first call, so top and emptySpace keep their first
		// values even if later calls pass different sizes.
		if (title == null) {
			float tt = th * 0.09f;
			
			top = th - tt * 1.2f;
			
			title = new FrameworkUIText(c);
			title.setParentEntity(entity);
			title.setSize(dialogWidth * 0.9f, tt);
			title.createHolderEntity();
			title.setVisibleState(dialogWidth / 2, top, 1, 1, 0);
			title.setText(c.getResources().getString(R.string.options));
			title.setTextSize(tt);
			title.setTextColor(0xFFF39200);
			title.createTextEntity(false);
			title.appear();
			components.add(title);
			
			top -= tt * 0.2f;
			
			backButton = new FrameworkUIText(c);
			float playButtonWidth = dialogWidth * 0.3f;
			float playButtonHeight = th * 0.15f;
			float buttonsTextSize = playButtonHeight * 0.4f;
			backButton.setParentEntity(entity);
			backButton.setSize(playButtonWidth, playButtonHeight);
			backButton.setInvisibleState(dialogWidth / 2, playButtonHeight * 0.9f, 0.9f, 0, 0);
			backButton.setVisibleState(dialogWidth / 2, playButtonHeight * 0.75f, 1, 1, 0);
			backButton.setHoverState(dialogWidth / 2, playButtonHeight * 0.7f, 0.95f, 1, 0);
			backButton.setNinePatchImage("framework_button_orange.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
			backButton.setNinePatchHoverImage("framework_button_orange_hover.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
			backButton.setText(c.getString(R.string.back));
			backButton.setTextSize(buttonsTextSize);
			backButton.createTextEntity();
			backButton.appear();
			components.add(backButton);
	
			// Continuing with th 480: tt is 43.2, top is 428.16 - 8.64 = 419.52, the button height
			// is 72, and emptySpace is 347.52.
			emptySpace = top - playButtonHeight;
		}
		
		entity.setVisible(true);
	}
	
	public void showOptions() {
		// The rows are built once; later calls do nothing.
		if (optionsHolder == null) {
			optionsHolder = new Entity();
			entity.attachChild(optionsHolder);
			if (Game.options.size() > 0) {
				// For example, with 3 options and density 2, the height is min(70, 347.52 / 4.2 ≈
				// 82.7) = 70.
				checkboxHeight = Math.min(35 * FrameworkMenu.density, emptySpace / (Game.options.size() * 1.4f)); // To fill all empty space.
				checkboxWidth = checkboxHeight * 1.07f;
				
				for (String s : Game.options.keySet()) {
					if (optionEntities.keySet().contains(s))
						optionEntities.get(s).setCurrentTileIndex(FrameworkOptions.get(s) ? 0 : 1);
					else {
						// The row index is the number of rows already added, and each row sits
						// 1.35 checkbox heights below the previous one; the first row is at 419.52
						// - 0.8 × 70 × 1.35 = 343.92.
						float y = top - (optionEntities.size() + 0.8f) * checkboxHeight * 1.35f;
						final float ww = dialogWidth - checkboxWidth * 1.5f;
						final float f = checkboxHeight * 0.5f;
						final float fd = checkboxHeight * 0.4f;
						Font font = FrameworkAndEngineHelper.getFont("framework_kings.ttf", f, "");
						Font fontDescription = FrameworkAndEngineHelper.getFont("framework_kings.ttf", fd, "");
						float defaultSize = FrameworkAndEngineHelper.getFontSize("framework_kings.ttf");
						// The wrap width is ww × defaultSize / f, in unscaled font units; after
						// the scale of f / defaultSize is applied, the text wraps at ww on screen.
						Text text = new Text(dialogWidth * 0.05f + ww / 2, checkboxHeight * 0.25f + y, font, Game.optionsNames.get(s), 100, new TextOptions(AutoWrap.WORDS, ww * defaultSize / f, HorizontalAlign.LEFT), FrameworkMenu.vertexBufferObjectManager);
						Text textDescription = new Text(dialogWidth * 0.05f + ww / 2, y - checkboxHeight * 0.3f, fontDescription, Game.optionsDescriptions.get(s), 100, new TextOptions(AutoWrap.WORDS, ww * defaultSize / fd, HorizontalAlign.LEFT), FrameworkMenu.vertexBufferObjectManager);
						text.setScale(f / defaultSize);
						textDescription.setScale(fd / defaultSize);
						text.setColor(Color.BLACK);
						textDescription.setColor(Color.GRAY);
						
						AnimatedSprite as = new AnimatedSprite(dialogWidth - checkboxWidth * 1.2f, y, checkboxWidth, checkboxHeight, checkboxTexture, FrameworkMenu.vertexBufferObjectManager) {
							@Override
							public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
								// The checkbox toggles on touch-down only. Its user data holds the
								// option key, and frame 0 is saved as true. Returning false leaves
								// the event unconsumed.
								if (pSceneTouchEvent.isActionDown()) {
									FrameworkMenu.playClickSound();
									setCurrentTileIndex(1 - this.getCurrentTileIndex());
									FrameworkOptions.save((String) getUserData(), this.getCurrentTileIndex() == 0);
								}
								
								return false;
							}
							
						};
						// The sprite has to be registered with the scene as a touch area, or
						// onAreaTouched never fires.
						FrameworkMenu.scene.registerTouchArea(as);
						as.setUserData(s);
						as.setCurrentTileIndex(FrameworkOptions.get(s) ? 0 : 1);
						
						optionEntities.put(s, as);
						
						optionsHolder.attachChild(text);
						optionsHolder.attachChild(textDescription);
						optionsHolder.attachChild(as);
					}
				}
			}
		}
	}
	
	@Override
	public void update() {
		super.update();
		if (optionsHolder != null) {
			// This keeps the option rows fading together with the dialog.
			FrameworkAndEngineHelper.setAllChildrenAlpha(optionsHolder, entity.getAlpha());
		}
	}
	
	/**
	 * Back plays the click sound and queues "back_to_menu" through queueAction.
	 */
	public FrameworkClickListener backToMenuListener = new FrameworkClickListener() {
		@Override
		public boolean click(FrameworkUIComponent component) {
			FrameworkMenu.playClickSound();
			FrameworkMenu.queueAction("back_to_menu");
			return true;
		}
	};
}
