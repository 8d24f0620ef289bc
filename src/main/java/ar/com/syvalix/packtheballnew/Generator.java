/*
 * Produces random ball colours and box descriptions from weighted tables. Each pick draws
 * Math.random() and adds the weights in turn until the running sum passes the draw.
 */
package ar.com.syvalix.packtheballnew;

import java.util.ArrayList;

public class Generator {
	float openProbability = 0.5f;
	boolean isMenu;
	int[] colors;
	float[] colorsProbabilities;
	int[] types;
	float[] typesProbabilities;
	
	public Generator(boolean isMenu, int[] colors, float[] colorsProbabilities){
		this(isMenu, colors, colorsProbabilities, null, null);
	}
	
	/**
	 * getType and generateBoxCharacteristics read types and their weights; the three-argument
	 * constructor leaves them null, so it suits ball generation only.
	 */
	public Generator(boolean isMenu, int[] colors, float[] colorsProbabilities, int[] types, float[] typesProbabilities){
		this.isMenu = isMenu;
		this.colors = colors;
		this.colorsProbabilities = colorsProbabilities;
		this.types = types;
		this.typesProbabilities = typesProbabilities;
	}
	
	public Generator(boolean isMenu, int[] colors, float[] colorsProbabilities, int[] types, float[] typesProbabilities, float openProbability){
		this.isMenu = isMenu;
		this.colors = colors;
		this.colorsProbabilities = colorsProbabilities;
		this.types = types;
		this.typesProbabilities = typesProbabilities;
		this.openProbability = openProbability;
	}

	public ArrayList<Ball> generateBalls(int n){
		ArrayList<Ball> balls = new ArrayList<Ball>();
		int lastColor = -1;
		// Each ball's colour is drawn on its own, with no colour excluded.
		for(int i=0;i<n;i++){
			int newColor = getColor(lastColor);
			balls.add(new Ball(isMenu, newColor));
		}
		return balls;
	}
	
	/**
	 * Returns {type, flag, colour1, colour2} with -1 for an unused colour; the flag is 1 for
	 * bouncer and coloured boxes, 0 for nuclear, and for empty boxes 1 with probability
	 * openProbability.
	 */
	public int[] generateBoxCharacteristics(){
		int boxTypeId = getType();
		int[] characteristics;
		if(boxTypeId == Box.BOUNCER){
			characteristics = new int[]{boxTypeId, 1, -1, -1};
		}else if(boxTypeId == Box.EMPTY){
			int isOpen = 0;
			if(Math.random() <= openProbability) isOpen = 1;
			characteristics = new int[]{boxTypeId, isOpen, -1, -1};
		}else if(boxTypeId == Box.NUCLEAR){
			characteristics = new int[]{boxTypeId, 0, -1, -1};
		}else{
			int color1 = getColor(-1);
			if(boxTypeId == Box.ONE_COLOR){
				characteristics = new int[]{boxTypeId, 1, color1, -1};
			}else{
				// Drawn excluding the first colour, so two-colour boxes get distinct colours
				// whenever more than one exists.
				int color2 = getColor(color1);
				characteristics = new int[]{boxTypeId, 1, color1, color2};
			}
		}
		return characteristics;
	}
	
	public int getType(){
		int type = 0;
		float rand = (float) Math.random();
		float minRand = 0;
		for(int i=0;i<typesProbabilities.length;i++){
				minRand+=typesProbabilities[i];
				// With weights {0.5, 0.3, 0.2} and a draw of 0.65 the sums are 0.5 then 0.8, so
				// types[1] is returned; a draw at or above the total falls through to 0.
				if(rand < minRand){
					return types[i];
				}
							
		}
		return type;
	}
	
	public int getColor(int exceptionColor){
		int newColor = exceptionColor;
		// with a single color it is returned even if it equals the excluded one
		if(colors.length == 1){
			newColor = colors[0];
		}else{
			// Starting newColor at the excluded value forces at least one draw, and a draw that
			// lands on it, or past the weight total, repeats.
			while(newColor == exceptionColor){
				float rand = (float) Math.random();
				float minRand = 0;
				for(int i=0;i<colorsProbabilities.length;i++){
						minRand+=colorsProbabilities[i];
						if(rand < minRand){
							newColor = colors[i];
							break;
						}
									
				}
			}
		}
		return newColor;
		
	}
	
	public static float[] equalProbabilitiesArray(int n){
		float[] probArray = new float[n];
		for(int i=0;i<n;i++){
			// n = 4 gives 0.25 in each slot.
			probArray[i] = (float) 1 / n;
		}
		return probArray;
	}
	
	
}
