package app.level;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import j.a.c.a;
import j.a.e.c.k.b_2;

/**
 *
 *  Botón de un nivel del selector de niveles (LevelSelect). Contiene el
 *  sprite de fondo, los dígitos del número del nivel o el candado, y ajusta
 *  su transparencia, escala y posición según el desplazamiento del panel.
 */
public class LevelButton extends GameObject {

	/** Proporción entre el ancho y el alto de cada dígito (0 a 9) */
	public static float[] digitWidthRatios = new float[] {0.716f, 0.618f, 0.867f, 0.699f, 0.693f, 0.745f,
			0.682f, 0.815f, 0.710f, 0.803f};
	
	/** Número del nivel */
	public int level;

	/** Dificultad del nivel */
	public int difficulty;

	/** Sprite de fondo del botón */
	public a background;

	/** Nodo contenedor del fondo */
	public a container;

	/** Textura a visualizar de acuerdo al desempeño del usuario en el nivel */
	public b_2 backgroundTexture;

	/** Representador gráfico de los dígitos */
	public j.a.c.h.d_2 firstDigit, secondDigit, thirdDigit;
	
	/** Sprite del candado de los niveles bloqueados */
	public j.a.c.h.d_2 lockSprite;

	//------------------------------------------------------------------------//

    /**
     *  Construye un botón de nivel.
     */
	public LevelButton() {
        // playAction is a field initializer, so it is already set when the constructor body runs.
        clickListener = playAction;
        touchable = true;
	}
	
	/** Ancho de un dígito para la altura dada. */
	public float getDigitWidth(String digit, float height) {
		// digit must be a single character '0' to '9'; anything else throws NumberFormatException
		// or indexes outside digitWidthRatios.
		return height * digitWidthRatios[Integer.parseInt(digit)];
	}

	/**
	 *  Crea el representador gráfico del número del nivel.
	 *
	 *  @param number Número del nivel
	 */
	public void drawNumber(String number) {
		float width, height;
		height = this.height * 0.35f;
		
		// The gap between digits is 7% of the digit height, and a number of n digits has n - 1
		// gaps. With a button height of 100, digits are 35 high and the gap is 2.45, so "12" spans
		// 21.63 + 30.345 + 2.45 = 54.425.
		float digitWidth = height * 0.07f;
		float totalWidth = (number.length() - 1) * digitWidth;
		for (int i = 0; i < number.length(); i++) {
			totalWidth += getDigitWidth(String.valueOf(number.charAt(i)), height);
		}
		
		// Left edge of the whole number, so the digits are centred on the button.
		float start = this.width * 0.5f - totalWidth / 2;
		float current = start;
	   
		// number must not be empty, since charAt(0) throws on "". Only the first three digits are
		// drawn.
		width = getDigitWidth(String.valueOf(number.charAt(0)), height);
		// The x passed is the middle of this digit's slot: left edge plus half its width.
		firstDigit = new j.a.c.h.d_2(start + width / 2, this.height * 0.65f,
				AssetCache.loadTextureDefault("framework_number" + number.charAt(0) + ".png"),
				FrameworkMenu.resourceCache);
		firstDigit.d(width, height);
		entity
            .b(firstDigit);
		current += width + digitWidth;

		if (number.length() > 1) {
			width = getDigitWidth(String.valueOf(number.charAt(1)), height);
			secondDigit = new j.a.c.h.d_2(
					current + width / 2,
					this.height * 0.65f,
					AssetCache.loadTextureDefault("framework_number"	+ number.charAt(1) + ".png"),
					FrameworkMenu.resourceCache);
			secondDigit.d(width, height);
			entity
                .b(secondDigit);
			current += width + digitWidth;
		}

		if (number.length() > 2) {
			width = getDigitWidth(String.valueOf(number.charAt(2)), height);
			thirdDigit = new j.a.c.h.d_2(
					current + width / 2,
					this.height * 0.65f,
					AssetCache.loadTextureDefault("framework_number"	+ number.charAt(2) + ".png"),
					FrameworkMenu.resourceCache);
			thirdDigit.d(width, height);
			entity
                .b(thirdDigit);
		}
	}

