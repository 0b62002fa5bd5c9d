/*
 * Receives the outcome of an interstitial load: success, or failure with an AdError.
 */
package app.ads.scene;

import com.anythink.core.api.AdError;

/**
 * 插屏广告加载回调
 */
public interface InterstitialLoadCallback {

    void onLoaded();

    void onLoadFailed(AdError adError);
}
