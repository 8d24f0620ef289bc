/*
 * A horizontal bar of five icon buttons: levels, sound, music, share and rate. Each click plays
 * the click sound and adds an action string to FrameworkMenu.actionsToAdd instead of acting
 * directly. The sound and music buttons also swap their icons when clicked. update() resyncs those
 * icons with FrameworkMenu's flags before the group update. showRateButton() hides the rate button
 * by opacity alone and shifts the whole bar.
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;

import java.util.ArrayList;

public class FrameworkUIDialogBottomButtons extends FrameworkUIGroup {

	float buttonSize;
	float buttonGap;
	
	FrameworkUIComponent rateButton;
	FrameworkUIComponent musicButton;
	FrameworkUIComponent soundButton;
	
	boolean showingRateButton = true;
	
	boolean currentSoundEnabled = true;
	boolean currentMusicEnabled = true;
	
	public FrameworkUIDialogBottomButtons (Context c, float w, float h, boolean showRateButton) {
		
		
		// Buttons are 70% of the bar height and the gaps are a quarter of a button; for h=48 that
		// gives 33.6 and 8.4.
		this.buttonSize = h * 0.7f;
		this.buttonGap = this.buttonSize * 0.25f;
		
		this.setSize(w, h);		
		this.setVisibleState(this.width*0.5f, 0.5f*h, 1.0f, 1.0f, 0.0f);
		this.createHolderEntity();
		
		// Two parallel lists: index i pairs an icon with its listener, so entries must be added in
		// matching order.
		ArrayList<String> imageFiles = new ArrayList<String>();
		
		ArrayList<FrameworkClickListener> listeners = new ArrayList<FrameworkClickListener>();
		
		imageFiles.add("framework_levels.png");
		listeners.add(this.backListener);
		
		
		if (FrameworkMenu.soundEnabled) {
			imageFiles.add("framework_sound.png");
		}
		else {
			imageFiles.add("framework_sound_off.png");
		}
		// Remembered so that update() can detect a change made elsewhere.
		this.currentSoundEnabled = FrameworkMenu.soundEnabled;
		listeners.add(this.soundListener);
		
		
		
		if (FrameworkMenu.musicEnabled) {
			imageFiles.add("framework_music.png");
		}
		else {
			imageFiles.add("framework_music_off.png");
		}
		this.currentMusicEnabled = FrameworkMenu.musicEnabled;
		listeners.add(this.musicListener);
		
		
		imageFiles.add("framework_share.png");
		listeners.add(this.shareListener);
		
		
		imageFiles.add("framework_rate.png");
		listeners.add(this.rateListener);
		
		for (int i = 0; i < imageFiles.size(); i++) {
			FrameworkUIImage image = new FrameworkUIImage();
			image.setParentEntity(this.entity);
			image.setClickListener(listeners.get(i));
			image.setImage(imageFiles.get(i));
			image.setSize(this.buttonSize, this.buttonSize);
			
			// Centres the row on w/2. With five buttons, the offsets are -2 to 2 steps of size
			// plus gap; for w=400 and a 42-px step, button 0 sits at 116.
			float imageX = w * 0.5f + ((float)i - (float)(imageFiles.size()-1) / 2) * (this.buttonSize + this.buttonGap);
			
			image.setVisibleState(imageX, 0.55f*h, 1.0f, 1.0f, 0.0f);
			
			// On hover the button rises slightly and shrinks to 85%.
			image.setHoverState(imageX, 0.50f*h, 0.85f, 1.0f, 0.0f);
			
			image.appear();
			
			// Buttons are found by file name, so renaming an icon breaks the later icon swaps and
			// showRateButton().
			if (imageFiles.get(i).equals("framework_rate.png")) this.rateButton = image;  
			if (imageFiles.get(i).equals("framework_music.png") || imageFiles.get(i).equals("framework_music_off.png")) this.musicButton = image;  
			if (imageFiles.get(i).equals("framework_sound.png") || imageFiles.get(i).equals("framework_sound_off.png")) this.soundButton = image;  
			
			this.components.add(image);
		}
		
		this.appear();
	
		// Must run after the loop, because it uses rateButton. Since showingRateButton starts
		// true, passing true changes nothing.
		this.showRateButton(showRateButton);
	}

	private FrameworkClickListener backListener = new FrameworkClickListener() {
		   @Override
		   public boolean click(FrameworkUIComponent component) {
			   FrameworkMenu.playClickSound();
			   FrameworkMenu.actionsToAdd.add("back_to_levels");
			   return true;
		   }
	};
	
	private FrameworkClickListener soundListener = new FrameworkClickListener() {
		   @Override
		   public boolean click(FrameworkUIComponent component) {
			   FrameworkMenu.playClickSound();
			   
			   if (FrameworkMenu.soundEnabled) {
				   // The icon is chosen from the flag before the queued switch_sound action is
				   // handled, so it shows the state the flag is about to take.
				   component.setImage("framework_sound_off.png");
			   }
			   else {
				   component.setImage("framework_sound.png");
			   }
			   
			   
			   FrameworkMenu.actionsToAdd.add("switch_sound");
			   return true;
		   }
	};
	
	private FrameworkClickListener musicListener = new FrameworkClickListener() {
		   @Override
		   public boolean click(FrameworkUIComponent component) {
			   FrameworkMenu.playClickSound();
			   
			   if (FrameworkMenu.musicEnabled) {
				   component.setImage("framework_music_off.png");
			   }
			   else {
				   component.setImage("framework_music.png");
			   }
			   
			   
			   FrameworkMenu.actionsToAdd.add("switch_music");
			   return true;
		   }
	};
	
	private FrameworkClickListener rateListener = new FrameworkClickListener() {
		   @Override
		   public boolean click(FrameworkUIComponent component) {
			   FrameworkMenu.playClickSound();
			   FrameworkMenu.actionsToAdd.add("open_rate");
			   return true;
		   }
	};
	
	private FrameworkClickListener rankingListener = new FrameworkClickListener() {
		   @Override
		   public boolean click(FrameworkUIComponent component) {
			   FrameworkMenu.playClickSound();
			   FrameworkMenu.actionsToAdd.add("open_ranking");
			   return true;
		   }
	};
	
	private FrameworkClickListener shareListener = new FrameworkClickListener() {
		   @Override
		   public boolean click(FrameworkUIComponent component) {
			   FrameworkMenu.playClickSound();
			   FrameworkMenu.actionsToAdd.add("share");
			   return true;
		   }
	};
	
	@Override
	public void update() {
		// The icon is swapped only when the flag differs from the remembered value, which avoids
		// reloading the texture on every update.
		if (this.currentSoundEnabled != FrameworkMenu.soundEnabled) {
			this.currentSoundEnabled = FrameworkMenu.soundEnabled;
			this.soundButton.setImage(this.currentSoundEnabled ? "framework_sound.png" : "framework_sound_off.png");
		}
		if (this.currentMusicEnabled != FrameworkMenu.musicEnabled) {
			this.currentMusicEnabled = FrameworkMenu.musicEnabled;
			this.musicButton.setImage(this.currentMusicEnabled ? "framework_music.png" : "framework_music_off.png");
		}
		super.update();
	}
	
	public void showRateButton(boolean showRateButton) {
		
		// Hiding moves the whole bar half a button to the right; showing moves it back.
		if (this.showingRateButton != showRateButton) {
			if (! this.showingRateButton) {
				this.x -= this.buttonSize * 0.5f;
			}
			else {
				this.x += this.buttonSize * 0.5f;
			}
			// The button stays in components and only its opacity changes.
			this.rateButton.opacity = showRateButton ? 1 : 0;
		}
		this.showingRateButton = showRateButton;
	}
}
