// Stand-in for the ad SDK's interstitial (see core/api/StandInAd): shows over the activity's content.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

public class ATInterstitial extends StandInAd {
    private ATInterstitialListener listener;

    /**
     * The context is ignored in this stub, unlike the SDK's ATInterstitial, which uses it to load
     * the ad.
     */
    public ATInterstitial(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        startLoad();
    }

    public void show(Activity activity) {
        ATAdInfo adInfo = show(activity.findViewById(android.R.id.content), listener::onInterstitialAdClicked, listener::onInterstitialAdClose);
        if (adInfo != null) {
            listener.onInterstitialAdShow(adInfo);
        }
    }

    @Override
    protected void onLoaded() {
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError adError) {
        listener.onInterstitialAdLoadFail(adError);
    }
}
