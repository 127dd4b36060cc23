/*
 * Handles rewarded-video events from MetaAdApi for one request. Shows and clicks are logged and
 * reported through the shared AdSDK, a reward completes the caller's IAdsListener, and closing the
 * ad clears AdSDK.insTagOne for 30 seconds via ResetFlagTask.
 */
package com.welretia.sdk.channel.m233Game;

import android.os.Handler;

import com.welretia.sdk.IAdsListener;
import com.meta.android.mpg.cm.api.IAdCallback;

class VideoAdCallback implements IAdCallback.IVideoIAdCallback {

    final AdSDK sdk;
    final IAdsListener listener;

    VideoAdCallback(AdSDK sdk, IAdsListener listener) {
        this.sdk = sdk;
        this.listener = listener;
    }

    @Override
    public void onAdShow() {
        sdk.log.parameter("onVideoShow");
        sdk.UploadMessage("激励-展示");
    }

    @Override
    public void onAdShowFailed(int code, String error) {
        sdk.log.error("code:" + code + "->error:" + error);
    }

    @Override
    public void onAdClick() {
        sdk.log.parameter("onVideoClick");
        sdk.UploadMessage("激励-点击");
    }

    @Override
    public void onAdClose() {
        sdk.log.parameter("onVideoClose");
        sdk.insTagOne = false;
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the reset runs there after 30000 ms.
        new Handler().postDelayed(new ResetFlagTask(this), 1000 * 30);
    }

    @Override
    public void onAdClickSkip() {
        sdk.log.parameter("onVideoShowSkip");
    }

    @Override
    public void onAdReward() {
        sdk.log.parameter("onVideoReward");
        sdk.UploadMessage("激励-完整播放");
        // Completion is signalled only on reward, never on close.
        listener.onAdsComplete();
    }

    @Override
    public void onAdClose(Boolean aBoolean) {
        sdk.log.parameter("onVideoClose");
    }
}
