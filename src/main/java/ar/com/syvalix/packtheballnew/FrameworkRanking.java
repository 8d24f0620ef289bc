/*
 * Shows an online score ranking fetched over HTTP, and sends scores, player names and Facebook ids
 * to the same ranking service. onCreate reads screen metrics and preferences, builds the layout
 * and calls getRanking. getRanking fetches one page on a background thread, stores it in tableData
 * and posts a message to mHandler so showTable draws it on the main thread. Taps on period or page
 * selectors set period or initial and call getRanking again, and rankingRequest numbers each fetch
 * so only the newest reply is shown. The static senders each run on their own thread and save ids
 * returned by the server into the shared preferences file.
 */
package ar.com.syvalix.packtheballnew;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class FrameworkRanking extends Activity {
	
	String[] timeFrames;
	private float titleHeight;
	TableLayout table;
	LinearLayout centerLayout;
	ImageView gameImage;
	TextView loading;
	String tableData;
	/**
	 * Incremented by each getRanking call; a fetched page is kept and shown only while its request
	 * number still equals this value, so a slow reply to an earlier tap cannot replace a newer
	 * page. Volatile because the fetch threads read it.
	 */
	volatile int rankingRequest = 0;
	TextView countryFilter;
	TextView signOutText;
	public Button signOutButton;
	RelativeLayout pagination;
	Button back;
	/**
	 * Offset of the first row requested; showTable overwrites it with the offset the server
	 * reports, and page selectors set it to a multiple of quantity.
	 */
	int initial = 0;
	/**
	 * Rows per page; also the step used to build the page selectors and to compute pageComplete.
	 */
	int quantity = 30;
	boolean filter_by_country = false;
	/**
	 * Value sent as periodo; null, chosen by the all selector, sends no period filter.
	 */
	String period = null;
	public int difficultyLevel = FrameworkVariables.DEFAULT_DIFFICULTY;
	int difficulty = 2;
	int levelNumber = 0;
	public double screenWidth;
	public double screenHeight;
	public float density;
	public boolean musicEnabled = true;
	private boolean soundEnabled = true;
	/**
	 * Read from the intent; when true, the next fetch adds the stored user id and clears the flag,
	 * so only the first page request asks for it.
	 */
	boolean findMe = false;
	boolean userInThisPage = false;
	boolean pageComplete = false;
	public boolean viewing = false;
	/**
	 * While true, onPause leaves music and sounds playing; onResume resets it.
	 */
	boolean openingActivity = false;
	boolean leaderboardsRequested = false;
	boolean achievementsRequested = false;
	public float selectorsFontSize;
	Handler mHandler;
	FrameworkMusic music;
	private MediaPlayer clickSound;
	
	Game game;
	
	ViewGroup menuContainer;
	ViewGroup interfaceHolder;
	
	FrameworkVariables frameworkVariables;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		try {
			Window w = getWindow();
			// The two flags are distinct bits, so adding them combines them; any failure here is
			// ignored and the screen still opens.
			w.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED + WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
			
			// prevent sleep
			w.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {}
		
		// prepare translatable strings
		timeFrames = new String[] {
			getString(R.string.day),
			getString(R.string.week),
			getString(R.string.month),
			getString(R.string.year),
			getString(R.string.all)
		};
		
		// get level number
		Intent i = getIntent();
		levelNumber = i.getIntExtra("levelNumber", 0);
		findMe = i.getBooleanExtra("findMe", false);
		
		// initialize music
		music = new FrameworkMusic(getApplicationContext());
		
		// get some screen properties
		getScreenProperties();
		
		// get stored preferences to add them as game properties
		getStoredPreferences();
		
		// the table's views
		setContentView(R.layout.ranking);
		centerLayout = (LinearLayout) findViewById(R.id.centerLayout);
		table = (TableLayout) findViewById(R.id.table);
		pagination = (RelativeLayout) findViewById(R.id.pagination);
		loading = (TextView) findViewById(R.id.loading);
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Bound to the main looper so showTable, which edits views, runs on the UI thread;
		// messages from an older request fail the arg1 check and are dropped.
		mHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message m) {
				if ("showTable".equals(m.obj) && m.arg1 == rankingRequest) showTable();
			}
		};
		// Game and the font size below use screenWidth, screenHeight and density, so
		// getScreenProperties must run first. Font size example: width 720 and density 2 give
		// min(25, 20.88) / 2 = 10.44; width 1080 and density 3 hit the cap, 25 / 3 ≈ 8.33.
		game = new Game(this, true, screenWidth, screenHeight, density, difficultyLevel);
		
		// set the selectors font size
		selectorsFontSize = (float) (Math.min(25, screenWidth * 0.029) / density);
		
		// initialize animation
		game.initializeRankingAnimation();
		
		// load ranking
		getRanking();
	
		// preparar sonidos
		try {
			// Created after getRanking; if creation fails clickSound stays null, and the catch in
			// selector absorbs the resulting error on tap.
			clickSound = MediaPlayer.create(getApplicationContext(), R.raw.click);
		} catch (Exception e) {}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		// Starts analytics tracking for this screen; paired with activityStop in onStop.
		EasyTracker.getInstance().activityStart(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		EasyTracker.getInstance().activityStop(this);
	}
	
	@Override
	public void onPause() {
		viewing = false;
		
		if (!openingActivity) {
			music.pause();
			FrameworkSounds.stop();
		}
		
		super.onPause();
	}

	@Override
	public void onResume() {
		viewing = true;
		openingActivity = false;
		
		if (musicEnabled) { music.resume(); }
		
		super.onResume();
	}
	
	@Override
    public void onDestroy() {
	    // clickSound is null when creation failed in onCreate.
	    if (clickSound != null) { clickSound.release(); }
	    super.onDestroy();
    }
	
	/* Agrega una línea */
	public void addLine(LinearLayout layout, boolean horizontal) {
		View line = new View(getApplicationContext());
		
		// One density-independent pixel thick, full width for a horizontal line or full height for
		// a vertical one; with density 2 that is 2 pixels.
		if (horizontal) { line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(1 * density))); }
		else { line.setLayoutParams(new LinearLayout.LayoutParams((int)(1 * density), LinearLayout.LayoutParams.MATCH_PARENT)); }
		
		line.setBackgroundColor(0xFF444444);
		layout.addView(line);
	}
	
	public void placeView(View v, int left, int top, int width, int height) {
		// Positions v by its top-left margins, which only take effect when its parent is a
		// RelativeLayout.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
		lp.setMargins(left, top, 0, 0);
		v.setLayoutParams(lp);
	}
	
	// get the difficulty string (easy, normal, hard or very hard)
	public String getDifficultyString() {
		// Any value other than EASY, NORMAL or HARD falls through to the very hard string.
		return  difficultyLevel == FrameworkVariables.EASY ? getResources().getString(R.string.easy) : difficultyLevel == FrameworkVariables.NORMAL ? getResources().getString(R.string.normal) : difficultyLevel == FrameworkVariables.HARD ? getResources().getString(R.string.hard) : getResources().getString(R.string.veryHard);
	}
	
	// get actual screen properties
	public void getScreenProperties() {
		Display display = getWindowManager().getDefaultDisplay();
		// Sizes are in pixels; density converts the dp values used elsewhere in this class into
		// pixels.
		this.screenWidth = display.getWidth();
		this.screenHeight = display.getHeight();
		
		// get the screen density
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.density = dm.density;
	}
	
	// get stored game preferences
	public void getStoredPreferences() {
		SharedPreferences settings = getSharedPreferences(
				FrameworkVariables.PREFS_FILE, 0);
		
		if (FrameworkVariables.hasDifficulties) {
			// Without difficulties the field keeps DEFAULT_DIFFICULTY.
			difficultyLevel = settings.getInt("difficultyLevel", FrameworkVariables.DEFAULT_DIFFICULTY);
		}
		
		soundEnabled = settings.getBoolean("soundEnabled", true);
		musicEnabled = settings.getBoolean("musicEnabled", true);
	}
	
	/**
	 * Uploads on a new thread, since network calls may not run on the main thread; the final
	 * copies let the anonymous thread and the retry below read the arguments.
	 */
	public static void sendRanking(final FrameworkMenu activity, final Handler h, final int difficulty, final int level, final int points, final int totalPoints) {
		final FrameworkMenu act = activity;
		final Handler handler = h;
		final int d = difficulty;
		final int l = level;
		final int p = points;
		final int totalp = totalPoints;
		
		new Thread() {
			@Override
			public void run() {
				HttpClient client = new DefaultHttpClient();
				
				try {
					ResponseHandler<String> responseHandler = new BasicResponseHandler();
					
					SharedPreferences settings = act.getSharedPreferences(FrameworkVariables.PREFS_FILE, 0);
					int userId = settings.getInt("userId", 0);
					String country = settings.getString("country", Locale.getDefault().getCountry());
					// Maps each listed accented letter to its plain letter, then every other
					// character outside letters and digits to an underscore, so Ana Maria! becomes
					// Ana_Maria_; the next line cuts the result to at most 30 characters.
					String userName = settings.getString("userName", FrameworkVariables.defaultUserName).replaceAll("\u00f1", "n").replaceAll("\u00e1", "a").replaceAll("\u00e9", "e").replaceAll("\u00ed", "i").replaceAll("\u00f3", "o").replaceAll("\u00fa", "u").replaceAll("[^a-zA-Z0-9]", "_");
					
					if (userName.length() >= 30) { userName = userName.substring(0, 30); }
					
					String packageName = act.getApplicationContext().getPackageName();
					
					// prepare data to send
					String parameters = "paquete=" + packageName;
					parameters += "&nombre=" + userName;
					parameters += "&dificultad=" + d;
					parameters += "&nivel=" + l;
					parameters += "&puntos=" + p;
					parameters += "&puntos_general=" + totalp;
					parameters += "&pais=" + country;
					// A user id of 0 means the server has not assigned one yet, so the parameter
					// is left out.
					if (userId != 0) { parameters += "&id_usuario=" + userId; }
					parameters += "&sologuardar=1";
					
					// generate verifier
					String verifier = md5(packageName + "---" + String.valueOf(userName) + "-" + String.valueOf(userId) + "---" + String.valueOf(p) + "--" + String.valueOf(totalp) + "---" + String.valueOf(l) + "--" + String.valueOf(d));
					parameters += "&v=" + verifier;
					
					System.out.println("enviando puntaje!");
					
					String responseBody = client.execute(new HttpGet("http://www.rankings-server.example/rankings_api/puntaje.php?" + parameters), responseHandler);
					
					// Any reply other than 0 is read as userId;country. Both are saved only when
					// two fields arrive, but the Facebook ranking refresh runs either way; a
					// non-numeric id throws and is caught below.
					if (!responseBody.equals("0")) {
						String[] responseArray = responseBody.split(";");
						
						if (responseArray.length >= 2) {
							SharedPreferences.Editor editor = act.getSharedPreferences(FrameworkVariables.PREFS_FILE, 0).edit();
							editor.putInt("userId", Integer.valueOf(responseArray[0]));
							editor.putString("country", String.valueOf(responseArray[1]));
							editor.commit();
						}
						
						FrameworkMenu.updateFacebookRanking(true);
					}
					
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					// Sends again after a pause, so a device without network doesn't spin.
					try { sleep(3000); } catch (InterruptedException ie) {}
					sendRanking(act, handler, d, l, p, totalp);
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	/**
	 * Returns the leaderboard id at the index where enabledDifficulties matches, taken from the
	 * pro list when isProVersion; returns "0" when nothing matches or any lookup throws.
	 */
	private String getLeaderboardId(int difficulty) {
		try {
			for (int i = 0; i < FrameworkVariables.difficultiesLeaderboardsIds.length; i++) {
				if (difficulty == FrameworkVariables.enabledDifficulties[i]) {
					return FrameworkVariables.isProVersion ? FrameworkVariables.difficultiesLeaderboardsIdsPro[i] : FrameworkVariables.difficultiesLeaderboardsIds[i];
				}
			}
		} catch (Exception e) { e.printStackTrace(); }
		return "0";
	}
	
	/**
	 * Renames the player on the server, only once a user id is stored; the normalized name is
	 * saved locally only when the reply is exactly ok.
	 */
	public void sendRankingName(Activity activity, final String name) {
		final Activity act = activity;
		final String n = name;
		
		new Thread() {
			@Override
			public void run() {
				HttpClient client = new DefaultHttpClient();
				
				try {
					ResponseHandler<String> responseHandler = new BasicResponseHandler();
					
					int userId = act.getSharedPreferences(FrameworkVariables.PREFS_FILE, 0).getInt("userId", 0);
					String userName = n;
					
					if (userId != 0) {
						userName = userName.replaceAll("\u00f1", "n").replaceAll("\u00e1", "a").replaceAll("\u00e9", "e").replaceAll("\u00ed", "i").replaceAll("\u00f3", "o").replaceAll("\u00fa", "u").replaceAll("[^a-zA-Z0-9]", "_");
						
						if (userName.length() >= 30) { userName = userName.substring(0, 30); }
						
						String packageName = act.getApplicationContext().getPackageName();
						
						// prepare data to send
						String parameters = "paquete=" + packageName;
						parameters += "&nombre=" + userName;
						parameters += "&id_usuario=" + userId;
						
						// generate verifier
						String verifier = md5(packageName + "---" + userName + "---" + String.valueOf(123456L * userId));
						parameters += "&v=" + verifier;
						
						String responseBody = client.execute(new HttpGet("http://www.rankings-server.example/rankings_api/nombre.php?" + parameters), responseHandler);
						
						if (responseBody.equals("ok")) {
							SharedPreferences.Editor editor = act.getSharedPreferences(FrameworkVariables.PREFS_FILE, 0).edit();
							editor.putString("userName", userName);
							editor.commit();
						}
					}
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	/**
	 * Links the stored user id with the Facebook user id held by FrameworkMenu, sending only when
	 * the user id is set and the Facebook id parses as a positive number.
	 */
	public static void sendFacebookId(Activity activity) {
		final Activity act = activity;
		
		new Thread() {
			@Override
			public void run() {
				HttpClient client = new DefaultHttpClient();
				
				try {
					ResponseHandler<String> responseHandler = new BasicResponseHandler();
					
					int userId = act.getSharedPreferences(FrameworkVariables.PREFS_FILE, 0).getInt("userId", 0);
					String facebookId = FrameworkMenu.facebookUser.getId();
					System.out.println("Sending facebook id: " + userId);
					if (userId != 0 && Long.valueOf(facebookId) > 0) {
						String packageName = act.getApplicationContext().getPackageName();
						
						// prepare data to send
						String parameters = "paquete=" + packageName;
						parameters += "&id_usuario=" + userId;
						parameters += "&f=" + facebookId;
						
						// generate verifier
						String verifier = md5(packageName + "---" + facebookId + "---" + String.valueOf(123456L * userId));
						parameters += "&v=" + verifier;
						
						String responseBody = client.execute(new HttpGet("http://www.rankings-server.example/rankings_api/facebook_id.php?" + parameters), responseHandler);
						
						// A reply of saved keeps the stored id; a positive number replaces userId.
						if (!responseBody.equals("saved") && Integer.valueOf(responseBody) > 0) {
							SharedPreferences.Editor editor = act.getSharedPreferences(FrameworkVariables.PREFS_FILE, 0).edit();
							editor.putInt("userId", Integer.valueOf(responseBody));
							editor.commit();
						}
					}
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	public void getRanking() {
		// Each call takes a new request number before starting its thread; the worker compares
		// against it once the reply arrives.
		final int request = ++rankingRequest;
		// Copied before the thread starts, so the request uses the difficulty current at the time
		// of the call.
		difficulty = difficultyLevel;
		// Removing and re-adding back keeps loading just above it at the end of centerLayout;
		// addView throws if loading is still attached from an earlier call, which the try ignores.
		try { centerLayout.removeView(back); } catch (Exception e) {}
		try { centerLayout.addView(loading); } catch (Exception e) {}
		try { centerLayout.addView(back); } catch (Exception e) {}
		table.removeAllViews();
		pagination.removeAllViews();
		new Thread() {
			@Override
			public void run() {
				HttpClient client = new DefaultHttpClient();
				
				try {
					ResponseHandler<String> responseHandler = new BasicResponseHandler();
					
					SharedPreferences settings = getSharedPreferences(
							FrameworkVariables.PREFS_FILE, 0);
					
					String country = settings.getString("country", Locale.getDefault().getCountry());
					
					String packageName = getApplicationContext().getPackageName();
					
					// prepare data to send
					String parameters = "paquete=" + packageName;
					parameters += "&dificultad=" + difficulty;
					parameters += "&desde=" + initial;
					parameters += "&cantidad=" + quantity;
					if (levelNumber > 0) { parameters += "&nivel=" + levelNumber; }
					if (filter_by_country) { parameters += "&pais=" + country; }
					if (period != null && !period.equals("")) { parameters += "&periodo=" + period; }
					if (findMe) {
						findMe = false;
						int userId = settings.getInt("userId", 0);
						if (userId > 0) { parameters += "&id_usuario=" + userId; }
					}
					
					// Get the response
					final String responseBody = client.execute(new HttpGet("http://www.rankings-server.example/rankings_api/ranking.php?" + parameters), responseHandler);
				    // A reply of 0 leaves the loading text in place. Example: two quick page taps
				    // make requests 2 then 3; if reply 2 arrives after request 3 started, 2 != 3
				    // and it is dropped.
				    if (!responseBody.equals("0") && request == rankingRequest) {
				    	tableData = responseBody;
				    	
				    	// Hands off to mHandler instead of drawing here, since views may only be
				    	// touched on the main thread; the message carries the request number for a
				    	// second staleness check.
				    	new Thread() {
				    		@Override
				    		public void run() {
				    			try { sleep(10); } catch (InterruptedException e) {}
				    			Message m = new Message();
								m.obj = "showTable";
								m.arg1 = request;
								mHandler.sendMessage(m);
				    		}
				    	}.start();
				    }
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	/**
	 * The periodo values of the time frames, in the order of timeFrames; all has none.
	 */
	static final String[] PERIODS = { "day", "week", "month", "year", null };
	
	/**
	 * Shows tableData: a first line "offset;total", then "position;userId;name;country;points" for
	 * each score of the page, this player's row marked. Under the table, the time frames and the
	 * pages; a tap on one loads it.
	 */
	void showTable() {
		// Runs only through mHandler on the main thread; clears the previous page before parsing.
		try { centerLayout.removeView(loading); } catch (Exception e) {}
		table.removeAllViews();
		pagination.removeAllViews();
		
		String[] lines = tableData.split("\n");
		String[] header = lines[0].split(";");
		// The server's reported offset replaces initial, so the highlighted page follows the page
		// actually returned.
		initial = Integer.valueOf(header[0]);
		int total = Integer.valueOf(header[1]);
		int userId = getSharedPreferences(FrameworkVariables.PREFS_FILE, 0).getInt("userId", 0);
		
		TableRow title = new TableRow(this);
		title.addView(cell(getDifficultyString()));
		table.addView(title);
		userInThisPage = false;
		for (int i = 1; i < lines.length; i++) {
			String[] score = lines[i].split(";");
			// Lines with fewer than five fields are skipped without drawing a row.
			if (score.length < 5) continue;
			TableRow row = new TableRow(this);
			row.addView(cell(score[0]));
			row.addView(cell(score[2]));
			row.addView(cell(score[3]));
			row.addView(cell(score[4]));
			// Highlights the row whose user id equals the stored one; with no stored id (0), a row
			// matches only if the server sends id 0.
			if (Integer.valueOf(score[1]) == userId) {
				row.setBackgroundColor(0xFFFFDD77);
				userInThisPage = true;
			}
			table.addView(row);
		}
		// Counts lines after the header, skipped ones included: with quantity 30, 31 lines give
		// true and 20 lines give false.
		pageComplete = lines.length - 1 >= quantity;
		
		LinearLayout selectors = new LinearLayout(this);
		selectors.setOrientation(LinearLayout.VERTICAL);
		LinearLayout frames = new LinearLayout(this);
		for (int i = 0; i < timeFrames.length; i++) {
			final String framePeriod = PERIODS[i];
			// A selector is highlighted when its period equals the current one, and the all entry,
			// whose period is null, when period is null. Picking one restarts at offset 0.
			frames.addView(selector(timeFrames[i], framePeriod == null ? period == null : framePeriod.equals(period), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					period = framePeriod;
					initial = 0;
					getRanking();
				}
			}));
		}
		selectors.addView(frames);
		LinearLayout pages = new LinearLayout(this);
		// One selector per page start: total 75 with quantity 30 gives starts 0, 30 and 60,
		// labelled 1 to 3; total 0 gives none.
		for (int page = 0; page * quantity < total; page++) {
			final int pageStart = page * quantity;
			pages.addView(selector(String.valueOf(page + 1), pageStart == initial, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					initial = pageStart;
					getRanking();
				}
			}));
		}
		selectors.addView(pages);
		pagination.addView(selectors);
	}
	
	TextView cell(String text) {
		TextView cell = new TextView(this);
		cell.setText(text);
		cell.setTextColor(0xFF333333);
		// Padding is given in dp and scaled by density into pixels.
		cell.setPadding((int) (6 * density), (int) (2 * density), (int) (6 * density), (int) (2 * density));
		return cell;
	}
	
	TextView selector(String text, boolean chosen, final View.OnClickListener listener) {
		TextView selector = cell(text);
		selector.setTextSize(selectorsFontSize);
		if (chosen) selector.setBackgroundColor(0xFFF39200);
		selector.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click sound is optional: a null or failing player is ignored, so the
				// listener still runs.
				try { if (soundEnabled) clickSound.start(); } catch (Exception e) {}
				listener.onClick(v);
			}
		});
		return selector;
	}
	
	private static final char[] HEXADECIMAL = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	
	/**
	 * Returns the MD5 digest of the string's bytes in the default charset as 32 lowercase hex
	 * characters, or null if MD5 is unavailable.
	 */
	public static String md5(String stringToHash) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] bytes = md.digest(stringToHash.getBytes());
			StringBuilder sb = new StringBuilder(2 * bytes.length);
			for(int i=0; i < bytes.length; i++) {
				// Masking before the shift avoids sign extension of negative bytes: byte 0xAB
				// gives high 10 and low 11, appended as ab.
				int low = (bytes[i] & 0x0f);
				int high = (bytes[i] & 0xf0) >> 4;
				sb.append(HEXADECIMAL[high]);
				sb.append(HEXADECIMAL[low]);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}
}
