/*
 * A tiled toggle that, when pTouchEvent.a() holds, flips d0 between 0 and 1 and saves true when d0
 * is 0, false otherwise, to GameConfig.prefsName under the key held in S.
 */
package app.level;

import android.content.Context;
import android.content.SharedPreferences;

import ar.com.syvalix.packtheballnew.FrameworkMenu;

import j.a.c.h.a;

public class PreferenceToggle extends a {

    public PreferenceToggle (OptionsScene asset, float pX, float pY, float pWidth, float pHeight, j.a.e.c.k.c_2 pTiledTextureRegion, j.a.e.e.e_2 pVertexBufferObjectManager) {
        super (pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);

    }

    @Override
    public boolean a (j.a.d.b.a pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pTouchEvent.a()) {
            FrameworkMenu.onButtonClicked();
            // Example: d0 0 becomes 1 and false is stored; d0 1 becomes 0 and true is stored.
            d0 = (1 - d0);
            // S must hold a String by the first touch, or the cast throws ClassCastException.
            String key = (String) S;
            SharedPreferences prefs = b.b.k.d_2.b_2.k.getSharedPreferences (GameConfig.prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit ();
            boolean val = d0 == 0;
            editor.putBoolean (key, val);
            editor.commit ();
        }

        // Always returns false, whether or not the touch flipped the value.
        return false;
    }

}
