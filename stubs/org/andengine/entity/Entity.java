// Stand-in for AndEngine (not served by any registry): an entity tree node that draws nothing.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.input.touch.TouchEvent;

/**
 * AnchorCenter coordinates: y grows upward and a child's position is in its parent's local frame,
 * whose origin is the parent's bottom-left corner. A local point (lx, ly) maps to the parent's frame
 * as position + rotate(scale((lx, ly) - anchor)), the anchor point being
 * (anchorCenterX * width, anchorCenterY * height). Rotation is in degrees, clockwise positive.
 * Rotation, scale and offset centres are only stored.
 */
public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;

	protected float mScaleX = 1;
	protected float mScaleY = 1;
	protected float mRotation = 0;

	protected float mRed = 1;
	protected float mGreen = 1;
	protected float mBlue = 1;
	protected float mAlpha = 1;

	protected boolean mVisible = true;

	protected float mAnchorCenterX = 0.5f;
	protected float mAnchorCenterY = 0.5f;
	protected float mRotationCenterX = 0.5f;
	protected float mRotationCenterY = 0.5f;
	protected float mScaleCenterX = 0.5f;
	protected float mScaleCenterY = 0.5f;
	protected float mOffsetCenterX = 0.5f;
	protected float mOffsetCenterY = 0.5f;

	protected IEntity mParent;
	protected ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	protected ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	protected int mTag;
	protected int mZIndex;
	protected Object mUserData;

	public Entity() {
		this(0, 0);
	}

	public Entity(float pX, float pY) {
		this(pX, pY, 0, 0);
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	// Position and size

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float pX) {
		mX = pX;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getWidthScaled() {
		return mWidth * mScaleX;
	}

	public float getHeightScaled() {
		return mHeight * mScaleY;
	}

	public void setHeight(float pHeight) {
		mHeight = pHeight;
	}

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	// Scale and rotation

	public float getScaleX() {
		return mScaleX;
	}

	public float getScaleY() {
		return mScaleY;
	}

	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	// Colour

	public float getRed() {
		return mRed;
	}

	public float getGreen() {
		return mGreen;
	}

	public float getBlue() {
		return mBlue;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	/** Sets red, green, blue and alpha from a packed ARGB int. */
	public void setColor(int pARGB) {
		mAlpha = ((pARGB >>> 24) & 0xFF) / 255f;
		mRed = ((pARGB >> 16) & 0xFF) / 255f;
		mGreen = ((pARGB >> 8) & 0xFF) / 255f;
		mBlue = (pARGB & 0xFF) / 255f;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	// Tree

	public boolean hasParent() {
		return mParent != null;
	}

	public IEntity getParent() {
		return mParent;
	}

	/**
	 * Attaching fires no onAttached callback on the child, unlike AndEngine; detachSelf and
	 * detachChildren below likewise set no onDetached callback going.
	 */
	public void attachChild(IEntity pEntity) {
		if (pEntity.hasParent()) {
			throw new IllegalStateException("pEntity '" + pEntity.getClass().getSimpleName() + "' already has a parent: '" + pEntity.getParent().getClass().getSimpleName() + "'. New parent: '" + getClass().getSimpleName() + "'!");
		}
		mChildren.add(pEntity);
		((Entity) pEntity).mParent = this;
	}

	public boolean detachSelf() {
		if (mParent == null) {
			return false;
		}
		((Entity) mParent).mChildren.remove(this);
		mParent = null;
		return true;
	}

	public void detachChildren() {
		for (IEntity child : mChildren) {
			((Entity) child).mParent = null;
		}
		mChildren.clear();
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public IEntity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public IEntity getChildByTag(int pTag) {
		for (IEntity child : mChildren) {
			if (child.getTag() == pTag) {
				return child;
			}
		}
		return null;
	}

	public int getTag() {
		return mTag;
	}

	public void setTag(int pTag) {
		mTag = pTag;
	}

	public int getZIndex() {
		return mZIndex;
	}

	public void setZIndex(int pZIndex) {
		mZIndex = pZIndex;
	}

	public Object getUserData() {
		return mUserData;
	}

	public void setUserData(Object pUserData) {
		mUserData = pUserData;
	}

	// Centres (fractions of the size)

	public void setAnchorCenter(float pAnchorCenterX, float pAnchorCenterY) {
		mAnchorCenterX = pAnchorCenterX;
		mAnchorCenterY = pAnchorCenterY;
	}

	public void setAnchorCenterX(float pAnchorCenterX) {
		mAnchorCenterX = pAnchorCenterX;
	}

	public void setAnchorCenterY(float pAnchorCenterY) {
		mAnchorCenterY = pAnchorCenterY;
	}

	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}

	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY) {
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	public void setOffsetCenter(float pOffsetCenterX, float pOffsetCenterY) {
		mOffsetCenterX = pOffsetCenterX;
		mOffsetCenterY = pOffsetCenterY;
	}

	// Update

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Runs this entity's update handlers, then its children's onUpdate, each over a copy. */
	public void onUpdate(float pSecondsElapsed) {
		// Unlike AndEngine, there is no ignore-update flag for this entity or its children and
		// there are no entity modifiers, so the handlers and children run on every call.
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (IEntity child : new ArrayList<IEntity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	// Coordinates

	/** From this entity's local frame to its parent's frame. */
	private void localToParent(float[] pPoint) {
		float x = (pPoint[0] - mAnchorCenterX * mWidth) * mScaleX;
		float y = (pPoint[1] - mAnchorCenterY * mHeight) * mScaleY;
		double angle = Math.toRadians(mRotation);
		float cos = (float) Math.cos(angle);
		float sin = (float) Math.sin(angle);
		pPoint[0] = mX + x * cos + y * sin;
		pPoint[1] = mY - x * sin + y * cos;
	}

	/** From the parent's frame to this entity's local frame. */
	private void parentToLocal(float[] pPoint) {
		float x = pPoint[0] - mX;
		float y = pPoint[1] - mY;
		double angle = Math.toRadians(mRotation);
		float cos = (float) Math.cos(angle);
		float sin = (float) Math.sin(angle);
		float unrotatedX = x * cos - y * sin;
		float unrotatedY = x * sin + y * cos;
		pPoint[0] = unrotatedX / mScaleX + mAnchorCenterX * mWidth;
		pPoint[1] = unrotatedY / mScaleY + mAnchorCenterY * mHeight;
	}

	/**
	 * Each call returns a new array that the caller may keep; AndEngine's Entity returns one
	 * shared temporary array, which the next conversion overwrites, and the scene-to-local method
	 * below does the same there.
	 */
	public float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY) {
		float[] point = new float[] { pX, pY };
		Entity entity = this;
		while (entity != null) {
			entity.localToParent(point);
			entity = (Entity) entity.mParent;
		}
		return point;
	}

	public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY) {
		ArrayList<Entity> path = new ArrayList<Entity>();
		for (Entity entity = this; entity != null; entity = (Entity) entity.mParent) {
			path.add(entity);
		}
		float[] point = new float[] { pX, pY };
		for (int i = path.size() - 1; i >= 0; i--) {
			path.get(i).parentToLocal(point);
		}
		return point;
	}

	// Touch

	/** Whether the scene point lies inside this entity's width x height rectangle. */
	public boolean contains(float pX, float pY) {
		float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
