/*
 * Provides static AndEngine helpers that load textures, fonts and nine-slice sprites from assets,
 * and that walk entity trees. Textures and fonts are cached in static maps keyed by file path, and
 * destroy swaps in empty maps so later calls load again. getTexture picks the largest density
 * folder up to FrameworkMenu.assetsFolder that holds the file, and createNineSliceSprite builds on
 * it. Fonts are cached by file alone, so the first size requested for a file is the one kept.
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.NineSliceSprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.BaseBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

public class FrameworkAndEngineHelper{
	/**
	 * These are indices into assetsFoldersNames, where index 0 is the assets root.
	 */
	public static int ASSETS_FOLDER_SMALL=0;
	public static int ASSETS_FOLDER_MEDIUM=1;
	public static int ASSETS_FOLDER_LARGE=2;	
	
	public static String[] assetsFoldersNames={"","medium","large"};

	public static HashMap<String, ITextureRegion> cachedTextures=new HashMap<String, ITextureRegion>();

	public static HashMap<String, Font> cachedFonts=new HashMap<String, Font>();
	public static HashMap<String, Float> cachedFontsSizes=new HashMap<String, Float>();

	public static void destroy(){
		cachedTextures=new HashMap<String, ITextureRegion>();
		cachedFonts=new HashMap<String, Font>();
		cachedFontsSizes=new HashMap<String, Float>();
		// This only drops the map references; no texture or font is unloaded here.
		System.gc();
	}

	public static ITextureRegion getTexture(String filePath){
		return getTexture(filePath,false,0,0);
	}

	public static ITextureRegion getTexture(String filePath,boolean repeating, float textureWidth, float textureHeight) {		
		try {
			ITextureRegion textureRegion;

			// E.g. with assetsFolder 2 and the file only in medium, "large/x" fails and "medium/x"
			// succeeds, giving "medium/". The loop stops at 1, so the root is used only when no
			// folder matches.
			if(!cachedTextures.containsKey(filePath)){
				String folder="";

				// Use the largest available assets folder that contains the file, falling back to the root
				for(int i=FrameworkMenu.assetsFolder;i>=1;i--){
					try{
						// Opening and closing the stream only tests that the file exists; an
						// exception moves on to the next smaller folder.
						FrameworkMenu.assetManager.open(assetsFoldersNames[i]+"/"+filePath).close();	
						folder=assetsFoldersNames[i]+"/";

						break;
					}catch(Exception e){

					}
				}

				ITexture texture;
				// Repeating textures tile with REPEATING_BILINEAR, and their region size is the
				// requested size divided by the screen density.
				if(repeating)
					texture=new AssetBitmapTexture(FrameworkMenu.textureManager, FrameworkMenu.assetManager, folder+filePath, TextureOptions.REPEATING_BILINEAR);
				else
					texture=new AssetBitmapTexture(FrameworkMenu.textureManager, FrameworkMenu.assetManager, folder+filePath);

				textureRegion=TextureRegionFactory.extractFromTexture(texture);
				
				if(repeating){
					textureRegion.setTextureWidth(textureWidth/(float)FrameworkMenu.density);
					textureRegion.setTextureHeight(textureHeight/(float)FrameworkMenu.density);
				}

				texture.load();

				// A repeating region gets its size on each call, so it is never cached, and every
				// such call loads a new texture.
				if(!repeating)
					cachedTextures.put(filePath, textureRegion);
			}else{
				textureRegion=cachedTextures.get(filePath);
			}

			return textureRegion;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	
	public static TiledTextureRegion getTiledTexture(Context c, String textureName, int width, int height, int rows, int cols) {
		// The atlas must be large enough for the whole sheet, which is cut into cols by rows tiles
		// from the origin. Nothing here is cached.
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(FrameworkMenu.textureManager, width, height, TextureOptions.BILINEAR);
		TiledTextureRegion mFaceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, c, textureName, 0, 0, cols, rows);
		mBitmapTextureAtlas.load();
		
		return mFaceTextureRegion;
	}

	
	public static ITextureRegion getTextureFromBitmap(final Bitmap pBitmap){
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(FrameworkMenu.textureManager, pBitmap.getWidth(), pBitmap.getHeight(), TextureOptions.BILINEAR);
		
		IBitmapTextureAtlasSource baseTextureSource = new EmptyBitmapTextureAtlasSource(pBitmap.getWidth(), pBitmap.getHeight());

		// The decorator paints pBitmap at the origin of an empty source of the same size, and the
		// atlas uses that source as its pixels.
		IBitmapTextureAtlasSource decoratedTextureAtlasSource = new BaseBitmapTextureAtlasSourceDecorator(baseTextureSource) {
			@Override
			protected void onDecorateBitmap(Canvas pCanvas) throws Exception {
				pCanvas.drawBitmap(pBitmap,0,0,mPaint);
				}

			@Override
			public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
				throw new IModifier.DeepCopyNotSupportedException();
			}
		};
		
		TextureRegion mTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(mBitmapTextureAtlas, decoratedTextureAtlasSource, 0, 0);

		mBitmapTextureAtlas.load();
		
		return mTextureRegion;
	}

	public static NineSliceSprite createNineSliceSprite(float x, float y, String filePath, float leftFraction, float topFraction, float rightFraction, float bottomFraction){
		ITextureRegion texture=FrameworkAndEngineHelper.getTexture(filePath);
		float textureWidth=texture.getWidth();
		float textureHeight=texture.getHeight();

		// The fractions become pixel insets from the texture size, e.g. a 100 px wide texture with
		// left 0.25 gets a 25 px left inset.
		NineSliceSprite sprite = new NineSliceSprite(x, y, texture, 
				textureWidth*leftFraction,
				textureHeight*topFraction,
				textureWidth*rightFraction,
				textureHeight*bottomFraction,
	    		FrameworkMenu.vertexBufferObjectManager);

		
		return sprite;
	}


	public static Font getFont(String fontFile, float size){
		return getFont(fontFile,size,"");
	}

	/**
	 * The font texture is 9*size by 8*size without letters, or a square of sqrt(count)*size with
	 * them, rounded up. E.g. 16 letters at size 20 give 80 by 80.
	 */
	public static Font getFont(String fontFile, float size, String prepareLetters){
		String key=fontFile;
		Font font;
		// On a cache hit the size is ignored, but any requested letters are still prepared into
		// the cached font.
		if(cachedFonts.containsKey(key)){
			if(!prepareLetters.equals(""))
				prepareLetters(cachedFonts.get(key),prepareLetters);
			font=cachedFonts.get(key);
		}else{
			font = FontFactory.createFromAsset(FrameworkMenu.fontManager, FrameworkMenu.textureManager, (int)Math.ceil(prepareLetters.equals("")?9*size:Math.sqrt(prepareLetters.length())*size),(int)Math.ceil(prepareLetters.equals("")?8*size:Math.sqrt(prepareLetters.length())*size), FrameworkMenu.assetManager, fontFile, size, true, 0xFFFFFFFF);
			font.load();
			
			if(!prepareLetters.equals(""))
				prepareLetters(font,prepareLetters);
			
			cachedFonts.put(key, font);
			cachedFontsSizes.put(key, size);
		}
		return font;
	}
	
	public static float getFontSize(String fontFile){
		// Unboxing a missing entry throws NullPointerException, so the file must first be loaded
		// through getFont.
		return (float)cachedFontsSizes.get(fontFile);
	}

	public static void prepareLetters(Font f,String prepareLetters){
		f.prepareLetters(prepareLetters.toCharArray());
	}
	
	/**
	 * Works depth-first and sets the alpha of every descendant but not of e itself. Each child is
	 * cast to Entity.
	 */
	public static void setAllChildrenAlpha(Entity e, float value){
		for(int i=0;i<e.getChildCount();i++){
			e.getChildByIndex(i).setAlpha(value);
			setAllChildrenAlpha((Entity) e.getChildByIndex(i),value);
		}
		
	}

	public static void removeAllEntityChildren(Entity e){
		// The children are collected into a separate list before any destroy call, so the index
		// loop reads the child list before it can change.
		ArrayList<Entity> ents=new ArrayList<Entity>();
		for(int i=0;i<e.getChildCount();i++){
			if(e.getChildByIndex(i)!=null)
				ents.add((Entity) e.getChildByIndex(i));
		}
		for(Entity ent:ents){
			FrameworkEntitiesQueue.destroy(ent);
		}
	}
}
