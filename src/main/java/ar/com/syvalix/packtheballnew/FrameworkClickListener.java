/*
 * Callback that receives the clicked UI component and returns a boolean.
 */
package ar.com.syvalix.packtheballnew;

public interface FrameworkClickListener {
	
	public boolean click(FrameworkUIComponent component);

}
