package app.level;

import android.content.Context;

import app.support.util.stats.StatsTracker;

import ar.com.syvalix.packtheballnew.FrameworkMenu;
import ar.com.syvalix.packtheballnew.R;

import j.a.e.c.k.b_2;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 *  Visualizador y selector de niveles.
 */
public class LevelSelect extends CompositeBody {

	/** Posición por debajo de la cual los botones de nivel se vuelven invisibles */
	public static float lockedLimit = 1000;

	/** Posición donde termina el desvanecimiento de los botones de nivel */
	public static float fadeEnd = 30;

	/** Posición a partir de la cual los botones de nivel empiezan a desvanecerse */
	public static float fadeStart = 60;

	/** Textura del fondo de los botones de niveles que todavía no se pueden jugar */
	public static b_2 disabledButtonTexture;

	/** Textura del fondo de cada botón de nivel cuando no se consiguió ninguna estrella */
	public static b_2 noStarsTexture;

	/** Textura del fondo de cada botón de nivel cuando se consiguió una estrella */
	public static b_2 oneStarTexture;

	/** Textura del fondo de cada botón de nivel cuando se consiguieron dos estrellas */
	public static b_2 twoStarsTexture;

	/** Textura del fondo de cada botón de nivel cuando se consiguieron tres estrellas */
	public static b_2 threeStarsTexture;

	/** Desplazamiento vertical del panel de cada dificultad */
	public static Hashtable<Integer, Float> scrollOffsets = new Hashtable<Integer, Float>();

	/**
	 * Posición vertical del panel de cada dificultad cuando está visible
	 */
	public static Hashtable<Integer, Float> buttonBaseY = new Hashtable<Integer, Float>();

	/** Posición vertical del panel de cada dificultad cuando está oculto */
	public static Hashtable<Integer, Float> labelBaseY = new Hashtable<Integer, Float>();

	/**
	 * Almacena las instancias de las etiquetas de los botones para elegir la dificultad
	 */
	public ArrayList<TextLabel> difficultyButtons = new ArrayList<TextLabel>();

	/**
	 * Panel de botones de nivel de cada dificultad
	 */
	public Hashtable<Integer, CompositeBody> levelPanels = new Hashtable<Integer, CompositeBody>();

	/**
	 * Determina a qué profundidad como límite se
	 * puede arrastrar verticalmente la visualización de niveles
	 */
	public float maxScroll = 0;

	/** velocidad del desplazamiento de niveles */	
	public float scrollVelocity = 0;

	/** Último punto de toque de pantalla */
	public float lastTouchY = 0;
	
	/** Indica si se está arrastrando la pantalla */
	public boolean dragging = false;

	//------------------------------------------------------------------------//