	/**
     *  {@inheritDoc}
	 *
	 *  @desc
	 *  Actualiza y acopla la posición, escala y transparencia del botón
	 *  de nivel según la posición en la que está en la pantalla del
	 *  selector de niveles.
	 */
	@Override
	public void update() {
		float vTop = posY + LevelSelect.scrollOffsets.get(difficulty);
		// k is 1 at fadeStart and falls to 0 at fadeEnd. With fadeStart = buttonsHeight and
		// fadeEnd = fadeStart + 0.65 * bh, halfway through the band gives alpha 0.5, scale 0.7 and
		// a downward shift of 0.175 * height.
		float k = 1 - ((vTop - LevelSelect.fadeStart) / (LevelSelect.fadeEnd - LevelSelect.fadeStart));
		float yFix = 0;
		
		if (vTop > LevelSelect.fadeStart) {
			alpha = (float) Math.max( 0, k );
			// Scale goes from 1 to 0.4 across the band, then keeps shrinking beyond it until it
			// reaches 0 at k = -2/3.
			scale = (float) Math.max(0, k * 0.6f + 0.4f);
			yFix = height * 0.35f;
			yFix *= Math.min(1, (1 - k));
		} else {
			alpha = 1;
			scale = 1;
		}
		
		// Rows whose top is below lockedLimit are hidden whatever the fade gave.
		if (vTop < LevelSelect.lockedLimit) alpha = 0;
		
		// Children read entity.z() only after super.update(), so they follow this frame's value;
		// the lock uses 70% of it.
		super.update();

		if (entity != null && background != null) {
            background.a(entity
                    .z());
		}
		
		if (entity != null && lockSprite != null) {
            lockSprite.a(entity
                    .z() * 0.7f);
		}

		if (entity != null && firstDigit != null) {
            firstDigit.a(entity
                    .z());
		}

		if (entity != null && secondDigit != null) {
            secondDigit.a(entity
                    .z());
		}

		if (entity != null && thirdDigit != null) {
			thirdDigit.a(entity.z());
		}

		// The shift is taken off the value super.update() left, and only while the button is
		// inside the fade band.
		if (entity != null && yFix != 0) {
            entity
                .d(

					entity
							.E()
							- yFix);
		}
	}

	/**
	 *  Crea el representador gráfico del fondo del botón según el desempeño
	 *  del usuario y lo actualiza según la dificultad del nivel.
	 */
	public void refreshBackground() {
		// The container is created once and reused on later calls; entity must already exist, so
		// build() has to run first.
		if (container == null) {
			container = new a(0, 0, 0, 0);
			entity
                .b(container);
		}

		if (background != null) {
			// Releases the old background so repeated refreshes don't stack sprites.
			EntityRecycler.queueRecycle(background);
		}

		LevelInfo info = FrameworkMenu.levelStates.get(difficulty).get(level);
		// A level that cannot be played gets the disabled texture whatever its score. A missing
		// record, or a score outside 1 to 3, shows no stars.
		backgroundTexture = LevelInfo.canPlay(level, FrameworkMenu.levelStates.get(difficulty)) ? (info != null && info.score == 3 ? LevelSelect.threeStarsTexture
				: info != null && info.score == 2 ? LevelSelect.twoStarsTexture
						: info != null && info.score == 1 ? LevelSelect.oneStarTexture
								: LevelSelect.noStarsTexture) : LevelSelect.disabledButtonTexture;

		background = new j.a.c.h.d_2(width * 0.5f, height * 0.5f, backgroundTexture,
				FrameworkMenu.resourceCache);
		background.d(width, height);
        container.b(background);
	}

	//------ CLICK LISTENERS ---------------------------------------------//

    /**
     *  Procesador que se encarga de procesar el toque de un botón de nivel.
     *
     *  @desc
     *  Sólo se acepta el toque si el botón no está en la zona donde se
     *  desvanece al desplazarse el panel.
     */
    public ClickListener playAction = new ClickListener() {
        /** {@inheritDoc} */
        @Override
        public boolean onClick(GameObject source) {
            float y = LevelButton.this.posY;
            // A tap counts only while the button sits below the fade band, allowing 10 units of
            // margin, so half-faded buttons cannot start a level.
            if (y + LevelSelect.scrollOffsets.get(difficulty) < LevelSelect.fadeStart + 10) {
                FrameworkMenu.commandQueue.add("play_level_" + ((LevelButton)source).level);
                return true;
            }
            return false;
        }
    };

	//------------------------------------------------------------------------//
}
