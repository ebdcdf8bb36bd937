/*
 * Supplies one app-wide Google Analytics tracker. getInstance keeps a single controller holding
 * the Application, and getDefaultTracker creates the tracker from the configured tracking ID on
 * its first call, then returns that same tracker.
 */
package com.sdk.manager.controller;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.sdk.manager.utilities.ConstantAdIds;

public class GoogleAnalyticsController {

    private static GoogleAnalyticsController googleAnalyticsController;
    private Application applicationContext;
    private Tracker mTracker;


    private GoogleAnalyticsController(Application applicationContext) {
        this.applicationContext = applicationContext;

    }

    /**
     * Only the first call's context is kept; later calls return the existing controller and ignore
     * their argument.
     */
    public static GoogleAnalyticsController getInstance(Application context) {
        if (googleAnalyticsController == null) {
            googleAnalyticsController = new GoogleAnalyticsController(context);

        }
        return googleAnalyticsController;
    }

    /**
     * Synchronized so two threads racing on the first call cannot both create a tracker;
     * advertising ID collection and automatic activity tracking are set once, at creation.
     */
    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(applicationContext);
            mTracker = analytics.newTracker(ConstantAdIds.GOOGLE_ANALYTICS_TRACKING_ID);
            mTracker.enableAdvertisingIdCollection(true);
            mTracker.enableAutoActivityTracking(true);
        }
        return mTracker;
    }
}
