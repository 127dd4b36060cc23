package com.welretia.sdk;

/**
 * The ads that the game asks an ad channel for.
 */
public interface IAds {

    void bannerAd();

    void interstitialAd();

    void rewardedVideoAd(IAdsListener listener);
}
