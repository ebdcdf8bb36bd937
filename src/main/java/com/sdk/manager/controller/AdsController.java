/*
 * Loads one full-screen ad at a time. loadFullScreenAd blocks overlapping loads, loadFrom asks
 * each enabled network in priority order, and onAnswer either records the winner in adLoaded and
 * adType or moves on to the next priority. showFullScreenAd counts requests, shows the given type
 * and then starts a new load from priority 0. The enable flags take effect in initAdsEngine, so
 * set them before it. The banner is one View that is added over the Activity's content and
 * replaced on each initBannerAds.
 */
package com.sdk.manager.controller;

import static com.sdk.manager.utilities.ConstantAdIds.*;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.sdk.manager.utilities.AppLog;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;
import com.unity3d.ads.UnityAds;

/**
 * Drives the ad networks: full-screen ads down a waterfall in priority order, the banner and
 * videos. One per process; getInstance keeps its first Activity.
 */
public class AdsController {

	/**
	 * Once set, it is never cleared here, so later getInstance calls ignore the Activity they
	 * pass.
	 */
	private static AdsController adsController;
	private final Activity activityContext;
	private final StartAppAd startAppAd;
	private final InterstitialAd admobInterstitial;

	/**
	 * All networks and the banner start enabled; enableStartappBanner starts false, so the AdMob
	 * banner is used by default.
	 */
	private boolean enableChartBoost = true;
	private boolean enableStartapp = true;
	private boolean enableAdmobInterstitial = true;
	private boolean enableUnity = true;
	private boolean enableBanner = true;
	private boolean enableStartappBanner;

	/**
	 * True from loadFullScreenAd until a network answers yes or the waterfall runs past Unity.
	 */
	private boolean loading;
	/**
	 * A one-shot override: the next loadFullScreenAd clears it.
	 */
	private boolean forceLoad;
	/**
	 * Set by onAnswer and cleared only after a full-screen ad is shown.
	 */
	private boolean adLoaded;
	private String adType;
	/**
	 * With the defaults (0 and 1), every request shows an ad.
	 */
	private int initialFrequency;
	private int adsFrequency = 1;
	/**
	 * Counts every showFullScreenAd call, including those that show nothing.
	 */
	private int showRequests;
	/**
	 * Null until the first initBannerAds; afterwards it is either an AdView or a StartApp Banner.
	 */
	private View banner;
	private boolean bannerLoaded;

	private AdsController(Activity activityContext) {
		this.activityContext = activityContext;
		startAppAd = new StartAppAd(activityContext);
		admobInterstitial = new InterstitialAd(activityContext);
	}

	public static AdsController getInstance(Activity activityContext) {
		if (adsController == null) {
			adsController = new AdsController(activityContext);
		}
		return adsController;
	}

	public void setEnableChartBoostAds(boolean enable) {
		enableChartBoost = enable;
	}

	public void setEnableStartappAds(boolean enable) {
		enableStartapp = enable;
	}

	public void setEnableAdmobInterstitialAds(boolean enable) {
		enableAdmobInterstitial = enable;
	}

	public void setEnableUnityAds(boolean enable) {
		enableUnity = enable;
	}

	public void setEnableBannerAds(boolean enable) {
		enableBanner = enable;
	}

	public void setEnableStartappBannerAds(boolean enable) {
		enableStartappBanner = enable;
	}

	public void setInitialFrequency(int frequency) {
		initialFrequency = frequency;
	}

	public void setAdsFrequency(int frequency) {
		adsFrequency = frequency;
	}

	/**
	 * Only the networks enabled at this moment are started; enabling one later does not start it,
	 * and the AdMob interstitial then has no unit id.
	 */
	public void initAdsEngine() {
		if (enableChartBoost) {
			Chartboost.startWithAppId(activityContext, CHARTBOOST_APPID, CHARTBOOST_APPSIG);
		}
		if (enableStartapp) {
			StartAppAd.init(activityContext, STARTAPP_DEV_ID, STARTAPP_APP_ID);
		}
		if (enableAdmobInterstitial) {
			admobInterstitial.setAdUnitId(GOOGLE_ADMOB_INTERSTITIAL_ID);
		}
		if (enableUnity) {
			UnityAds.initialize(activityContext, UNITY_ADS_ID);
		}
	}

