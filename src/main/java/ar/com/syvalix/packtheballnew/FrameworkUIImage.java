/*
 * An image component that adds nothing to its base component.
 */
package ar.com.syvalix.packtheballnew;

public class FrameworkUIImage extends FrameworkUIComponent{
}
