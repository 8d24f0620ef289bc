// Stand-in for AndEngine (not served by any registry): the game activity base, without GL.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

/**
 * onCreate makes the engine, the resources and the scene, and shows a view whose touches go to the
 * engine. While resumed, a main-looper Handler updates the engine every 16 ms with the real time
 * since the previous frame.
 */
public abstract class SimpleBaseGameActivity extends Activity {
	private static final long FRAME_MILLIS = 16;

	protected Engine mEngine;

	private final Handler mFrameHandler = new Handler(Looper.getMainLooper());
	private long mLastFrameNanos;
	private boolean mFramesRunning;
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			if (!mFramesRunning) {
				return;
			}
			long now = System.nanoTime();
			long elapsed = now - mLastFrameNanos;
			mLastFrameNanos = now;
			mEngine.onUpdate(elapsed);
			mFrameHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources() throws IOException;

	protected abstract Scene onCreateScene() throws IOException;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		try {
			onCreateResources();
			mEngine.setScene(onCreateScene());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		RenderSurfaceView view = new RenderSurfaceView(this);
		view.setOnTouchListener(mEngine);
		setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mFramesRunning = true;
		mLastFrameNanos = System.nanoTime();
		mFrameHandler.removeCallbacks(mFrame);
		mFrameHandler.postDelayed(mFrame, FRAME_MILLIS);
	}

	@Override
	protected void onPause() {
		mFramesRunning = false;
		mFrameHandler.removeCallbacks(mFrame);
		super.onPause();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}
}
