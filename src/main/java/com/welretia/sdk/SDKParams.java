/*
 * The SDK parameters, loaded from the settings file in the app's assets.
 */
package com.welretia.sdk;

import java.util.Properties;

public class SDKParams extends Properties {

    /**
     * @return the value, or null where the key is absent
     */
    public String getString(String key) {
        return getProperty(key);
    }
}
