/*
 * Builds a horizontal row of five icon buttons: levels, sound, music, share and rate. Each click
 * handler resumes music and adds a string command to FrameworkMenu.commandQueue. The sound and
 * music icons follow the global flags: a click swaps them at once, and refresh swaps them whenever
 * the flags differ from the cached states. setExpanded shifts the panel by half a button and shows
 * or hides the rate button.
 */
package app.level;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import java.util.ArrayList;

public class MenuPanel extends CompositeBody
{
	public GameObject soundButton;
	public GameObject musicButton;
	public GameObject rateButton;
	public boolean expanded = true;
	
	public float buttonSize;
	public float buttonGap;
	
	public boolean soundState = true;
	public boolean musicState = true;
	
	public MenuPanel(float width, float height, boolean expanded)
	{
		// A height of 100 gives 70 px buttons and 17.5 px gaps, so button centers are 87.5 px
		// apart.
		buttonSize = 0.70f * height;
		buttonGap = buttonSize * 0.25f;
		
		this.width = width;
		this.height = height;
		
		setNormalValues(width * 0.5f, height * 0.5f, 1, 1, 0);
		
		attachMainNode();
		
		ArrayList<String> sprites = new ArrayList<String>();
		ArrayList<ClickListener> clickListeners = new ArrayList<ClickListener>();
		
		sprites.add("framework_levels.png");
		clickListeners.add(levelsClick);
		
		if(FrameworkMenu.soundEnabled)
			sprites.add("framework_sound.png");
		else sprites.add("framework_sound_off.png");
		soundState = FrameworkMenu.soundEnabled;

		clickListeners.add(soundClick);
		
		if(FrameworkMenu.musicEnabled)
			sprites.add("framework_music.png");
		else sprites.add("framework_music_off.png");
		
		musicState = FrameworkMenu.musicEnabled;
		
		clickListeners.add(musicClick);
		
		sprites.add("framework_share.png");
		clickListeners.add(shareClick);
		
		sprites.add("framework_rate.png");
		clickListeners.add(rateClick);

		for(int p = 0; p < sprites.size(); p++)
		{
			NullObject child = new NullObject();
			child.parentNode = mainNode;

			child.clickListener = clickListeners.get(p);

			child.setMainSprite(sprites.get(p));

			child.width = child.height = buttonSize;

			// offset centers the row: with five buttons it runs from -2 to 2, so at width 1000 and
			// spacing 87.5 the first button is at 325.
			float offset = p - (sprites.size() - 1) / 2f;

			child.setNormalValues(width * 0.5f + (buttonSize + buttonGap) * offset , height * 0.55f, 1, 1, 0);
			// Pressing moves a button's y from 0.55 to 0.50 of the height and scales it to 0.85.
			child.setPressedValues(width * 0.5f + (buttonSize + buttonGap) * offset, height * 0.50f, 0.85f, 1, 0);

			child.startAnimation(0, 0);

			// Assign references to buttons
			if (sprites.get(p).equals("framework_rate.png")) rateButton = child;
			// Matching both icon variants finds the button whichever state it started in.
			if (sprites.get(p).equals("framework_music.png") || sprites.get(p).equals("framework_music_off.png")) musicButton = child;
			if (sprites.get(p).equals("framework_sound.png") || sprites.get(p).equals("framework_sound_off.png")) soundButton = child;

			children.add(child);
		}
		
		startAnimation(0, 0);
		// expanded starts true, so passing false here shifts posX and hides the rate button.
		setExpanded(expanded);
	}

	public ClickListener levelsClick = new ClickListener()
	{
		public boolean onClick(GameObject sender)
		{
    		FrameworkMenu.resumeMusic();
			FrameworkMenu.commandQueue.add("back_to_levels");
			
			return true;
		}
	};
	
	public ClickListener soundClick = new ClickListener()
	{
		public boolean onClick(GameObject sender)
		{
    		FrameworkMenu.resumeMusic();
			// The icon is chosen from the flag before the queued switch_sound is processed, so it
			// already shows the state after the switch.
			if(FrameworkMenu.soundEnabled)
				sender.setMainSprite("framework_sound_off.png");
			else sender.setMainSprite("framework_sound.png");
			
			FrameworkMenu.commandQueue.add("switch_sound");
			
			return true;
		}
	};
	
	public ClickListener musicClick = new ClickListener()
	{
		public boolean onClick(GameObject sender)
		{
    		FrameworkMenu.resumeMusic();
			if(FrameworkMenu.musicEnabled)
				sender.setMainSprite("framework_music_off.png");
			else sender.setMainSprite("framework_music.png");
			
			FrameworkMenu.commandQueue.add("switch_music");
			
			return true;
		}
	};
	
	public ClickListener rateClick = new ClickListener()
	{
		public boolean onClick(GameObject sender)
		{
    		FrameworkMenu.resumeMusic();
			FrameworkMenu.commandQueue.add("open_rate");
			
			return true;
		}
	};
	
	public ClickListener shareClick = new ClickListener()
	{
		public boolean onClick(GameObject sender)
		{
    		FrameworkMenu.resumeMusic();
			FrameworkMenu.commandQueue.add("share");
			
			return true;
		}
	};
	
	public void setExpanded(boolean e)
	{
		// Only an actual change moves the panel: collapsing adds half a button to posX and
		// expanding subtracts it. The shift is made on posX directly, so applying a stored state
		// afterwards undoes it.
		if(expanded != e)
		{
			if(expanded == false)
				posX -= buttonSize * 0.5f;
			else posX += buttonSize * 0.5f;

			rateButton.opacity = e ? 1 : 0;
		}

		expanded = e;
	}
	
	@Override
	public void refresh()
	{
		// This also catches flag changes made outside this panel's buttons.
		if(soundState != FrameworkMenu.soundEnabled)
		{
			soundState = FrameworkMenu.soundEnabled;
			soundButton.setMainSprite(FrameworkMenu.soundEnabled ? "framework_sound.png" : "framework_sound_off.png");
		}

		if(musicState != FrameworkMenu.musicEnabled)
		{
			musicState = FrameworkMenu.musicEnabled;
			musicButton.setMainSprite(FrameworkMenu.musicEnabled ? "framework_music.png" : "framework_music_off.png");
		}
		
		super.refresh();
	}
}
