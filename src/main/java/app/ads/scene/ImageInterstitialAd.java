/*
 * Loads and shows one image interstitial at a time, keeping the ad object, a loaded flag and the
 * load time in static fields shared by every caller. requestInterstitial starts a new load only
 * when no cached ad is both loaded and under thirty minutes old; createInterstitial builds the ad
 * object with a listener whose events update those fields, send statistics through AdStatsReporter
 * and forward to callbacks. showInterstitial stores the show callback that the listener reads
 * later, so show, click and close events reach whichever callback was stored last. Show and click
 * bookkeeping is handed to the shared executor rather than run inside the listener.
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
 * 插屏图片广告
 */
public class ImageInterstitialAd {

    /**
     * Replaced by each createInterstitial call; isLoading and showInterstitial only see the latest
     * instance.
     */
    private static ATInterstitial interstitialAd;
    /**
     * Set true only by the loaded event; the show, click, close and load-fail events clear it, so
     * an ad that has been displayed counts as spent.
     */
    private static boolean loaded;
    /**
     * Zero until the first successful load, so before any load the age check in isCacheValid
     * already fails.
     */
    private static long loadTime;

    /**
     * Static and overwritten by every showInterstitial call that has an activity; listener events
     * read it through getCallback when they arrive, not when the ad was loaded.
     */
    private static InterstitialShowCallback callback;
    private static ExecutorService executor = ExecutorManager.getInstance().getExecutor();

    /**
     * Returns the stored value so it can be used inline; the listener callbacks are its callers
     * here.
     */
    public static boolean setLoaded(boolean loaded) {
        ImageInterstitialAd.loaded = loaded;
        return loaded;
    }

    public static long setLoadTime(long loadTime) {
        ImageInterstitialAd.loadTime = loadTime;
        return loadTime;
    }

