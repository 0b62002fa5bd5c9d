/*
 * Robolectric tests that drive AdDispatcher against the stub ad SDK. Each test loads an ad, idles
 * the main looper so the pending load finishes, shows the ad, and clicks both the ad view and its
 * close view. It then checks the Recorder's callback order, the points stored under userintegral,
 * and the AdStats log lines. settle() is the sync point between the paused main looper and the
 * shared executor.
 */
package app.ads.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.ss.clean.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.common.AdStatsReporter;
import app.common.ExecutorManager;
import app.log.ErrorLogger;
import app.util.DensityUtils;
import app.util.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class AdDispatcherTest {

    private static final long MINUTE = 60 * 1000L;

    private Activity activity;
    private final Recorder rec = new Recorder();

    @Before
    public void setUp() {
        // Static loaded flags can survive from an earlier test, so each test starts with nothing
        // cached.
        SplashAdManager.setAdLoaded(false);
        VideoInterstitialAd.setLoaded(false);
        ImageInterstitialAd.setLoaded(false);
        NativeAdManager.setLoaded(false);
        // setup() creates, starts and resumes a plain Activity, whose content frame the
        // interstitial ads are drawn into.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void splashLoadsShowsCountsFirstClickAndDismisses() throws Exception {
        // Splash is keyed kp. loadReady checks that it is pending before the looper runs and ready
        // after.
        loadReady("kp", () -> AdDispatcher.loadSplash(activity, 0, rec));

        FrameLayout container = new FrameLayout(activity);
        AdDispatcher.showSplash(activity, 0, container, rec);
        ViewGroup ad = (ViewGroup) container.getChildAt(0);
        // Two clicks on one show must count once: one click event and one A3 line.
        ad.performClick();
        ad.performClick();
        // Lets the queued click tasks finish before the close and the assertions.
        settle();
        // The close view is the ad view's only child. Clicking it removes the ad from the
        // container and fires close.
        ad.getChildAt(0).performClick();

        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("loaded", "show", "click", "close"), rec.events);
        // One splash show plus one counted click totals 10 points.
        assertEquals(10, points());
        // Expected lines: the load (A5, with no show id), then the show (A2) and the single click
        // (A3), both with the shown ATAdInfo's id. Closing logs nothing.
        assertEquals(Arrays.asList("A5 scene=0 position=4 adType=Splash placement=YOUR_PLACEMENT_ID",
                "A2 scene=0 position=4 adType=Splash placement=YOUR_PLACEMENT_ID showId=" + rec.shown.getShowId(),
                "A3 scene=0 position=4 adType=Splash placement=YOUR_PLACEMENT_ID showId=" + rec.shown.getShowId()), reports());
        // Showing used the ad up, so nothing is cached.
        assertFalse(AdDispatcher.isReady("kp"));
    }

    @Test
    public void videoInterstitialJob() throws Exception {
        interstitialJob("video", "Interstitial", "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID",
                () -> AdDispatcher.loadVideoInterstitial(activity, 1, rec), () -> AdDispatcher.showVideoInterstitial(activity, 1, rec));
    }

    @Test
    public void imageInterstitialJobReportsItsOwnType() throws Exception {
        interstitialJob("img", "InterstitialImg", "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID",
                () -> AdDispatcher.loadImageInterstitial(activity, 1, rec), () -> AdDispatcher.showImageInterstitial(activity, 1, rec));
    }

    /**
     * Shared by both interstitial kinds, which differ only in cache key, reported ad type and
     * placement.
     */
    private void interstitialJob(String key, String adType, String placement, Runnable load, Runnable show) throws Exception {
        loadReady(key, load);
        show.run();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The interstitial is appended to the activity's content, so it is the last child.
        ViewGroup ad = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        ad.performClick();
        ad.performClick();
        settle();
        ad.getChildAt(0).performClick();

        assertNull(ad.getParent());
        assertEquals(Arrays.asList("loaded", "show", "click", "close"), rec.events);
        // One show plus one counted click totals 20 points for an interstitial.
        assertEquals(20, points());
        List<String> reports = reports();
        assertEquals(3, reports.size());
        // Only the third line, the click, is compared in full. It must carry this kind's own ad
        // type and placement.
        assertEquals("A3 scene=1 position=3 adType=" + adType + " placement=" + placement + " showId=" + rec.shown.getShowId(), reports.get(2));
        assertFalse(AdDispatcher.isReady(key));
    }

    @Test
    public void nativeRendersAtRequestedSizeCountsFirstClickAndCloses() throws Exception {
        loadReady("xxl", () -> AdDispatcher.loadNative(activity, 1, rec));

        FrameLayout layout = new FrameLayout(activity);
        AdDispatcher.showNative(activity, 1, layout, rec);
        ViewGroup adView = (ViewGroup) layout.getChildAt(0);
        ViewGroup rendered = (ViewGroup) adView.getChildAt(0);
        // The load must have asked for the full screen width by 360 dp, and these values reach the
        // rendered view's layout params.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, rendered.getLayoutParams().width);
        assertEquals(DensityUtils.dp2px(activity, 360), rendered.getLayoutParams().height);
        // Every child of the rendered view must be registered for clicks.
        for (int i = 0; i < rendered.getChildCount(); i++) {
            assertTrue(rendered.getChildAt(i).hasOnClickListeners());
        }
        // Clicks the third child twice; only one click may be counted.
        rendered.getChildAt(2).performClick();
        rendered.getChildAt(2).performClick();
        settle();
        // The close view is the ad view's last child.
        adView.getChildAt(adView.getChildCount() - 1).performClick();

        assertEquals(0, layout.getChildCount());
        assertEquals(Arrays.asList("loaded", "show", "click", "close"), rec.events);
        // One native show plus one counted click totals 10 points.
        assertEquals(10, points());
        assertEquals(Arrays.asList("A5 scene=1 position=3 adType=Native placement=YOUR_NATIVE_PLACEMENT_ID",
                "A2 scene=1 position=3 adType=Native placement=YOUR_NATIVE_PLACEMENT_ID showId=" + rec.shown.getShowId(),
                "A3 scene=1 position=3 adType=Native placement=YOUR_NATIVE_PLACEMENT_ID showId=" + rec.shown.getShowId()), reports());
    }

    @Test
    public void shownNativeAdIsRefilledForALaterScreen() throws Exception {
        // On the first screen, load and show once so the cached ad is used up, then finish that
        // activity.
        AdDispatcher.loadNative(activity, 1, rec);
        settle();
        AdDispatcher.showNative(activity, 1, new FrameLayout(activity), rec);
        activity.finish();
        activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The next load must start a fresh request rather than reuse the shown ad.
        loadReady("xxl", () -> AdDispatcher.loadNative(activity, 1, rec));
        FrameLayout layout = new FrameLayout(activity);
        AdDispatcher.showNative(activity, 1, layout, rec);
        settle();
        ViewGroup adView = (ViewGroup) layout.getChildAt(0);
        // Two children: the rendered ad and its close view.
        assertEquals(2, adView.getChildCount());
        // The ad view must not be built on an Activity context, such as the finished first one.
        assertFalse(adView.getContext() instanceof Activity);
    }

    @Test
    public void failedLoadsReportA4AndLeaveNothingReady() throws Exception {
        // The managers are called directly with an empty placement id, which the stub fails with
        // code 4001.
        SplashAdManager.requestSplashAd(activity, 0, "", AdDispatcher.SPLASH, rec);
        VideoInterstitialAd.requestInterstitial(activity, 0, "", AdDispatcher.INTERSTITIAL, rec);
        ImageInterstitialAd.requestInterstitial(activity, 0, "", AdDispatcher.INTERSTITIAL_IMG, rec);
        NativeAdManager.requestNative(activity, 0, "", AdDispatcher.NATIVE, rec);
        settle();

        assertEquals(Arrays.asList("failed", "failed", "failed", "failed"), rec.events);
        List<String> reports = reports();
        assertEquals(4, reports.size());
        // All four failures must log an A4 line for scene 0 and position 4, carrying that code and
        // description.
        assertTrue(reports.stream().allMatch(r -> r.startsWith("A4 scene=0 position=4") && r.endsWith("code=4001 desc=placement id is empty")));
        // The key unknown checks that a key no manager uses is neither ready nor loading.
        for (String key : new String[]{"kp", "video", "img", "xxl", "unknown"}) {
            assertFalse(key, AdDispatcher.isReady(key) || AdDispatcher.isLoading(key));
        }
    }

    @Test
    public void failureInsideManagerReachesErrorLogger() {
        // With a null activity the splash setup fails. The call must still return normally, log
        // through ErrorLogger, and fire no callback.
        AdDispatcher.loadSplash(null, 0, rec);
        assertEquals("SplashAdManager-initATSplashAd", ShadowLog.getLogsForTag(ErrorLogger.TAG).get(0).msg);
        assertTrue(rec.events.isEmpty());
    }

    @Test
    public void clicksCountOncePerShowId() throws Exception {
        // Two full load, show and click rounds; each show gets a new showId.
        for (int i = 0; i < 2; i++) {
            AdDispatcher.loadVideoInterstitial(activity, 0, rec);
            settle();
            AdDispatcher.showVideoInterstitial(activity, 0, rec);
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The first round's ad is never closed, so the newest ad is the last child.
            content.getChildAt(content.getChildCount() - 1).performClick();
            settle();
        }
        // Each round's click counts under its own showId: 2 × (5 + 15) = 40 points.
        assertEquals(2 * (5 + 15), points());
    }

    @Test
    public void cacheExpiresAfterThirtyMinutesAndValidCacheSkipsRequest() throws Exception {
        Runnable[] loads = {() -> AdDispatcher.loadSplash(activity, 0, rec), () -> AdDispatcher.loadVideoInterstitial(activity, 0, rec),
                () -> AdDispatcher.loadImageInterstitial(activity, 0, rec), () -> AdDispatcher.loadNative(activity, 0, rec)};
        String[] keys = {"kp", "video", "img", "xxl"};
        // Setters that back-date each manager's cache load time, listed in the same order as loads
        // and keys.
        Aging[] ages = {SplashAdManager::setLoadTime, VideoInterstitialAd::setLoadTime, ImageInterstitialAd::setLoadTime, NativeAdManager::setLoadTime};
        for (Runnable load : loads) {
            load.run();
        }
        settle();
        // With all four ads cached, these loads must skip the request and not start loading.
        for (Runnable load : loads) {
            load.run();
        }
        for (int i = 0; i < keys.length; i++) {
            assertFalse(keys[i], AdDispatcher.isLoading(keys[i]));
            // At 29 minutes old the ad is still inside the 30-minute window, so it stays ready.
            ages[i].set(System.currentTimeMillis() - 29 * MINUTE);
            assertTrue(keys[i], AdDispatcher.isReady(keys[i]));
            // At 31 minutes the cache has expired, so the ad is not ready and the next load starts
            // a request.
            ages[i].set(System.currentTimeMillis() - 31 * MINUTE);
            assertFalse(keys[i], AdDispatcher.isReady(keys[i]));
            loads[i].run();
            assertTrue(keys[i], AdDispatcher.isLoading(keys[i]));
        }
        // Four lines, the A5s of the first round only. The skipped loads log nothing, and the last
        // loads never settle.
        assertEquals(4, reports().size());
    }

    /** Runs a load: pending and not ready until the main looper delivers it, then ready. */
    private static void loadReady(String key, Runnable load) throws Exception {
        load.run();
        // Still pending here, because the load outcome is posted to the paused main looper.
        assertTrue(AdDispatcher.isLoading(key));
        assertFalse(AdDispatcher.isReady(key));
        settle();
        assertTrue(AdDispatcher.isReady(key));
        assertFalse(AdDispatcher.isLoading(key));
    }

    /**
     * Matches each manager's setLoadTime, which takes a time and returns a long.
     */
    private interface Aging {
        long set(long loadTime);
    }

    /** Delivers what the ad SDK posted, then waits for the shared executor's queued tasks. */
    private static void settle() throws Exception {
        // Runs everything posted to the main looper, such as load outcomes and their callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        // An empty task queued behind all the others. Waiting on it works because the executor
        // runs tasks one at a time, in order.
        ExecutorManager.getInstance().getExecutor().submit(() -> { }).get();
    }

    private static int points() {
        // Points are read from the app prefs under userintegral, and are 0 when unset.
        return PrefsUtils.getInt(BaseApplication.getContext(), "userintegral", 0);
    }

    private static List<String> reports() {
        return ShadowLog.getLogsForTag(AdStatsReporter.TAG).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * One recorder for every callback interface. It maps both naming styles to the same words, so
     * every ad kind compares against one expected list. The list is synchronized and shown is
     * volatile because events may arrive on the executor thread.
     */
    private static class Recorder implements SplashCallback, SplashShowCallback, InterstitialLoadCallback,
            InterstitialShowCallback, NativeLoadCallback, NativeShowCallback {
        final List<String> events = java.util.Collections.synchronizedList(new ArrayList<>());
        volatile ATAdInfo shown;

        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onLoaded() { events.add("loaded"); }
        @Override public void onAdTimeout() { events.add("timeout"); }
        @Override public void onAdError(AdError adError) { events.add("failed"); }
        @Override public void onLoadFailed(AdError adError) { events.add("failed"); }
        /**
         * Delegates so that splash shows also record shown.
         */
        @Override public void onAdShow(ATAdInfo adInfo) { onShow(adInfo); }
        @Override public void onShow(ATAdInfo adInfo) { shown = adInfo; events.add("show"); }
        @Override public void onAdClick(ATAdInfo adInfo) { events.add("click"); }
        @Override public void onClick(ATAdInfo adInfo) { events.add("click"); }
        @Override public void onAdDismiss(ATAdInfo adInfo) { events.add("close"); }
        @Override public void onClose(ATAdInfo adInfo) { events.add("close"); }
    }
}
