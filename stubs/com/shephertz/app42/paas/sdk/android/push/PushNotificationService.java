package com.shephertz.app42.paas.sdk.android.push;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Stand-in for App42's push service: device tokens kept in memory.
 */
public class PushNotificationService {

	private final Map<String, String> deviceTokens = new HashMap<>();

	public void storeDeviceToken(String userName, String deviceToken, BiConsumer<String, Exception> callBack) {
		Handler mainHandler = new Handler(Looper.getMainLooper());
		if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(deviceToken)) {
			mainHandler.post(() -> callBack.accept(null, new IllegalArgumentException("no user or token")));
		} else {
			// Tokens are kept only in this object's map; nothing is sent to App42's servers.
			deviceTokens.put(userName, deviceToken);
			Log.i("App42", "device token stored for " + userName);
			mainHandler.post(() -> callBack.accept(userName, null));
		}
	}
}
