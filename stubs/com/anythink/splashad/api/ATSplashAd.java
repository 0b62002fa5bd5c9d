// Stand-in for the ad SDK's splash ad (see core/api/StandInAd): shows in the container it is given.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

public class ATSplashAd extends StandInAd {
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        super(placementId);
        this.listener = listener;
    }

    public void loadAd() {
        startLoad();
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo adInfo = show(container, listener::onAdClick, info -> listener.onAdDismiss(info, new ATSplashAdExtraInfo()));
        if (adInfo != null) {
            listener.onAdShow(adInfo);
        }
    }

    @Override
    protected void onLoaded() {
        // Always false here, as fetchAdTimeout is ignored; the SDK passes true when the load
        // finishes after that timeout.
        listener.onAdLoaded(false);
    }

    @Override
    protected void onLoadFailed(AdError adError) {
        listener.onNoAdError(adError);
    }
}
