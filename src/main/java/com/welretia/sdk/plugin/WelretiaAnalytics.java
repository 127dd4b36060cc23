package com.welretia.sdk.plugin;

import android.util.Log;

import java.util.Map;

/**
 * Records analytics events, each name with its parameters, in Android's log.
 */
public class WelretiaAnalytics {

    private static final WelretiaAnalytics sInstance = new WelretiaAnalytics();

    public static WelretiaAnalytics getInstance() {
        return sInstance;
    }

    public void event(String name, Map<String, Object> parameter) {
        Log.i("WelretiaAnalytics", name + " " + parameter);
    }
}
