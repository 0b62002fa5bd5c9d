// Stand-in for the ad SDK's native renderer type (see NativeAd.renderAdView): the app makes and
// fills the ad's view, and names the view that closes the ad.
package com.anythink.nativead.api;

import android.view.View;

public interface ATNativeAdRenderer {
    View renderView(NativeAd ad);

    View getCloseView();
}
