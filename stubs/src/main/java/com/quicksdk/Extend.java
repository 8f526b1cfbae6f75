/*
 * Stand-in for QuickSDK's channel information (not rebuilt here): the channel type is the
 * channel_type of the SDK settings file.
 */
package com.quicksdk;

import com.quicksdk.utility.AppConfig;

public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return Integer.parseInt(AppConfig.getInstance().getConfigValue("channel_type").trim());
    }
}
