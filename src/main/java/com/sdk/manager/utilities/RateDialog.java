/*
 * The dialog belongs to the given activity. Rate now needs PrefUtils.initPrefUtils and
 * Utils.initUtils to have run, because it uses both.
 */
package com.sdk.manager.utilities;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Asks the player to rate the game. Rate now records the game as rated, so exitGame stops asking,
 * and opens its store page; Later only closes the dialog.
 */
public class RateDialog {

	public static void showRateDialog(Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle("Rate this game")
				.setMessage("Enjoying the game? Please rate it.")
				.setPositiveButton("Rate now", (dialog, which) -> {
					// The flag is stored before the store opens, so it is kept even if leaving the
					// app ends it.
					PrefUtils.setGameRated(true);
					Utils.rateMyApp();
				})
				.setNegativeButton("Later", null)
				.show();
	}
}
