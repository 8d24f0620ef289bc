/*
 * Shows a panel suggesting a difficulty change, with a title, a subtitle and two buttons whose
 * clicks push a command string onto FrameworkMenu.commandQueue. setup must run before the panel is
 * shown. It stores suggestHarder, sizes the panel and initialises the base panel once. It builds
 * the four widgets on the first call and on later calls only swaps the title, subtitle and
 * change-level texts. The change-level listener reads suggestHarder when clicked, so it sends the
 * command matching the most recent setup.
 */
package app.level;

import android.content.Context;

import ar.com.syvalix.packtheballnew.FrameworkMenu;
import ar.com.syvalix.packtheballnew.R;

public class DifficultyPanel extends BaseScene {
	
	public TextLabel titleLabel;
	public TextLabel subtitleLabel;
	public TextLabel changeLevelButton;
	public TextLabel keepPlayingButton;
	public boolean initialized;
	
	public DifficultyPanel(Context context, float w, float h, boolean mirrored) {
		super(context, w, h, mirrored);
		setTransitionTimes(0, 0);
		
	}
	
	public ClickListener changeLevelListener = new ClickListener() {
		
		@Override
		public boolean onClick(AnimatedWidget widget) {
			if (suggestHarder) {
				FrameworkMenu.commandQueue.add("change_harder");									
			} else {
				FrameworkMenu.commandQueue.add("change_easier");									
			}
			return true;
		}
	};
	
	public ClickListener keepPlayingListener = new ClickListener() {
		
		@Override
		public boolean onClick(AnimatedWidget widget) {
			FrameworkMenu.commandQueue.add("ommit_difficulty_suggestion");
			return true;
		}
	};
	
	public boolean suggestHarder;

