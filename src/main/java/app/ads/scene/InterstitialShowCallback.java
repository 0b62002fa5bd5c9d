/*
 * Receives show, click and close events of an interstitial, each with that show's ATAdInfo.
 */
package app.ads.scene;

import com.anythink.core.api.ATAdInfo;

/**
 * 插屏广告展示回调
 */
public interface InterstitialShowCallback {

    void onShow(ATAdInfo adInfo);

    void onClick(ATAdInfo adInfo);

    void onClose(ATAdInfo adInfo);
}
