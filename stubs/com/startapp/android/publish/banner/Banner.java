package com.startapp.android.publish.banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;

import java.util.function.Consumer;

/**
 * Stand-in for StartApp's banner: an orange bar naming StartApp.
 */
public class Banner extends TextView {

	public Banner(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(240, 130, 0));
		setText("StartApp");
	}

	public void loadAd(Consumer<Boolean> received) {
		// Loads nothing; it answers as StartAppAd.loadAd does.
		new StartAppAd(getContext()).loadAd(received);
	}
}
