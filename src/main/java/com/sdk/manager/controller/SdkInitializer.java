/*
 * Static entry point a game activity uses to drive ads, analytics, push registration, app rating
 * and the ads-free purchase. init must run first, since it stores the activity and opens the
 * preferences that later calls read; before it, those fields are null. Nearly every ad call
 * forwards to the AdsController obtained for the stored activity. The banner load, show and reload
 * calls, plus showFullScreenAd and showTimedAd, do nothing once the isPremium flag is true.
 * exitGame either shows the rate dialog or finishes the activity and kills the process, depending
 * on a stored exit counter.
 */
package com.sdk.manager.controller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.candy.legend.fun.game.free.InAppBilling;
import com.google.android.gms.analytics.Tracker;
import com.sdk.manager.utilities.AppLog;
import com.sdk.manager.utilities.ConstantAdIds;
import com.sdk.manager.utilities.PrefUtils;
import com.sdk.manager.utilities.RateDialog;
import com.sdk.manager.utilities.Utils;
import com.shephertz.app42.paas.sdk.android.App42API;

public class SdkInitializer {

    /**
     * Gates the rate dialog in exitGame, both for showing it and for counting exits;
     * enableExitRateDialog changes it.
     */
    private static boolean enableRateDialog = true;
    private static Activity activityContext;
    /**
     * Exit count that triggers the rate dialog; stays 0 until setRateDialogFrequency is called.
     */
    private static int rateDialogFrequency = 0;
    /**
     * The "ads" preferences opened by init; every isPremium read here defaults to false when the
     * key is missing.
     */
    private static SharedPreferences sp;

    /**
     * Order matters: the activity and preferences are set before Utils, PrefUtils and App42API are
     * initialized with that activity.
     */
    public static void init(Activity actContext) {
        SdkInitializer.activityContext = actContext;
        sp = activityContext.getSharedPreferences("ads", Context.MODE_PRIVATE);
        Utils.initUtils(activityContext);
        PrefUtils.initPrefUtils(activityContext);
        App42API.initialize(activityContext, ConstantAdIds.SHEPHERTZ_API_KEY, ConstantAdIds.SHEPHERTZ_SECRET_KEY);
    }

    public static void initAdsEngine() {
        Log.i("TAG", "init ads engine from sdk initializer");
        AdsController.getInstance(activityContext).initAdsEngine();
    }

    /**
     * Uses the activity passed in, not the stored one, for both the controller lookup and the
     * banner setup.
     */
    public static void reloadBannerAds(Activity activityContext) {

        if (sp.getBoolean("isPremium", false) == false) {
            AdsController.getInstance(activityContext).initBannerAds(activityContext);
        }

    }

    public static void reloadBannerAds(Activity activityContext, String sizeType) {
        if (sp.getBoolean("isPremium", false) == false) {
            AdsController.getInstance(activityContext).initBannerAds(activityContext, sizeType);
        }
    }

    /**
     * Resumes the ad controller, then starts loading a fullscreen and a banner ad and begins push
     * registration; loadBannerAd still skips premium users.
     */
    public static void onStart() {
        AdsController.getInstance(activityContext).onStart();
        loadFullScreenAd();
        loadBannerAd();
        initShepHertzPush();
    }

    private static void initShepHertzPush() {
        new ShepHertzPushController(activityContext).initShepHertzPush();
    }

    public static void onStop() {
        AdsController.getInstance(activityContext).onStop();
    }

    public static void onPause() {
        AdsController.getInstance(activityContext).onPause();
    }

    public static void onResume() {
        AdsController.getInstance(activityContext).onResume();
    }

    public static Tracker initGoogleAnalytics(Application application) {
        return GoogleAnalyticsController.getInstance(application).getDefaultTracker();
    }

    public static void enableStartAppAds(boolean enable) {
        AdsController.getInstance(activityContext).setEnableStartappAds(enable);
    }

    public static void enableAdmobInterstitialAds(boolean enable) {
        AdsController.getInstance(activityContext).setEnableAdmobInterstitialAds(enable);
    }

    public static void enableChartBoostAds(boolean enable) {
        AdsController.getInstance(activityContext).setEnableChartBoostAds(enable);

    }

    public static void enableUnityAds(boolean enable) {
        AdsController.getInstance(activityContext).setEnableUnityAds(enable);

    }

    public static void enableBannerAds(boolean enable) {
        AdsController.getInstance(activityContext).setEnableBannerAds(enable);
    }

    public static void enableStartAppBannerAds(boolean enable) {
        AdsController.getInstance(activityContext).setEnableStartappBannerAds(enable);
    }

    public static void setInitialAdsFrequency(int frequency) {
        AdsController.getInstance(activityContext).setInitialFrequency(frequency);
    }

    public static void setAdsFrequency(int frequency) {
        AdsController.getInstance(activityContext).setAdsFrequency(frequency);
    }

    public static void setRateDialogFrequency(int frequencyDialog) {
        SdkInitializer.rateDialogFrequency = frequencyDialog;
    }

    /**
     * Always passes 0 and, unlike the show calls, does not read isPremium.
     */
    public static void loadFullScreenAd() {
        AdsController.getInstance(activityContext).loadFullScreenAd(0);
    }

