/*
 * Loads and shows one video interstitial at a time, with the ad object, a loaded flag and the load
 * time held in static fields shared by every caller. requestInterstitial loads only when there is
 * no ad that is both loaded and under thirty minutes old; createInterstitial builds the ad object
 * with a listener whose events update those fields, report through AdStatsReporter and forward to
 * callbacks. showInterstitial stores the show callback that later show, click and close events
 * read, so those events go to whichever callback was stored last. Show and click bookkeeping is
 * handed to the shared executor, and its exceptions are logged through ErrorLogger.
 */
package app.ads.scene;

import android.app.Activity;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.ss.clean.base.BaseApplication;

import app.common.AdStatsReporter;
import app.common.ExecutorManager;
import app.log.ErrorLogger;
import app.util.PrefsUtils;

import java.util.concurrent.ExecutorService;

/**
 * 插屏视频广告
 */
public class VideoInterstitialAd {

    /**
     * Replaced by each createInterstitial call; isLoading and showInterstitial only see the newest
     * instance.
     */
    private static ATInterstitial interstitialAd;
    /**
     * Set true only by the loaded event; show, click, close and load failure clear it.
     */
    private static boolean loaded;
    /**
     * Zero before the first load, so isCacheValid fails its age check until then.
     */
    private static long loadTime;

    /**
     * Overwritten by each showInterstitial call that has an activity; listener events read it
     * through getCallback at the moment they arrive.
     */
    private static InterstitialShowCallback callback;
    private static ExecutorService executor = ExecutorManager.getInstance().getExecutor();

    public static boolean setLoaded(boolean loaded) {
        VideoInterstitialAd.loaded = loaded;
        return loaded;
    }

    public static long setLoadTime(long loadTime) {
        VideoInterstitialAd.loadTime = loadTime;
        return loadTime;
    }