	/**
	 * Only sets the flag; it has effect when loadFullScreenAd next runs.
	 */
	public void loadForceFully(boolean force) {
		forceLoad = force;
	}

	public void loadFullScreenAd(int priority) {
		if (loading && !forceLoad) {
			AppLog.i("full-screen ad already loading");
			return;
		}
		// Clearing the flag makes a forced load apply to this one call only.
		forceLoad = false;
		loading = true;
		loadFrom(priority);
	}

	/**
	 * Asks the networks from priority on, in turn, until one has an ad.
	 */
	private void loadFrom(int priority) {
		// Past the last priority nothing was found: loading ends and adLoaded keeps its old value.
		if (priority > PRIORITY_UNITYADS) {
			loading = false;
		} else if (priority == PRIORITY_CHARTBOOST && enableChartBoost) {
			Chartboost.cacheInterstitial("Default", loaded -> onAnswer(loaded, CHARTBOOST_AD, priority));
		} else if (priority == PRIORITY_STARTAPP && enableStartapp) {
			startAppAd.loadAd(loaded -> onAnswer(loaded, STARTAPP_AD, priority));
		} else if (priority == PRIORITY_ADMOB_INTERSTITIAL && enableAdmobInterstitial) {
			admobInterstitial.loadAd(loaded -> onAnswer(loaded, ADMOB_INTERSTITIAL_AD, priority));
		} else if (priority == PRIORITY_UNITYADS && isUnityAdLoaded()) {
			onAnswer(true, UNITY_AD, priority);
		} else {
			// A disabled or unready network is skipped by stepping to priority + 1. This relies on
			// the PRIORITY_ constants being consecutive integers.
			loadFrom(priority + 1);
		}
	}

	/**
	 * Example: with Chartboost and StartApp disabled, an AdMob "no" calls
	 * loadFrom(PRIORITY_UNITYADS), which ends on Unity if it is ready, and otherwise ends the
	 * load.
	 */
	private void onAnswer(boolean loaded, String type, int priority) {
		if (loaded) {
			loading = false;
			adLoaded = true;
			adType = type;
		} else {
			loadFrom(priority + 1);
		}
	}

	public boolean isAdLoaded() {
		return adLoaded;
	}

	public String getAdType() {
		return adType;
	}

	/**
	 * After initialFrequency requests, every adsFrequency-th one shows the ad, and a new one loads.
	 */
	public void showFullScreenAd(String adType) {
		// afterInitial is the request's position after the skipped ones. Example: with
		// initialFrequency 2 and adsFrequency 3, requests 1 and 2 give 0 or less and are skipped,
		// and request 5 gives 3 and shows, as does request 8. Math.max treats a frequency of 0 or
		// less as 1.
		int afterInitial = ++showRequests - initialFrequency;
		if (afterInitial <= 0 || afterInitial % Math.max(adsFrequency, 1) != 0) {
			return;
		}
		// adType is the argument, not the field. A null or unknown type, or a disabled network,
		// returns at the else branch without clearing adLoaded or reloading.
		if (CHARTBOOST_AD.equals(adType) && enableChartBoost) {
			Chartboost.showInterstitial("Default");
		} else if (STARTAPP_AD.equals(adType) && enableStartapp) {
			startAppAd.showAd();
		} else if (ADMOB_INTERSTITIAL_AD.equals(adType) && enableAdmobInterstitial) {
			admobInterstitial.show();
		} else if (UNITY_AD.equals(adType) && enableUnity) {
			UnityAds.show(activityContext, UNITY_VIDEOADS_ZONE);
		} else {
			return;
		}
		adLoaded = false;
		// A load that is still running and not forced makes this reload skip, with only a log
		// line.
		loadFullScreenAd(0);
	}

