package com.veldato.module.common.base;

import android.app.Application;
import android.content.Context;

/**
 * Application base: keeps the running instance for code that has no context of its own.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getContext throws NullPointerException if called before this runs.
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        // The application context, not an activity, so holding it keeps no screen alive.
        return instance.getApplicationContext();
    }
}
