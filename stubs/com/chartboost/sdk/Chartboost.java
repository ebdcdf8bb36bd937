package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

/**
 * Stand-in for Chartboost's SDK, which can't be had here.
 */
public class Chartboost {

	private static boolean started;
	private static boolean showing;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		started = !appId.isEmpty() && !appSignature.isEmpty();
		showing = false;
	}

	public static void onStart(Activity activity) {
		Log.i("Chartboost", "onStart");
	}

	public static void onStop(Activity activity) {
		Log.i("Chartboost", "onStop");
	}

	public static void cacheInterstitial(String location, Consumer<Boolean> cached) {
		// Never fetches an ad: it answers true whenever startWithAppId got non-empty ids.
		new Handler(Looper.getMainLooper()).post(() -> cached.accept(started));
	}

	public static void showInterstitial(String location) {
		Log.i("Chartboost", "showing interstitial at " + location);
		showing = true;
	}

	public static boolean onBackPressed() {
		boolean closed = showing;
		showing = false;
		return closed;
	}
}
