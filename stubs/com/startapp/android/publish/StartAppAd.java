package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

/**
 * Stand-in for StartApp's interstitial, which can't be had here.
 */
public class StartAppAd {

	private static boolean initialized;

	public StartAppAd(Context context) {
	}

	public static void init(Context context, String devId, String appId) {
		initialized = !devId.isEmpty() && !appId.isEmpty();
	}

	public void loadAd(Consumer<Boolean> received) {
		// Answers whether init got non-empty ids; no ad is fetched.
		new Handler(Looper.getMainLooper()).post(() -> received.accept(initialized));
	}

	public void showAd() {
		Log.i("StartApp", "showing interstitial");
	}
}
