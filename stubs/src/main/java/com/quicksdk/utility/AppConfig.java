/*
 * Stand-in for QuickSDK's settings reader (not rebuilt here): values come from
 * assets/quicksdk.properties of UnityPlayer.currentActivity; a missing file or key gives null.
 */
package com.quicksdk.utility;

import com.unity3d.player.UnityPlayer;

import java.io.InputStream;
import java.util.Properties;

public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    public String getConfigValue(String key) {
        Properties properties = new Properties();
        try (InputStream in = UnityPlayer.currentActivity.getAssets().open("quicksdk.properties")) {
            properties.load(in);
        } catch (Exception e) {
            return null;
        }
        return properties.getProperty(key);
    }
}
