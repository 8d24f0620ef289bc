/*
 * Activity with no UI that, on creation, exports saved levels as one string. It returns the string
 * to the caller under the "levels" extra with RESULT_OK and finishes at once.
 */
package ar.com.syvalix.packtheballnew;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Hashtable;

public class FrameworkLevelsExport extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String exportString = this.exportLevels();
		Intent resultIntent = new Intent();
		resultIntent.putExtra("levels", exportString);
		setResult(RESULT_OK, resultIntent);
		
		this.finish();
	}
	
	@SuppressWarnings("unchecked")
	public String exportLevels() {
		String exportString = "";
		
		SharedPreferences settings = getSharedPreferences(FrameworkVariables.PREFS_FILE, 0);
		
		int exportVerifier = 0;
		for (int dif : FrameworkVariables.enabledDifficulties) {
			
			// Each enabled difficulty stores its levels under "levels" plus its number as a
			// serialized Hashtable; empty or missing entries are skipped.
			String levelsString = settings.getString("levels" + dif, "");
			if ( ! levelsString.equals("")) {
				Hashtable<Integer, FrameworkLevel> exportLevels = (Hashtable<Integer, FrameworkLevel>) FrameworkSerializer.deserialize(levelsString);
				for (Integer lNumber : exportLevels.keySet()) {
					FrameworkLevel level = exportLevels.get(lNumber);
					exportString += level.toString() + ".";
					exportVerifier += level.verifierNumber();
				}
			}
		}
		// Appends a check number: the integer square root of the summed verifiers, times 7. For
		// example, a sum of 50 gives 7 * 7 = 49, so the output reads like "L1.L2.49".
		exportString += ((int)Math.sqrt(exportVerifier)) * 7; 
		return exportString;
	}
}
