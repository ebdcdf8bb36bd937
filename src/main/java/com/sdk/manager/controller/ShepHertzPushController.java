/*
 * Registers the device for push messages in two steps, acting as the listener for
 * App42GCMController. initShepHertzPush requests a registration ID only when Play Services is
 * available; otherwise it just logs. onGCMRegistrationId stores that ID and registers it for the
 * App42 logged-in user, and onRegisterApp42 records the success. onError and onApp42Response are
 * empty.
 */
package com.sdk.manager.controller;

import android.app.Activity;
import android.util.Log;

import com.sdk.manager.push.App42GCMController;
import com.sdk.manager.utilities.ConstantAdIds;
import com.shephertz.app42.paas.sdk.android.App42API;

public class ShepHertzPushController implements App42GCMController.App42GCMListener {

    private final Activity activityContext;

    public ShepHertzPushController(Activity activityContext) {
        this.activityContext = activityContext;
    }

    public void initShepHertzPush() {
        if (App42GCMController.isPlayServiceAvailable(activityContext)) {
            App42GCMController.getRegistrationId(activityContext,
                    ConstantAdIds.GOOGLE_PROJECT_NO_PUSH, this);

        } else {
            Log.i("App42PushNotification",
                    "No valid Google Play Services APK found.");
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onGCMRegistrationId(String gcmRegId) {
        App42GCMController.storeRegistrationId(activityContext, gcmRegId);
        // Skipped once onRegisterApp42 has stored success, so App42 registration is not repeated.
        if (!App42GCMController.isApp42Registerd(activityContext)) {
            App42GCMController.registerOnApp42(App42API.getLoggedInUser(),
                    gcmRegId, this);
        }
    }

    @Override
    public void onApp42Response(String response) {

    }

    @Override
    public void onRegisterApp42(String response) {
        App42GCMController.storeApp42Success(activityContext);
    }
}