    public static InterstitialShowCallback getCallback() {
        return callback;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    /**
     * Valid means loaded within 1000 * 60 * 30 = 1,800,000 ms. Example: loaded at t and checked at
     * t + 1,800,000, the difference is not greater than the limit, so the loaded flag decides; at
     * t + 1,800,001 the result is false whatever the flag says.
     */
    public static boolean isCacheValid() {
        if (System.currentTimeMillis() - loadTime > (1000L * 60L * 30L)) {
            return false;
        } else {
            return loaded;
        }
    }

    /**
     * False when no ad object exists yet or the status is null; the second checkAdStatus call
     * supplies the answer.
     */
    public static boolean isLoading() {
        if (interstitialAd != null && interstitialAd.checkAdStatus() != null) {
            return interstitialAd.checkAdStatus().isLoading();
        } else {
            return false;
        }
    }

    /**
     * Each call drops the previous ad object and its listener; sceneType, adType and the load
     * callback are captured by the new listener for all of its later events.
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
                    // The cached ad is marked used at once, before the background task runs.
                    setLoaded(false);
                    Runnable runnable = () -> {
                        try {
                            // The show id is stored as a preferences key, so a repeat click on the
                            // same impression is neither reported nor rewarded; a null adInfo or
                            // empty show id skips all of it.
                            if (adInfo != null && !TextUtils.isEmpty(adInfo.getShowId()) && !PrefsUtils.getBoolean(BaseApplication.getContext(), adInfo.getShowId(), false)) {
                                // Scene type 0 is reported with code 4 and any other scene with
                                // code 3; every event below uses the same split.
                                if (sceneType == 0) {
                                    AdStatsReporter.reportAdEvent(BaseApplication.getContext(), sceneType + "", "A3", "4", adInfo, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                                } else {
                                    AdStatsReporter.reportAdEvent(BaseApplication.getContext(), sceneType + "", "A3", "3", adInfo, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                                }

                                if (getCallback() != null) {
                                    getCallback().onClick(adInfo);
                                }
                                PrefsUtils.putBoolean(BaseApplication.getContext(), adInfo.getShowId(), true);
                                // The first click on an impression adds 15 to userintegral,
                                // counting from 0 when the key is unset.
                                int total = PrefsUtils.getInt(BaseApplication.getContext(), "userintegral", 0);
                                PrefsUtils.putInt(BaseApplication.getContext(), "userintegral", total + 15);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    };
                    // Without an executor the click is neither reported nor rewarded, though
                    // loaded was already cleared.
                    if (getExecutor() != null) {
                        getExecutor().execute(runnable);
                    }
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo adInfo) {
                    // Close is forwarded directly on the listener's thread, unlike show and click,
                    // which go through the executor.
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
                    // callback here is the load callback captured from createInterstitial, not the
                    // static show callback.
                    setLoaded(false);
                    if (sceneType == 0) {
                        AdStatsReporter.reportAdError(BaseApplication.getContext(), sceneType + "", "A4", "4", adError, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                    } else {
                        AdStatsReporter.reportAdError(BaseApplication.getContext(), sceneType + "", "A4", "3", adError, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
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
                    // This timestamp starts the thirty-minute window checked by isCacheValid.
                    setLoadTime(System.currentTimeMillis());
                    if (sceneType == 0) {
                        AdStatsReporter.reportAdLoaded(BaseApplication.getContext(), sceneType + "", "A5", "4", adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                    } else {
                        AdStatsReporter.reportAdLoaded(BaseApplication.getContext(), sceneType + "", "A5", "3", adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                    }
                    if (callback != null) {
                        callback.onLoaded();
                    }
                }

                // Playback errors are only reported; the loaded flag and callbacks are left alone.
                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    if (sceneType == 0) {
                        AdStatsReporter.reportAdError(BaseApplication.getContext(), sceneType + "", "A6", "4", adError, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                    } else {
                        AdStatsReporter.reportAdError(BaseApplication.getContext(), sceneType + "", "A6", "3", adError, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                    }
                }

                /**
                 * 广告显示
                 */
                @Override
                public void onInterstitialAdShow(ATAdInfo adInfo) {
                    // Showing spends the ad; the task then reports the show, forwards onShow and
                    // adds 5 to userintegral on every show event, with no per-impression check.
                    setLoaded(false);
                    Runnable runnable = () -> {
                        try {
                            if (sceneType == 0) {
                                AdStatsReporter.reportAdEvent(BaseApplication.getContext(), sceneType + "", "A2", "4", adInfo, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                            } else {
                                AdStatsReporter.reportAdEvent(BaseApplication.getContext(), sceneType + "", "A2", "3", adInfo, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                            }
                            if (getCallback() != null) {
                                getCallback().onShow(adInfo);
                            }
                            int total = PrefsUtils.getInt(BaseApplication.getContext(), "userintegral", 0);
                            PrefsUtils.putInt(BaseApplication.getContext(), "userintegral", total + 5);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    };
                    if (getExecutor() != null) {
                        getExecutor().execute(runnable);
                    }
                }
            });
            // Loading is asynchronous and results arrive only through the listener; an exception
            // while building or loading is logged and leaves loaded unchanged.
            interstitialAd.load();
        } catch (Exception e) {
            ErrorLogger.logException(e, ImageInterstitialAd.class.getSimpleName() + "-initInterstitialAD");
        }
    }

    /**
     * While a cached ad is valid this does nothing, and the given load callback never fires.
     */
    public static void requestInterstitial(Activity activity, int sceneType, String adUnitId, String adType, InterstitialLoadCallback callback) {
        if (!isCacheValid()){
            createInterstitial(activity, sceneType, adUnitId, adType, callback);
        }

    }

    /**
     * A null activity returns before the callback is stored; with an activity, the callback is
     * stored even if no ad object exists yet.
     */
    public static void showInterstitial(Activity activity, int sceneType, InterstitialShowCallback callback) {
        if (activity == null) {
            return;
        }
        ImageInterstitialAd.callback = callback;
        if (interstitialAd == null) {
            return;
        }
        try {
            // If the ad is not ready nothing is shown and no callback fires; isReady in the
            // dispatcher reports the cache state beforehand.
            if (interstitialAd.isAdReady()) {
                interstitialAd.show(activity);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, ImageInterstitialAd.class.getSimpleName() + "-showAD");
        }
    }

}
