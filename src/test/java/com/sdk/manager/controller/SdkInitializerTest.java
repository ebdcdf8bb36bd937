/*
 * Robolectric tests that call SdkInitializer's static entry points. They check the effects through
 * the stubs' log tags, toasts, dialogs, started intents, preferences and the Activity's content
 * views. Each test gets a new Activity and a cleared AdsController singleton. The stubs post their
 * callbacks to the main looper, and these run only when it is idled, so tests call idle between a
 * request and its check.
 */
package com.sdk.manager.controller;

import static com.sdk.manager.controller.SdkInitializer.*;
import static com.sdk.manager.utilities.ConstantAdIds.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.candy.legend.fun.game.free.InAppBilling;
import com.sdk.manager.push.App42GCMController;
import com.sdk.manager.utilities.PrefUtils;
import com.shephertz.app42.paas.sdk.android.App42API;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SdkInitializerTest {

	private Activity activity;

	@Before
	public void setUp() throws Exception {
		// getInstance keeps its first Activity. Without clearing this static field, each test's
		// controller would hold an earlier test's Activity and views.
		Field controller = AdsController.class.getDeclaredField("adsController");
		controller.setAccessible(true);
		controller.set(null, null);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		init(activity);
	}

	/**
	 * Runs main-looper tasks that are due within millis of paused Robolectric time; 0 runs only
	 * those already due.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static String logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.joining("; "));
	}

	private TextView banner() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// initBannerAds adds the banner last to the content view; the cast holds because both stub
		// banners are TextViews.
		return (TextView) content.getChildAt(content.getChildCount() - 1);
	}

	private String storeLink() {
		// Takes the oldest intent started from the Activity off the queue, so each call checks the
		// next store link in order.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void startLoadsAdsAndLifecycleAndBackPressReachTheNetworks() {
		initAdsEngine();
		onStart();
		// Lets posted stub callbacks run, such as Chartboost's cache answer and Unity's ready
		// flag.
		idle(0);
		onPause();
		onResume();
		onStop();
		// No ad is on screen yet, so the Chartboost stub reports the press as not handled.
		assertFalse(SdkInitializer.onBackPressed());
		showFullScreenAd();
		showFullScreenAd(); // that ad is used up
		assertTrue(SdkInitializer.onBackPressed()); // closes the ad on screen
		assertFalse(SdkInitializer.onBackPressed());
		showBannerAd();
		assertEquals("onStart; onStop; showing interstitial at Default", logs("Chartboost"));
		assertEquals("banner paused; banner resumed", logs("AdMob"));
		assertEquals(View.VISIBLE, banner().getVisibility());
	}

	@Test
	public void waterfallPassesDisabledAndUnstartedNetworksAndForcedLoadsRun() {
		enableChartBoostAds(false);
		enableStartAppAds(false);
		enableAdmobInterstitialAds(false);
		initAdsEngine();
		// Enabled only after initAdsEngine, so the AdMob interstitial never got a unit id and its
		// stub answers "no ad".
		enableAdmobInterstitialAds(true);
		loadFullScreenAd();
		// Logs the first "already loading": the first load is still waiting for AdMob's posted
		// answer.
		loadFullScreenAd();
		showFullScreenAd(); // none ready: forces a load
		// Logs the second one: the forced load started by the show above is still running.
		loadFullScreenAd();
		// Unity's ready flag was posted first. So when AdMob's "no" answers arrive, the waterfall
		// reaches Unity, which is now ready.
		idle(0);
		showFullScreenAd();
		assertEquals("showing video in zone video", logs("UnityAds"));
		assertEquals("full-screen ad already loading; full-screen ad already loading", logs("SdkManager"));
	}

	@Test
	public void frequencySkipsInitialRequestsThenShowsEveryNth() {
		initAdsEngine();
		setInitialAdsFrequency(1);
		loadFullScreenAd();
		// After one skipped request, request n is number n - 1 after it. With step 2, only request
		// 3 passes among the first four. Step 0 counts as 1, so requests 5 and 6 pass as well.
		for (int request = 1; request <= 6; request++) {
			// Each show reloads from the top; idling lets Chartboost's cache answer arrive before
			// the next request.
			idle(0);
			setAdsFrequency(request < 5 ? 2 : 0);
			showFullScreenAd();
		}
		assertEquals(3, logs("Chartboost").split("; ").length); // requests 3, 5 and 6
	}

	@Test
	public void timedAdShowsAfterTheDelay() {
		initAdsEngine();
		loadFullScreenAd();
		idle(0);
		showTimedAd();
		// One millisecond before the delay ends, the posted show has not run.
		idle(TIMED_ADS_DELAY_MILLISECONDS - 1);
		assertEquals("", logs("Chartboost"));
		idle(1);
		assertEquals("showing interstitial at Default", logs("Chartboost"));
	}

	@Test
	public void bannerReloadsWithItsSizeShowsAndHides() {
		reloadBannerAds(activity, "LARGE_BANNER");
		// The AdMob stub writes its size text only when its posted load runs.
		idle(0);
		showBannerAd();
		assertEquals("AdMob LARGE_BANNER", banner().getText().toString());
		assertEquals(View.VISIBLE, banner().getVisibility());
		hideBannerAd();
		assertEquals(View.GONE, banner().getVisibility());
		enableStartAppBannerAds(true);
		// StartApp's banner sets its text in its constructor, so no idle is needed before the
		// check.
		reloadBannerAds(activity);
		assertEquals("StartApp", banner().getText().toString());
		// The old AdMob banner was removed, so only the new one is in the content view.
		assertEquals(1, ((ViewGroup) banner().getParent()).getChildCount());
	}

	@Test
	public void videoAdsShowInTheirZones() {
		initAdsEngine();
		// Unity's initialize posts its ready flag; idling lets it arrive.
		idle(0);
		enableUnityDebug(true);
		showVideoAd();
		showRewardedVideoAd();
		assertEquals("debug mode true; showing video in zone video; showing video in zone rewardedVideo", logs("UnityAds"));
		enableUnityAds(false);
		showVideoAd();
		// With Unity disabled, the request ends in a toast and adds no show to the log.
		assertEquals("Video ads not available", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void storeLinksAndRateNow() {
		moreApps();
		assertEquals("market://search?q=pub:" + PUBLISHER_NAME, storeLink());
		rateApp();
		String page = storeLink();
		assertEquals("market://details?id=" + activity.getPackageName(), page);
		showRateDialog();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(PrefUtils.isGameRated());
		assertEquals(page, storeLink());
	}

	@Test
	public void exitAsksForARatingEveryFrequencyExits() {
		setRateDialogFrequency(2);
		exitGame();
		exitGame();
		// After two exits, the Activity is finishing and Robolectric has recorded a kill of this
		// pid; the test JVM keeps running.
		assertTrue(activity.isFinishing() && ShadowProcess.wasKilled(android.os.Process.myPid()));
		exitGame();
		// Across three exits, only one rate dialog was shown.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		setRateDialogFrequency(0); // the counter is back at 0: the next exit would ask
		enableExitRateDialog(false);
		exitGame();
		enableExitRateDialog(true);
		PrefUtils.setGameRated(true);
		exitGame();
		// Neither the exit with the dialog turned off nor the exit after rating showed another
		// dialog.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void pushRegistersWithApp42Once() throws Exception {
		onStart();
		// isPlayServiceAvailable finds no com.google.android.gms package in the new Robolectric
		// package manager.
		assertEquals("No valid Google Play Services APK found.", logs("App42PushNotification"));
		shadowOf(activity.getPackageManager()).addPackage("com.google.android.gms");
		// With no user, the push stub answers with an error, so registration is not marked as
		// done.
		App42API.setLoggedInUser(null);
		onStart();
		// Registration runs on a worker thread, so the test polls in real time, up to 200 × 10 ms
		// = 2 s. It idles each time to deliver the posted id, until the id appears in app42_push.
		for (int i = 0; i < 200 && !activity.getSharedPreferences("app42_push", 0).contains("registrationId"); i++) {
			Thread.sleep(10);
			idle(0);
		}
		idle(0);
		assertFalse(App42GCMController.isApp42Registerd(activity));
		App42API.setLoggedInUser("player");
		onStart();
		idle(0);
		// A start with the id stored and registration marked must not store the token again; the
		// App42 log below holds one store.
		onStart();
		idle(0);
		assertTrue(App42GCMController.isApp42Registerd(activity));
		assertEquals("device token stored for player", logs("App42"));
	}

	@Test
	public void adsFreePurchase() {
		initAdsEngine();
		onStart();
		// The billing stub always answers "not purchased", which InAppBilling turns into the toast
		// checked below.
		requestAddFree();
		idle(0);
		assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
		showBannerAd();
		assertEquals(View.VISIBLE, banner().getVisibility());
		new InAppBilling().onPurchasesUpdated(ADS_FREE_PRODUCT_ID, true); // billing answers paid
		requestAddFree();
		idle(0);
		// The second request stops before billing: the BillingClient log holds only the first
		// flow.
		assertEquals("Alreay a Pro User!!!", ShadowToast.getTextOfLatestToast());
		assertEquals("purchase flow for " + ADS_FREE_PRODUCT_ID, logs("BillingClient"));
		showBannerAd();
		showFullScreenAd();
		// As a premium user, the banner stays hidden and no full-screen ad shows: Chartboost logs
		// only onStart.
		assertEquals(View.GONE, banner().getVisibility());
		assertEquals("onStart", logs("Chartboost"));
	}

	@Test
	public void analyticsGivesOneConfiguredTracker() {
		// The stub's newTracker makes a new Tracker on every call, so sameness shows the tracker
		// is created once and reused.
		assertSame(initGoogleAnalytics(activity.getApplication()), initGoogleAnalytics(activity.getApplication()));
		String id = GOOGLE_ANALYTICS_TRACKING_ID;
		// Each setting is logged once, so the second call did not configure the tracker again.
		assertEquals(id + " advertising id collection true; " + id + " auto activity tracking true", logs("GoogleAnalytics"));
	}
}
