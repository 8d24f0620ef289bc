/*
 * Builds the end-of-level dialog: a title, a score that counts up, three medal slots filled with
 * the medals earned, a level ranking, a main action button and bottom buttons. initialize runs for
 * each finished level. Base setup, the title, the score text, the dark medal slots and the bottom
 * buttons are created once. The ranking, the main button and the earned medals are destroyed and
 * rebuilt on every call. update drives the animation. Once the dialog reports VISIBLE it records
 * the time, then each frame it shrinks and fades in the earned medals on a staggered schedule and
 * raises the shown score. Clicks queue action strings on FrameworkMenu.actionsToAdd.
 */
package ar.com.syvalix.packtheballnew;

import android.content.Context;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;

public class FrameworkUIGameFinishDialog extends FrameworkUIDialog {

	FrameworkUIText title;
	FrameworkUIText scoreText;
	Entity bronzeMedal;
	Entity bronzeMedalBack;
	Entity silverMedal;
	Entity silverMedalBack;
	Entity goldMedal;
	Entity goldMedalBack;
	Entity instructionsImage;
	Entity instructionsImageBackground;
	FrameworkUIText nextButton;
	FrameworkUIDialogBottomButtons bottomButtons;
	FrameworkUILevelRanking ranking;

	/**
	 * Zero means the dialog has not been seen VISIBLE since the last initialize; update sets it
	 * once and times the medal animation from it.
	 */
	long appearTime = 0;
	/**
	 * Target score; update raises showingScore toward it frame by frame.
	 */
	float score = 0;
	float showingScore = 0;
	boolean initialized = false;

	public FrameworkUIGameFinishDialog(Context c, float width, float height,
			boolean hasBottomSection) {
		super(c, width, height, hasBottomSection);

		this.disappear();
	}

