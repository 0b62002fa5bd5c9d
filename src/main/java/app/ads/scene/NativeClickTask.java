/*
 * Runnable that reports a native ad click once per impression, reading scene type, context, ad
 * type and show callback from the NativeEventListener it was built with. The show id becomes a
 * preferences flag, so later clicks with the same id are skipped; the first click also adds 10 to
 * userintegral.
 */
package app.ads.scene;

import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;

import app.common.AdStatsReporter;
import app.util.PrefsUtils;

/**
 * 原生广告点击上报任务
 */
public class NativeClickTask implements Runnable {

    private final NativeEventListener listener;
    private final ATAdInfo adInfo;

    public NativeClickTask(NativeEventListener listener, ATAdInfo adInfo) {
        this.listener = listener;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        try {
            // A null context, null adInfo or empty show id skips all reporting and rewarding.
            if (listener.context != null) {
                if (adInfo != null && !TextUtils.isEmpty(adInfo.getShowId()) && !PrefsUtils.getBoolean(listener.context, adInfo.getShowId(), false)) {
                    // Scene 0 reports with code 4, every other scene with code 3.
                    if (listener.sceneType == 0) {
                        AdStatsReporter.reportAdEvent(listener.context, listener.sceneType + "", "A3", "4", adInfo, listener.adType, "YOUR_NATIVE_PLACEMENT_ID");
                    } else {
                        AdStatsReporter.reportAdEvent(listener.context, listener.sceneType + "", "A3", "3", adInfo, listener.adType, "YOUR_NATIVE_PLACEMENT_ID");
                    }

                    if (listener.callback != null) {
                        listener.callback.onClick(adInfo);
                    }
                    PrefsUtils.putBoolean(listener.context, adInfo.getShowId(), true);
                    int total = PrefsUtils.getInt(listener.context, "userintegral", 0);
                    PrefsUtils.putInt(listener.context, "userintegral", total + 10);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
