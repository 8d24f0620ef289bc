/*
 * Loads image assets and character atlases from the app's assets and keeps them in static maps
 * keyed by asset name, shared by every caller. loadTexture picks the highest density folder that
 * holds the file, starting at FrameworkMenu.density and working downward, then builds a full-size
 * region over it. loadAtlasWithText sizes a new atlas from defaultSize and the text length,
 * records that size in scaleCache and returns the cached atlas on later calls. clearCaches swaps
 * in empty maps, scaleChildren walks an entity tree recursively, and recycleChildren hands
 * children to DeferredRemover, which processes them later in its own pass.
 */
package app.level;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import j.a.e.a.a;
import j.a.e.c.k.b_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class AssetCache {

    /**
     * Indexes into densitySuffixes: 1 selects "medium" and 2 selects "large". Index 0, the empty
     * suffix, is never probed by loadTexture's loop, which stops at 1; a miss in every folder
     * leaves the asset-root path.
     */
    public static int mediumDensityIndex = 1;
    public static int largeDensityIndex = 2;

    public static int atlasCount = 0;
    public static String[] densitySuffixes = {"", "medium","large"};
    /**
     * All three caches are keyed by the same asset name; clearCaches replaces them with new maps
     * rather than emptying them.
     */
    public static HashMap<String, b_2> spriteCache = new HashMap<String, b_2>();
    public static HashMap<String, a> atlasCache = new HashMap<String, a>();
    public static HashMap<String, Float> scaleCache = new HashMap<String, Float>();

    /**
     * Returns the defaultSize stored when the atlas was first built. For a name never loaded
     * through loadAtlasWithText, get returns null and unboxing it to float throws
     * NullPointerException.
     */
    public static float getScale(String spriteName){
        return scaleCache.get(spriteName);

    }

    /**
     * Passes empty text, so a new atlas is sized at 9 by 8 times defaultSize.
     */
    public static a loadAtlas(String spriteName, float defaultSize){
        return loadAtlasWithText (spriteName,defaultSize,"");
    }
    /**
     * On a cache hit the text is still written into the existing atlas, but defaultSize is
     * ignored, so the size from the first call for that name wins.
     */
    public static a loadAtlasWithText(String spriteName, float defaultSize, String text){
        if(atlasCache.containsKey(spriteName)){
            if(!text.equals(""))
                writeText (atlasCache.get(spriteName),text);
            return atlasCache.get(spriteName);
        }

        j.a.e.a.c_2 engine =  FrameworkMenu.fontManager;
        j.a.e.c.f_2 gameInput = FrameworkMenu.textureManager;
        // Example: defaultSize 40 with empty text gives a 360 by 320 atlas; with text "abcd",
        // sqrt(4) = 2 gives 80 by 80. Math.ceil rounds fractional sizes up.
        a atlas = j.a.e.a.b_2.a(engine, gameInput, (int)Math.ceil(text.equals("")?defaultSize * 9:defaultSize * Math.sqrt(text.length())             )
                , (int)Math.ceil(text.equals("")?defaultSize * 8:defaultSize * Math.sqrt(text.length())             ), FrameworkMenu.assetManager, spriteName, defaultSize, true, -1);
        atlas.b.c();
        atlas.a_5.a(atlas);
        if(!text.equals(""))
            writeText (atlas,text);
        // The atlas and its size are cached together, which is what lets getScale answer for this
        // name.
        atlasCache.put(spriteName,atlas) ;
        scaleCache.put(spriteName,defaultSize);
        return atlas;

    }
    /**
     * Builds a texture sized to the bitmap's width and height and returns an uncached region
     * spanning the layer's reported size from the origin.
     */
    public static b_2 createTextureFromBitmap(Bitmap bitmap) {
        j.a.e.c.i.c.a ta = new j.a.e.c.i.c.a (FrameworkMenu.textureManager, bitmap.getWidth(), bitmap.getHeight(), j.a.e.c.g_2.g);
        j.a.e.c.i.c.c.c_2 emptySource = new j.a.e.c.i.c.c.c_2(bitmap.getWidth(), bitmap.getHeight());
        j.a.e.c.i.c.c.b_2 layer = new j.a.e.c.i.c.c.e.a(emptySource) {};
        b_2 textureRegion = new j.a.e.c.k.d_2 (ta, 0, 0, layer.d (), layer.c (), false);
        ta.a (layer, 0, 0);
        ta.a_5.a(ta);
        return textureRegion;
    }
    /**
     * Only non-auto textures are cached, so every auto request builds a new texture and region.
     */
    public static b_2 loadTexture(String spriteName, boolean auto, float width, float height){
        try {
            if(spriteCache.containsKey(spriteName))
                return spriteCache.get(spriteName);

            String prefix = "";

            // Use the highest density folder that contains the asset
            int level = FrameworkMenu.density;
            // Example: density 2 with "x.png" only under medium: opening "large/x.png" throws and
            // is skipped, "medium/x.png" opens, and prefix becomes "medium/". The stream is closed
            // at once because the open only tests whether the file exists.
            while(level  >=1){
                try{
                    FrameworkMenu.assetManager.open(AssetCache.densitySuffixes[level] + "/" + spriteName).close();
                    prefix = AssetCache.densitySuffixes[level]+"/";

                    break;
                }catch (Exception ex){
                    // not present in this density, try the next lower one
                }
                level --;
            }
            j.a.e.c.b_2 compressed = null;

            if(auto){
                compressed = new j.a.e.c.j.a(FrameworkMenu.textureManager, FrameworkMenu.assetManager, prefix+spriteName, j.a.e.c.g_2.h);
            }else{
                compressed = new j.a.e.c.j.a(FrameworkMenu.textureManager, FrameworkMenu.assetManager, prefix+spriteName, j.a.e.c.g_2.g);
            }

            b_2 sprite = new j.a.e.c.k.d_2(compressed, 0, 0, compressed.getWidth(), compressed.getHeight(), false);
            if (auto) {

                // Requested sizes are divided by FrameworkMenu.scaleFactor; for example, width 200
                // at scaleFactor 2 becomes 100.
                sprite.b(width/FrameworkMenu.scaleFactor);
                sprite.a(height/FrameworkMenu.scaleFactor);
            }
             compressed.c();

        // Auto regions carry per-call sizes, so leaving them out of the cache keeps one caller's
        // size from leaking into another's.
        if (!auto) {
            spriteCache.put(spriteName,sprite);
        }
            return sprite;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }


    }
    public static b_2 loadTextureDefault(String spriteName){
        return loadTexture(spriteName,false, 0,0);
    }

    // Loads an asset image into a texture split into rows x columns tiles.
    public static j.a.e.c.k.e_2 loadTiledAtlas(Context ctx, String spriteName, int atlasWidth, int atlasHeight, int rows, int columns) {
        // The texture is sized by atlasWidth and atlasHeight, independent of the image's own
        // bounds.
        j.a.e.c.i.c.a boardTexture = new j.a.e.c.i.c.a (FrameworkMenu.textureManager, atlasWidth, atlasHeight, j.a.e.c.g_2.g);
        AssetManager aAssetManager = ctx.getAssets();
        String assetPath = j.a.e.c.i.c.b_2.a + spriteName;
        // Only the image bounds are decoded here
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream pInputStream = null;
        try {
            pInputStream = aAssetManager.open(assetPath);
            BitmapFactory.decodeStream(pInputStream, null, options);

        } catch (final IOException e) {
            j.a.g.f.a.a ("AndEngine", "Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + assetPath, e);

        } finally {
            d.b.b.b.e.r.a.a(pInputStream);
        }

        j.a.e.c.i.d.a s = new j.a.e.c.i.c.c.a(aAssetManager, assetPath, 0, 0, options.outWidth, options.outHeight);
        j.a.e.c.k.b_2[] layers = new j.a.e.c.k.b_2[columns *
                rows];

        int fullLayerWidth = s.d ();
        int fullLayerHeight = s.c ();
        // Integer division gives equal tiles: a 500 by 270 image with 2 columns and 1 row gives
        // 250 by 270 tiles, and any remainder pixels are left out. Zero rows or columns throws
        // ArithmeticException here.
        int layerWidth = fullLayerWidth / columns;
        int layerHeight = fullLayerHeight / rows;
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                // Tiles are stored row-major, so row 0, column 1 lands at index 1, and row 1,
                // column 0 at index columns.
                layers[y * columns + x] = new j.a.e.c.k.d_2(boardTexture, x * layerWidth
                        + 0,
                        y * layerHeight + 0, layerWidth, layerHeight, false);
            }

        }
        j.a.e.c.k.e_2 spriteTexture =  new j.a.e.c.k.e_2 (boardTexture, false, layers);

        boardTexture.a (s, 0, 0);
        boardTexture.a_5.a(boardTexture);

        return spriteTexture;



    }
    /**
     * Code that kept a reference to an old map still sees its entries, and System.gc is only a
     * request to the runtime.
     */
    public static void clearCaches(){
        spriteCache = new HashMap<String,b_2>();
        atlasCache = new HashMap<String,a>();
        scaleCache = new HashMap<String,Float>();
        System.gc();
    }
    /**
     * Depth-first: a(ratio) is called on each child before the method recurses into it. Each child
     * is cast to j.a.c.a, so any other child type throws ClassCastException.
     */
    public static void scaleChildren(j.a.c.a parent, float ratio){
        for(int i = 0; i < parent.s(); i++){
            parent.h (i).a (ratio);
            j.a.c.a parentChild = (j.a.c.a) parent.h (i);
            scaleChildren(parentChild,ratio);
        }
    }
    /**
     * Non-null children are collected first and then queued one by one for DeferredRemover, which
     * handles them in its next f pass.
     */
    public static void recycleChildren(j.a.c.b_2 parent){
        ArrayList<j.a.c.a> removeList = new ArrayList<j.a.c.a>();

        for(int i = 0; i < parent.s(); i++){
            if(parent.h (i)!=null){
                removeList.add((j.a.c.a) parent.h (i));
            }
        }
        for(j.a.c.a removeSprite: removeList){
            DeferredRemover.queueRecycle (removeSprite);
        }
    }
    /**
     * Passes each character in order, repeats included.
     */
    public static void writeText(a atlas, String text){
        char[] keys = text.toCharArray();
        for (char key : keys) {
            atlas.b (key);
        }

    }
}