	/**
	 * dialogTitle is only tested for null; if it is null, only sizing, the score fields and
	 * visibility are touched. The visible title text comes from the title argument. nMedals of 1
	 * earns bronze, 2 adds silver, and exactly 3 adds gold.
	 */
	public void initialize(Context c, float width, float height,
			String dialogTitle, String title, boolean showNextButton,
			boolean showRateButton, boolean showBuyProButton,
			boolean goodScore, int nScore, int nBestScore, int nMedals) {

		// Clearing the timestamp makes the medal and score animation run again when the dialog
		// next appears.
		this.appearTime = 0;

		// Starts at 85% in each direction, then clamps to at most square and at most 1.6 times as
		// wide as tall. Example: 800x480 gives 680x408, and since 680 > 652.8 the width becomes
		// 652.8.
		float myWidth = width * 0.85f;
		float myHeight = (height) * 0.85f;

		if (myHeight > myWidth) {
			myHeight = myWidth;
		}
		if (myWidth > myHeight * 1.6f) {
			myWidth = myHeight * 1.6f;
		}

		if (!initialized) {
			initialized = true;
			super.initialize(c, myWidth, myHeight);
		}

		this.entity.setX(-5000);
		this.entity.setVisible(false);

		// A zero score keeps the previous score fields; only a nonzero score restarts the count-up
		// from 0.
		if (nScore != 0) {
			this.score = nScore;
			this.showingScore = 0;
		}

		if (dialogTitle != null) {
			// TITLE
			float yTitle;
			// The title and the score text both use 8% of the height above the bottom bar.
			float size = (myHeight - bottomBarHeight) * 0.08f;

			yTitle = myHeight - size * 1.4f;

			if (this.title == null) {
				this.title = new FrameworkUIText(c);
				this.title.setParentEntity(this.entity);
				this.title.setSize(myWidth * 0.9f, size);
				this.title.createHolderEntity();
				this.title.setVisibleState(myWidth / 2, yTitle, 1f, 1f, 0f);
				this.title.setText(title);
				this.title.setTextSize(size);
				// The colour depends on goodScore and is set again in the else branch, so a reused
				// title shows the new outcome.
				if (goodScore) {
					this.title.setTextColor(0xFFF39200);
				} else {
					this.title.setTextColor(0xFFFF0000);
				}
				this.title.createTextEntity(false);
				this.title.appear();
				this.components.add(this.title);

			} else {
				if (goodScore) {
					this.title.setTextColor(0xFFF39200);
				} else {
					this.title.setTextColor(0xFFFF0000);
				}
				this.title.setText(title);
			}

			yTitle -= size * 0.4f;

			// SUBTITLE
			size = (myHeight - bottomBarHeight) * 0.08f;
			yTitle -= size * 1.2f;

			if (this.scoreText == null) {
				this.scoreText = new FrameworkUIText(c);
				this.scoreText.setParentEntity(this.entity);
				this.scoreText.setSize(myWidth * 0.7f, size * 1.1f);
				this.scoreText.createHolderEntity();
				this.scoreText.setVisibleState(myWidth / 2, yTitle, 1f, 1f, 0f);
				this.scoreText.setText(String.valueOf(0));
				this.scoreText.setTextSize(size);
				this.scoreText.setTextColor(0xFF000000);
				// Lists the digits ahead of time, and these are the only characters the counter
				// ever shows.
				this.scoreText.prepareLetters = "0123456789";
				this.scoreText.createTextEntity(false);
				this.scoreText.appear();
				this.components.add(this.scoreText);

			} else {
				// Reset to 0 so that update counts up again from zero.
				this.scoreText.setText(String.valueOf(0));
			}

			// MEDALS
			float starSize = (myHeight - bottomBarHeight) * 0.09f;

			// yTitle now marks the row where the medals sit.
			yTitle -= starSize * 1.1f;

			// The dark star slots are made once and never moved: one at the centre and one 1.3
			// star sizes to each side. Earned medals are later drawn over them.
			if (this.bronzeMedalBack == null) {

				this.bronzeMedalBack = new Sprite(myWidth * 0.5f - starSize
						* 1.3f, yTitle, FrameworkMenu.starDarkTextureRegion,
						FrameworkMenu.vertexBufferObjectManager);
				this.silverMedalBack = new Sprite(myWidth * 0.5f, yTitle,
						FrameworkMenu.starDarkTextureRegion,
						FrameworkMenu.vertexBufferObjectManager);
				this.goldMedalBack = new Sprite(myWidth * 0.5f + starSize
						* 1.3f, yTitle, FrameworkMenu.starDarkTextureRegion,
						FrameworkMenu.vertexBufferObjectManager);

				this.bronzeMedalBack.setSize(starSize, starSize);
				this.silverMedalBack.setSize(starSize, starSize);
				this.goldMedalBack.setSize(starSize, starSize);

				this.entity.attachChild(this.bronzeMedalBack);
				this.entity.attachChild(this.silverMedalBack);
				this.entity.attachChild(this.goldMedalBack);

			}
			
			//REMOVE OLD RANKING
			if (ranking != null) {
				FrameworkEntitiesQueue.destroy(ranking.entity);
				this.components.remove(ranking);
			}
			
			// RANKING
			this.ranking = new FrameworkUILevelRanking(c,myWidth * 0.92f, (myHeight - bottomBarHeight) * 0.35f);
			// The ranking is centred at 41% of the height above the bottom bar, measured up from
			// the top of the bar.
			this.ranking.setVisibleState(myWidth * 0.5f, bottomBarHeight + (myHeight - bottomBarHeight) * 0.41f, 1f, 1f,
					0f);
			this.ranking.appear();
			this.entity.attachChild(this.ranking.entity);
			this.components.add(this.ranking);

			// The button is rebuilt each time because its listener and text change with the
			// result.
			if (this.nextButton != null) {
				FrameworkEntitiesQueue.destroy(this.nextButton.entity);
				this.components.remove(this.nextButton);
			}

			this.nextButton = new FrameworkUIText(c);

			float buttonWidth = myWidth * 0.38f;
			float buttonHeight = myHeight * 0.16f;

			this.nextButton.setParentEntity(this.entity);
			this.nextButton.setSize(buttonWidth, buttonHeight);
			this.nextButton.setInvisibleState(myWidth / 2, bottomBarHeight + buttonHeight
					* 0.40f, 0.9f, 0f, 0f);
			this.nextButton.setVisibleState(myWidth / 2, bottomBarHeight + buttonHeight
					* 0.6f, 1f, 1f, 0f);
			this.nextButton.setHoverState(myWidth / 2, bottomBarHeight + buttonHeight
					* 0.55f, 0.95f, 1f, 0f);
			this.nextButton.setNinePatchImage("framework_button_orange.9.png",
					0.45f, 0.37f, 0.45f, 0.48f);
			this.nextButton.setNinePatchHoverImage(
					"framework_button_orange_hover.9.png", 0.45f, 0.37f, 0.45f,
					0.48f);

			// Buy-pro takes priority over next, and next over retry.
			if (showBuyProButton) {
				this.nextButton.setClickListener(proListener);

				this.nextButton.setText(c.getString(R.string.getProVersion));
			} else {
				if (showNextButton) {
					this.nextButton.setClickListener(nextListener);

					this.nextButton.setText(c.getString(R.string.next));
				} else {
					this.nextButton.setClickListener(restartListener);

					this.nextButton.setText(c.getString(R.string.retry));
				}

			}
			this.nextButton.setTextSize(buttonHeight * 0.55f);
			this.nextButton.createTextEntity();
			this.nextButton.appear();
			this.components.add(this.nextButton);

			// The bottom buttons are created once; later calls only toggle the rate button.
			if (this.bottomButtons == null) {
				this.bottomButtons = new FrameworkUIDialogBottomButtons(c,
						myWidth, bottomBarHeight, showRateButton);

				this.entity.attachChild(this.bottomButtons.entity);

				this.components.add(this.bottomButtons);
			} else {
				this.bottomButtons.showRateButton(showRateButton);
			}

			// Each earned medal is rebuilt over its slot, starting transparent at scale 7 so that
			// update can shrink it to 1. The scale centres lean toward the middle medal (0.95,
			// 0.5, 0.05), so the enlarged stars gather toward the centre.
			if (nMedals >= 1) {
				if (bronzeMedal != null) {
					FrameworkEntitiesQueue.destroy(bronzeMedal);
				}
				this.bronzeMedal = new Sprite(myWidth * 0.5f - starSize * 1.3f,
						yTitle, FrameworkMenu.starTextureRegion,
						FrameworkMenu.vertexBufferObjectManager);
				this.bronzeMedal.setSize(starSize, starSize);
				this.bronzeMedal.setScaleCenter(0.95f, 0.3f);
				this.entity.attachChild(this.bronzeMedal);

				this.bronzeMedal.setAlpha(0);
				this.bronzeMedal.setScale(7);
			} else {
				if (bronzeMedal != null) {
					FrameworkEntitiesQueue.destroy(bronzeMedal);
				}
			}
			if (nMedals >= 2) {
				if (silverMedal != null) {
					FrameworkEntitiesQueue.destroy(silverMedal);
				}
				this.silverMedal = new Sprite(myWidth * 0.5f, yTitle,
						FrameworkMenu.starTextureRegion,
						FrameworkMenu.vertexBufferObjectManager);
				this.silverMedal.setSize(starSize, starSize);
				this.silverMedal.setScaleCenter(0.5f, 0.3f);
				this.entity.attachChild(this.silverMedal);

				this.silverMedal.setAlpha(0);
				this.silverMedal.setScale(7);
			} else {
				if (silverMedal != null) {
					FrameworkEntitiesQueue.destroy(silverMedal);
				}
			}
			// Gold needs exactly three medals; any other count destroys an existing gold sprite.
			if (nMedals == 3) {
				if (goldMedal != null) {
					FrameworkEntitiesQueue.destroy(goldMedal);
				}
				this.goldMedal = new Sprite(
						myWidth * 0.5f + starSize * 1.3f, yTitle,
						FrameworkMenu.starTextureRegion,
						FrameworkMenu.vertexBufferObjectManager);
				this.goldMedal.setSize(starSize, starSize);
				this.goldMedal.setScaleCenter(0.05f, 0.3f);
				this.entity.attachChild(this.goldMedal);

				this.goldMedal.setAlpha(0);
				this.goldMedal.setScale(7);
			} else {
				if (goldMedal != null) {
					FrameworkEntitiesQueue.destroy(goldMedal);
				}
			}
		}

		this.entity.setVisible(true);

	}

