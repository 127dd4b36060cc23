/*
 * Adapts AdSDK to the IAds interface. The constructor stores the activity and runs AdSDK parameter
 * loading and init. Each ad method forwards to AdSDK only after an activity has been stored.
 */
package com.welretia.sdk.channel.m233Game;

import android.app.Activity;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.IAds;
import com.welretia.sdk.IAdsListener;
import com.welretia.sdk.log.Log;

public class M233GameAd implements IAds{

    /**
     * It is static, so constructing one instance enables the ad methods of every instance, and a
     * null activity leaves them disabled.
     */
    private static Activity mActivity = null;

    public M233GameAd(Activity activity){
        Log.d("233Game", "构造函数调用");
        mActivity = activity;

        // Init uses the Application from WelretiaSDK, not the activity, and each new instance runs
        // init again.
        AdSDK.getInstance().getParamsAndInit(WelretiaSDK.getInstance().getApplication());
    }

    /**
     * 显示Banner
     */
    @Override
    public void bannerAd(){
        if (mActivity == null){
            Log.d("233Game", "还未进行初始化");
            return;
        }
        AdSDK.getInstance().showBanner();
    }

    /**
     * 显示插屏
     */
    @Override
    public void interstitialAd() {
        if (mActivity == null){
            Log.d("233Game", "还未进行初始化");
            return;
        }
        AdSDK.getInstance().showInterstitial();
    }

    /**
     * 显示激励广告
     * @param listener IAdsListener
     */
    @Override
    public void rewardedVideoAd(IAdsListener listener) {
        if (mActivity == null){
            Log.d("233Game", "还未进行初始化");
            return;
        }

        AdSDK.getInstance().showVideo(listener);
    }

}
