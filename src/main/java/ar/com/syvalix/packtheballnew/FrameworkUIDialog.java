/*
 * A dialog panel centred on screen that animates in from y 0 while fading from opacity 0, held
 * under FrameworkMenu.dialogsEntity. The constructor builds the panel's content through
 * initialize() and then hides the panel at once. With a bottom section, the panel is split into
 * two nine-patch child groups; otherwise it uses a single nine-patch.
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;

public class FrameworkUIDialog extends FrameworkUIGroup {

	FrameworkUIGroup dialogTop;
	FrameworkUIGroup dialogBottom;

	boolean hasBottomSection = false;
	
	float bottomBarHeight;

	public FrameworkUIDialog (Context c, float w, float h, boolean hasBottomSection) {
		
		this.hasBottomSection = hasBottomSection;
		
		// Set before initialize(), so createHolderEntity() does not attach the holder.
		// updateEntities() attaches it once the dialog is visible.
		this.detachIfInvisible = true;
		
		// initialize() lays out the bottom section with this height, so it is computed first
		this.bottomBarHeight = Math.min(FrameworkMenu.screenHeight*0.17f, 48 * FrameworkMenu.density);

		initialize(c, w, h);
		
		this.disappear();
		
	}
	
	public void initialize (Context c, float w, float h) {
		
		// initialize() can run again, so it clears the old children and destroys the old holder
		// first.
		this.components.clear();
		
		if (this.entity != null) {
			FrameworkEntitiesQueue.destroy(this.entity);
		}
		
		this.setSize(w, h);
		this.setVisibleState(FrameworkMenu.screenWidth/2.0f, FrameworkMenu.screenHeight/2.0f, 1.0f, 1.0f, 0.0f);
		this.setInvisibleState(FrameworkMenu.screenWidth/2.0f, 0.0f, 1.0f, 0.0f, 0.0f);
		this.setParentEntity(FrameworkMenu.dialogsEntity);
		this.createHolderEntity();
		
		if (this.hasBottomSection) {
			
			this.dialogTop = new FrameworkUIGroup();
			this.dialogTop.setParentEntity(this.entity);
			this.dialogTop.setSize(w, h - this.bottomBarHeight);
			this.dialogTop.setNinePatchImage("framework_dialog_top_background.9.png", 0.49f, 0.98f, 0.49f, 0.00f);
			// Centres the top group above the bar. For example, with h=300 and a 48-px bar, the
			// top is 252 high and centred at 174, which is 48 + 126.
			this.dialogTop.setVisibleState(w/2, 0.5f*h + this.bottomBarHeight*0.5f, 1.0f, 1.0f, 0.0f);
			this.dialogTop.appear();
			this.components.add(this.dialogTop);

			this.dialogBottom = new FrameworkUIGroup();
			this.dialogBottom.setParentEntity(this.entity);
			this.dialogBottom.setSize(w, this.bottomBarHeight);
			this.dialogBottom.setNinePatchImage("framework_dialog_bottom_background.9.png", 0.49f, 0.00f, 0.49f, 0.98f);
			this.dialogBottom.setVisibleState(w/2, this.bottomBarHeight*0.5f, 1.0f, 1.0f, 0.0f);
			this.dialogBottom.appear();
			this.components.add(this.dialogBottom);
		}
		else {
			this.setNinePatchImage("framework_dialog_background.9.png", 0.49f, 0.49f, 0.49f, 0.49f);
		}
		
		
	}
}
