/*
 * Builds a bottom bar that slides between two poses and holds a row of square icon buttons. The
 * constructor sizes the bar from screen width and density, spaces the buttons evenly and gives
 * each a ClickListener. Every listener calls FrameworkMenu.resumeMusic. All but the toggle then
 * push a command string onto FrameworkMenu.commandQueue; the toggle instead animates menuRoot and
 * the arrow directly. resume keeps the sound and music icons in step with FrameworkMenu's flags,
 * using the soundIcon and musicIcon references captured in the constructor.
 */
package app.level;

import android.content.Context;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import java.util.ArrayList;

public class BottomMenu extends CompositeBody {

    public CompositeBody menuRoot;
    public GameObject musicIcon, soundIcon;
    public MenuButton menuArrow;
    /**
     * Cached copies of FrameworkMenu's flags, compared in resume to tell whether an icon needs a
     * new texture.
     */
    public boolean musicOn = true;
    public boolean soundOn = true;

    // Button listeners
    public ClickListener toggleMenuButton = new ClickListener() {
        @Override
        public boolean onClick(GameObject object) {
            FrameworkMenu.resumeMusic();
            if (menuRoot.state == 2) {
                menuRoot.animateBack(System.currentTimeMillis(), 250);
                menuArrow.animateBack(System.currentTimeMillis(), 300);
            } else {
                menuRoot.animateTo(System.currentTimeMillis(), 350);
                menuArrow.animateTo(System.currentTimeMillis(), 350);
            }
            return true;
        }
    };

    public ClickListener optionsButton = new ClickListener() {
        @Override
        public boolean onClick(GameObject object) {
            FrameworkMenu.resumeMusic();
            FrameworkMenu.commandQueue.add("open_options");
            return true;
        }
    };

    public ClickListener soundButton = new ClickListener() {
        @Override
        public boolean onClick(GameObject object) {
            FrameworkMenu.resumeMusic();
            // The icon is chosen from the flag as it is now, before the queued switch_sound
            // command runs, so it shows the state the flag is about to take: sound enabled now
            // gives the off icon.
            if (FrameworkMenu.soundEnabled) {
                object.setTexture("framework_sound_off.png");
            } else {
                object.setTexture("framework_sound.png");
            }
            FrameworkMenu.commandQueue.add("switch_sound");
            return true;
        }
    };

    public ClickListener musicButton = new ClickListener() {
        @Override
        public boolean onClick(GameObject object) {
            FrameworkMenu.resumeMusic();
            // Same pattern as the sound button: the texture shows the state after the queued
            // switch_music command flips the flag.
            if (FrameworkMenu.musicEnabled) {
                object.setTexture("framework_music_off.png");
            } else {
                object.setTexture("framework_music.png");
            }
            FrameworkMenu.commandQueue.add("switch_music");
            return true;
        }
    };

    public ClickListener rateButton = new ClickListener() {
        @Override
        public boolean onClick(GameObject object) {
            FrameworkMenu.resumeMusic();
            FrameworkMenu.commandQueue.add("open_rate");
            return true;
        }
    };

    public ClickListener shareButton = new ClickListener() {
        @Override
        public boolean onClick(GameObject object) {
            FrameworkMenu.resumeMusic();
            FrameworkMenu.commandQueue.add("share");
            return true;
        }
    };

    public ClickListener moreAppsButton = new ClickListener() {
        @Override
        public boolean onClick(GameObject object) {
            FrameworkMenu.resumeMusic();
            FrameworkMenu.commandQueue.add("open_more_apps");
            return true;
        }
    };

    public ClickListener buyProButton = new ClickListener() {
        @Override
        public boolean onClick(GameObject object) {
            FrameworkMenu.resumeMusic();
            FrameworkMenu.commandQueue.add("buy_pro");
            return true;
        }
    };

