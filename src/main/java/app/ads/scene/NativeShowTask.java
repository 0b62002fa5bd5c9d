/*
 * Runnable that reports a native ad impression and forwards it to the show callback, with scene
 * type, context, ad type and callback read from its NativeEventListener. Unlike the click task it
 * has no per-impression check and adds no points.
 */
package app.ads.scene;

import com.anythink.core.api.ATAdInfo;

import app.common.AdStatsReporter;

/**
 * 原生广告展示上报任务
 */
public class NativeShowTask implements Runnable {

    private final NativeEventListener listener;
    private final ATAdInfo adInfo;

    public NativeShowTask(NativeEventListener listener, ATAdInfo adInfo) {
        this.listener = listener;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        try {
            // Scene 0 uses code 4, others code 3; any exception is only printed.
            if (listener.sceneType == 0) {
                AdStatsReporter.reportAdEvent(listener.context, listener.sceneType + "", "A2", "4", adInfo, listener.adType, "YOUR_NATIVE_PLACEMENT_ID");
            } else {
                AdStatsReporter.reportAdEvent(listener.context, listener.sceneType + "", "A2", "3", adInfo, listener.adType, "YOUR_NATIVE_PLACEMENT_ID");
            }
            if (listener.callback != null) {
                listener.callback.onShow(adInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
