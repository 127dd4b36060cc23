package com.welretia.sdk.channel;

public final class R {

    private R() {
    }
}
