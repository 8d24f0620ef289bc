/*
 * Shows a scrollable grid of other apps inside a dialog. A catalogue text, one pipe-separated row
 * per app, is fetched over HTTP, or reused from shared preferences while it is under a day old.
 * Each row becomes a tappable tile with a name and a price, and then each tile's image is
 * downloaded on its own thread. Background threads hand their results back through queued menu
 * actions and the locked downloadedImages map, which update() drains on the engine's update pass
 * while it also runs scroll inertia and hover timeout. initialize() must run before
 * showApps(String, String, String), which relies on the clip sizes and scrollEntity built there.
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.clip.ClipEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.align.HorizontalAlign;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class FrameworkUIOtherApps extends FrameworkUIDialog  {
	
	/**
	 * Millisecond time of the last successful catalogue fetch, saved with the catalogue; loadApps
	 * fetches again once it is more than a day old.
	 */
	public long otherAppsUpdateTime = 0;
	/**
	 * Raw catalogue text, one app per line; it holds the string "null" when nothing has been
	 * stored yet.
	 */
	String otherApps;

	boolean initialized;
	
	FrameworkUIText title;
	FrameworkUIText backButton;
	HashMap<Integer, String> failedImages = new HashMap<Integer, String>();
	/**
	 * Keyed by row index in appsArray so showImage can place each image in its grid cell; download
	 * threads write it and update() empties it, both under a lock on the map itself.
	 */
	HashMap<Integer, Bitmap> downloadedImages = new HashMap<Integer, Bitmap>();
	boolean imagesDownloaded = false;
	String currentPackage = "";
	
	boolean appsShown = false;
	/**
	 * Kept as a float so the grid code can divide and take modulo by it without casts.
	 */
	float appsPerRow;
	float appWidth;
	float appHeight;
	float appGap;
	ArrayList<String> appsArray;
	
	ClipEntity clipEntity;
	Entity scrollEntity;

	float scrollHeight = 1000;
	float scrollMin = 0;
	float scrollMax = 0;
	/**
	 * Offset added to baseScroll for the scroll content's y; update() keeps it within
	 * scrollMin..scrollMax.
	 */
	float currentScroll = 0;
	/**
	 * Set from finger drags and reduced to 80% on each update until its size is 1 or less.
	 */
	float scrollSpeed = 0;
	float baseScroll;
	/**
	 * Time of the last touch down on the clip area; a tile counts a tap only if its touch up comes
	 * within 100 ms of this.
	 */
	long clipTouchMillis;
	boolean touching = false;
	float lastTouchDownY = -1;
	
	float clipWidth;
	float clipHeight;

	Rectangle hoveredRectangle;
	/**
	 * A hover is cleared once this is more than 2000 ms old.
	 */
	long hoveredRectangleTime;
	SharedPreferences settings;

	/***
	 * Constructor.
	 * @param c Context.
	 * @param width Width of the parent element.
	 * @param height Height of the parent element.
	 * @param hasBottomSection Whether the dialog has a bottom section.
	 */
	public FrameworkUIOtherApps(Context c, float width, float height, boolean hasBottomSection) {
		super(c, width, height, hasBottomSection);
		
		currentPackage = c.getPackageName();
		settings = c.getSharedPreferences(FrameworkVariables.PREFS_FILE, Context.MODE_PRIVATE);
		otherAppsUpdateTime = settings.getLong("otherAppsUpdateTime", 0);
		otherApps = settings.getString("otherApps", "null");
		// The dialog starts hidden; initialize() builds its contents later.
		disappear();
	}
	
	/***
	 * Initialize the components of this dialog with a specific width and height.
	 * @param c Context
	 * @param width Width of the parent element.
	 * @param height Height of the parent element.
	 */
	@Override
	public void initialize(Context c, float width, float height) {
		
		// Keep the dialog no taller than it is wide and no wider than twice its height.
		width = width * 0.9f;
		// Example: a 1280 x 720 parent gives 1152 x 576, which passes both limits; a 1920 x 720
		// parent gives 1728 x 576, and the width is then cut to 1152.
		height = height * 0.8f;
		if (height > width) height = width;
		if (width > height * 2) width = height * 2;
		
		// Initialize base dialog.
		if (!initialized) {
			// Components below are built only on the first call, while title is null, so later
			// calls keep the sizes from that first call.
			initialized = true;

			super.initialize(c, width, height);
		}
		
		// Set position to initial.
		entity.setX(-5000);
		// Together with the x of -5000, this keeps the dialog out of sight until it is made
		// visible at the end.
		entity.setVisible(false);
		
		if (title == null) {
			// Create the title for the menu.
			float titleSize = height * 0.07f;
			float top = height - titleSize * 1.4f;
			title = new FrameworkUIText(c);
			title.setParentEntity(entity);
			title.setSize(width * 0.95f, titleSize);
			title.setVisibleState(width / 2, top, 1, 1, 0);
			title.createHolderEntity();
			title.setText(c.getResources().getString(R.string.otherApps));
			title.setTextSize(titleSize);
			title.setTextColor(0xFFF39200);
			title.createTextEntity(false);
			title.appear();
			components.add(title);
			
			backButton = new FrameworkUIText(c);
			float playButtonWidth = width * 0.3f;
			float playButtonHeight = (height - bottomBarHeight) * 0.15f;
			float buttonsTextSize = playButtonHeight * 0.4f;
			backButton.setParentEntity(entity);
			backButton.setSize(playButtonWidth, playButtonHeight);
			backButton.setInvisibleState(width / 2, playButtonHeight * 0.9f, 0.9f, 0, 0);
			backButton.setVisibleState(width / 2, playButtonHeight * 0.75f, 1, 1, 0);
			backButton.setHoverState(width / 2, playButtonHeight * 0.7f, 0.95f, 1, 0);
			backButton.setNinePatchImage("framework_button_orange.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
			backButton.setNinePatchHoverImage("framework_button_orange_hover.9.png", 0.45f, 0.37f, 0.45f, 0.48f);
			backButton.setText(c.getString(R.string.back));
			backButton.setTextSize(buttonsTextSize);
			backButton.createTextEntity();
			backButton.setClickListener(backToMenuListener);
			backButton.appear();
			components.add(backButton);
			
			
			// The clip area runs from just below the title down to 1.5 button heights above the
			// bottom, so the back button stays outside it.
			top = top - titleSize * 0.7f;
			clipWidth = width * 0.92f;
			clipHeight = top - playButtonHeight * 1.5f;
			// Returns false for every event, so the scene keeps offering the touch to other areas
			// such as the tiles under it.
			clipEntity = new ClipEntity(width * 0.5f, top - clipHeight / 2, clipWidth, clipHeight){
				@Override
			    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
					
					if (pSceneTouchEvent.isActionDown()) {
						clipTouchMillis = System.currentTimeMillis();
						lastTouchDownY = pTouchAreaLocalY;
						touching = true;
					}

			    	if (pSceneTouchEvent.isActionUp()) {
						touching = false;
			    	}
			    	
			    	if (pSceneTouchEvent.isActionMove()) {
			    		// Example: a move from y 300 to 290 sets scrollSpeed to (300 - 290) * 2.2
			    		// = 22.
			    		if (touching) scrollSpeed = (lastTouchDownY - pTouchAreaLocalY) * 2.2f;
						lastTouchDownY = pTouchAreaLocalY;
						touching = true;
			    	}
			    	
			    	return false;
				}
			};
			
			FrameworkMenu.scene.registerTouchArea(clipEntity);
			entity.attachChild(clipEntity);
			
			scrollEntity = new Entity();
			// The scroll content is centred in the clip; baseScroll stores that y so scroll
			// offsets are added to it.
			scrollEntity.setPosition(clipWidth * 0.5f, clipHeight * 0.5f);
			scrollEntity.setSize(clipWidth, clipHeight);
			clipEntity.attachChild(scrollEntity);
			
			baseScroll = clipHeight * 0.5f;
			
			int loadingSize = (int)(clipHeight * 0.2f);
			String loadingFileName = "framework_loading_sprite.png";
			int textureSize = 32;
			// Example: a clip height of 500 gives a loading size of 100, which picks the large
			// asset with 128-pixel frames; its 18 frames lie in one row, hence a texture 128 * 18
			// = 2304 wide.
			if (loadingSize > 80) {
				loadingFileName = "large" + "/" + loadingFileName;
				textureSize = 128;
			} else if (loadingSize > 45) {
				loadingFileName = "medium" + "/" + loadingFileName;
				textureSize = 64;
			}
	        TiledTextureRegion loadingTexture = FrameworkAndEngineHelper.getTiledTexture(c, loadingFileName, textureSize * 18, textureSize, 1, 18);
	        AnimatedSprite loading = new AnimatedSprite(clipWidth * 0.5f, clipHeight * 0.5f, loadingSize, loadingSize, loadingTexture, FrameworkMenu.vertexBufferObjectManager);
	        // Shows each frame for 50 ms; the spinner goes away when showApps clears scrollEntity.
	        loading.animate(50);
	        scrollEntity.attachChild(loading);

		}
		
		// Make elements visible.
		entity.setVisible(true);

		
	}
	

	
	public void loadApps(final Context c) {
		
		// 24 * 60 * 60000 ms is one day.
		if (otherApps.equals("null") || System.currentTimeMillis() - otherAppsUpdateTime > 24 * 60 * 60000) {
			// showApps runs after the fetch whether it succeeded or not, so a failed fetch leaves
			// the stored text in place.
			Thread thread = new Thread() {
				@Override
			    public void run() {
			        HttpClient httpclient = new DefaultHttpClient();
		    		
			        HttpGet request = new HttpGet("http://apps.example/apps_api/apps.txt");

			        ResponseHandler<String> responseHandler;
					try {
						responseHandler = new BasicResponseHandler();
						String responseBody = httpclient.execute(request, responseHandler);
						
						// An empty body leaves both the stored catalogue and its timestamp as they
						// were, so the next call fetches again.
						if (!responseBody.equals("")) {
							SharedPreferences.Editor editor = settings.edit();
							editor.putString("otherApps", responseBody);
							editor.putLong("otherAppsUpdateTime", System.currentTimeMillis());
							editor.commit();
							otherApps = responseBody;
						}
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						// Runs on both the success and the error path, releasing the client's
						// connections.
						httpclient.getConnectionManager().shutdown();
					}
			        
					showApps();

			    }
			};
			
			thread.start();
			
		} else
			showApps();

	}
	
	public void showApps() {
		// Only queues an action; loadApps calls this from its fetch thread as well as directly.
		FrameworkMenu.queueAction("show_other_apps");
	}

	public void downloadImages() {
		
		if (otherApps != "null") {
			// Field 0 of each row is the image file name, and the row index is the key under which
			// the image is later placed.
			for (int i = 0; i < appsArray.size(); i++) {
				final int imageNumber = i;
				final String appArray[] = appsArray.get(i).split("\\|");
				if (appArray.length > 2) downloadImage(imageNumber, appArray[0], 0);

			}
			// Set once the threads have started, not when they finish.
			imagesDownloaded = true;
		}
		
	}
	
	/**
	 * Each attempt waits delay ms on a new thread; a failed download or decode retries with 3000
	 * ms more delay, so the waits run 0, 3000, 6000 ms and so on.
	 */
	public void downloadImage(final int imageNumber, final String imageName, final int delay) {
		
		Thread thread = new Thread()
		{
		    @Override
		    public void run() {
		        try {
		            sleep(delay);
		        } catch (InterruptedException e) {}
		        
				try 
				{
				    URL imageurl = new URL("http://apps.example/apps_api/imagenes/" + imageName);
				    InputStream imageStream = imageurl.openConnection().getInputStream();
				    Bitmap downloadedImage;
				    try {
				        downloadedImage = BitmapFactory.decodeStream(imageStream);
				    } finally {
				        imageStream.close();
				    }
				    if (downloadedImage == null) downloadImage(imageNumber, imageName, delay + 3000);
				    else synchronized (downloadedImages) {
				        downloadedImages.put(imageNumber, downloadedImage);
				    }
				}
				catch(Exception e)
				{
					downloadImage(imageNumber, imageName, delay + 3000);
				}
				
			}
		};
		
		thread.start();
		
	}
	
	public void showApps(String otherApps, String freeString, String language) {
		
		// Tiles are built only once; later calls return without doing anything.
		if (!appsShown) {
			appsShown = true;
			
			// Removes the loading spinner.
			FrameworkAndEngineHelper.removeAllEntityChildren(scrollEntity);
			backButton.setClickListener(backToMenuListener);
			
			// Example: clip width 1000 at density 2 gives floor(1000 / 190) = 5 per row and
			// appWidth (1010 / 5) - 10 = 192, so 5 tiles and 4 gaps of 10 fill exactly 1000.
			appsPerRow = (float)Math.floor(clipWidth / (95 * FrameworkMenu.density));
			appWidth = ((clipWidth + 5 * FrameworkMenu.density) / appsPerRow) - 5 * FrameworkMenu.density;
			appHeight = appWidth * 1.45f;
			appGap = 5 * FrameworkMenu.density;
			
			appsArray = new ArrayList<String>(Arrays.asList(otherApps.split("\n")));

			ArrayList<String> appsToRemove = new ArrayList<String>();
			for (String app: appsArray) {
				
				final String appArray[] = app.split("\\|");
				// Keeps only rows with more than two fields whose package, field 1, differs from
				// this app's package.
				if (appArray.length > 2 && !appArray[1].equals(currentPackage)) continue;
				appsToRemove.add(app);
			}
			for (String app: appsToRemove) {
				appsArray.remove(app);
			}

			
			// Example: 12 apps at 5 per row make 3 rows of 288.4, about 865 in total; scrollMax is
			// whatever part of that exceeds the clip height, or 0.
			scrollHeight = (int)((appHeight + appGap) * Math.ceil(appsArray.size() / appsPerRow));
			scrollMin = 0;
			scrollMax = Math.max(0, scrollHeight - clipHeight);

			int row = 0;
			float fontSize = appHeight * 0.08f;
			Font appFont = FrameworkAndEngineHelper.getFont("framework_berlin_regular.ttf", fontSize);
            // Text is scaled by fontSize / savedFontSize, so the wrap width is multiplied by the
            // inverse ratio to make lines wrap at 90% of the tile width after scaling.
            float savedFontSize = FrameworkAndEngineHelper.getFontSize("framework_berlin_regular.ttf");
			
			for (int i = 0; i < appsArray.size(); i++) {

				final String appArray[] = appsArray.get(i).split("\\|");

				if (appArray.length <= 2 || appArray[1].equals(currentPackage)) continue;
				// The column is i % appsPerRow and the row counts down from the top of the clip;
				// e.g. i = 6 at 5 per row lands in column 1 of row 1, at x 96 + 202 = 298.
				Rectangle r = new Rectangle(appWidth * 0.5f + (i % appsPerRow) * (appWidth + appGap), clipHeight - appHeight * 0.5f - row * (appHeight + appGap), appWidth, appHeight, FrameworkMenu.vertexBufferObjectManager) {
					@Override
				    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
						
				    	// The 100 ms window makes a drag that passes over a tile not count as a
				    	// tap.
				    	if (System.currentTimeMillis() - clipTouchMillis < 100 && pSceneTouchEvent.isActionUp()) {
							FrameworkMenu.playClickSound();
							FrameworkMenu.actionsToAdd.add("download_app:" + getUserData());
				    	}
				    	
				    	if (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove()) hoverRectangle(this);
				    	
				    	if (pSceneTouchEvent.isActionUp()) removeHover();
				    	
				    	return false;
				    }
				};
				FrameworkMenu.scene.registerTouchArea(r);
				r.setColor(0xFFEEEEEE);
				// The package stored here is read back when the tile is tapped.
				r.setUserData(appArray[1]);
				scrollEntity.attachChild(r);
				
				// Uses field 3 when the language is "es" and field 2 otherwise, with room for up
				// to 100 characters.
				Text text = new Text(appWidth * 0.5f, (appHeight - appWidth) * 0.95f, appFont, language.equals("es") ? appArray[3] : appArray[2], 100, new TextOptions(AutoWrap.WORDS, appWidth * 0.9f * savedFontSize / fontSize, HorizontalAlign.LEFT), FrameworkMenu.vertexBufferObjectManager);
				text.setColor(0xFF444444);
				text.setScale(fontSize / savedFontSize);
				// Moves the name down by 0.55 font sizes for each line past the first; e.g. three
				// lines move it by 1.1 font sizes.
				text.setY(text.getY() - (text.getLines().size() - 1) * fontSize * 0.55f);
				r.attachChild(text);
				
				// A price field of "0" shows freeString; any other value shows "$ " and the field.
				Text price = new Text(appWidth * 0.5f, 1 * fontSize, appFont, appArray[4].equals("0") ? freeString : "$ " + appArray[4], 10, new TextOptions(AutoWrap.WORDS, appWidth * 0.9f * savedFontSize / fontSize, HorizontalAlign.LEFT), FrameworkMenu.vertexBufferObjectManager);
				price.setColor(0xFFFF9933);
				price.setScale(fontSize / savedFontSize);
				
				r.attachChild(price);
				
				// Example: at 5 per row, i = 4 makes i + 1 a multiple of 5, so the next tile
				// starts row 1.
				if ((i + 1) % appsPerRow == 0) row++;
			}
			
			// Images are requested only after the tiles exist, so each image has a tile to sit on.
			downloadImages();
		}

	}

	public void applyHover() {
		if (hoveredRectangle != null) hoveredRectangle.setColor(0xFFF9F9F9);
	}
	
	public void removeHover() {
		if (hoveredRectangle != null) hoveredRectangle.setColor(0xFFEEEEEE);
	}
	
	/**
	 * Switching tiles resets the old one first; each call refreshes the time, so a hover lasts 2 s
	 * after the last down or move.
	 */
	public void hoverRectangle(Rectangle r) {
		
		if (hoveredRectangle != null) {
			if (hoveredRectangle != r) removeHover();
		}

		hoveredRectangle = r;
		hoveredRectangleTime = System.currentTimeMillis();
		applyHover();
	}
	
	@Override
	public void update() {
		
		super.update();
		
		// Example: a speed of 22 becomes 17.6 and moves the content by 17.6, then 14.08, and so on
		// until it drops to 1 or less; reaching a bound clamps the offset and stops the motion.
		if (status == VISIBLE && Math.abs(scrollSpeed) > 1) {
			
			scrollSpeed *= 0.8f;
			currentScroll -= scrollSpeed;
			if (currentScroll > scrollMax) {
				currentScroll = scrollMax;
				scrollSpeed = 0;
			} else if (currentScroll < scrollMin) {
				currentScroll = scrollMin;
				scrollSpeed = 0;
			}

		}
		
		if (hoveredRectangle != null && System.currentTimeMillis() - hoveredRectangleTime > 2000) removeHover();
			
		// When content fits in the clip, both bounds are 0 and the content stays at its base
		// position.
		if (scrollMin != scrollMax) scrollEntity.setY(baseScroll + currentScroll);
		
		synchronized (downloadedImages) {
			// Icons are added on the update pass here, not on the download threads.
			for (int imageNumber: downloadedImages.keySet()) showImage(imageNumber, downloadedImages.get(imageNumber));
			downloadedImages.clear();
		}
			
		// Apply the dialog opacity to the scroll contents.
		try {
			// Applies the dialog opacity two levels deep, to tiles and icons and to the texts on
			// each tile.
			for (int i = 0; i < scrollEntity.getChildCount(); i++) {
				IEntity e = scrollEntity.getChildByIndex(i);
				e.setAlpha(opacity);
	
				for (int j = 0; j < e.getChildCount(); j++) e.getChildByIndex(j).setAlpha(opacity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// If there are images that failed to download, download them again.
		synchronized (failedImages) {
			if (!failedImages.isEmpty()) {
				for (int imageNumber: failedImages.keySet()) {
					String name = failedImages.get(imageNumber);
					// Each stored failure gets a new download attempt after 5000 ms.
					downloadImage(imageNumber, name, 5000);
				}
				failedImages.clear();
			}
		}

	}

	public void showImage(int imageNumber, Bitmap b) {
		
		
		// Uses the same column and row math as the tiles, with the icon centred half an appWidth
		// below its tile's top edge.
		Sprite s = new Sprite(appWidth * 0.5f + (imageNumber % appsPerRow) * (appWidth + appGap), (float)(clipHeight - appWidth * 0.5f - Math.floor(imageNumber / appsPerRow) * (appHeight + appGap)), FrameworkAndEngineHelper.getTextureFromBitmap(b), FrameworkMenu.vertexBufferObjectManager);
		s.setSize(appWidth * 0.8f, appWidth * 0.8f);
		scrollEntity.attachChild(s);

	}

	/**
	 * Click listener for the back button.
	 */
	public FrameworkClickListener backToMenuListener = new FrameworkClickListener() {
		
		@Override
		public boolean click(FrameworkUIComponent component) {
			FrameworkMenu.playClickSound();

			FrameworkMenu.queueAction("back_to_menu");
			return true;
		}
	};

}
