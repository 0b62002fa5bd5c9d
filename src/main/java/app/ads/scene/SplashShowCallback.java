/*
 * Receives show, click and dismiss events of a splash ad, each with its ATAdInfo.
 */
package app.ads.scene;

import com.anythink.core.api.ATAdInfo;

/**
 * 开屏广告展示回调
 */
public interface SplashShowCallback {

    void onAdShow(ATAdInfo adInfo);

    void onAdClick(ATAdInfo adInfo);

    void onAdDismiss(ATAdInfo adInfo);
}
