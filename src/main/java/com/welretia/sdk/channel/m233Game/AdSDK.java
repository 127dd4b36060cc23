/*
 * Wraps MetaAdApi for this ad channel as a single shared instance. getParamsAndInit reads the app
 * key and the banner, interstitial and video slot IDs from the WelretiaSDK parameters and starts
 * MetaAdApi. The show methods then parse the stored IDs to int and pass them to MetaAdApi with
 * callbacks that log each event. Shows and clicks are reported through UploadMessage as
 * WelretiaAnalytics events tagged with the channel name. The ID fields are filled only by
 * getParamsAndInit, so it must run before any show method.
 */
package com.welretia.sdk.channel.m233Game;

import android.app.Application;
import android.text.TextUtils;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.IAdsListener;
import com.welretia.sdk.log.LogUtil;
import com.welretia.sdk.plugin.WelretiaAnalytics;
import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

import java.util.HashMap;
import java.util.Map;

public class AdSDK {

    /**
     * Starts true; VideoAdCallback.onAdClose sets it to false, and a ResetFlagTask posted for 30
     * seconds later sets it back to true.
     */
    Boolean insTagOne = true;
    private String mAppKey;//APPKey
    private String mInterstitialId;//插屏ID
    private String mBannerId;//Banner ID
    private String mVideoId;//激励视频ID
    private String mInterstitialVideoId;//插屏视频ID
    /**
     * Assigned only in getParamsAndInit and null before that, so a show method called first throws
     * NullPointerException at its first log call.
     */
    public LogUtil log;

    /**
     * The JVM creates AdSDKHolder's instance on first access of the holder class, so construction
     * is lazy, happens once and is thread-safe under class-initialization rules.
     */
    public static AdSDK getInstance() {
        return AdSDKHolder.sInstance;
    }

    public void getParamsAndInit(Application application) {
        log = LogUtil.of("233 Game", "广告");
        mAppKey = WelretiaSDK.getInstance().getSDKParams().getString("233_APPKEY");
        mBannerId = WelretiaSDK.getInstance().getSDKParams().getString("233AD_BANNER_ID");
        mVideoId = WelretiaSDK.getInstance().getSDKParams().getString("233AD_VIDEO_ID");
        mInterstitialId = WelretiaSDK.getInstance().getSDKParams().getString("233AD_INTERSTITIAL_ID");
        mInterstitialVideoId = WelretiaSDK.getInstance().getSDKParams().getString("233AD_INTERSTITIAL_VIDEO_ID");
        log.parameter("233_APPKEY ->" + mAppKey);
        log.parameter("233AD_BANNER_ID ->" + mBannerId);
        log.parameter("233AD_INTERSTITIAL_ID ->" + mInterstitialId);
        log.parameter("233AD_VIDEO_ID ->" + mVideoId);

        // Only null stops initialization here; an empty key is still passed to init.
        if (mAppKey == null) {
            log.parameter("APPKey为空，无法初始化");
            return;
        }

        // The result arrives later in the callback and is only logged. Nothing here records
        // success, so show methods go ahead whether or not init worked.
        MetaAdApi.get().init(application, mAppKey, new InitCallback() {
            @Override
            public void onInitSuccess() {
                log.parameter("233广告初始化成功");
            }

            @Override
            public void onInitFailed(int code, String msg) {
                log.parameter(String.format("onInitFailed: code: %1d,  msg: %2s", code, msg));
            }
        });
    }

    /**
     * 获取插屏
     */
    public void showInterstitial() {
        // The plain interstitial ID takes priority; the interstitial video ID is used only when
        // that one is null or empty. A non-numeric ID such as "abc" makes Integer.parseInt throw
        // NumberFormatException instead of logging.
        if (mInterstitialId != null && !TextUtils.isEmpty(mInterstitialId)) {
            log.parameter("插屏广告调用");
            showInterstitialAd(Integer.parseInt(mInterstitialId));
        } else if (mInterstitialVideoId != null && !TextUtils.isEmpty(mInterstitialVideoId)){
            log.parameter("全屏广告调用");
            showInterstitialVideoAd(Integer.parseInt(mInterstitialVideoId));
        } else {
            log.parameter("插屏广告和全屏视频广告ID为空");
        }
    }

