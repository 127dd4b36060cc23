package com.welretia.sdk.log;

/**
 * Writes one channel module's messages to Android's log, tagged "channel-module".
 */
public class LogUtil {

    private final String tag;

    private LogUtil(String tag) {
        this.tag = tag;
    }

    public static LogUtil of(String channel, String module) {
        return new LogUtil(channel + "-" + module);
    }

    public void parameter(String msg) {
        android.util.Log.d(tag, msg);
    }

    public void error(String msg) {
        android.util.Log.e(tag, msg);
    }
}
