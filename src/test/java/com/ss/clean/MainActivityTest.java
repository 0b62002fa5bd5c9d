/*
 * Launches the app's launcher activity under Robolectric. It checks that the tab layout is the
 * first content child and that the splash frame, second, holds the shown ad.
 */
package com.ss.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.clean.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.scene.SplashAdManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensTabScreenThenSplashOverIt() {
        // The static flag may be left set by another test, so it is cleared to make the launch
        // really load.
        SplashAdManager.setAdLoaded(false);
        Context app = RuntimeEnvironment.getApplication();
        // The manifest's launcher entry must resolve to MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(activity.getApplication() instanceof BaseApplication);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The tab root must be a ConstraintLayout that contains rc_sc_yj.
        assertTrue(content.getChildAt(0).findViewById(R.id.rc_sc_yj) != null && content.getChildAt(0) instanceof ConstraintLayout);
        // setup() idles the main looper, which delivers the splash load; the ad then shows over the tabs.
        ViewGroup splash = (ViewGroup) content.getChildAt(1);
        // One child: the ad view that showSplash added.
        assertEquals(1, splash.getChildCount());
    }
}