	/**
	 *  Construye un panel con las opciones de niveles y las vistas
	 *  de cada nivel.
	 */
	public LevelSelect(Context context, float w, float h) {
		touchable = true;
		width = w * 0.95f;
		height = h;
		setHiddenState(w / 2, h * 0.7f, 0.9f, 0, 0);
		// defaultSpeed * h shifts the shown position up from mid-screen.
		setShownState(w / 2, h * 0.5f - GameConfig.defaultSpeed * h, 1, 1,
				0);
        parentEntity = FrameworkMenu.menuLayer;
        build();

		float pw, ph;
		pw = (width * 0.97f) / GameConfig.modes.length;
		float pk = (width * 0.03f) / (GameConfig.modes.length - 1);
		ph = h * 0.2f;

		// Taken before the 60 dp minimum below, so clamping the tab height does not enlarge the
		// text.
		float textSize = ph * 0.45f;

		if (ph < FrameworkMenu.density * 60) {
			ph = FrameworkMenu.density * 60;
		}

		float bw, bh;
		float buttonCellsWidth;

		// Column count from a cell of 55 dp on narrow screens and 65 dp otherwise. Width 456 at
		// density 1.5 gives 387.6 / 82.5, rounded to 5 columns, so bw = 77.52.
		if (w <= 600) {
			buttonCellsWidth = Math.round((width * 0.85f)
					/ (FrameworkMenu.density * 55));
		} else {
			buttonCellsWidth = Math.round((width * 0.85f)
					/ (FrameworkMenu.density * 65));
		}

		bw = (width * 0.85f) / buttonCellsWidth;
		bh = bw * 0.85f;
		float bk = (width * 0.15f) / (buttonCellsWidth - 1);
		// Float division, so 20 levels on 6 columns give 3.33 rows of height.
		float buttonCellsHeight = GameConfig.totalSize / buttonCellsWidth;
		float buttonsHeight = buttonCellsHeight * (bh + bk * 0.7f);

		// Content can scroll until its last half-screen is in view.
		maxScroll = buttonsHeight - h * 0.5f;

		// Overwrites the static default of 1000.
		lockedLimit = buttonsHeight - h;

		disabledButtonTexture = AssetCache.loadTextureDefault("framework_level_button_disabled.png");
		noStarsTexture = AssetCache.loadTextureDefault("framework_level_button_no_stars.png");
		oneStarTexture = AssetCache.loadTextureDefault("framework_level_button_one_star.png");
		twoStarsTexture = AssetCache.loadTextureDefault("framework_level_button_two_stars.png");
		threeStarsTexture = AssetCache.loadTextureDefault("framework_level_button_three_stars.png");

		for (int difficultyLevel : GameConfig.modes) {
			CompositeBody buttonPanel = new CompositeBody();
			buttonPanel.width = width;
			buttonPanel.height = buttonsHeight;

			// The same values are written for every mode and shared by all buttons. fadeEnd ends
			// up above fadeStart, unlike the static defaults, and LevelButton divides by their
			// difference.
			fadeEnd = buttonsHeight + bh * 0.65f;
			fadeStart = buttonsHeight;

			// Every mode gets the same base, which is why applyScroll can read the current
			// difficulty's entry for any panel.
			buttonBaseY.put(difficultyLevel, (FrameworkMenu.screenHeight
					- buttonsHeight * 0.5f - ph * 1.3f - bk * 1.5f));
			labelBaseY.put(difficultyLevel, buttonBaseY.get(difficultyLevel) - 10);
			buttonPanel.setShownState(width * 0.5f, buttonBaseY.get(difficultyLevel), 1, 1, 0);
			buttonPanel.setHiddenState(width * 0.5f, labelBaseY.get(difficultyLevel), 0.95f, 0, 0);

			buttonPanel.touchListener = dragListener;
			buttonPanel.parentEntity = entity;
			buttonPanel.build();
			buttonPanel.touchable = true;
			// Every mode needs an entry before any LevelButton.update(), or unboxing get() throws.
			// The level loop below may overwrite it.
			scrollOffsets.put(difficultyLevel, 0f);
			levelPanels.put(difficultyLevel, buttonPanel);
			children.add(buttonPanel);

		}

		int i = 0;
		for (int a : GameConfig.modes) {
			CompositeBody buttonPanel = levelPanels.get(a);

			int k = 0, l = 0;
			// Equals a, since i advances alongside the loop. Any mode other than the first three
			// is labelled very hard.
			int value = GameConfig.modes[i];
			String t = (value == GameConfig.modeOne ? context.getResources().getString(R.string.easy) :
					value == GameConfig.modeTwo ? context.getResources().getString(R.string.normal) :
							value == GameConfig.modeThree ? context.getResources().getString(R.string.hard) :
									context.getResources().getString(R.string.veryHard)
					);

			// draw banner labels
			TextLabel ta = new TextLabel();
			ta.width = pw;
			ta.height = ph;
			ta.setHiddenState((pw + pk) * i + pw / 2, (FrameworkMenu.screenHeight - ph * 0.7f), 0.9f, 0, 0);
			ta.setShownState((pw + pk) * i + pw / 2, (FrameworkMenu.screenHeight - ph * 0.7f), 1, 1, 0);
			ta.setPressedState((pw + pk) * i + pw / 2, (FrameworkMenu.screenHeight - ph * 0.7f), 0.95f, 1, 0);
            ta.parentEntity = entity;
            ta.setBackground("framework_button_orange.9.png", 0.45f, 0.45f, 0.45f, 0.45f);
            ta.setHoverBackground("framework_button_orange_hover.9.png", 0.45f, 0.45f, 0.45f, 0.45f);

			// El botón de la dificultad actual comienza pulsado.
            if (FrameworkMenu.difficultyLevel == a) {
                ta.selected = true;
            }

			ta.setText(t);
			ta.textSize = textSize;
			ta.setToggleMode(true);
            ta.clickListener = difficultyClickListener;

			ta.show(0, 0);
			// Stored as a boxed Integer; refreshSelection and difficultyClickListener cast it
			// back.
			ta.tag = a;
			children.add(ta);
			difficultyButtons.add(ta);

			// draw level buttons for the current difficulty level
			for (int j = 1; j <= GameConfig.totalSize; j++) {
				LevelButton button = new LevelButton();
				button.level = j;
				button.difficulty = a;
				buttonPanel.children.add(button);

				button.width = bw;
				button.height = bh;
				// Column l and row k; rows go downward from the panel top, with a row pitch of bh
				// + 0.7 * bk.
				button.setShownState((bw + bk) * l + bw * 0.5f, buttonsHeight - bh * 0.5f - (bh + bk * 0.7f)
						* k, 1, 1, 0);
				button.setPressedState((bw + bk) * l + bw * 0.5f, buttonsHeight - bh * 0.5f - ((bh + bk * 0.7f) * k)
						- bh * 0.1f, 0.9f, 1, 0);
                button.parentEntity = buttonPanel
                        .entity;

				// Must precede refreshBackground and the lock sprite, both of which add to
				// button.entity.
				button.build();

				//color -----------------

				button.refreshBackground();

                if (!FrameworkMenu.isProVersion && LevelInfo.isAboveLimit(j)) {
                    button.lockSprite = new j.a.c.h.d_2(
                            button.width * 0.5f,
                            button.height * 0.55f,
                            AssetCache.loadTextureDefault("framework_candado.png"),
                            FrameworkMenu.resourceCache);
					button.lockSprite.d(button.height * 0.4f, button.height * 0.5f);
                    button.entity.b(button.lockSprite);
                } else {
                    button.drawNumber(String.valueOf(j));
                }

				// --------------------

				if (LevelInfo.canPlay(j, FrameworkMenu.levelStates.get(a))) {
					float initialScroll = bh * 0.5f + ((bh + bk * 0.7f) * k) - h
							/ 4;
					if (initialScroll > maxScroll) {
						initialScroll = maxScroll;
					} else if (initialScroll < 0) {
						initialScroll = 0;
					}

					scrollOffsets.put(a, initialScroll);

					applyScroll(buttonPanel, scrollOffsets.get(a));
				}

				button.show(0, 0);

				l += 1;
				if (l >= buttonCellsWidth) {
					l = 0;
					k += 1;
				}
			}
			i++;
		}

		// FrameworkMenu.difficultyLevel must be one of GameConfig.modes, or get() returns null
		// here.
		levelPanels.get(FrameworkMenu.difficultyLevel).show(0, 0);
		hide(0, 0);

    }

