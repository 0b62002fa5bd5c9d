// Stand-in for the ad SDK's loaded native ad (see core/api/StandInAd): plain content, rendered by
// the app's renderer; prepare counts the impression and wires the click and close views.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

import java.util.List;

public class NativeAd {
    private final String placementId;
    private final int width;
    private final int height;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private View closeView;

    NativeAd(String placementId, int width, int height) {
        this.placementId = placementId;
        this.width = width;
        this.height = height;
    }

    /**
     * Fixed texts here, and the description returns the placement id; the SDK returns the loaded
     * ad's own title, description and button text.
     */
    public String getTitle() {
        return "Ad";
    }

    public String getDescriptionText() {
        return placementId;
    }

    public String getCallToActionText() {
        return "Open";
    }

    public void setNativeEventListener(ATNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }

    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer renderer) {
        adView.addView(renderer.renderView(this), new FrameLayout.LayoutParams(width, height));
        closeView = renderer.getCloseView();
    }

    public void prepare(ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        ATAdInfo adInfo = new ATAdInfo();
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (eventListener != null) {
                    eventListener.onAdClicked(adView, adInfo);
                }
            });
        }
        if (closeView != null) {
            closeView.setOnClickListener(v -> {
                if (dislikeListener != null) {
                    dislikeListener.onAdCloseButtonClick(adView, adInfo);
                }
            });
        }
        // The impression fires as soon as prepare runs, unlike the SDK, which reports it once the
        // ad is actually shown.
        if (eventListener != null) {
            eventListener.onAdImpressed(adView, adInfo);
        }
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}
