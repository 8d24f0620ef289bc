// Stand-in for AndEngine (not served by any registry): a node of the entity tree.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.input.touch.ITouchArea;

/**
 * This is narrower than AndEngine's IEntity, which also declares members such as setWidth,
 * setParent and sortChildren; code typed against this interface sees only the members listed here.
 */
public interface IEntity extends ITouchArea {
	public float getX();

	public float getY();

	public void setX(float pX);

	public void setY(float pY);

	public void setPosition(float pX, float pY);

	public float getWidth();

	public float getHeight();

	public float getWidthScaled();

	public float getHeightScaled();

	public void setHeight(float pHeight);

	public void setSize(float pWidth, float pHeight);

	public float getScaleX();

	public float getScaleY();

	public void setScale(float pScale);

	public float getRotation();

	public void setRotation(float pRotation);

	public float getRed();

	public float getGreen();

	public float getBlue();

	public float getAlpha();

	public void setAlpha(float pAlpha);

	public void setColor(int pARGB);

	public void setColor(float pRed, float pGreen, float pBlue);

	public boolean isVisible();

	public void setVisible(boolean pVisible);

	public boolean hasParent();

	public IEntity getParent();

	public void attachChild(IEntity pEntity);

	public boolean detachSelf();

	public void detachChildren();

	public int getChildCount();

	public IEntity getChildByIndex(int pIndex);

	public IEntity getChildByTag(int pTag);

	public int getTag();

	public void setTag(int pTag);

	public int getZIndex();

	public void setZIndex(int pZIndex);

	public Object getUserData();

	public void setUserData(Object pUserData);

	public void setAnchorCenter(float pAnchorCenterX, float pAnchorCenterY);

	public void setAnchorCenterX(float pAnchorCenterX);

	public void setAnchorCenterY(float pAnchorCenterY);

	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY);

	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY);

	public void setOffsetCenter(float pOffsetCenterX, float pOffsetCenterY);

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler);

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

	public void onUpdate(float pSecondsElapsed);

	public float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY);
}