	/**
	 *  Desplaza verticalmente el panel de niveles, tanto en su estado
	 *  visible como en el oculto.
	 **/
	public void applyScroll(CompositeBody levelContainer, float scroll) {
        // Both states move with the scroll, so show and hide animations keep the panel where the
        // user left it.
        levelContainer.shownState.put(
				"y",
				buttonBaseY.get(FrameworkMenu.difficultyLevel)
						+ scroll);
        levelContainer.hiddenState.put(
				"y",
				labelBaseY.get(FrameworkMenu.difficultyLevel)
						+ scroll);

        levelContainer.posY = (buttonBaseY.get(FrameworkMenu.difficultyLevel)
                + scroll);

    }

	/** {@inheritDoc} 
	 * 
	 *  @desc
	 *  Actualiza el desplazamiento flotante de la pantalla según el diferencial 
	 *  de la velocidad del desplazamiento arrastrando los dedos.
	 */
	@Override
	public void update() {
		super.update();

		// Inertia: velocity decays by 0.8 per update and stops once it is at most 1. A velocity of
		// 10 takes 11 updates.
		if (Math.abs(scrollVelocity) > 1) {
			scrollVelocity *= 0.8f;
			float scroll = scrollOffsets.get(FrameworkMenu.difficultyLevel)
					- scrollVelocity;

			if (scroll > maxScroll) {
				scroll = maxScroll;
			} else if (scroll < 0) {
				scroll = 0;
			}

			scrollOffsets.put(FrameworkMenu.difficultyLevel, scroll);
			applyScroll(levelPanels.get(FrameworkMenu.difficultyLevel), scroll);
		}
	}

