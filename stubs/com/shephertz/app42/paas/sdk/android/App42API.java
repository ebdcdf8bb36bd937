package com.shephertz.app42.paas.sdk.android;

import android.content.Context;

import com.shephertz.app42.paas.sdk.android.push.PushNotificationService;

/**
 * Stand-in for App42's SDK, which can't be had here.
 */
public class App42API {

	private static String loggedInUser;
	private static PushNotificationService pushNotificationService;

	/**
	 * The keys are ignored; no App42 account is checked.
	 */
	public static void initialize(Context context, String apiKey, String secretKey) {
		pushNotificationService = new PushNotificationService();
	}

	public static void setLoggedInUser(String userName) {
		loggedInUser = userName;
	}

	public static String getLoggedInUser() {
		return loggedInUser;
	}

	public static PushNotificationService buildPushNotificationService() {
		return pushNotificationService;
	}
}
