package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

/**
 * Stand-in for AdMob's interstitial, which can't be had here.
 */
public class InterstitialAd {

	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(Consumer<Boolean> loaded) {
		// Any unit id that has been set counts as loaded; nothing is fetched.
		new Handler(Looper.getMainLooper()).post(() -> loaded.accept(adUnitId != null));
	}

	public void show() {
		Log.i("AdMob", "showing interstitial " + adUnitId);
	}
}
