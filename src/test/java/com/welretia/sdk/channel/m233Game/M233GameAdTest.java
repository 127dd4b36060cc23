/*
 * Robolectric tests that drive M233GameAd and AdSDK against the MetaAdApi classes under
 * com.meta.android.mpg.cm, and judge each case only by Android log lines that ShadowLog captures
 * and by the listener calls it records. Before each test, WelretiaSDK is initialised again, which
 * reloads the parameters from the settings file in the app's assets. Tests then change single keys
 * through set or remove, so those changes last for one test only. MetaAdApi answers on the calling
 * thread, so every show, reward and close has already happened when the call under test returns.
 */
package com.welretia.sdk.channel.m233Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.meta.android.mpg.cm.MetaAdApi;
import com.welretia.sdk.IAdsListener;
import com.welretia.sdk.WelretiaSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class M233GameAdTest {

    /**
     * The activity is built without any lifecycle calls; the tests only hand it in as the context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    @Before
    public void startSdk() {
        WelretiaSDK.getInstance().init(RuntimeEnvironment.getApplication());
    }

    private static void set(String key, String value) {
        WelretiaSDK.getInstance().getSDKParams().setProperty(key, value);
    }

    /**
     * Checks for an exact match on the whole message, so a message that only contains the text
     * does not count.
     */
    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }

    private static boolean channelLogged(String msg) {
        // Channel logs use the tag channel + "-" + module, the form that LogUtil.of builds.
        return logged("233 Game-广告", msg);
    }

    private static boolean reported(String event) {
        // WelretiaAnalytics logs the name, a space and the map's toString, so an event with the
        // map {广告渠道=233 Game} appears as, for example, "横幅-展示 {广告渠道=233 Game}".
        return logged("WelretiaAnalytics", event + " {广告渠道=233 Game}");
    }

    @Test
    public void startReadsParametersAndInitsMetaAdApi() {
        new M233GameAd(activity);
        // The expected values must match the settings file in the test assets.
        assertTrue(channelLogged("233_APPKEY ->1001"));
        assertTrue(channelLogged("233AD_VIDEO_ID ->2003"));
        assertTrue(channelLogged("233广告初始化成功"));
    }

    @Test
    public void missingAppKeyDoesNotInit() {
        WelretiaSDK.getInstance().getSDKParams().remove("233_APPKEY");
        new M233GameAd(activity);
        assertTrue(channelLogged("APPKey为空，无法初始化"));
        assertFalse(channelLogged("233广告初始化成功"));
    }

    @Test
    public void emptyAppKeyFailsInitAndShows() {
        set("233_APPKEY", "");
        new M233GameAd(activity).bannerAd();
        assertTrue(channelLogged("onInitFailed: code: 1,  msg: app key is empty"));
        assertTrue(channelLogged("Banner -> code:2->error:not initialized"));
        assertFalse(reported("横幅-展示"));
    }

    @Test
    public void bannerReportsShowAndClick() {
        new M233GameAd(activity).bannerAd();
        assertTrue(reported("横幅-展示"));
        // Clicking works only because the banner's callback was the last one that MetaAdApi
        // showed.
        MetaAdApi.get().clickLastAd();
        assertTrue(reported("横幅-点击"));
    }

    @Test
    public void emptyBannerIdShowsNothing() {
        set("233AD_BANNER_ID", "");
        new M233GameAd(activity).bannerAd();
        assertTrue(channelLogged("VideoKey为空 无法播放插屏视频"));
        assertFalse(reported("横幅-展示"));
    }

    @Test
    public void interstitialReportsShowAndClick() {
        new M233GameAd(activity).interstitialAd();
        assertTrue(channelLogged("onInterstitialShow"));
        assertTrue(reported("插屏-展示"));
        MetaAdApi.get().clickLastAd();
        assertTrue(reported("插屏-点击"));
    }

    @Test
    public void interstitialFallsBackToVideoSlot() {
        set("233AD_INTERSTITIAL_ID", "");
        new M233GameAd(activity).interstitialAd();
        assertTrue(channelLogged("onInterstitialVideoShow"));
        assertTrue(reported("插屏-展示"));
        MetaAdApi.get().clickLastAd();
        assertTrue(reported("插屏-点击"));
    }

    @Test
    public void bothInterstitialIdsEmptyShowsNothing() {
        set("233AD_INTERSTITIAL_ID", "");
        set("233AD_INTERSTITIAL_VIDEO_ID", "");
        new M233GameAd(activity).interstitialAd();
        assertTrue(channelLogged("插屏广告和全屏视频广告ID为空"));
        assertFalse(reported("插屏-展示"));
    }

    @Test
    public void rewardedVideoCompletesAndResetsFlag() {
        List<String> calls = new ArrayList<>();
        new M233GameAd(activity).rewardedVideoAd(new IAdsListener() {
            @Override
            public void onAdsLoaded() {
                calls.add("loaded");
            }

            @Override
            public void onAdsComplete() {
                calls.add("complete");
            }
        });
        // showVideoAd runs show, then reward, then close in order, so both listener calls arrive
        // before rewardedVideoAd returns.
        assertEquals(List.of("loaded", "complete"), calls);
        assertTrue(reported("激励-展示"));
        assertTrue(reported("激励-完整播放"));
        // The flag is still false after 29 seconds and only true once 30 seconds have passed on
        // the main looper.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertFalse(AdSDK.getInstance().insTagOne);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(AdSDK.getInstance().insTagOne);
    }

    @Test
    public void adsDoNothingBeforeAnActivityIsStored() {
        M233GameAd ad = new M233GameAd(null);
        ad.bannerAd();
        ad.interstitialAd();
        ad.rewardedVideoAd(null);
        // Each of the three calls must log the message once under the tag "233Game", so the count
        // is exactly 3.
        assertEquals(3, ShadowLog.getLogsForTag("233Game").stream()
                .filter(item -> item.msg.equals("还未进行初始化")).count());
        assertFalse(reported("横幅-展示"));
        assertFalse(reported("插屏-展示"));
    }

    @Test
    public void uploadMessageRecordsEventWithChannelTag() {
        AdSDK.getInstance().UploadMessage("横幅-展示");
        assertTrue(reported("横幅-展示"));
    }
}
