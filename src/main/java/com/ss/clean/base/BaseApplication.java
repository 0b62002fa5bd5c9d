/*
 * Keeps the running Application in a static field set in onCreate. Both getters return that field,
 * so they return null until onCreate has run.
 */
package com.ss.clean.base;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
