/*
 * Receives show, click and close events of a native ad, each with its ATAdInfo.
 */
package app.ads.scene;

import com.anythink.core.api.ATAdInfo;

/**
 * 原生广告展示回调
 */
public interface NativeShowCallback {

    void onShow(ATAdInfo adInfo);

    void onClick(ATAdInfo adInfo);

    void onClose(ATAdInfo adInfo);
}
