/*
 * Starts the billing flow for ConstantAdIds.ADS_FREE_PRODUCT_ID and passes itself as the listener.
 * The answer comes back to onPurchasesUpdated. A purchase stores isPremium in the "ads"
 * preferences and hides the banner; any other answer only shows a toast to the player.
 */
package com.candy.legend.fun.game.free;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.sdk.manager.controller.AdsController;
import com.sdk.manager.utilities.ConstantAdIds;
import com.sdk.manager.utilities.Utils;

/**
 * Buys the ads-free product; a completed purchase marks the player premium.
 */
public class InAppBilling implements BillingClient.PurchasesUpdatedListener {

	public void onAdsFreeRequested() {
		BillingClient.launchBillingFlow(Utils.getActivity(), ConstantAdIds.ADS_FREE_PRODUCT_ID, this);
	}

	@Override
	public void onPurchasesUpdated(String productId, boolean purchased) {
		// Utils.initUtils must have run first, or activity is null and the calls below fail.
		Activity activity = Utils.getActivity();
		if (purchased) {
			// apply queues the write, so the flag is in memory at once and reaches disk later.
			activity.getSharedPreferences("ads", Context.MODE_PRIVATE).edit().putBoolean("isPremium", true).apply();
			// hideBannerAd does nothing while no banner has been created.
			AdsController.getInstance(activity).hideBannerAd();
		} else {
			Toast.makeText(activity, "Purchase not completed", Toast.LENGTH_SHORT).show();
		}
	}
}
