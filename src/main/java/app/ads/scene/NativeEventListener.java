/*
 * Turns the SDK's native impression and click events into background work. Each event wraps this
 * listener and the ATAdInfo in a task and queues it on the executor that NativeAdManager supplies,
 * so the SDK callback returns at once.
 */
package app.ads.scene;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;

/**
 * 原生广告展示与点击监听：上报任务在共享线程池中执行
 */
public class NativeEventListener implements ATNativeEventListener {

    /**
     * These fields are package-private so the queued tasks, which receive this listener, can read
     * the scene, context, ad type and callback.
     */
    final int sceneType;
    final Context context;
    final String adType;
    final NativeShowCallback callback;

    public NativeEventListener(int sceneType, Context context, String adType, NativeShowCallback callback) {
        this.sceneType = sceneType;
        this.context = context;
        this.adType = adType;
        this.callback = callback;
    }

    @Override
    public void onAdImpressed(ATNativeAdView view, ATAdInfo adInfo) {
        NativeAdManager.getExecutor().execute(new NativeShowTask(this, adInfo));
    }

    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo adInfo) {
        NativeAdManager.getExecutor().execute(new NativeClickTask(this, adInfo));
    }
}
