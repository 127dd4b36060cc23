/*
 * The Welretia SDK core as a single shared instance. The game calls init with its Application,
 * which is stored and used to load the SDK parameters from the settings file in the app's assets.
 */
package com.welretia.sdk;

import android.app.Application;

import java.io.IOException;
import java.io.InputStream;

public class WelretiaSDK {

    private static final String SETTINGS_FILE = "welretia_sdk.properties";
    private static final WelretiaSDK sInstance = new WelretiaSDK();
    private Application mApplication;
    private SDKParams mSDKParams;

    public static WelretiaSDK getInstance() {
        return sInstance;
    }

    public void init(Application application) {
        mApplication = application;
        mSDKParams = new SDKParams();
        try (InputStream in = application.getAssets().open(SETTINGS_FILE)) {
            mSDKParams.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("无法读取 " + SETTINGS_FILE, e);
        }
    }

    public Application getApplication() {
        return mApplication;
    }

    public SDKParams getSDKParams() {
        return mSDKParams;
    }
}
