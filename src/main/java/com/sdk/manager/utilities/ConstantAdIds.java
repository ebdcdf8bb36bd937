/*
 * Holds the fixed settings read by the SDK manager: a priority number and a type name per ad
 * network, app and ad unit IDs, analytics, push and App42 keys, Unity video codes and zones, and
 * the ads-free product ID. TIMED_ADS_DELAY_MILLISECONDS, 90000 ms or 90 seconds, is the delay
 * showTimedAd passes to AdsController for a timed fullscreen ad.
 */
package com.sdk.manager.utilities;

public class ConstantAdIds {

	/////////// AD UNITS PRIORITIES///////////
	public static final int PRIORITY_CHARTBOOST = 0;
	/**
	 * With PRIORITY_CHARTBOOST these give the four fullscreen networks distinct numbers 0 to 3.
	 */
	public static final int PRIORITY_STARTAPP = 1;
	public static final int PRIORITY_ADMOB_INTERSTITIAL = 2;
	public static final int PRIORITY_UNITYADS = 3;

	/////////// AD UNITS TYPES///////////
	public static final String STARTAPP_AD = "start_app";
	public static final String CHARTBOOST_AD = "chartboost";
	public static final String ADMOB_INTERSTITIAL_AD = "admob_interstitial_ad";
	public static final String UNITY_AD = "unity_ads";
	public static final String BANNER_AD = "banner_ad";

	/////////// AD UNITS IDS///////////
	public static final String UNITY_ADS_ID = "YOUR_UNITY_ADS_GAME_ID";
	public static final String CHARTBOOST_APPID = "YOUR_CHARTBOOST_APP_ID";
	public static final String CHARTBOOST_APPSIG = "YOUR_CHARTBOOST_APP_SIGNATURE";
	public static final String GOOGLE_ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
	public static final String STARTAPP_APP_ID = "YOUR_STARTAPP_APP_ID";
	public static final String STARTAPP_DEV_ID = "YOUR_STARTAPP_DEV_ID";
	public static final String GOOGLE_ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_AD_UNIT_ID";

	/////////// OTHER SERVICE KEYS AND IDS///////////
	public static final long TIMED_ADS_DELAY_MILLISECONDS = 90000;
	public static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";
	/**
	 * Used by GoogleAnalyticsController when creating the tracker.
	 */
	public static final String GOOGLE_ANALYTICS_TRACKING_ID = "YOUR_GOOGLE_ANALYTICS_TRACKING_ID";
	/**
	 * Sender ID that ShepHertzPushController passes when requesting a push registration ID.
	 */
	public static final String GOOGLE_PROJECT_NO_PUSH = "YOUR_GCM_SENDER_ID";
	
	/**
	 * Both App42 keys go to App42API.initialize in SdkInitializer.init.
	 */
	public static final String SHEPHERTZ_API_KEY = "YOUR_SHEPHERTZ_API_KEY";
	public static final String SHEPHERTZ_SECRET_KEY = "YOUR_SHEPHERTZ_SECRET_KEY";
	public static final String UNITY_VIDEO_AD_CODE = "normal";
	public static final String UNITY_REWARDEDVIDEO_AD_CODE = "rewarded";
	public static final String UNITY_REWARDEDADS_ZONE = "rewardedVideo";
	public static final String UNITY_VIDEOADS_ZONE = "video";
	public static final String PUBLISHER_NAME = "YOUR_STORE_PUBLISHER_NAME";
	public static final String ADS_FREE_PRODUCT_ID = "YOUR_ADS_FREE_PRODUCT_ID";
}
