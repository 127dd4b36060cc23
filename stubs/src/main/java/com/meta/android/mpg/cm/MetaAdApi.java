/*
 * Stand-in for the 233 Game ad SDK's MetaAdApi: an outside ad service, not rebuilt here. It shows
 * no ads and answers at once on the caller's thread: init fails for an empty app key and succeeds
 * for any other, a show before a successful init fails, a video ad plays to its end, and
 * clickLastAd plays a user's tap on the ad last shown.
 */
package com.meta.android.mpg.cm;

import android.content.Context;

import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

public class MetaAdApi {

    private static final MetaAdApi sInstance = new MetaAdApi();
    private boolean mInitialized;
    private IAdCallback mLastShown;

    public static MetaAdApi get() {
        return sInstance;
    }

    public void init(Context context, String appKey, InitCallback callback) {
        mInitialized = !appKey.isEmpty();
        if (mInitialized) {
            callback.onInitSuccess();
        } else {
            callback.onInitFailed(1, "app key is empty");
        }
    }

    public void showBannerAd(int id, IAdCallback callback) {
        show(callback);
    }

    public void showInterstitialAd(int id, IAdCallback callback) {
        show(callback);
    }

    public void showVideoAd(int id, IAdCallback.IVideoIAdCallback callback) {
        if (show(callback)) {
            callback.onAdReward();
            callback.onAdClose();
        }
    }

    public void clickLastAd() {
        mLastShown.onAdClick();
    }

    private boolean show(IAdCallback callback) {
        if (!mInitialized) {
            callback.onAdShowFailed(2, "not initialized");
            return false;
        }
        mLastShown = callback;
        callback.onAdShow();
        return true;
    }
}