    public BottomMenu(Context context, float screenWidth) {
        float menuSizeX = screenWidth*0.70f;
        // The count must match the number of entries added to textures below: options only in
        // debug, buy-pro only when GameConfig.musicEnabled is set and this is not the pro version.
        // A mismatch changes buttonSize and padding without changing how many buttons are placed.
        // The count is always at least 5, so buttonsCount - 1 is never zero.
        int buttonsCount;
        if (GameConfig.debugEnabled) {
            buttonsCount = 7; // If debug is enabled, add options button
        } else {
            buttonsCount = 6;
        }
        if (GameConfig.musicEnabled && !FrameworkMenu.isProVersion) {
            // Buy pro
        } else {
            buttonsCount--;
        }
        // Width in density units picks the bar width: 400 or less uses 103% of the screen, 600 or
        // more uses 55%, anything between keeps 70%. Example: 1080 px at density 3 gives 360, so
        // menuSizeX is 1112.4.
        if (screenWidth / ((FrameworkMenu)context).density <= 400) {
            menuSizeX = screenWidth*1.03f;
        } else if (screenWidth / ((FrameworkMenu)context).density >= 600) {
            menuSizeX = screenWidth*0.55f;
        }

        // Buttons take 70% of the menu width, the rest is split between the borders and the gaps
        float buttonSize = 0.7f*menuSizeX / buttonsCount;
        float borderPadding = menuSizeX*0.04f;
        // With five buttons and menuSizeX 1112.4: buttonSize is 155.736, borderPadding 44.496, and
        // padding (333.72 - 88.992) / 4 = 61.182. Then 5 × 155.736 + 4 × 61.182 + 2 × 44.496 adds
        // back to 1112.4.
        float padding = (0.3f*menuSizeX - borderPadding*2) / (buttonsCount - 1);

        // this is the position of the menu, when hidden
        float menuPositionY = buttonSize*1.20f;
        this.width = menuSizeX;
        this.height = menuPositionY;
        setStartPose (screenWidth*0.5f, menuPositionY, 1.0f, 1.0f, 0);
        // The final y is minus twice menuPositionY, against plus menuPositionY at the start pose.
        setFinalPose (screenWidth*0.5f, -menuPositionY*2, 1.0f, 1.0f, 0);

        init();

        // menuRoot carries the bar background and every button as children; its two poses differ
        // only in y, by 0.85 of menuPositionY.
        menuRoot = new CompositeBody();
        menuRoot.owner = this.scene;
        menuRoot.init();
        menuRoot.width = menuSizeX;
        menuRoot.height = menuPositionY*1.20f;
        menuRoot.setStartPose(menuSizeX*0.5f, 0, 1.0f, 1.0f, 0);
        menuRoot.setFinalPose(menuSizeX*0.5f, -menuPositionY*0.85f, 1.0f, 1.0f, 0);

        float positionY = menuPositionY;
        menuRoot.setTextureRegion("framework_bottom_menu_bottom.png", 0.45f,0, 0.45f,0);
        menuRoot.animateBack(0,0);
        children.add(menuRoot);

        // This local shadows the listener field of the same name; this.toggleMenuButton below
        // refers to the listener.
        MenuButton toggleMenuButton = new MenuButton();
        toggleMenuButton.owner = menuRoot.scene;
        toggleMenuButton.init();
        toggleMenuButton.clickListener = this.toggleMenuButton;
        toggleMenuButton.width = menuPositionY * 1.50f;
        toggleMenuButton.height = menuPositionY * 0.80f;

        toggleMenuButton.setStartPose(menuSizeX*0.5f, menuPositionY * 1.43f, 1.0f, 1.0f, 0);
        toggleMenuButton.setTextureRegion("framework_bottom_menu_top.png", 0.46f,0, 0.46f,0);
        toggleMenuButton.animateTo(0,0);

        menuRoot.children.add(toggleMenuButton);

        menuArrow = new MenuButton();
        menuArrow.owner = menuRoot.scene;
        menuArrow.height = menuArrow.width = menuSizeX*0.041f;

        // The arrow's two poses differ only in rotation, 180 at start and 0 at final, so the
        // toggle listener turns it round as the menu moves.
        menuArrow.setStartPose(menuSizeX*0.5f, positionY*1.37f, 1.0f, 1.0f, 180);
        menuArrow.setFinalPose(menuSizeX*0.5f, positionY*1.37f, 1.0f, 1.0f, 0);

        menuArrow.setTexture("framework_menu_arrow.png");
        menuArrow.animateBack(0,0);
        menuRoot.children.add(menuArrow);

        // textures and listeners are filled in parallel, index for index, and the loop below pairs
        // them by position.
        ArrayList<String> textures = new ArrayList<String>();
        ArrayList<ClickListener> listeners = new ArrayList<ClickListener>();

        if (GameConfig.debugEnabled) {
            textures.add("framework_options.png");
            listeners.add(optionsButton);
        }
        // Both branches attach the same soundButton listener; only the starting icon depends on
        // the flag.
        if (FrameworkMenu.soundEnabled) {
            textures.add("framework_sound.png");
            listeners.add(soundButton);
        } else {
            textures.add("framework_sound_off.png");
            listeners.add(soundButton);
        }
        soundOn = FrameworkMenu.soundEnabled;
        if (FrameworkMenu.musicEnabled) {
            textures.add("framework_music.png");
            listeners.add(musicButton);
        } else {
            textures.add("framework_music_off.png");
            listeners.add(musicButton);
        }
        musicOn = FrameworkMenu.musicEnabled;
        textures.add("framework_rate.png");
        listeners.add(rateButton);
        textures.add("framework_share.png");
        listeners.add(shareButton);
        textures.add("framework_more_apps.png");
        listeners.add(moreAppsButton);
        if (GameConfig.musicEnabled && !FrameworkMenu.isProVersion) {
            textures.add("framework_buy_pro.png");
            listeners.add(buyProButton);
        }

        // Each button's centre x is offset + i × itemArea. With the numbers above, the first
        // centre is 77.868 + 44.496 = 122.364, and each next one is 216.918 further along.
        float itemArea = buttonSize + padding;
        float offset = buttonSize / 2.0f + borderPadding;

        // Calculate original positions
        for (int i = 0; i < textures.size(); i++) {
            MenuButton button = new MenuButton();
            button.owner = menuRoot.scene;
            button.clickListener = listeners.get(i);
            button.setTexture(textures.get(i));
            button.width = buttonSize;
            button.height = buttonSize;
            button.setStartPose(offset + (i * itemArea), positionY*0.55f, 1.0f, 1.0f, 0);
            // The end pose sets the first scale value to 0.85 and moves y from 0.55 to 0.50 of
            // positionY.
            button.setEndPose (offset + (i * itemArea), positionY*0.50f, 0.85f, 1.0f, 0);
            button.animateTo(0,0);
            menuRoot.children.add(button);

            if (textures.get(i).equals("framework_buy_pro.png")) {
            }

            // The icons are found by texture name. Renaming one of these textures here must also
            // be done in resume and in the matching listener, or the icon lookup fails.
            if (textures.get(i).equals("framework_music.png") || textures.get(i).equals("framework_music_off.png")) {
                musicIcon = button;
            }

            if (textures.get(i).equals("framework_sound.png") || textures.get(i).equals("framework_sound_off.png")) {
                soundIcon = button;
            }
        }
        animateBack(0, 0);
    }

    @Override
    public void resume() {
        // A texture changes only when the flag differs from the cached value. soundIcon and
        // musicIcon are set in the constructor, since both textures are always added there.
        if (this.soundOn != FrameworkMenu.soundEnabled) {
            this.soundOn = FrameworkMenu.soundEnabled;
            if (soundOn) {
                soundIcon.setTexture("framework_sound.png");
            } else {
                soundIcon.setTexture("framework_sound_off.png");
            }
        }

        if (this.musicOn != FrameworkMenu.musicEnabled) {
            this.musicOn = FrameworkMenu.musicEnabled;
            if (musicOn) {
                musicIcon.setTexture("framework_music.png");
            } else {
                musicIcon.setTexture("framework_music_off.png");
            }
        }

        super.resume();
    }
}
