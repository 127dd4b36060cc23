package com.welretia.sdk;

/**
 * Handed in by the game to learn how a rewarded video went.
 */
public interface IAdsListener {

    void onAdsLoaded();

    void onAdsComplete();
}
