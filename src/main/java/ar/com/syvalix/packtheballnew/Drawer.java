/*
 * Converts between physics-world units and canvas pixels, and builds cached "a:b:c" strings from
 * numbers. The scale and density are static, so the latest constructor call sets them for every
 * instance and for static readers such as Elevator and FixedPlatform. Both caches are kept in
 * FrameworkApplication.globals, so all Drawers share one image map and one string table. The
 * vector conversions write into one internal Vec2 and return it, so a caller must copy the result
 * before the next conversion.
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.HashMap;

import org.jbox2d.common.Vec2;

public class Drawer {
	Context context;
	float screenWidth;
	float screenHeight;
	/**
	 * Pixels per world unit; it is 35 until a constructor replaces it.
	 */
	static float canvasScale=35;
	static float screenDensity;
	/**
	 * Camera offset in pixels; Elevator.draw shifts its strip by these, and zero on both axes
	 * means no shift.
	 */
	float cameraX=0,cameraY=0;
	
	HashMap<String,Bitmap> cachedImages;
	public Vec2 generalUseVector;
	private Vec2 internalUseVector;
	
	Rect generalUseRect1=new Rect();
	Rect generalUseRect2=new Rect();
	
	HashMap<Number,HashMap<Number,HashMap<Number,String>>> numberStrings;

	StringBuilder stringBuilder=new StringBuilder();
	String string;
	
	public Drawer(Context mContext, float mScreenWidth, float mScreenHeight, float canvasScale, float screenDensity) {
		context=mContext;
		screenWidth=mScreenWidth;
		screenHeight=mScreenHeight;
		Drawer.canvasScale=canvasScale;
		
		Drawer.screenDensity=screenDensity;
		
		generalUseVector=new Vec2();
		internalUseVector=new Vec2();
		// The first Drawer creates the map and registers it, and later Drawers reuse it, so cached
		// entries outlive any single instance.
		if(FrameworkApplication.globals.containsKey("cachedImages"))
			cachedImages=(HashMap<String, Bitmap>) FrameworkApplication.globals.get("cachedImages");
		else{
			cachedImages = new HashMap<String, Bitmap>();
			FrameworkApplication.globals.put("cachedImages", cachedImages);				
		}		
		if(FrameworkApplication.globals.containsKey("numberStrings"))
			numberStrings=(HashMap<Number, HashMap<Number, HashMap<Number, String>>>) FrameworkApplication.globals.get("numberStrings");
		else{
			numberStrings = new HashMap<Number,HashMap<Number,HashMap<Number,String>>>();
			FrameworkApplication.globals.put("numberStrings", numberStrings);				
		}		
	}
	
    public static float distance(Vec2 v1,Vec2 v2){
		
		return (float) Math.sqrt( 
			Math.pow(v1.x - v2.x,2) +
			Math.pow(v1.y - v2.y,2)
		);
	}
	/**
	 * Turns radians into degrees and negates them, e.g. PI/2 becomes -90, which flips the
	 * direction of rotation for a canvas whose y axis points down.
	 */
	public float r2d(float angle){
		return -(float) (360*angle/(Math.PI*2));
	}
	
	public float b2c(float n){	
		return n*canvasScale;
	}
	
	public float c2b(float n){	
		return n/canvasScale;
	}
	
	
	/**
	 * Scales and flips y. With screenHeight 800 and scale 35, world point (2,3) becomes (70,695),
	 * because 800-3*35=695.
	 */
	public Vec2 b2c(Vec2 n){	
		internalUseVector.x=n.x*canvasScale;
		internalUseVector.y=this.screenHeight-n.y*canvasScale;
					
		return internalUseVector;
	}
	
	
	/**
	 * This is the inverse of b2c, so (70,695) goes back to (2,3) with the same numbers.
	 */
	public Vec2 c2b(Vec2 n){	
		internalUseVector.x=n.x/canvasScale;
		internalUseVector.y=(this.screenHeight-n.y)/canvasScale;
					
		return internalUseVector;
	}
	
	public String getString(Number a, Number b){
		return getString(a,b,1f,null);
	}
	public String getString(Number a, Number b, Number c){
		return getString(a,b,c,null);
	}
	
	// Returns a cached "a:b:c" string (optionally prefixed), building and caching it on first use
	public String getString(Number a, Number b, Number c, String prefix){
		// The string field is reused as scratch. The table is keyed by a, then b, then c, so equal
		// values of different boxed types are separate keys: getString(3,4) uses the default c of
		// 1f and yields "3:4:1.0".
		string=null;
		if(numberStrings.containsKey(a) && numberStrings.get(a).containsKey(b)){
			string=numberStrings.get(a).get(b).get(c);
		}
    	if(string==null){
    		string=a+":"+b+":"+c;
    		
        	// Existing inner maps are extended, not replaced, so strings already cached under the
        	// same a or b stay.
        	if(numberStrings.containsKey(a) && numberStrings.get(a).containsKey(b))
        		numberStrings.get(a).get(b).put(c,string);
        	else if(numberStrings.containsKey(a)){
        		HashMap<Number,String> hh=new HashMap<Number,String>();
        		hh.put(c,string);
        		numberStrings.get(a).put(b,hh);
        	}else{
        		HashMap<Number,String> hh=new HashMap<Number,String>();
        		hh.put(c,string);
        		HashMap<Number,HashMap<Number,String>> hhh=new HashMap<Number,HashMap<Number,String>>();
        		hhh.put(b,hh);        		
        		numberStrings.put(a,hhh);
        	}
    	}
    	
    	// The prefix is never cached; it is joined anew on each call.
    	return prefix==null ? string : prefix+string;
	}
	
}
