package com.zero.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZeroMainTest {

    @Test
    public void routesCallsToManagersAndReportsFailures() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        ZeroMain zeroMain = new ZeroMain();

        assertEquals("true", zeroMain.callByJson("SdkManager.isSDKEnabled", "[]"));
        assertTrue(zeroMain.callByJson("NoManager.isSDKEnabled", "[]").startsWith("!!"));
        assertTrue(zeroMain.callByJson("SdkManager.noMethod", "[]").startsWith("!!"));
        assertTrue(zeroMain.callByJson("SdkManager.isSDKEnabled", "[oops").startsWith("!!"));
    }
}
