// Stand-in for AndEngine (not served by any registry): called once per engine update.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(float pSecondsElapsed);

	public void reset();
}
