/*
 * Shows the tab screen and lays an empty full-screen frame over it. It then requests a scene-0
 * splash ad and, once that ad has loaded, shows it in the frame.
 */
package com.ss.clean;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;
import com.ss.clean.databinding.LayoutTabJxBinding;

import app.ads.scene.AdDispatcher;
import app.ads.scene.SplashCallback;

/**
 * 启动页：显示标签页，开屏广告加载完成后盖在其上
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutTabJxBinding.inflate(getLayoutInflater()).getRoot());
        FrameLayout splashLayout = new FrameLayout(this);
        // The frame is added after the content view, so it sits above the tabs in the content
        // frame.
        addContentView(splashLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AdDispatcher.loadSplash(this, 0, new SplashCallback() {
            @Override
            public void onAdLoaded() {
                // No show callback is passed, so show, click and dismiss events are not observed
                // here.
                AdDispatcher.showSplash(MainActivity.this, 0, splashLayout, null);
            }

            // On timeout or error nothing is shown, and the overlay frame stays empty.
            @Override
            public void onAdTimeout() {
            }

            @Override
            public void onAdError(AdError adError) {
            }
        });
    }
}