    /**
     * 获取激励视频
     */
    public void showVideo(IAdsListener listener) {
        // Reports loaded at once; VideoAdCallback completes the listener when the ad rewards.
        listener.onAdsLoaded();
        MetaAdApi.get().showVideoAd(Integer.parseInt(mVideoId), new VideoAdCallback(this, listener));
    }

    /**
     * 获取Banner
     */
    public void showBanner() {
        if (mBannerId != null && !TextUtils.isEmpty(mBannerId)){
            // Follows the same parse rule as the interstitial IDs: a non-numeric banner ID throws
            // NumberFormatException.
            // Only shows and clicks are sent to analytics; failures and closes are just logged.
            MetaAdApi.get().showBannerAd(Integer.parseInt(mBannerId), new IAdCallback() {
                @Override
                public void onAdShow() {
                    log.parameter("onBannerShow");
                    UploadMessage("横幅-展示");
                }

                @Override
                public void onAdShowFailed(int code, String error) {
                    log.error("Banner -> code:" + code + "->error:" + error);
                }

                @Override
                public void onAdClick() {
                    log.parameter("onBannerClick");
                    UploadMessage("横幅-点击");
                }

                @Override
                public void onAdClose() {
                    log.parameter("onBannerClose");
                }
            });
        }else {
            log.parameter("VideoKey为空 无法播放插屏视频");
        }
    }

    /**
     * 仅供播放插屏广告
     */
    private void showInterstitialAd(int interstitialId){
        MetaAdApi.get().showInterstitialAd(interstitialId, new IAdCallback() {
            @Override
            public void onAdShow() {
                log.parameter("onInterstitialShow");
                UploadMessage("插屏-展示");
            }

            @Override
            public void onAdShowFailed(int code, String error) {
                log.error("Interstitial -> code:" + code + "->error:" + error);
            }

            @Override
            public void onAdClick() {
                log.parameter("onInterstitialClick");
                UploadMessage("插屏-点击");
            }

            @Override
            public void onAdClose() {
                log.parameter("onInterstitialClose");
            }
        });
    }

    /**
     * 仅供进行插屏视频播放
     */
    private void showInterstitialVideoAd(int interstitialVideoId) {
            // The video callback type adds skip, reward and close-with-flag events, which are only
            // logged here. Shows and clicks use the same event names as the plain interstitial, so
            // analytics cannot tell the two apart.
            MetaAdApi.get().showVideoAd(interstitialVideoId, new IAdCallback.IVideoIAdCallback() {
                @Override
                public void onAdShow() {
                    log.parameter("onInterstitialVideoShow");
                    UploadMessage("插屏-展示");
                }

                @Override
                public void onAdShowFailed(int code, String error) {
                    log.error("Interstitial -> code:" + code + "->error:" + error);
                }

                @Override
                public void onAdClick() {
                    log.parameter("onInterstitialVideoClick");
                    UploadMessage("插屏-点击");
                }

                @Override
                public void onAdClose() {
                    log.parameter("onInterstitialVideoClose");
                }

                @Override
                public void onAdClickSkip() {
                    log.parameter("onInterstitialVideoShowSkip");
                }

                @Override
                public void onAdReward() {
                    log.parameter("onInterstitialVideoReward");
                }

                @Override
                public void onAdClose(Boolean aBoolean) {
                    log.parameter("onInterstitialVideoClose");
                }
            });
    }

    /**
     * 上传广告Message
     * @param eventName String
     */
    public void UploadMessage(String eventName){
        // Builds a fresh map for each event that carries only the channel tag. The event name
        // gives the ad type and action, for example "横幅-展示" for a banner show.
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("广告渠道", "233 Game");
        WelretiaAnalytics.getInstance().event(eventName, parameter);
    }

    private static class AdSDKHolder {
        private final static AdSDK sInstance = new AdSDK();
    }
}
