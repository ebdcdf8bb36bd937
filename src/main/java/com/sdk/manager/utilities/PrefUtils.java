/*
 * Static accessors over the "sdk_manager" preferences. initPrefUtils must run before any getter or
 * setter, because prefs is null until then.
 */
package com.sdk.manager.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the game was rated, and the exit counter. Written at once: exitGame kills the process.
 */
public class PrefUtils {

	private static SharedPreferences prefs;

	public static void initPrefUtils(Context context) {
		prefs = context.getSharedPreferences("sdk_manager", Context.MODE_PRIVATE);
	}

	public static boolean isGameRated() {
		return prefs.getBoolean("gameRated", false);
	}

	public static void setGameRated(boolean rated) {
		// commit blocks the calling thread until the value is written.
		prefs.edit().putBoolean("gameRated", rated).commit();
	}

	public static int getRateDialogFrequency() {
		// Gives 0 when no frequency has been stored.
		return prefs.getInt("rateDialogFrequency", 0);
	}

	public static void setRateDialogFrequency(int frequency) {
		prefs.edit().putInt("rateDialogFrequency", frequency).commit();
	}
}