    /**
     *  Actualiza el selector de dificultad y muestra el panel de la
     *  dificultad elegida.
     */
    public void refreshSelection() {
        for (TextLabel button : difficultyButtons) {
            if (FrameworkMenu.difficultyLevel == (Integer) button.tag) {
                button.selected = true;
            } else {
                button.selected = false;
            }
        }

        for (int a : GameConfig.modes) {
            // The chosen panel is shown 150 ms later, matching the 150 given to every hide.
            levelPanels.get(a).hide(System.currentTimeMillis(), 150);
        }

        levelPanels.get(FrameworkMenu.difficultyLevel)
                .show(
                        System.currentTimeMillis() + 150, 350);
    }

    /**
     *  Actualiza los botones de nivel y, en la versión completa, reemplaza
     *  los candados por el número del nivel.
     */
    public void refreshLevelButtons() {
        for (int a : GameConfig.modes) {
            for (GameObject buttonObject : levelPanels.get(a).children) {
                if (buttonObject != null) {
                    // Panels must hold only LevelButtons, or this cast throws.
                    final LevelButton d = (LevelButton) buttonObject;

                    d.refreshBackground();
                    if (d.lockSprite != null && FrameworkMenu.isProVersion) {
                        EntityRecycler.queueRecycle(d.lockSprite);
                        d.lockSprite = null;
                        d.drawNumber(String.valueOf(d.level));
                    }
                } else {
                    StatsTracker.logError("Null level button component");
                }
            }
        }
    }


    //------ CLICK LISTENERS ---------------------------------------------//

    /**
	 *  Procesador que se encarga de procesar el toque de un botón
	 *  para elegir dificultad en el selector de niveles.
	 */
	public ClickListener difficultyClickListener = new ClickListener() {
		/** {@inheritDoc} */
		@Override
		public boolean onClick(GameObject source) {
			FrameworkMenu.resumeMusic();
            FrameworkMenu.difficultyLevel = ((Integer) source.tag);
            FrameworkMenu.commandQueue.add("save_difficulty");
            refreshSelection();
			return true;
		}
	};

	//-----------------------------------------------------

	/**
	 * Procesador que se encarga de procesar el arrastre de la pantalla
	 * del selector de niveles.
	 * 
	 */
	public TouchListener dragListener = new TouchListener() {		
		/** {@inheritDoc} */
		@Override
		public boolean onTouch(GameObject source, int action, float x, float y) {
			// Touch positions are stored as y + scroll, so the panel's own movement during a drag
			// is not counted as finger motion.
			float scroll = scrollOffsets.get(FrameworkMenu.difficultyLevel);

			// Action 0 starts a drag, 1 ends it and 2 moves it.
			if (action == 0) {
				lastTouchY = y+scroll;
				dragging = true;
			}

			if (action == 1) {
				dragging = false;
			}

			if (action == 2) {
				if (dragging) {
					// A move sets the velocity to 1.2 times the finger's travel; update() applies
					// and decays it.
					scrollVelocity = (lastTouchY -  (y + scroll)) * 1.2f;
				}
				lastTouchY = y+scroll;
				dragging = true;
			}
			
			return false;
		}
	};

}
