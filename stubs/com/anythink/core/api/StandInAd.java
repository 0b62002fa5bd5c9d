// Stand-in for the ad SDK (com.anythink.*), which no registry here serves; not the SDK itself.
// The part its loaders share: a load stays pending (checkAdStatus().isLoading()) until its
// outcome runs on the main looper: an empty placement id fails with an AdError, any other id makes
// one ad ready. A show uses that ad up and puts a plain ad view, with a close view, in a parent.
package com.anythink.core.api;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public abstract class StandInAd {
    protected final String placementId;
    private Map<String, Object> localExtra = new HashMap<>();
    private boolean loading;
    private boolean ready;

    protected StandInAd(String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading);
    }

    public boolean isAdReady() {
        return ready;
    }

    protected void startLoad() {
        loading = true;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (TextUtils.isEmpty(placementId)) {
                onLoadFailed(new AdError("4001", "placement id is empty"));
            } else {
                ready = true;
                onLoaded();
            }
        });
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError adError);

    /** A size the load asked for in its local extras ("key_width", "key_height"), or MATCH_PARENT. */
    protected int requestedSize(String key) {
        Object value = localExtra.get(key);
        return value instanceof Integer ? (Integer) value : ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Shows the ready ad in parent and returns its info, or null when no ad is ready. A click on
     * the ad view runs onClick each time; its close view takes it out of parent and runs onClose.
     */
    protected ATAdInfo show(ViewGroup parent, Consumer<ATAdInfo> onClick, Consumer<ATAdInfo> onClose) {
        if (!ready) {
            return null;
        }
        ready = false;
        ATAdInfo adInfo = new ATAdInfo();
        FrameLayout adView = new FrameLayout(parent.getContext());
        adView.setBackgroundColor(0xFF37474F);
        adView.setOnClickListener(v -> onClick.accept(adInfo));
        TextView close = new TextView(parent.getContext());
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(v -> {
            parent.removeView(adView);
            onClose.accept(adInfo);
        });
        adView.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        parent.addView(adView, new FrameLayout.LayoutParams(requestedSize("key_width"), requestedSize("key_height")));
        return adInfo;
    }
}
