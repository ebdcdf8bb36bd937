package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * Stand-in for AdMob's banner: a green bar naming AdMob and its size.
 */
public class AdView extends TextView {

	private AdSize adSize;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(0, 110, 50));
		setTextColor(Color.WHITE);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Only sets a text label; success needs just a non-empty unit id.
	 */
	public void loadAd(Consumer<Boolean> loaded) {
		new Handler(Looper.getMainLooper()).post(() -> {
			setText("AdMob " + adSize);
			loaded.accept(!adUnitId.isEmpty());
		});
	}

	public void pause() {
		Log.i("AdMob", "banner paused");
	}

	public void resume() {
		Log.i("AdMob", "banner resumed");
	}
}
