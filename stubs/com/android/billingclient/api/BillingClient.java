package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Google Play billing: it always answers that the purchase did not complete.
 */
public class BillingClient {

	public interface PurchasesUpdatedListener {
		void onPurchasesUpdated(String productId, boolean purchased);
	}

	public static void launchBillingFlow(Activity activity, String productId, PurchasesUpdatedListener listener) {
		Log.i("BillingClient", "purchase flow for " + productId);
		// Always reports "not purchased" without showing any purchase screen.
		new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(productId, false));
	}
}
