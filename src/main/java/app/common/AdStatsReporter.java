/*
 * Writes one info log line per ad event under the AdStats tag. The line holds the event name, then
 * scene, position, ad type and placement. It ends with a detail part: the show id, the error code
 * and description, or nothing for a load.
 */
package app.common;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * 广告统计上报：每次上报写一行日志
 */
public class AdStatsReporter {

    public static final String TAG = "AdStats";

    public static void reportAdEvent(Context context, String scene, String event, String position, ATAdInfo adInfo, String adType, String placementId) {
        // adInfo must not be null, because getShowId is called on it.
        report(scene, event, position, adType, placementId, " showId=" + adInfo.getShowId());
    }

    public static void reportAdError(Context context, String scene, String event, String position, AdError adError, String adType, String placementId) {
        report(scene, event, position, adType, placementId, " code=" + adError.getCode() + " desc=" + adError.getDesc());
    }

    public static void reportAdLoaded(Context context, String scene, String event, String position, String adType, String placementId) {
        report(scene, event, position, adType, placementId, "");
    }

    private static void report(String scene, String event, String position, String adType, String placementId, String detail) {
        // For example, event A5 with scene 0, position 4, Splash and placement P logs "A5 scene=0
        // position=4 adType=Splash placement=P". Tests match this exact text.
        Log.i(TAG, event + " scene=" + scene + " position=" + position + " adType=" + adType + " placement=" + placementId + detail);
    }
}
