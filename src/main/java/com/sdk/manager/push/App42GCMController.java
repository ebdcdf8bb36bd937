/*
 * Registration has two asynchronous steps, and both report through App42GCMListener.
 * getRegistrationId gives a GCM id, either stored or newly registered on a worker thread.
 * registerOnApp42 then sends that id with a user name to App42's push service. Nothing is saved by
 * these steps: the caller must call storeRegistrationId and storeApp42Success after each success.
 * Those write the "app42_push" preferences that getRegistrationId and isApp42Registerd read back.
 */
package com.sdk.manager.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.shephertz.app42.paas.sdk.android.App42API;

/**
 * Gets this device's GCM registration id and registers it with App42's push service; both are
 * kept in the app's private preferences.
 */
public class App42GCMController {

	public interface App42GCMListener {
		/**
		 * Failures from either step arrive here, as the exception's message, which may be null.
		 */
		void onError(String error);

		void onGCMRegistrationId(String gcmRegId);

		void onApp42Response(String response);

		void onRegisterApp42(String response);
	}

	public static boolean isPlayServiceAvailable(Context context) {
		try {
			// Checks only that the package is installed, not its version or whether it is enabled.
			context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * A kept id is handed on at once; else GCM is asked off the main thread.
	 */
	public static void getRegistrationId(Context context, String senderId, App42GCMListener listener) {
		// null means no id has been stored yet.
		String regId = prefs(context).getString("registrationId", null);
		if (regId != null) {
			listener.onGCMRegistrationId(regId);
			return;
		}
		// The handler is created before the worker starts, so both results are posted back to the
		// main thread.
		Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				// register blocks until it answers, which is why it runs off the main thread. The
				// new id is not stored here.
				String newId = GoogleCloudMessaging.getInstance(context).register(senderId);
				mainHandler.post(() -> listener.onGCMRegistrationId(newId));
			} catch (Exception e) {
				mainHandler.post(() -> listener.onError(e.getMessage()));
			}
		}).start();
	}

	public static void storeRegistrationId(Context context, String regId) {
		prefs(context).edit().putString("registrationId", regId).apply();
	}

	public static boolean isApp42Registerd(Context context) {
		return prefs(context).getBoolean("app42Registered", false);
	}

	public static void storeApp42Success(Context context) {
		prefs(context).edit().putBoolean("app42Registered", true).apply();
	}

	public static void registerOnApp42(String userName, String gcmRegId, App42GCMListener listener) {
		// No handler is used here, so the listener runs on whatever thread the service calls back
		// on.
		App42API.buildPushNotificationService().storeDeviceToken(userName, gcmRegId, (response, error) -> {
			if (error == null) {
				listener.onRegisterApp42(response);
			} else {
				listener.onError(error.getMessage());
			}
		});
	}

	private static SharedPreferences prefs(Context context) {
		// All of this class's keys share one private file.
		return context.getSharedPreferences("app42_push", Context.MODE_PRIVATE);
	}
}