    public static void showFullScreenAd() {
        if (sp.getBoolean("isPremium", false) == false) {
            if (AdsController.getInstance(activityContext).isAdLoaded()) {
                // Shows whichever ad type AdsController reports through getAdType.
                AdsController.getInstance(activityContext).showFullScreenAd(AdsController.getInstance(activityContext).getAdType());
            } else {
                Log.i("TAG", "ad not loaded, loading automatically");
                // No ad ready: force the next load and start one, so a later call can show it.
                AdsController.getInstance(activityContext).loadForceFully(true);
                AdsController.getInstance(activityContext).loadFullScreenAd(0);
            }
        }
    }

    public static void showTimedAd() {
        if (sp.getBoolean("isPremium", false) == false) {
            if (AdsController.getInstance(activityContext).isAdLoaded()) {
                // Uses the same reported type but schedules it after TIMED_ADS_DELAY_MILLISECONDS,
                // 90000 ms or 90 seconds.
                AdsController.getInstance(activityContext).showTimedFullscreenAd(ConstantAdIds.TIMED_ADS_DELAY_MILLISECONDS, AdsController.getInstance(activityContext).getAdType());
            } else {
                AppLog.i("fullscreen not loaded for timed ad");
                // Unlike showFullScreenAd, this starts a load without forcing it.
                AdsController.getInstance(activityContext).loadFullScreenAd(0);
            }
        }
    }

    public static void loadBannerAd() {
        if (sp.getBoolean("isPremium", false) == false) {
            AdsController.getInstance(activityContext).loadBannerAd();
        }
    }

    public static void showBannerAd() {
        if (sp.getBoolean("isPremium", false) == false) {
            if (AdsController.getInstance(activityContext).isBannerLoaded()) {
                AdsController.getInstance(activityContext).showBannerAd();
            }
        }
    }

    public static void hideBannerAd() {
        AdsController.getInstance(activityContext).hideBannerAd();
    }

    public static void rateApp() {
        Utils.rateMyApp();
    }

    public static void moreApps() {
        Utils.showMoreApps();
    }

    public static void showRateDialog() {
        RateDialog.showRateDialog(activityContext);
    }

    /**
     * The dialog replaces the exit. With a frequency of 3 and a stored count of 2, this exit bumps
     * the count to 3 and closes. The next exit finds 3 == 3, resets the count to 0 and shows the
     * dialog, leaving the app open. Once the game is rated or the dialog disabled, the count stops
     * changing and the app always closes.
     */
    public static void exitGame() {

        if (isEnableRateDialog() && !PrefUtils.isGameRated() && (rateDialogFrequency == PrefUtils.getRateDialogFrequency())) {

            // Reset before showing so the count starts over from 0 after each dialog.
            PrefUtils.setRateDialogFrequency(0);
            RateDialog.showRateDialog(activityContext);
        } else {
            Log.i("TAG", "exit game called");

            if (!PrefUtils.isGameRated() && isEnableRateDialog()) {
                AppLog.i("rate dialog frequency:" + PrefUtils.getRateDialogFrequency());
                PrefUtils.setRateDialogFrequency(PrefUtils.getRateDialogFrequency() + 1);
            }

            if (activityContext != null) {
                activityContext.finish();

            }
            // Ends the whole process right after finishing the activity, so nothing runs after an
            // exit.
            android.os.Process.killProcess(android.os.Process.myPid());


        }
    }

    public static boolean onBackPressed() {
        return AdsController.getInstance(activityContext).onBackPressed();

    }

    public static void enableUnityDebug(boolean enable) {
        AdsController.getInstance(activityContext).enableUnityDebugMode(enable);
    }

    /**
     * Neither video call checks isPremium; both show only when a Unity ad is loaded and otherwise
     * show a short toast.
     */
    public static void showVideoAd() {
        if (AdsController.getInstance(activityContext).isUnityAdLoaded()) {
            AdsController.getInstance(activityContext).showVideoAd();
        } else {
            Toast.makeText(activityContext, "Video ads not available", Toast.LENGTH_SHORT).show();
        }
    }

    public static void showRewardedVideoAd() {

        if (AdsController.getInstance(activityContext).isUnityAdLoaded()) {
            AdsController.getInstance(activityContext).showRewardedVideoAd();
        } else {
            Toast.makeText(activityContext, "Video ads not available", Toast.LENGTH_SHORT).show();
        }


    }

    public static void enableExitRateDialog(boolean enable) {
        enableRateDialog = enable;
    }

    public static boolean isEnableRateDialog() {
        return enableRateDialog;
    }

    /**
     * The premium check and purchase start run later inside the Runnable on the UI thread; premium
     * users get a toast instead of a new purchase flow.
     */
    public static void requestAddFree() {
        try {
            activityContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (sp.getBoolean("isPremium", false)==false) {
                        Log.i("TAG", "requesting ads free ");
                        InAppBilling mBilling = new InAppBilling();
                        mBilling.onAdsFreeRequested();
                    }
                    else{
                        Toast.makeText(activityContext, "Alreay a Pro User!!!", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (Exception e) {
            // Logs under the iabhelper tag, with a message that depends on the premium flag.
            if (sp.getBoolean("isPremium", false)==false) {
                Log.i("iabhelper", "exception in purchasing: " + e.getMessage());
            } else {
                Log.i("iabhelper", "exception for premium user: " + e.getMessage());
            }
        }
    }
}