    public static InterstitialShowCallback getCallback() {
        return callback;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    /**
     * Valid means loaded within 1,800,000 ms. Example: a load at t checked at t + 1,800,001 gives
     * false even with loaded true; at t + 1,800,000 the flag decides.
     */
    public static boolean isCacheValid() {
        if (System.currentTimeMillis() - loadTime > (1000L * 60L * 30L)) {
            return false;
        } else {
            return loaded;
        }
    }

    /**
     * False when no ad object exists or checkAdStatus returns null.
     */
    public static boolean isLoading() {
        if (interstitialAd != null && interstitialAd.checkAdStatus() != null) {
            return interstitialAd.checkAdStatus().isLoading();
        } else {
            return false;
        }
    }

    /**
     * Each call drops the previous ad object and listener; the new listener captures sceneType,
     * adType and the load callback.
     */
    private static void createInterstitial(Activity activity, int sceneType, String adUnitId, String adType, InterstitialLoadCallback callback) {
        try {
            interstitialAd = new ATInterstitial(activity, adUnitId);
            interstitialAd.setAdListener(new ATInterstitialListener() {
                /**
                 * 广告点击
                 */
                @Override
                public void onInterstitialAdClicked(ATAdInfo adInfo) {
                    // The ad is marked used immediately, before the background task runs.
                    setLoaded(false);
                    Runnable runnable = () -> {
                        try {
                            // The show id stored in preferences stops a repeat click on the same
                            // impression from being reported or rewarded; a null adInfo or empty
                            // show id skips the work.
                            if (adInfo != null && !TextUtils.isEmpty(adInfo.getShowId()) && !PrefsUtils.getBoolean(BaseApplication.getContext(), adInfo.getShowId(), false)) {
                                // Scene 0 reports with code 4, any other scene with code 3, as in
                                // every event below.
                                if (sceneType == 0) {
                                    AdStatsReporter.reportAdEvent(BaseApplication.getContext(), sceneType + "", "A3", "4", adInfo, adType,  "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                                } else {
                                    AdStatsReporter.reportAdEvent(BaseApplication.getContext(), sceneType + "", "A3", "3", adInfo, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                                }

                                if (getCallback() != null) {
                                    getCallback().onClick(adInfo);
                                }
                                PrefsUtils.putBoolean(BaseApplication.getContext(), adInfo.getShowId(), true);
                                // The first click on an impression adds 15 to userintegral,
                                // starting from 0 when the key is unset.
                                int total = PrefsUtils.getInt(BaseApplication.getContext(), "userintegral", 0);
                                PrefsUtils.putInt(BaseApplication.getContext(), "userintegral", total + 15);
                            }
                        } catch (Exception e) {
                            ErrorLogger.logException(e, VideoInterstitialAd.class.getSimpleName() + "-onInterstitialAdClicked");
                        }
                    };
                    // Without an executor nothing is reported or rewarded, but loaded has already
                    // been cleared.
                    if (getExecutor() != null) {
                        getExecutor().execute(runnable);
                    }
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo adInfo) {
                    // Close is forwarded on the listener's thread, not through the executor.
                    setLoaded(false);
                    if (getCallback() != null) {
                        getCallback().onClose(adInfo);
                    }
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo adInfo) {

                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {

                }

                /**
                 * 广告加载失败
                 */
                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    // callback here is the load callback captured by createInterstitial.
                    setLoaded(false);
                    if (sceneType == 0) {
                        AdStatsReporter.reportAdError(BaseApplication.getContext(), sceneType + "", "A4", "4", adError, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                    } else {
                        AdStatsReporter.reportAdError(BaseApplication.getContext(), sceneType + "", "A4", "3", adError, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                    }
                    if (callback != null) {
                        callback.onLoadFailed(adError);
                    }
                }

                /**
                 * 广告加载完成
                 */
                @Override
                public void onInterstitialAdLoaded() {
                    // 加载回调
                    setLoaded(true);
                    // Starts the thirty-minute window used by isCacheValid.
                    setLoadTime(System.currentTimeMillis());
                    if (sceneType == 0) {
                        AdStatsReporter.reportAdLoaded(BaseApplication.getContext(), sceneType + "", "A5", "4", adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                    } else {
                        AdStatsReporter.reportAdLoaded(BaseApplication.getContext(), sceneType + "", "A5", "3", adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                    }
                    if (callback != null) {
                        callback.onLoaded();
                    }
                }

                // Playback errors are only reported; the loaded flag and callbacks are unchanged.
                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    if (sceneType == 0) {
                        AdStatsReporter.reportAdError(BaseApplication.getContext(), sceneType + "", "A6", "4", adError, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                    } else {
                        AdStatsReporter.reportAdError(BaseApplication.getContext(), sceneType + "", "A6", "3", adError, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                    }
                }

                /**
                 * 广告显示
                 */
                @Override
                public void onInterstitialAdShow(ATAdInfo adInfo) {
                    // Showing spends the ad; with a non-null adInfo the task reports the show,
                    // forwards onShow and adds 5 to userintegral, with no per-impression check.
                    setLoaded(false);
                    Runnable runnable = () -> {
                        try {
                            if (adInfo != null) {
                                if (sceneType == 0) {
                                    AdStatsReporter.reportAdEvent(BaseApplication.getContext(), sceneType + "", "A2", "4", adInfo, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                                } else {
                                    AdStatsReporter.reportAdEvent(BaseApplication.getContext(), sceneType + "", "A2", "3", adInfo, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                                }
                                if (getCallback() != null) {
                                    getCallback().onShow(adInfo);
                                }

                                int total = PrefsUtils.getInt(BaseApplication.getContext(), "userintegral", 0);
                                PrefsUtils.putInt(BaseApplication.getContext(), "userintegral", total + 5);
                            }
                        } catch (Exception e) {
                            ErrorLogger.logException(e, VideoInterstitialAd.class.getSimpleName() + "-onInterstitialAdShow");
                        }
                    };
                    if (getExecutor() != null) {
                        getExecutor().execute(runnable);
                    }
                }
            });
            // Asynchronous: results arrive only through the listener; an exception while building
            // or loading is logged and leaves loaded unchanged.
            interstitialAd.load();
        } catch (Exception e) {
            ErrorLogger.logException(e, VideoInterstitialAd.class.getSimpleName() + "-initInterstitialAD");
        }
    }

    /**
     * A valid cached ad makes this a no-op, so the given load callback never fires.
     */
    public static void requestInterstitial(Activity activity, int sceneType, String adUnitId, String adType, InterstitialLoadCallback callback) {
        if (!isCacheValid()){
            createInterstitial(activity, sceneType, adUnitId, adType, callback);
        }
    }

    /**
     * A null activity returns before the callback is stored; with an activity it is stored even
     * when no ad object exists.
     */
    public static void showInterstitial(Activity activity, int sceneType, InterstitialShowCallback callback) {
        if (activity == null) {
            return;
        }
        VideoInterstitialAd.callback = callback;
        if (interstitialAd == null) {
            return;
        }
        try {
            // If the ad is not ready nothing is shown and no callback fires.
            if (interstitialAd.isAdReady()) {
                interstitialAd.show(activity);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, VideoInterstitialAd.class.getSimpleName() + "-showAD");
        }
    }

}
