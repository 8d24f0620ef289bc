// Stand-in for AndEngine (not served by any registry): runs updates and routes touches to the scene.
package org.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	protected final EngineOptions mEngineOptions;
	protected final Camera mCamera;
	protected Scene mScene;

	protected final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	protected final TextureManager mTextureManager = new TextureManager();
	protected final FontManager mFontManager = new FontManager();

	protected final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	protected final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
		mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() {
		return mCamera;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		synchronized (mUpdateHandlers) {
			mUpdateHandlers.add(pUpdateHandler);
		}
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		synchronized (mUpdateHandlers) {
			mUpdateHandlers.remove(pUpdateHandler);
		}
	}

	/** The runnable runs at the start of the next update. */
	public void runOnUpdateThread(Runnable pRunnable) {
		synchronized (mUpdateThreadRunnables) {
			mUpdateThreadRunnables.add(pRunnable);
		}
	}

	/** Runs the queued runnables, then the engine's update handlers, then the scene's onUpdate. */
	public void onUpdate(long pNanosecondsElapsed) {
		float secondsElapsed = pNanosecondsElapsed / 1000000000f;

		ArrayList<Runnable> runnables;
		synchronized (mUpdateThreadRunnables) {
			runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
			mUpdateThreadRunnables.clear();
		}
		for (Runnable runnable : runnables) {
			runnable.run();
		}

		ArrayList<IUpdateHandler> updateHandlers;
		synchronized (mUpdateHandlers) {
			updateHandlers = new ArrayList<IUpdateHandler>(mUpdateHandlers);
		}
		for (IUpdateHandler updateHandler : updateHandlers) {
			updateHandler.onUpdate(secondsElapsed);
		}

		if (mScene != null) {
			mScene.onUpdate(secondsElapsed);
		}
	}

	/**
	 * Converts view pixels to camera coordinates, y flipped so it grows upward, and hands the touch
	 * to the scene. A view without a size yet is taken to be the camera's size.
	 */
	@Override
	public boolean onTouch(View pView, MotionEvent pMotionEvent) {
		float viewWidth = pView.getWidth();
		float viewHeight = pView.getHeight();
		if (viewWidth <= 0 || viewHeight <= 0) {
			viewWidth = mCamera.getWidth();
			viewHeight = mCamera.getHeight();
		}
		float x = pMotionEvent.getX() / viewWidth * mCamera.getWidth();
		float y = (1 - pMotionEvent.getY() / viewHeight) * mCamera.getHeight();
		if (mScene != null) {
			mScene.onSceneTouchEvent(TouchEvent.obtain(x, y, pMotionEvent.getActionMasked()));
		}
		return true;
	}
}
