/*
 * Writes info-level messages to logcat under the fixed tag "SdkManager", so they can be filtered
 * together.
 */
package com.sdk.manager.utilities;

import android.util.Log;

/**
 * Logs the module's messages under one tag.
 */
public class AppLog {

	private static final String TAG = "SdkManager";

	public static void i(String message) {
		Log.i(TAG, message);
	}
}