	public void setup(Context context, float w, float h, 
			String title, String subtitle, boolean suggestHarder, String changeLevel) {
		this.suggestHarder = suggestHarder;
		
		// Keep the panel's aspect ratio between 0.6 and 1.9
		float panelWidth = 0.92f * w;
		float panelHeight = 0.58f * h;
		if (panelHeight > panelWidth * 0.6f) {
			panelHeight = panelWidth * 0.6f;
		} 
		// Example with w = 1000, h = 800: width is 920 and height 464, which stays under 0.6 × 920
		// = 552, then width is cut to 464 × 1.9 = 881.6.
		if (panelWidth > panelHeight * 1.9f) {
			panelWidth = panelHeight * 1.9f;
		}

		// The base panel is sized only on the first call, so later calls with other w or h keep
		// the first panel size.
		if (!initialized) {
			super.initPanel(context, panelWidth, panelHeight);
			initialized = true;
		}
		
		// The panel is hidden while its widgets are built or given new text, and shown again at
		// the end of setup.
		panel.e(-5000);
		panel.setVisible(false);

		// All four widgets are created together when titleLabel is null; their sizes and font
		// sizes come from this call's panel dimensions and are never recomputed.
		if (titleLabel == null) {
			float fontSize = 0.1f * panelHeight;
			// With panelHeight 464, fontSize is 46.4 and the title sits at 464 − 74.24 = 389.76.
			float topY = panelHeight - fontSize * 1.6f;
			if (titleLabel == null) {
				titleLabel = new TextLabel();
				titleLabel.parent = panel;
				titleLabel.width = panelWidth * 0.95f;
				titleLabel.height = fontSize;
				titleLabel.prepare();
				
				titleLabel.setShownState(panelWidth / 2.0f, topY, 1, 1, 0);
				titleLabel.setText(title);
				titleLabel.fontSize = fontSize;
				
				titleLabel.setColor(0xfff39200);
				
				titleLabel.buildText(false);
				titleLabel.setAnimationTimes(0, 0);
				
				widgets.add(titleLabel);
				
				subtitleLabel = new TextLabel();
				subtitleLabel.parent = panel;
				subtitleLabel.width = panelWidth * 0.85f;
				subtitleLabel.height = fontSize;
				subtitleLabel.prepare();
				
				// The subtitle sits 2.5 font sizes below the title and uses 80% of its font size.
				subtitleLabel.setShownState(panelWidth / 2.0f, topY - fontSize * 2.5f, 1, 1, 0);
				subtitleLabel.setText(subtitle);
				subtitleLabel.fontSize = fontSize * 0.8f;
				
				subtitleLabel.setColor(0xff000000);
				
				subtitleLabel.buildText(false);
				subtitleLabel.setAnimationTimes(0, 0);
				
				widgets.add(subtitleLabel);
				
				keepPlayingButton = new TextLabel();
				float buttonWidth = panelWidth * 0.43f;
				// headerHeight comes from BaseScene; buttonMargin is used only as both buttons'
				// font size, 30% of the button height.
				float buttonHeight = (panelHeight - headerHeight) * 0.32f;
				float buttonMargin = buttonHeight * 0.3f;
				
				keepPlayingButton.parent = panel;
				keepPlayingButton.width = buttonWidth;
				keepPlayingButton.height = buttonHeight;
		
				// The two buttons mirror each other about panelWidth / 2 at ±0.53 button widths;
				// their hidden, shown and pressed states use y = 0.9, 0.75 and 0.70 button
				// heights.
				keepPlayingButton.setHiddenState(panelWidth / 2.0f - buttonWidth * 0.53f, buttonHeight * 0.9f, 0.9f, 0, 0);
				keepPlayingButton.setShownState(panelWidth / 2.0f - buttonWidth * 0.53f, buttonHeight * 0.75f, 1, 1, 0);
				keepPlayingButton.setPressedState(panelWidth / 2.0f - buttonWidth * 0.53f, buttonHeight * 0.70f, 0.95f, 1, 0);				
				
				keepPlayingButton.setBackground("framework_button_orange.9.png", 0.45f, 0.37f, 0.45f, 0.48f);			
				keepPlayingButton.setPressedBackground("framework_button_orange_hover.9.png", 0.45f, 0.37f, 0.45f, 0.48f);			

				keepPlayingButton.clickListener = keepPlayingListener;
				// This text comes from resources and, unlike the change-level text, is not
				// replaced by later setup calls.
				keepPlayingButton.setText(context.getString(R.string.keepPlaying));
	
				keepPlayingButton.fontSize = buttonMargin;
				
				keepPlayingButton.buildText(true);							
				keepPlayingButton.setAnimationTimes(0, 0);
				
				widgets.add(keepPlayingButton);
				
				changeLevelButton = new TextLabel();
				
				changeLevelButton.parent = panel;
				changeLevelButton.width = buttonWidth;
				changeLevelButton.height = buttonHeight;
		
				changeLevelButton.setHiddenState(panelWidth / 2.0f + buttonWidth * 0.53f, buttonHeight * 0.9f, 0.9f, 0, 0);
				changeLevelButton.setShownState(panelWidth / 2.0f + buttonWidth * 0.53f, buttonHeight * 0.75f, 1, 1, 0);
				changeLevelButton.setPressedState(panelWidth / 2.0f + buttonWidth * 0.53f, buttonHeight * 0.70f, 0.95f, 1, 0);				
				
				changeLevelButton.setBackground("framework_button_orange.9.png", 0.45f, 0.37f, 0.45f, 0.48f);			
				changeLevelButton.setPressedBackground("framework_button_orange_hover.9.png", 0.45f, 0.37f, 0.45f, 0.48f);			

				changeLevelButton.clickListener = changeLevelListener;
				changeLevelButton.setText(changeLevel);
	
				changeLevelButton.fontSize = buttonMargin;
				
				changeLevelButton.buildText(true);							
				changeLevelButton.setAnimationTimes(0, 0);
				
				widgets.add(changeLevelButton);
			}
		} else {
			titleLabel.setText(title);
			subtitleLabel.setText(subtitle);
			changeLevelButton.setText(changeLevel);		
		}
		
		panel.setVisible(true);
	}
}
