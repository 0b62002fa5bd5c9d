/*
 * Receives the outcome of a native ad load: success, or failure with an AdError.
 */
package app.ads.scene;

import com.anythink.core.api.AdError;

/**
 * 原生广告加载回调
 */
public interface NativeLoadCallback {

    void onLoaded();

    void onLoadFailed(AdError adError);
}
