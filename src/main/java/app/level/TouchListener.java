/*
 * Callback given the touched GameObject, the touch count and a pixel position, returning a
 * boolean.
 */
package app.level;

public interface TouchListener {
    public boolean onTouch(GameObject object, int touches, float pixelsX, float pixelsY);
}
