/*
 * Builds a full-screen dialog scene that is centered on screen when shown and, when hidden, sits
 * at y equal to the screen height with opacity 0. The constructor lays it out and then snaps it to
 * the hidden state, so it stays hidden until startAnimation is called. When split is set, layout
 * builds two child panels, a header strip of headerHeight and a body filling the rest; otherwise
 * it uses one background region.
 */
package app.level;

import android.content.Context;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

public class BaseScene extends CompositeBody
{
	public boolean split = false;
	public CompositeBody topPanel;
	public CompositeBody bottomPanel;

	public float headerHeight;

	public BaseScene(Context context, float width, float height, boolean split)
	{
		this.split = split;
		
		// objects in this class are always managed
		managed = true;
		
		// The header is 17% of the screen height, capped at 48 dp. For example, 800 px at density
		// 2 gives min(136, 96) = 96. layout sizes the split panels with it, so it comes first.
		headerHeight = Math.min(FrameworkMenu.screenHeight * 0.17f, 48 * FrameworkMenu.density);
		
		layout(context, width, height);
		
		startReverseAnimation(0, 0);
	}

	/**
	 * Rebuilds everything, so it can run again after a size change: the children are cleared and
	 * the old main node goes to DeferredRemover.queueRecycle first.
	 */
	public void layout(Context context, float width, float height)
	{
		children.clear();
		
		if(mainNode != null)
			DeferredRemover.queueRecycle(mainNode);
		
		this.width = width;
		this.height = height;
		
		setNormalValues(FrameworkMenu.screenWidth / 2, FrameworkMenu.screenHeight / 2, 1, 1, 0);
		setHiddenValues(FrameworkMenu.screenWidth / 2, FrameworkMenu.screenHeight, 1, 0, 0);
		
		parentNode = FrameworkMenu.mainMenuLayer;
		
		attachMainNode();
		
		if(split == false)
			setMainRegion("framework_dialog_background.9.png", 0.49f, 0.49f, 0.49f, 0.49f);
		else
		{
			// With height 800 and header 96, the top panel is 704 tall and centered at 448,
			// covering 96 to 800, while the bottom panel is 96 tall and centered at 48, covering 0
			// to 96.
			topPanel = new CompositeBody();
			topPanel.parentNode = mainNode;
			topPanel.width = width;
			topPanel.height = height - headerHeight;
			topPanel.setMainRegion("framework_dialog_top_background.9.png", 0.49f, 0.98f, 0.49f, 0f);
			topPanel.setNormalValues(width / 2, (height * 0.5f) + (headerHeight * 0.5f), 1f, 1f, 0f);
			topPanel.startAnimation(0, 0);
			
			children.add(topPanel);

			bottomPanel = new CompositeBody();
			bottomPanel.parentNode = mainNode;
			bottomPanel.width = width;
			bottomPanel.height = headerHeight;
			bottomPanel.setMainRegion("framework_dialog_bottom_background.9.png", 0.49f, 0f, 0.49f, 0.98f);
			bottomPanel.setNormalValues(width / 2, headerHeight * 0.5f, 1f, 1f, 0f);
			bottomPanel.startAnimation(0, 0);
			
			children.add(bottomPanel);
		}
	}
}
