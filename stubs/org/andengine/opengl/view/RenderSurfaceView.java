// Stand-in for AndEngine (not served by any registry): the game's view; it draws nothing.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

public class RenderSurfaceView extends View {
	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}
}
