/*
 * Builds a collapsible bottom bar for the menu screen: a sliding holder with a tab that opens and
 * closes it, a rotating arrow, and a row of equally sized icon buttons. Button clicks play the
 * click sound and queue an action name on FrameworkMenu.actionsToAdd instead of acting directly;
 * the sound and music buttons also swap their own icons. The constructor sizes the bar and creates
 * its entity first, then builds the holder on that entity and every child on the holder's entity.
 * Each update compares the shared FrameworkMenu sound and music flags with the last values shown
 * and refreshes those two icons when they differ.
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;

import java.util.ArrayList;

public class FrameworkUIBottomMenu extends FrameworkUIGroup{

	/**
	 * Its status decides whether a tab tap opens or collapses the row.
	 */
	FrameworkUIGroup holder;
	FrameworkUIImage arrow;
	/**
	 * Last flag values drawn on the icons; update compares them with FrameworkMenu's flags to spot
	 * changes made anywhere.
	 */
	boolean currentMusicEnabled = true;
	boolean currentSoundEnabled = true;
	/**
	 * Found in the constructor by icon name; update dereferences both.
	 */
	FrameworkUIComponent musicButton;
	FrameworkUIComponent soundButton;
	private FrameworkClickListener holderListener = new FrameworkClickListener() {
		
		@Override
		public boolean click(FrameworkUIComponent sender) {
			FrameworkMenu.playClickSound();
			// VISIBLE counts as open: a tap collapses the holder and turns the arrow back. Any
			// other status opens it.
			if(holder.status==VISIBLE){
				holder.disappear(System.currentTimeMillis(), 250);
				arrow.disappear(System.currentTimeMillis(), 300);
			}else{
				holder.appear(System.currentTimeMillis(), 350);
				arrow.appear(System.currentTimeMillis(), 350);
			}
			return true;
		}
	};
	/**
	 * Each button listener plays the click sound, queues one action name for FrameworkMenu to
	 * handle, and returns true.
	 */
	private FrameworkClickListener optionsListener = new FrameworkClickListener() {
		
		@Override
		public boolean click(FrameworkUIComponent sender) {
			FrameworkMenu.playClickSound();
			FrameworkMenu.actionsToAdd.add("open_options");
			return true;
		}
	};
	private FrameworkClickListener helpListener = new FrameworkClickListener() {
		
		@Override
		public boolean click(FrameworkUIComponent sender) {
			FrameworkMenu.playClickSound();
			FrameworkMenu.actionsToAdd.add("open_help");
			return true;
		}
	};
	private FrameworkClickListener soundListener = new FrameworkClickListener() {
		
		@Override
		public boolean click(FrameworkUIComponent sender) {
			FrameworkMenu.playClickSound();
			// The icon is picked from the flag before the queued switch runs, so it already shows
			// the state after the toggle; update resyncs it if the flag ends up otherwise.
			if(FrameworkMenu.soundEnabled){
				sender.setImage("framework_sound_off.png");
			}else{
				sender.setImage("framework_sound.png");
			}
			FrameworkMenu.actionsToAdd.add("switch_sound");
			return true;
		}
	};
	private FrameworkClickListener musicListener = new FrameworkClickListener() {
		
		@Override
		public boolean click(FrameworkUIComponent sender) {
			FrameworkMenu.playClickSound();
			if(FrameworkMenu.musicEnabled){
				sender.setImage("framework_music_off.png");
			}else{
				sender.setImage("framework_music.png");
			}
			FrameworkMenu.actionsToAdd.add("switch_music");
			return true;
		}
	};
	private FrameworkClickListener rateListener = new FrameworkClickListener() {
		
		@Override
		public boolean click(FrameworkUIComponent sender) {
			FrameworkMenu.playClickSound();
			FrameworkMenu.actionsToAdd.add("open_rate");
			return true;
		}
	};
	private FrameworkClickListener rankingListener = new FrameworkClickListener() {
		
		@Override
		public boolean click(FrameworkUIComponent sender) {
			FrameworkMenu.playClickSound();
			FrameworkMenu.actionsToAdd.add("open_ranking");
			return true;
		}
	};
	private FrameworkClickListener shareListener = new FrameworkClickListener() {
		
		@Override
		public boolean click(FrameworkUIComponent sender) {
			FrameworkMenu.playClickSound();
			FrameworkMenu.actionsToAdd.add("share");
			return true;
		}
	};
	private FrameworkClickListener moreAppsListener = new FrameworkClickListener() {
		
		@Override
		public boolean click(FrameworkUIComponent sender) {
			FrameworkMenu.playClickSound();
			FrameworkMenu.actionsToAdd.add("open_more_apps");
			return true;
		}
	};
	private FrameworkClickListener proListener = new FrameworkClickListener() {
		
		@Override
		public boolean click(FrameworkUIComponent sender) {
			FrameworkMenu.playClickSound();
			FrameworkMenu.actionsToAdd.add("buy_pro");
			return true;
		}
	};
	
	public FrameworkUIBottomMenu(Context context, float scene_width, float scene_height){
		// Six base buttons, one more with options, one fewer when no pro purchase is offered;
		// options on and pro offered gives 7.
		int numberOfSmallButtons = 6;
		if(FrameworkVariables.hasOptions) numberOfSmallButtons++;
		if(!FrameworkVariables.hasProVersion || FrameworkVariables.isProVersion) numberOfSmallButtons--;
		float mainHolderWidth = scene_width*0.7f;
		// Width in density-independent units, so the context must be a FrameworkMenu: 1080 px at
		// density 3 gives 360, at most 400, so the holder spans 1.03 × 1080 ≈ 1112 px.
		if(scene_width/((FrameworkMenu)context).density<=400){
			mainHolderWidth = scene_width*1.03f;
		}else if(scene_width/((FrameworkMenu)context).density>=600){
			mainHolderWidth = scene_width*0.55f;
		}
		// Buttons take 80% of the width, margins 4% on each side, gaps the remaining 12%: with 7
		// buttons each is about 0.114 of the width and each of the 6 gaps is 0.02, summing to the
		// full width.
		float buttonWidth = mainHolderWidth*0.8f/((float)numberOfSmallButtons);
		float firstXPos = mainHolderWidth*0.04f;
		float distance = (mainHolderWidth*0.2f-firstXPos*2f)/((float)(numberOfSmallButtons-1));
		float menuHeight = buttonWidth*1.2f;
		setSize(mainHolderWidth, menuHeight);
		setVisibleState(scene_width*0.5f, menuHeight, 1f, 1f, 0f);
		setInvisibleState(scene_width*0.5f, -menuHeight*2f, 1f, 1f, 0f);
		// Must come before the holder is built, since the holder attaches to this entity.
		createHolderEntity();
		
		holder = new FrameworkUIGroup();
		holder.setParentEntity(entity);
		holder.createHolderEntity();
		holder.setSize(mainHolderWidth, menuHeight*1.2f);
		holder.setVisibleState(mainHolderWidth*0.5f, 0f, 1f, 1f, 0f);
		// Collapsed, the holder sits 0.85 menuHeight lower than when open.
		holder.setInvisibleState(mainHolderWidth*0.5f, -menuHeight*0.85f, 1f, 1f, 0f);
		holder.setNinePatchImage("framework_bottom_menu_bottom.png", 0.45f, 0f, 0.45f, 0f);
		// The holder starts collapsed, matching the arrow hidden below.
		holder.disappear();
		components.add(holder);
		
		FrameworkUIImage holderImage = new FrameworkUIImage();
		holderImage.setParentEntity(holder.entity);
		holderImage.createHolderEntity();
		// Only this tab toggles the holder; it stays shown whenever the holder is.
		holderImage.setClickListener(holderListener);
		holderImage.setSize(menuHeight*1.7f, menuHeight*0.9f);
		holderImage.setVisibleState(mainHolderWidth*0.5f, menuHeight*1.47f, 1f, 1f, 0f);
		holderImage.setNinePatchImage("framework_bottom_menu_top.png", 0.46f, 0f, 0.46f, 0f);
		holderImage.appear();
		holder.components.add(holderImage);
		
		arrow = new FrameworkUIImage();
		arrow.setParentEntity(holder.entity);
		arrow.setSize(mainHolderWidth*0.043f, mainHolderWidth*0.043f);
		// Open shows the arrow turned 180 degrees, collapsed shows it at 0.
		arrow.setVisibleState(mainHolderWidth*0.5f, menuHeight*1.42f, 1f, 1f, 180f);
		arrow.setInvisibleState(mainHolderWidth*0.5f, menuHeight*1.42f, 1f, 1f, 0f);
		arrow.setImage("framework_menu_arrow.png");
		arrow.disappear();
		holder.components.add(arrow);
		
		// Parallel lists: index i pairs an icon with its listener, so both must be added in step.
		ArrayList<String> images = new ArrayList<String>();
		ArrayList<FrameworkClickListener> listeners = new ArrayList<FrameworkClickListener>();
		if(FrameworkVariables.hasOptions){
			images.add("framework_options.png");
			listeners.add(optionsListener);
		}
		if(FrameworkMenu.soundEnabled)
			images.add("framework_sound.png");
		else
			images.add("framework_sound_off.png");
		currentSoundEnabled = FrameworkMenu.soundEnabled;
		listeners.add(soundListener);
		if(FrameworkMenu.musicEnabled)
			images.add("framework_music.png");
		else
			images.add("framework_music_off.png");
		currentMusicEnabled = FrameworkMenu.musicEnabled;
		listeners.add(musicListener);
		images.add("framework_rate.png");
		listeners.add(rateListener);
		images.add("framework_share.png");
		listeners.add(shareListener);
		images.add("framework_more_apps.png");
		listeners.add(moreAppsListener);
		images.add("framework_buy_pro.png");
		listeners.add(proListener);
		FrameworkUIImage butImg;
		for(int i = 0; i<images.size(); i++){
			butImg = new FrameworkUIImage();
			butImg.setParentEntity(holder.entity);
			butImg.setClickListener(listeners.get(i));
			butImg.setImage(images.get(i));
			butImg.setSize(buttonWidth, buttonWidth);
			// Margin plus half a button centres button i, then each step moves one button plus one
			// gap.
			float xPos = firstXPos+buttonWidth/2f+i*(buttonWidth+distance);
			butImg.setVisibleState(xPos, menuHeight*0.55f, 1f, 1f, 0f);
			// Hover shrinks the button's width to 0.85 and lowers it slightly.
			butImg.setHoverState(xPos, menuHeight*0.5f, 0.85f, 1f, 0f);
			butImg.appear();
			holder.components.add(butImg);
			// Either icon name marks the music button, whichever state it started in.
			if(images.get(i).equals("framework_music.png") || images.get(i).equals("framework_music_off.png")){
				musicButton = butImg;
			}
			if(images.get(i).equals("framework_sound.png") || images.get(i).equals("framework_sound_off.png")){
				soundButton = butImg;
			}

		}
		
		// The whole bar starts hidden below the screen.
		disappear();
	}
	
	@Override
	public void update(){
		// Only a change swaps the image, so unchanged frames do no image work.
		if(currentSoundEnabled!=FrameworkMenu.soundEnabled){
			currentSoundEnabled=FrameworkMenu.soundEnabled;
			soundButton.setImage( currentSoundEnabled ? "framework_sound.png" : "framework_sound_off.png");
		}
		
		if(currentMusicEnabled!=FrameworkMenu.musicEnabled){
			currentMusicEnabled=FrameworkMenu.musicEnabled;
			musicButton.setImage( currentMusicEnabled ? "framework_music.png" : "framework_music_off.png");
		}
		super.update();
	}
	

}
