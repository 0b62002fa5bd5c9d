/*
 * Loads one native ad at a time and renders it into a caller's FrameLayout, using static fields
 * shared by every caller: the loader, the ad on screen, a loaded flag with its timestamp, a
 * renderer, one reusable ad view and a close button. requestNative builds a new loader only when
 * no ad is loaded or the loaded one is over thirty minutes old; the loader's listener sets the
 * flag, reports through AdStatsReporter and forwards to the load callback. showNative takes the
 * loader's ad, moves the shared ad view into the given layout, destroys the previously shown ad,
 * attaches event and dislike listeners, renders, and adds the close button. showNative relies on
 * the renderer and close button that createNative creates.
 */
package app.ads.scene;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.ss.clean.R;

import app.common.AdStatsReporter;
import app.common.ExecutorManager;
import app.log.ErrorLogger;
import app.util.DensityUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * 原生广告管理
 */
public class NativeAdManager {

    /**
     * Replaced on each createNative; showNative takes its ad from whichever loader is current.
     */
    private static ATNative nativeLoader;
    /**
     * The ad attached to adView by the last show; destroyed when the next show replaces it.
     */
    private static NativeAd nativeAdData;
    /**
     * Set by the loaded event, cleared by a load failure or by showNative taking the ad.
     */
    private static boolean loaded;
    private static long loadTime;

    /**
     * Built in createNative around closeButton; showNative uses it to render and to get the
     * clickable views.
     */
    private static NativeAdRenderer renderer;

    /**
     * The ad view is created once, on the application context, and reused across requests,
     * shows and screens.
     */
    private static ATNativeAdView adView;

    /**
     * Created anew by every createNative call and reused by later shows until the next request.
     */
    private static ImageView closeButton;

    /**
     * adWidth is the screen width in pixels, or DensityUtils.dp2px of 1080 if reading display
     * metrics throws; adHeight is DensityUtils.dp2px of 360 and is also the height used when
     * showing.
     */
    private static int adWidth;
    private static int adHeight;
    /**
     * Copied from adHeight and sent with adWidth as the requested size.
     */
    private static int requestHeight;

    private static ExecutorService executor = ExecutorManager.getInstance().getExecutor();

    public static boolean setLoaded(boolean loaded) {
        NativeAdManager.loaded = loaded;
        return loaded;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    public static long setLoadTime(long loadTime) {
        NativeAdManager.loadTime = loadTime;
        return loadTime;
    }

    /**
     * Same thirty-minute rule as the interstitials: 1,800,000 ms after the load the result is
     * false even with loaded still true.
     */
    public static boolean isCacheValid() {
        if (System.currentTimeMillis() - loadTime > (1000L * 60L * 30L)) {
            return false;
        } else {
            return loaded;
        }
    }

    /**
     * False before the first request or when the loader reports no status.
     */
    public static boolean isLoading() {
        if (nativeLoader != null && nativeLoader.checkAdStatus() != null) {
            return nativeLoader.checkAdStatus().isLoading();
        } else {
            return false;
        }
    }


    /**
     * 设置广告关闭按钮
     */
    private static void initCloseView(Context context) {
        try {
            closeButton = new ImageView(context);
            closeButton.setImageResource(R.drawable.ad_close);
            // Padding 5, size 30 and margin 2 go through DensityUtils.dp2px; the button sits at
            // the top right of a FrameLayout parent.
            int padding = DensityUtils.dp2px(context, 5);
            closeButton.setPadding(padding, padding, padding, padding);
            int size = DensityUtils.dp2px(context, 30);
            int margin = DensityUtils.dp2px(context, 2);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
            layoutParams.topMargin = margin;
            layoutParams.rightMargin = margin;
            layoutParams.gravity = android.view.Gravity.TOP | android.view.Gravity.RIGHT;
            closeButton.setLayoutParams(layoutParams);
        } catch (Exception e) {
            // On failure closeButton keeps whatever was assigned before the exception, possibly an
            // unconfigured view.
            ErrorLogger.logException(e, NativeAdManager.class.getSimpleName() + "-initCloseView");
        }
    }


    /**
     * 创建原生广告
     *
     * @param context    Context
     * @param sceneType  场景数据
     * @param adUnitId   广告ID
     * @param adType     广告类型
     * @param callback   回调
     */
    private static void createNative(Context context, int sceneType, String adUnitId, String adType, NativeLoadCallback callback) {
        // Runs before the outer try with its own handler, so a failure there does not stop the
        // request; the renderer then receives whatever closeButton holds.
        initCloseView(context);
        try {
            NativeAdManager.renderer = new NativeAdRenderer(context);
            NativeAdManager.renderer.setCloseView(closeButton);
            // The listener captures context, sceneType, adType and the load callback for this
            // loader only.
            NativeAdManager.nativeLoader = new ATNative(context, adUnitId, new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    // 加载回调
                    setLoaded(true);
                    // Starts the thirty-minute window checked by isCacheValid.
                    setLoadTime(System.currentTimeMillis());
                    if (sceneType == 0) {
                        AdStatsReporter.reportAdLoaded(context, sceneType + "", "A5", "4", adType, "YOUR_NATIVE_PLACEMENT_ID");
                    } else {
                        AdStatsReporter.reportAdLoaded(context, sceneType + "", "A5", "3", adType, "YOUR_NATIVE_PLACEMENT_ID");
                    }
                    if (callback != null) {
                        callback.onLoaded();
                    }
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {
                    // callback is the NativeLoadCallback given to requestNative; the failure is
                    // reported with code 4 for scene 0 and 3 otherwise.
                    setLoaded(false);
                    if (sceneType == 0) {
                        AdStatsReporter.reportAdError(context, sceneType + "", "A4", "4", adError, adType, "YOUR_NATIVE_PLACEMENT_ID");
                    } else {
                        AdStatsReporter.reportAdError(context, sceneType + "", "A4", "3", adError, adType, "YOUR_NATIVE_PLACEMENT_ID");
                    }
                    if (callback != null) {
                        callback.onLoadFailed(adError);
                    }
                }
            });


            // Only the first createNative makes the view; later requests keep it, even while it is
            // still attached to an earlier layout.
            if (NativeAdManager.adView == null) {
                NativeAdManager.adView = new ATNativeAdView(context.getApplicationContext());
            }
            adHeight = DensityUtils.dp2px(context, 360);
            try {
                adWidth = context.getResources().getDisplayMetrics().widthPixels;
            } catch (Exception e) {
                adWidth = DensityUtils.dp2px(context, 1080);
            }

            requestHeight = adHeight;
            // The size goes to the loader as local extras under key_width and key_height before
            // the request is made.
            Map<String, Object> localMap = new HashMap<>();
            localMap.put("key_width", adWidth);
            localMap.put("key_height", requestHeight);
            nativeLoader.setLocalExtra(localMap);
            // Asynchronous: results come back only through the listener above.
            nativeLoader.makeAdRequest();
        } catch (Exception e) {
            ErrorLogger.logException(e, NativeAdManager.class.getSimpleName() + "-initNativeAd");
        }
    }

