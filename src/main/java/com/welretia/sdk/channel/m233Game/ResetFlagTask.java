/*
 * Posted by VideoAdCallback.onAdClose; when it runs, it sets AdSDK.insTagOne back to true.
 */
package com.welretia.sdk.channel.m233Game;

class ResetFlagTask implements Runnable {

    final VideoAdCallback callback;

    ResetFlagTask(VideoAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.sdk.insTagOne = true;
    }
}