	public void showTimedFullscreenAd(long delayMillis, String adType) {
		// Runs on the main looper after the delay; the request is counted when it fires, not when
		// it is scheduled.
		new Handler(Looper.getMainLooper()).postDelayed(() -> showFullScreenAd(adType), delayMillis);
	}

	public void loadBannerAd() {
		// The first call creates the banner, which also requests an ad. If banners are disabled,
		// banner stays null and later calls repeat this branch.
		if (banner == null) {
			initBannerAds(activityContext);
		} else if (enableBanner) {
			requestBanner();
		}
	}

	public void initBannerAds(Activity activityContext) {
		initBannerAds(activityContext, null);
	}

	/**
	 * Puts a new hidden banner, StartApp's or AdMob's of sizeType, at the bottom in place of the old.
	 */
	public void initBannerAds(Activity activityContext, String sizeType) {
		if (!enableBanner) {
			return;
		}
		// Removing the old view keeps a single banner in the layout.
		if (banner != null) {
			((ViewGroup) banner.getParent()).removeView(banner);
		}
		if (enableStartappBanner) {
			banner = new Banner(activityContext);
		} else {
			AdView adView = new AdView(activityContext);
			// A null or unknown sizeType gives AdSize.BANNER.
			adView.setAdSize("LARGE_BANNER".equals(sizeType) ? AdSize.LARGE_BANNER
					: "SMART_BANNER".equals(sizeType) ? AdSize.SMART_BANNER : AdSize.BANNER);
			adView.setAdUnitId(GOOGLE_ADMOB_BANNER_ID);
			banner = adView;
		}
		// The banner stays hidden whatever the load result until showBannerAd; isBannerLoaded lets
		// the caller wait for an ad.
		banner.setVisibility(View.GONE);
		// Added on top of the existing content, at the bottom centre.
		activityContext.addContentView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		requestBanner();
	}

	private void requestBanner() {
		// Reset before each request so that an earlier success is not reported while the new ad
		// loads.
		bannerLoaded = false;
		if (banner instanceof AdView) {
			((AdView) banner).loadAd(loaded -> bannerLoaded = loaded);
		} else {
			((Banner) banner).loadAd(loaded -> bannerLoaded = loaded);
		}
	}

	public boolean isBannerLoaded() {
		return bannerLoaded;
	}

	/**
	 * Needs a banner from initBannerAds first.
	 */
	public void showBannerAd() {
		banner.setVisibility(View.VISIBLE);
	}

	public void hideBannerAd() {
		if (banner != null) {
			banner.setVisibility(View.GONE);
		}
	}

	/**
	 * Forwarded whether or not Chartboost is enabled.
	 */
	public void onStart() {
		Chartboost.onStart(activityContext);
	}

	public void onStop() {
		Chartboost.onStop(activityContext);
	}

	public void onPause() {
		// Only the AdMob banner has pause and resume; a StartApp banner is left as it is.
		if (banner instanceof AdView) {
			((AdView) banner).pause();
		}
	}

	public void onResume() {
		if (banner instanceof AdView) {
			((AdView) banner).resume();
		}
	}

	public boolean onBackPressed() {
		return Chartboost.onBackPressed();
	}

	public void enableUnityDebugMode(boolean enable) {
		UnityAds.setDebugMode(enable);
	}

	/**
	 * False whenever Unity is disabled, even if the SDK reports an ad ready.
	 */
	public boolean isUnityAdLoaded() {
		return enableUnity && UnityAds.isReady(UNITY_VIDEOADS_ZONE);
	}

	/**
	 * Neither video method checks enableUnity or whether Unity is ready.
	 */
	public void showVideoAd() {
		UnityAds.show(activityContext, UNITY_VIDEOADS_ZONE);
	}

	public void showRewardedVideoAd() {
		UnityAds.show(activityContext, UNITY_REWARDEDADS_ZONE);
	}
}
