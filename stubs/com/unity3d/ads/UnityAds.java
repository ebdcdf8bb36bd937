package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Unity Ads, which can't be had here.
 */
public class UnityAds {

	private static boolean ready;

	public static void initialize(Activity activity, String gameId) {
		// Becomes ready for any non-empty id; no ad is downloaded.
		new Handler(Looper.getMainLooper()).post(() -> ready = !gameId.isEmpty());
	}

	public static void setDebugMode(boolean debugMode) {
		Log.i("UnityAds", "debug mode " + debugMode);
	}

	public static boolean isReady(String placementId) {
		return ready;
	}

	public static void show(Activity activity, String placementId) {
		Log.i("UnityAds", "showing video in zone " + placementId);
	}
}