    /**
     * 请求原生广告
     *
     * @param context       Context
     * @param sceneType     场景数据
     * @param adUnitId      广告ID
     * @param adType        广告类型
     * @param callback      回调
     */
    public static void requestNative(Context context, int sceneType, String adUnitId, String adType, NativeLoadCallback callback) {
        // While a loaded ad is under thirty minutes old this does nothing and the load callback
        // never fires.
        if (!isCacheValid()) {
            createNative(context, sceneType, adUnitId, adType, callback);
        }
    }

    /**
     * 显示原生广告
     *
     * @param context   Context
     * @param sceneType 场景数据
     * @param layout    FrameLayout
     * @param adType    广告类型
     * @param callback  回调
     */
    public static void showNative(Context context, int sceneType, FrameLayout layout, String adType, NativeShowCallback callback) {
        try {
            // With no loader or no loaded ad, nothing is shown and no callback fires. Showing
            // uses the loaded ad up, so the next request loads a new one.
            if (nativeLoader != null) {
                NativeAd data = nativeLoader.getNativeAd();
                if (data != null) {
                    if (adView != null) {
                        // Clears the previous ad's rendered content before the view is placed
                        // again.
                        adView.removeAllViews();
                        // A view can have only one parent and addView throws for a view that
                        // already has one, so an attached adView is first removed from its old
                        // parent.
                        if (adView.getParent() == null) {
                            try {
                                // Width is the screen width in pixels, or dp2px of 1080 if reading
                                // it throws; height is the adHeight set at request time.
                                int width = context.getResources().getDisplayMetrics().widthPixels;
                                layout.addView(adView, new FrameLayout.LayoutParams(width, adHeight));
                            } catch (Exception e) {
                                //异常情况下，设定一个默认值
                                layout.addView(adView, new FrameLayout.LayoutParams(DensityUtils.dp2px(context, 1080), adHeight));
                            }
                        } else {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                            adView.removeAllViews();
                            try {
                                int width = context.getResources().getDisplayMetrics().widthPixels;
                                layout.addView(adView, new FrameLayout.LayoutParams(width, adHeight));
                            } catch (Exception e) {
                                //异常情况下，设定一个默认值
                                layout.addView(adView, new FrameLayout.LayoutParams(DensityUtils.dp2px(context, 1080), adHeight));
                            }
                        }
                    }

                    // The previous ad is destroyed before the swap; the new one will in turn be
                    // destroyed on the next show.
                    if (nativeAdData != null) {
                        nativeAdData.destory();
                    }

                    nativeAdData = data;
                    // Clearing loaded makes the next requestNative start a fresh load even within
                    // thirty minutes.
                    setLoaded(false);

                    // Impression and click events go to NativeEventListener, which holds
                    // sceneType, context, adType and the show callback read by the report tasks.
                    nativeAdData.setNativeEventListener(new NativeEventListener(sceneType, context, adType, callback));

                    nativeAdData.setDislikeCallbackListener(new ATNativeDislikeListener() {
                        @Override
                        public void onAdCloseButtonClick(ATNativeAdView anyThinkNativeAdView, ATAdInfo entity) {
                            // The close button detaches and empties the view; the static adView
                            // object itself is kept for the next show.
                            if (anyThinkNativeAdView.getParent() != null) {
                                ((ViewGroup) anyThinkNativeAdView.getParent()).removeView(anyThinkNativeAdView);
                                anyThinkNativeAdView.removeAllViews();
                            }
                            if (callback != null) {
                                callback.onClose(entity);
                            }
                        }
                    });

                    if (adView != null) {
                        try {
                            // A rendering failure is only printed; the close button is still added
                            // and prepare still runs.
                            nativeAdData.renderAdView(adView, renderer);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adView.addView(closeButton);
                        adView.setVisibility(View.VISIBLE);
                        // prepare receives adView and the renderer's click views, with null as the
                        // third argument.
                        nativeAdData.prepare(adView, renderer.getClickViews(), null);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, NativeAdManager.class.getSimpleName() + "-showAD");
        }
    }

}
