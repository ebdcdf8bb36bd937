package com.google.android.gms.gcm;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for GCM: an id made of the sender id, the app's package and a random part.
 */
public class GoogleCloudMessaging {

	private final Context context;

	private GoogleCloudMessaging(Context context) {
		this.context = context;
	}

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context);
	}

	public String register(String senderId) {
		// Makes the id locally and contacts no server.
		return senderId + ":" + context.getPackageName() + ":" + UUID.randomUUID();
	}
}
