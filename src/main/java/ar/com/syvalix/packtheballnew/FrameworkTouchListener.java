/*
 * Callback handed a UI component, the touch event type and coordinates.
 */
package ar.com.syvalix.packtheballnew;

public interface FrameworkTouchListener {
    public boolean touch(FrameworkUIComponent component, int eventType, float x, float y);
}
