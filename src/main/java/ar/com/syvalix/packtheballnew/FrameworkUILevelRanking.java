/*
 * Shows a horizontally scrollable strip of leaderboard slots for the current level. With no
 * Facebook session open it shows a login button; otherwise it shows a loading animation until
 * getLevelRanking, on a background thread, replaces it with one slot per "userId;score" line and a
 * final invite slot. downloadFriendsImages then starts one thread per user to fetch profile
 * pictures into each slot, reusing bitmaps from the static facebookImages cache shared by all
 * instances. Drags on the clip area set scrollSpeed, which update() decays each frame and turns
 * into an x offset clamped between scrollMin and scrollMax; scrollMax is recomputed as each slot
 * is added.
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.facebook.model.GraphUser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.clip.ClipEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.NineSliceSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.align.HorizontalAlign;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class FrameworkUILevelRanking extends FrameworkUIGroup {
	String playWithFriendsString; 
	String inviteFriendsString;
	String sendingScoreString;
	String loadingFriendsString;
	Entity scrollEntity;

	/**
	 * currentScroll is how far the strip has been moved left, in pixels; scrollSpeed is the
	 * per-frame velocity set by dragging.
	 */
	float currentScroll;
	float scrollSpeed;
	
	float scrollMin;
	float scrollMax;
	float baseScroll;

	float clipTouchX;
	float clipTouchMillis;
	boolean touching;
	
	float slotHeight;
	float slotWidth;
	/**
	 * Maps each ranked user id to its slot rectangle; downloadImage finds a slot here, so it must
	 * be filled before pictures are requested.
	 */
	HashMap<Long,Entity> rankingEntities;
	AnimatedSprite loading;
	Text loadingFriendsText;

	/**
	 * Static, so downloaded pictures outlive this instance; every read and write synchronizes on
	 * the map itself because several download threads use it at once.
	 */
	static HashMap<String,Bitmap> facebookImages = new HashMap<String,Bitmap>(); 

	public FrameworkUILevelRanking(Context c,float width,float height) {
		setSize(width,height);

		// For example, height 200 gives slotHeight 180 and slotWidth 135.
		slotHeight = height * 0.9f;
		slotWidth = slotHeight * 0.75f;

		playWithFriendsString = c.getString(R.string.playWithFriends);
		inviteFriendsString = c.getString(R.string.inviteFriends);
		sendingScoreString = c.getString(R.string.sendingScore);
		loadingFriendsString = c.getString(R.string.loadingFriends);
		
		setNinePatchImage("framework_gray_background.png",0.5f,0.5f,0.5f,0.5f);
		
		
		// Clip Entity
		ClipEntity clipEntity = new ClipEntity(width * 0.5f,height * 0.5f,width,height) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (pSceneTouchEvent.isActionDown()) {
					clipTouchMillis = System.currentTimeMillis();
					clipTouchX = pTouchAreaLocalX;
					touching = true;
				}
				if (pSceneTouchEvent.isActionUp()) {
					touching = false;
				}
				if (pSceneTouchEvent.isActionMove()) {
					// Speed is twice the finger movement: dragging from x=300 to x=280 gives
					// -(300-280)*2 = -40, which update() turns into a leftward scroll. The first
					// move after an untracked touch only records its x.
					if (touching) scrollSpeed = -(clipTouchX - pTouchAreaLocalX) * 2f;
					clipTouchX = pTouchAreaLocalX;
					touching = true;
				}
				
				// Returning false leaves the touch unconsumed, so other registered areas such as
				// the invite slot can still react to it.
				return false;
			}
		};
		FrameworkMenu.scene.registerTouchArea(clipEntity);
		entity.attachChild(clipEntity);
		clipEntity.setPosition(width * 0.5f,height * 0.5f);

		scrollEntity = new Entity();
		clipEntity.attachChild(scrollEntity);
		
		// scrollMax stays 0 until a slot is added, and update() only moves the strip while
		// scrollMin and scrollMax differ.
		baseScroll = 0;
		scrollMin = 0;
		
		addLoadingAnimation(c);
		updateRankingSection(false);
	}
	
	/**
	 * Clears the strip. On API 9 and later it either queues the "load_facebook_info" action (when
	 * loadNow) and shows the spinner, or shows the login button; below API 9 the strip stays
	 * empty.
	 */
	public void updateRankingSection(boolean loadNow) {
		if (scrollEntity != null) FrameworkAndEngineHelper.removeAllEntityChildren(scrollEntity);
		if (Build.VERSION.SDK_INT >= 9) {
			if (FrameworkFacebookManager.isSessionOpened()) {
				if (loadNow) FrameworkMenu.actionsToAdd.add("load_facebook_info");
				// The hasParent check keeps the spinner from being attached twice when this runs
				// again.
				if (scrollEntity != null && !loading.hasParent()) scrollEntity.attachChild(loading);
			} else {
				addFacebookLoginButton();
			}
		}		
	}

	/**
	 * The spinner is 30% of the group height and picks a texture size tier: height 200 gives 60,
	 * which is above 45 but not 80, so it uses the medium 64-pixel frames.
	 */
	public void addLoadingAnimation(Context c) {
		// Animated loading sprite
		int loadingSize = (int)(height * 0.3f);
		String loadingFileName = "framework_loading_sprite.png";
		int textureSize = 32;
		if (loadingSize > 80) {
			loadingFileName = "large/"+loadingFileName;
			textureSize = 128;
		} else if (loadingSize > 45) {
			loadingFileName = "medium/"+loadingFileName;
			textureSize = 64;
		}

		// The texture is a single row of 18 frames, so its width is 18 frame widths.
		TiledTextureRegion loadingTexture = FrameworkAndEngineHelper.getTiledTexture(c,loadingFileName,textureSize * 18,textureSize,1,18);  
		loading = new AnimatedSprite(width * 0.5f,height * 0.6f,loadingSize,loadingSize,loadingTexture,FrameworkMenu.vertexBufferObjectManager);
		loading.animate(50l);

		float fontSize = loadingSize * 0.45f;
		Font font = FrameworkAndEngineHelper.getFont("framework_berlin_regular.ttf",fontSize);
		float savedFontSize = FrameworkAndEngineHelper.getFontSize("framework_berlin_regular.ttf");

		// The text is laid out at the font's saved size and then scaled by fontSize/savedFontSize,
		// so the wrap width is divided by that scale to equal the group width on screen. Its
		// negative y places it below the spinner.
		loadingFriendsText = new Text(loadingSize * 0.5f,-height * 0.15f,font,loadingFriendsString,60,new TextOptions(AutoWrap.WORDS,width * savedFontSize / fontSize,HorizontalAlign.CENTER),FrameworkMenu.vertexBufferObjectManager);
		loadingFriendsText.setScale(fontSize / savedFontSize);
		loadingFriendsText.setColor(0xff222222);
		loading.attachChild(loadingFriendsText);
	}

	public void getLevelRanking(final String packageName) {
		new Thread(){
			public void run() {
				HttpClient client = new DefaultHttpClient();
				try {
					ResponseHandler<String> responseHandler=new BasicResponseHandler();
					// The user id and every friend id are joined with "_", for example ids=1_2_3;
					// the level is only sent when it is above zero.
					String parameters = "paquete="+packageName;
					parameters += "&dificultad=" + FrameworkMenu.difficultyLevel;
					if (FrameworkMenu.levelNumber > 0) parameters += "&nivel=" + FrameworkMenu.levelNumber;
					if (FrameworkMenu.facebookUser != null) parameters += "&ids=" + FrameworkMenu.facebookUser.getId();
					if (FrameworkMenu.facebookFriends != null) {
						for (String friendId:FrameworkMenu.facebookFriends.keySet()) {
							parameters+= "_" +friendId; 
						}
					}
					String query = "https://www.rankings.example/rankings_api/facebook_ranking.php?"+parameters;
					final HttpGet getRequest = new HttpGet(query);
					String rankingResponse = client.execute(getRequest, responseHandler);
					// A reply of "0" leaves the strip as it is, spinner included.
					if (rankingResponse.equals("0")) {
						return;
					}
					// Each line is "userId;score"
					String[] ranking = rankingResponse.split("\n"); 
					// A fresh map and a cleared strip on each fetch keep slots from an earlier
					// fetch from lingering.
					rankingEntities = new HashMap<Long,Entity>();

					if (scrollEntity != null) FrameworkAndEngineHelper.removeAllEntityChildren(scrollEntity);
					// i is the 1-based rank; lines with fewer than two fields are skipped without
					// using a position. A non-numeric id makes Long.valueOf throw, which the
					// generic catch below logs and which stops the rest of the list.
					int i = 1;
					for (String rankingItem:ranking) {
						String[] rankingItemSplit = rankingItem.split(";");
						if (rankingItemSplit.length > 1) {
							addFriendToRanking(Long.valueOf(rankingItemSplit[0]),rankingItemSplit[1],i);
							i++;
						}
					}
					
					// The invite slot takes the position right after the last ranked user.
					addInviteFriendsButton(i);
					
					// Called only after every slot is in rankingEntities, since each download
					// looks up its slot there.
					downloadFriendsImages();
					

				} catch (IOException e) {
					e.printStackTrace();
					// An I/O failure retries the whole request after a pause, and the retry
					// runs on a new thread.
					try { sleep(3000); } catch (InterruptedException ie) {}
					getLevelRanking(packageName);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}.start();
	}

	/**
	 * Slots are 1.15 slot widths apart, centred from 0.65 slot width: with slotWidth 135, position
	 * 1 sits at x 87.75 and position 2 at 243.
	 */
	public void addFriendToRanking(Long friendId,String score,int position) {
		Rectangle r = new Rectangle(slotWidth * 0.65f + (position-1) * slotWidth * 1.15f,height * 0.5f,slotWidth,slotHeight,FrameworkMenu.vertexBufferObjectManager);
		r.setAlpha(0);
		FrameworkEntitiesQueue.attach(scrollEntity, r);
		rankingEntities.put(friendId,r);

		float fontSize = slotHeight * 0.14f;
		Font font = FrameworkAndEngineHelper.getFont("framework_berlin_regular.ttf",fontSize);
		float savedFontSize = FrameworkAndEngineHelper.getFontSize("framework_berlin_regular.ttf");
		// An id missing from the friends map is taken to be the logged-in user.
		GraphUser friend = FrameworkMenu.facebookFriends != null ? FrameworkMenu.facebookFriends.get(String.valueOf(friendId)) : null;
		String name;
		if (friend == null) {
			name = FrameworkMenu.facebookUser.getFirstName();
		} else {
			name = friend.getFirstName();
		}
		Text nameEntity = new Text(slotWidth * 0.5f,slotHeight * 0.17f,font,name,60,new TextOptions(AutoWrap.LETTERS,slotWidth * savedFontSize / fontSize,HorizontalAlign.LEFT),FrameworkMenu.vertexBufferObjectManager);
		// Only the first wrapped line of the name is kept so a long name never spills into a
		// second line.
		String firstLine = String.valueOf(nameEntity.getLines().get(0));
		nameEntity.setText(firstLine);
		nameEntity.setColor(0xff333333);
		nameEntity.setScale(fontSize / savedFontSize);
		r.attachChild(nameEntity);

		Text scoreText = new Text(slotWidth * 0.5f,slotHeight * 0.05f,font,score,40,new TextOptions(AutoWrap.LETTERS,slotWidth * savedFontSize / fontSize,HorizontalAlign.LEFT),FrameworkMenu.vertexBufferObjectManager);
		scoreText.setColor(0xff777777);
		scoreText.setScale(fontSize / savedFontSize);
		r.attachChild(scoreText);
		
		Entity e = new Entity();
		// Tag 1 marks the square picture holder at the top of the slot; downloadImage finds it
		// with getChildByTag(1).
		e.setPosition(slotWidth * 0.5f,slotHeight - slotWidth * 0.5f);
		e.setSize(slotWidth,slotWidth);
		e.setColor(0xffeeeeee);
		e.setTag(1);
		r.attachChild(e);

		Sprite positionBackground = new Sprite(slotWidth * 0.2f,slotHeight - slotWidth * 0.85f,FrameworkAndEngineHelper.getTexture("framework_ranking_position_background.png"),FrameworkMenu.vertexBufferObjectManager);
		positionBackground.setSize(slotWidth * 0.4f,slotWidth * 0.3f);
		r.attachChild(positionBackground);
		
		float positionFontSize = slotHeight * 0.16f;
		Font positionFont = FrameworkAndEngineHelper.getFont("framework_berlin_regular.ttf",positionFontSize);
		Text positionEntity = new Text(slotWidth * 0.15f,slotHeight - slotWidth * 0.85f,positionFont,String.valueOf(position),4,new TextOptions(AutoWrap.LETTERS,slotWidth * 0.3f * savedFontSize / positionFontSize,HorizontalAlign.CENTER),FrameworkMenu.vertexBufferObjectManager);
		positionEntity.setScale(positionFontSize/savedFontSize);
		r.attachChild(positionEntity);
		
		// Uses the latest slot's centre plus two slot widths minus the view width: with slotWidth
		// 135, five ranks and width 480, x is 708.75, so scrollMax is 708.75 + 270 - 480 = 498.75.
		// If every slot fits, it is clamped to 0.
		scrollMax = r.getX() + r.getWidth() * 2 - width;
		if (scrollMax < 0) scrollMax = 0;
	}

	public void addInviteFriendsButton(int position) {
		Rectangle r = new Rectangle(slotWidth * 0.65f + (position-1) * slotWidth * 1.15f,height * 0.5f,slotWidth,slotHeight,FrameworkMenu.vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Fires only on release while the group is mostly opaque, so a fading or hidden
				// panel ignores taps.
				if (pSceneTouchEvent.isActionUp() && opacity > 0.8f) FrameworkMenu.actionsToAdd.add("invite_friends");
				return false;
			}
		};
		FrameworkMenu.scene.registerTouchArea(r);
		r.setAlpha(0);
		FrameworkEntitiesQueue.attach(scrollEntity, r);

		float fontSize = slotHeight * 0.14f;
		Font font = FrameworkAndEngineHelper.getFont("framework_berlin_regular.ttf",fontSize);
		float savedFontSize = FrameworkAndEngineHelper.getFontSize("framework_berlin_regular.ttf");
		Text nameEntity = new Text(slotWidth * 0.5f,slotHeight * 0.11f,font,inviteFriendsString,60,new TextOptions(AutoWrap.WORDS,slotWidth * savedFontSize / fontSize,HorizontalAlign.CENTER),FrameworkMenu.vertexBufferObjectManager);
		nameEntity.setColor(0xff333333);
		nameEntity.setScale(fontSize / savedFontSize);
		r.attachChild(nameEntity);
		
		Sprite s = new Sprite(slotWidth * 0.5f,slotHeight - slotWidth * 0.5f,FrameworkAndEngineHelper.getTexture("framework_invite_friends.png"),FrameworkMenu.vertexBufferObjectManager);
		s.setSize(slotWidth,slotWidth);
		r.attachChild(s);

	}
	
	/**
	 * Requests a picture for every friend, ranked or not; downloadImage skips ids that have no
	 * slot. The user's own picture is requested last.
	 */
	public void downloadFriendsImages() {
		if (FrameworkMenu.facebookFriends != null) for (String userId:FrameworkMenu.facebookFriends.keySet()) {
			downloadImage(userId);
		}
		downloadImage(FrameworkMenu.facebookUser.getId());
	}
	
	public void downloadImage(final String userId) {
		new Thread() {
			@Override
			public void run() {
				try {
					if (rankingEntities.get(Long.valueOf(userId)) != null) {
						Bitmap bitmap;
						// The lock is held only around map access, so downloads run in parallel;
						// two threads for the same id can both download.
						synchronized (facebookImages) {
							bitmap = facebookImages.get(userId);
						}
						if (bitmap == null) {
							// The square profile picture comes from the Facebook Graph API; a
							// bitmap is cached only if it decoded successfully.
							URL imgUrl = new URL("https://graph.facebook.com/"+userId+"/picture?type=square");
							InputStream in = (InputStream) imgUrl.getContent();
							try {
								bitmap = BitmapFactory.decodeStream(in);
							} finally {
								in.close();
							}
							
							if (bitmap != null) {
								synchronized (facebookImages) {
									facebookImages.put(userId, bitmap);
								}
							}
						}
						Sprite s = new Sprite(slotWidth * 0.5f,slotWidth * 0.5f,FrameworkAndEngineHelper.getTextureFromBitmap(bitmap),FrameworkMenu.vertexBufferObjectManager);
						s.setSize(slotWidth,slotWidth);
						// The picture goes into the tag-1 holder, centred within its slotWidth
						// square.
						FrameworkEntitiesQueue.attach((Entity) rankingEntities.get(Long.valueOf(userId)).getChildByTag(1), s);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	private void addFacebookLoginButton() {
		// Height is the smaller of 60 density-scaled pixels and half the group height, truncated
		// to whole pixels. With density 2, height 200 and width 480: height 100, width min(700,
		// 432) = 432, font size min(50, 30.86) = 30.86.
		float buttonHeight = (int)Math.min(60 * FrameworkMenu.density,height * 0.5f);
		float buttonWidth = Math.min(buttonHeight * 7f,width * 0.9f);
		float fontSize = Math.min(buttonHeight * 0.5f,buttonWidth / 14f);
		Font font = FrameworkAndEngineHelper.getFont("framework_kings.ttf",fontSize,"");
		float savedFontSize = FrameworkAndEngineHelper.getFontSize("framework_kings.ttf");
		Text facebookText = new Text((buttonWidth + buttonHeight) * 0.5f,buttonHeight * 0.5f,font,playWithFriendsString,100,new TextOptions(HorizontalAlign.CENTER),FrameworkMenu.vertexBufferObjectManager);
		facebookText.setScale(fontSize / savedFontSize);

		ITextureRegion texture = getTexture("framework_facebook_button.png");
		float textureWidth = texture.getWidth();
		float textureHeight = texture.getHeight();
		NineSliceSprite facebookButton = new NineSliceSprite(width * 0.5f,height * 0.5f,texture,textureWidth * 0.5f,textureHeight * 0.5f,textureWidth * 0.5f,textureHeight * 0.5f,FrameworkMenu.vertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp() && opacity > 0.8f) {
					FrameworkFacebookManager.loginUser();
				}

				return false;
			}
		};
		if (FrameworkMenu.scene != null) FrameworkMenu.scene.registerTouchArea(facebookButton);

		// The width is the scaled text width plus two button heights, leaving room for the icon on
		// the left.
		facebookButton.setSize(facebookText.getScaleX()*facebookText.getWidth()+buttonHeight*2,buttonHeight);

		scrollEntity.attachChild(facebookButton);
		// The icon keeps a width-to-height ratio of about 0.536 at 70% of the button height.
		Sprite facebookIcon = new Sprite(buttonHeight * 0.5f,buttonHeight * 0.5f,0.7f * buttonHeight * 0.53571427f,buttonHeight * 0.7f,getTexture("framework_facebook_f.png"),FrameworkMenu.vertexBufferObjectManager);
		facebookButton.attachChild(facebookIcon);

		// The text sits 0.3 button heights right of centre to clear the icon.
		facebookText.setPosition(facebookButton.getWidth() * 0.5f + buttonHeight * 0.3f,buttonHeight * 0.5f);
		facebookButton.attachChild(facebookText);
	}

	@Override
	public void update() {
		super.update();
		
		// scroll
		if (status == VISIBLE && Math.abs(scrollSpeed) > 1) {
			// Speed decays by 20% each frame, so -40 becomes -32, then -25.6, and motion stops
			// once its size is 1 or less. Hitting either bound zeroes it at once.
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
		// The strip's x is baseScroll minus the scroll, so a positive scroll moves the content
		// left.
		if (scrollMin != scrollMax) scrollEntity.setX(baseScroll - currentScroll);
		
		if (loading != null && loadingFriendsText != null) {
			// The spinner and its caption follow the group's opacity so they fade in and out with
			// it.
			loading.setAlpha(opacity);
			loadingFriendsText.setAlpha(opacity);
		}
	}
}
