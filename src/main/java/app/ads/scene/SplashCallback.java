/*
 * Receives the outcome of a splash load: loaded, timed out, or failed with an AdError.
 */
package app.ads.scene;

import com.anythink.core.api.AdError;

/**
 * 开屏广告加载回调
 */
public interface SplashCallback {

    void onAdLoaded();

    void onAdTimeout();

    void onAdError(AdError adError);
}
