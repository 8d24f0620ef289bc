/*
 * ARGB color constants, all fully opaque, and an array that lists all nine in a fixed order.
 */
package ar.com.syvalix.packtheballnew;

public class Palette
{
	static int BLACK = 0xff222222;
	static int WHITE = 0xffeeeeee;
	static int YELLOW = 0xffdddd00;
	static int LIGHT_BLUE = 0xff6699ff;
	static int BLUE = 0xff0000dd;
	static int VIOLET = 0xffdd44bb;
	static int ORANGE = 0xffffbb22;
	static int GREEN = 0xff006600;
	static int RED = 0xffff2211;
	
	static int[] all = {BLACK, WHITE, YELLOW, LIGHT_BLUE, BLUE, VIOLET, ORANGE, GREEN, RED};
	
}