	@Override
	public void update() {
		super.update();

		// The first frame seen as VISIBLE after initialize fixes the start time for the animation.
		if (this.status == VISIBLE && this.appearTime == 0) {
			this.appearTime = System.currentTimeMillis();
		}

		if (this.appearTime != 0) {

			// Bronze starts after 500 ms, silver after 700 and gold after 900. Each frame
			// multiplies scale by 0.8 with a floor of 1 and adds 0.16 alpha up to 1. From 7, scale
			// reaches 1 on the ninth frame, and alpha is full after seven frames.
			if ((System.currentTimeMillis() - this.appearTime > 500)
					&& this.bronzeMedal != null
					&& this.bronzeMedal.getScaleX() > 1) {
				this.bronzeMedal
						.setScale(Math.max(1, (float) (this.bronzeMedal.getScaleX()
								* 0.8)));
				this.bronzeMedal.setAlpha(Math.min(1, this.bronzeMedal.getAlpha() + 0.16f));
			}
			if (System.currentTimeMillis() - this.appearTime > 700
					&& this.silverMedal != null
					&& this.silverMedal.getScaleX() > 1) {
				this.silverMedal
						.setScale(Math.max(1, (float) (this.silverMedal.getScaleX()
								* 0.8)));
				this.silverMedal.setAlpha(Math.min(1, this.silverMedal.getAlpha() + 0.16f));
			}
			if (System.currentTimeMillis() - this.appearTime > 900
					&& this.goldMedal != null && this.goldMedal.getScaleX() > 1) {
				this.goldMedal.setScale(Math.max(1,
						(float) (this.goldMedal.getScaleX() * 0.8)));
				this.goldMedal.setAlpha(Math.min(1, this.goldMedal.getAlpha() + 0.16f));
			}

			// The step is max(1, score/40), so large scores take about 40 frames. For example,
			// 1000 rises by 25 per frame, while 20 rises by 1 and takes 20 frames. The min clamp
			// stops the text from passing the target.
			if (this.showingScore < this.score) {
				this.showingScore += Math.max(1, this.score / 40f);
				this.scoreText.setText(String.valueOf(Math.round(Math.min(
						this.showingScore, this.score))));

			}

		}
		
		// The ranking follows the dialog's fade by copying its opacity every frame.
		if(this.ranking != null){
			this.ranking.opacity = this.opacity;
		}

	}

	/**
	 * Each button listener plays the click sound, queues its action and reports the click as
	 * handled.
	 */
	private FrameworkClickListener nextListener = new FrameworkClickListener() {
		@Override
		public boolean click(FrameworkUIComponent component) {
			FrameworkMenu.playClickSound();
			FrameworkMenu.actionsToAdd.add("next_level");
			return true;
		}
	};

	private FrameworkClickListener restartListener = new FrameworkClickListener() {
		@Override
		public boolean click(FrameworkUIComponent component) {
			FrameworkMenu.playClickSound();
			FrameworkMenu.actionsToAdd.add("restart_level");
			return true;
		}
	};

	private FrameworkClickListener proListener = new FrameworkClickListener() {
		@Override
		public boolean click(FrameworkUIComponent component) {
			FrameworkMenu.playClickSound();
			FrameworkMenu.actionsToAdd.add("buy_pro");
			return true;
		}
	};

}
