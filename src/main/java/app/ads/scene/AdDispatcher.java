package app.ads.scene;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * 场景数据与广告类型分发器
 */
public class AdDispatcher {

    /**
     * These type strings are forwarded as adType to the managers and passed on into every stats
     * report. They are not the keys that isReady and isLoading accept.
     */
    public static final String SPLASH = "Splash";//开屏广告
    public static final String SPLASH_LOCK = "SplashLock";//锁屏开屏广告
    public static final String NATIVE = "Native";//原生广告
    public static final String NATIVE_LOCK = "NativeLock";//锁屏原生广告
    public static final String INTERSTITIAL = "Interstitial";//插屏广告
    public static final String INTERSTITIAL_IMG = "InterstitialImg";//插屏广告-图片

    /**
     * 判断广告类型是否准备好
     *
     * @param type 广告类型
     * @return 准备情况
     */
    public static boolean isReady(String type) {
        // A switch on a String throws NullPointerException when type is null. Only "kp", "xxl",
        // "video" and "img" are recognised, and any other value reports false.
        switch (type) {
            case "kp":
                return SplashAdManager.isAdValid();
            case "xxl":
                return NativeAdManager.isCacheValid();
            case "video":
                return VideoInterstitialAd.isCacheValid();
            case "img":
                return ImageInterstitialAd.isCacheValid();
            default:
                return false;
        }
    }

    /**
     * 判断广告类型是否正在加载
     *
     * @param type 广告类型
     * @return 加载情况
     */
    public static boolean isLoading(String type) {
        // Uses the same four keys as isReady. An unknown key reads as not loading, so it looks the
        // same as an idle ad.
        switch (type) {
            case "kp":
                return SplashAdManager.isAdLoading();
            case "xxl":
                return NativeAdManager.isLoading();
            case "video":
                return VideoInterstitialAd.isLoading();
            case "img":
                return ImageInterstitialAd.isLoading();
            default:
                return false;
        }
    }

    /**
     * 开屏广告方法
     *
     * @param activity Activity
     * @param sceneType 场景数据
     * @param layout FrameLayout
     * @param showCallback 回调
     */
    public static void showSplash(Activity activity, int sceneType, FrameLayout layout, SplashShowCallback showCallback) {
        SplashAdManager.showSplashAd(activity, sceneType, layout, showCallback);
    }

    /**
     * 请求开屏广告缓存
     *
     * @param context 上下文
     * @param sceneType 场景数据
     * @param callback 回调
     */
    public static void loadSplash(Context context, int sceneType, SplashCallback callback) {
        // The placement id and SPLASH go to the manager, which stores or reports them with the
        // request.
        SplashAdManager.requestSplashAd(context, sceneType, "YOUR_SPLASH_PLACEMENT_ID", SPLASH, callback);
    }

    /**
     * 请求插屏视频广告缓存
     *
     * @param activity Activity
     * @param sceneType 场景数据
     * @param callback 回调
     */
    public static void loadVideoInterstitial(Activity activity, int sceneType, InterstitialLoadCallback callback) {
        VideoInterstitialAd.requestInterstitial(activity,sceneType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID", INTERSTITIAL, callback);
    }

    /**
     * 请求插屏图片广告缓存
     *
     * @param activity Activity
     * @param sceneType 场景数据
     * @param callback 回调
     */
    public static void loadImageInterstitial(Activity activity, int sceneType, InterstitialLoadCallback callback) {
        ImageInterstitialAd.requestInterstitial(activity,sceneType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID", INTERSTITIAL_IMG, callback);
    }

    /**
     * 请求原生广告缓存
     *
     * @param context 上下文
     * @param sceneType 场景数据
     * @param callback 回调
     */
    public static void loadNative(Context context, int sceneType, NativeLoadCallback callback) {
        NativeAdManager.requestNative(context, sceneType, "YOUR_NATIVE_PLACEMENT_ID", NATIVE, callback);
    }

    /**
     * 显示插屏视频广告
     *
     * @param activity Activity
     * @param sceneType 场景数据
     * @param callback 回调
     */
    public static void showVideoInterstitial(Activity activity, int sceneType, InterstitialShowCallback callback) {
        VideoInterstitialAd.showInterstitial(activity, sceneType,callback);
    }

    /**
     * 显示插屏图片广告
     *
     * @param activity Activity
     * @param sceneType 场景数据
     * @param callback 回调
     */
    public static void showImageInterstitial(Activity activity, int sceneType, InterstitialShowCallback callback) {
        ImageInterstitialAd.showInterstitial(activity, sceneType,callback);
    }

    /**
     * 显示原生广告
     *
     * @param context 上下文
     * @param sceneType 场景数据
     * @param layout FrameLayout
     * @param showCallback 回调
     */
    public static void showNative(Context context, int sceneType, FrameLayout layout, NativeShowCallback showCallback) {
        // Native ads are always shown with NATIVE as their type, whatever type was used when
        // loading.
        NativeAdManager.showNative(context, sceneType, layout, NATIVE, showCallback);
    }

}
