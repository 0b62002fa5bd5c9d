// Stand-in for the ad SDK's native loader (see core/api/StandInAd): a load makes one NativeAd of
// the size its local extras ask for, which getNativeAd hands out once.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

public class ATNative extends StandInAd {
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        super(placementId);
        this.listener = listener;
    }

    public void makeAdRequest() {
        startLoad();
    }

    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }

    @Override
    protected void onLoaded() {
        nativeAd = new NativeAd(placementId, requestedSize("key_width"), requestedSize("key_height"));
        listener.onNativeAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError adError) {
        listener.onNativeAdLoadFail(adError);
    }
}
