/*
 * Loads, caches and shows one splash ad through the ATSplashAd SDK, keeping all state in static
 * fields shared by every caller. requestSplashAd loads only when no loaded ad younger than thirty
 * minutes exists. The load listener sets the loaded flag and timestamp, reports stats and forwards
 * load results to the SplashCallback of that load. showSplashAd stores a SplashShowCallback and
 * displays a ready ad, and show, click and dismiss events go to that stored callback.
 */
package app.ads.scene;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.ss.clean.base.BaseApplication;

import app.common.AdStatsReporter;
import app.common.ExecutorManager;
import app.log.ErrorLogger;
import app.util.DensityUtils;
import app.util.PrefsUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class SplashAdManager {
    /**
     * Set true only in onAdLoaded; every other listener event resets it to false.
     */
    private static boolean adLoaded;  // 是否已加载广告
    /**
     * Millisecond timestamp of the last successful load; it starts at 0, so the age check fails
     * until a load happens.
     */
    private static long loadTime;   // 广告加载的时候
    /**
     * Replaced on each loadSplashAd call, so showSplashAd uses the most recent load.
     */
    private static ATSplashAd splashAd;
    /**
     * Set by showSplashAd; while null, click, show and dismiss events are not forwarded.
     */
    private static SplashShowCallback listener;
    private static ExecutorService executor = ExecutorManager.getInstance().getExecutor();

    public static SplashShowCallback getListener() {
        return listener;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    /**
     * Returns the value just stored, so a caller can set and test in one expression.
     */
    public static boolean setAdLoaded(boolean value) {
        adLoaded = value;
        return adLoaded;
    }

    public static long setLoadTime(long value) {
        loadTime = value;
        return loadTime;
    }

    /**
     * 广告是否在有效期内(小于30分钟)
     */
    public static boolean isAdValid() {
        // 30 * 60 * 1000 is 1,800,000 ms, so an ad loaded 31 minutes ago fails here even if
        // adLoaded is still true.
        if ((System.currentTimeMillis() - loadTime) > (30 * 60 * 1000)) {  // 广告有效期30分钟
            return false;
        }

        // Inside the window the flag decides, so an ad that was shown or failed is invalid however
        // young it is.
        return adLoaded;
    }

    public static boolean isAdLoading() {
        // Both the ad and its status must be non-null before isLoading is read.
        if (splashAd != null && splashAd.checkAdStatus() != null && splashAd.checkAdStatus().isLoading()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 加载开屏广告
     */
    public static void loadSplashAd(final Context context, final int sceneType, String unitId, final String adType, final SplashCallback callback) {
        try {
            // Each call builds a new ad object with a 10,000 ms fetch timeout; the listener
            // captures this call's sceneType, adType and callback.
            splashAd = new ATSplashAd(context, unitId, new ATSplashAdListener() {
                @Override
                public void onAdClick(ATAdInfo atAdInfo) {
                    setAdLoaded(false);
                    // Reporting and preference work run on the shared executor; if it is null, the
                    // click is neither reported nor rewarded.
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (context != null && atAdInfo != null && !TextUtils.isEmpty(atAdInfo.getShowId())) {
                                    // The show id is used as a preference key, so only the first
                                    // click per shown ad is reported, forwarded and rewarded.
                                    if (!PrefsUtils.getBoolean(context, atAdInfo.getShowId(), false)) {
                                        AdStatsReporter.reportAdEvent(BaseApplication.getInstance(), "" + sceneType, "A3", "4", atAdInfo, adType, "YOUR_PLACEMENT_ID");

                                        if (getListener() != null) {
                                            getListener().onAdClick(atAdInfo);
                                        }

                                        PrefsUtils.putBoolean(context, atAdInfo.getShowId(), true);

                                        // Each counted click adds 10 to the stored "userintegral"
                                        // value, so 20 becomes 30.
                                        int integral = PrefsUtils.getInt(context, "userintegral", 0);
                                        PrefsUtils.putInt(context, "userintegral", integral + 10);
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    };

                    if (getExecutor() != null) {
                        getExecutor().execute(runnable);
                    }
                }

                @Override
                public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                    // Dismiss is forwarded directly on the SDK callback thread, unlike show and
                    // click.
                    setAdLoaded(false);
                    if (getListener() != null) {
                        getListener().onAdDismiss(atAdInfo);
                    }
                }

                @Override
                public void onAdLoadTimeout() {
                    // A timeout goes to the load callback, not to the show listener.
                    setAdLoaded(false);
                    AdStatsReporter.reportAdLoaded(BaseApplication.getInstance(), "" + sceneType, "A4", "4", adType, "YOUR_PLACEMENT_ID");
                    if (callback != null) {
                        callback.onAdTimeout();
                    }
                }

                @Override
                public void onAdLoaded(boolean isTimeOut) {
                    // The flag and timestamp are set before the callback runs, so isAdValid
                    // already holds inside callback.onAdLoaded.
                    setAdLoaded(true);
                    setLoadTime(System.currentTimeMillis());

                    AdStatsReporter.reportAdLoaded(BaseApplication.getInstance(), "" + sceneType, "A5", "4", adType, "YOUR_PLACEMENT_ID");
                    if (callback != null) {
                        callback.onAdLoaded();
                    }
                }

                @Override
                public void onAdShow(final ATAdInfo atAdInfo) {
                    // Clearing the flag makes the next requestSplashAd load a fresh ad rather than
                    // reuse the shown one.
                    setAdLoaded(false);
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                AdStatsReporter.reportAdEvent(BaseApplication.getInstance(), "" + sceneType, "A2", "4", atAdInfo, adType, "YOUR_PLACEMENT_ID");

                                if (getListener() != null) {
                                    getListener().onAdShow(atAdInfo);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    };

                    if (getExecutor() != null) {
                        getExecutor().execute(runnable);
                    }
                }

                @Override
                public void onNoAdError(AdError adError) {
                    setAdLoaded(false);
                    AdStatsReporter.reportAdError(BaseApplication.getInstance(), "" + sceneType, "A4", "4", adError, adType, "YOUR_PLACEMENT_ID");
                    if (callback != null) {
                        callback.onAdError(adError);
                    }
                }
            }, 10 * 1000, "");

            // The full screen size in pixels is sent to the SDK; if reading the display metrics
            // throws, 1080 by 1920 dp converted to pixels is used instead.
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            try {
                layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
                layoutParams.height = context.getResources().getDisplayMetrics().heightPixels;
            } catch (Exception e) {
                layoutParams.width = DensityUtils.dp2px(context, 1080);
                layoutParams.height = DensityUtils.dp2px(context, 1920);
            }

            Map<String, Object> localExtraMap = new HashMap<>();
            localExtraMap.put("key_width", layoutParams.width);
            localExtraMap.put("key_height", layoutParams.height);
            localExtraMap.put("ad_click_confirm_status", Boolean.TRUE);

            // The extras are set before loadAd so that the request carries them.
            splashAd.setLocalExtra(localExtraMap);

            splashAd.loadAd();
        } catch (Exception ex) {
            // Exceptions from construction or loading are logged, not rethrown, and the callback
            // is not notified here.
            ErrorLogger.logException(ex, SplashAdManager.class.getSimpleName() + "-initATSplashAd");
        }
    }

    /**
     * 请求开屏广告
     */
    public static void requestSplashAd(Context context, final int sceneType, String unitId, final String adType, SplashCallback callback) {
        // When a valid cached ad exists this call does nothing, and the callback receives no
        // event.
        if (!isAdValid()) {
            loadSplashAd(context, sceneType, unitId, adType, callback);
        }
    }

    /**
     * 显示开屏广告
     */
    public static void showSplashAd(Activity activity, int sceneType, FrameLayout container, SplashShowCallback listener) {
        if (activity == null) {
            return;
        }

        // The listener is stored even when no ad is ready, and it replaces any earlier one.
        SplashAdManager.listener = listener;
        // If no ad is ready, nothing is shown and no callback fires, so callers must handle that
        // case themselves.
        if (splashAd != null && splashAd.isAdReady()) {
            try {
                splashAd.show(activity, container);
            } catch (Exception ex) {
                ErrorLogger.logException(ex, SplashAdManager.class.getSimpleName() + "-showAD");
            }
        }
    }
}
