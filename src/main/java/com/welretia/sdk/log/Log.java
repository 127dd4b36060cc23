package com.welretia.sdk.log;

/**
 * Writes the SDK's messages to Android's log.
 */
public final class Log {

    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
