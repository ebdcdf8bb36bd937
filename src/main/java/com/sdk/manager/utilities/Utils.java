/*
 * Holds one Activity in a static field set by initUtils. Store links are built from it and opened
 * as ACTION_VIEW intents, so initUtils must be called first.
 */
package com.sdk.manager.utilities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Keeps the game's Activity and opens the store from it.
 */
public class Utils {

	private static Activity activity;

	public static void initUtils(Activity activity) {
		Utils.activity = activity;
	}

	public static Activity getActivity() {
		return activity;
	}

	public static void rateMyApp() {
		// Uses the package name of the held activity, which is this app's.
		openStore("market://details?id=" + activity.getPackageName());
	}

	public static void showMoreApps() {
		openStore("market://search?q=pub:" + ConstantAdIds.PUBLISHER_NAME);
	}

	private static void openStore(String uri) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}
}
