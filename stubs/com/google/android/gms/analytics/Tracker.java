package com.google.android.gms.analytics;

import android.util.Log;

/**
 * Stand-in for Google Analytics' tracker: keeps its id and settings, and logs them.
 */
public class Tracker {

	private final String trackingId;
	private boolean advertisingIdCollection;
	private boolean autoActivityTracking;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	/**
	 * Only stored and logged here; the real tracker applies it to hits it sends.
	 */
	public void enableAdvertisingIdCollection(boolean enabled) {
		advertisingIdCollection = enabled;
		Log.i("GoogleAnalytics", trackingId + " advertising id collection " + enabled);
	}

	public void enableAutoActivityTracking(boolean enabled) {
		autoActivityTracking = enabled;
		Log.i("GoogleAnalytics", trackingId + " auto activity tracking " + enabled);
	}
}
