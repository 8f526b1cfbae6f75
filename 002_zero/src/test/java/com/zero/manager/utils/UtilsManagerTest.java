/*
 * Drives UtilsManager through GameTest's call, which takes a method name and its arguments as a
 * JSON array and gives back the result as text, while Robolectric shadows play the device's system
 * services. Each test first puts the state it needs into a shadow (network, SIM, Wi-Fi, memory,
 * package manager, alarm), then calls the method. It then compares either the returned text or a
 * side effect: a started intent, the clipboard, a copied file, a scheduled alarm, or lines passed
 * to the game. Two tests share the network helpers below. The restart test swaps the JVM's
 * security manager and must put the old one back before anything else runs.
 */
package com.zero.manager.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.sy7.GameTest;
import com.sy7.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Arrays;

public class UtilsManagerTest extends GameTest {

    /**
     * Makes a connected, available network of the given type and subtype the active one; the Wi-Fi
     * cases pass subtype 0.
     */
    private void network(int type, int subtype) {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, true));
    }

    private String networkStatus() {
        return call("UtilsManager.getNetworkStatus", "[]");
    }

    /** The process's memory as the device reports it (Robolectric itself has none to give). */
    @Implements(ActivityManager.class)
    public static class ProcessMemoryShadow extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo memory = new Debug.MemoryInfo();
            memory.dalvikPrivateDirty = 1000;
            memory.nativePrivateDirty = 200;
            memory.otherPrivateDirty = 48;
            return new Debug.MemoryInfo[] {memory};
        }
    }

    @Test
    @Config(shadows = ProcessMemoryShadow.class)
    public void deviceInfo() {
        assertEquals(Build.VERSION.RELEASE, call("UtilsManager.getOSVersion", "[]"));
        assertEquals("1", call("UtilsManager.getVersionCode", "[]"));
        assertEquals("1.0.0", call("UtilsManager.getVersionName", "[]"));

        TelephonyManager telephony = activity.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimOperatorName("CMCC");
        // With the SIM absent, the operator name set above is not reported and the answer is
        // "unknown"; "CMCC" is expected only once the state is READY.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals("unknown", call("UtilsManager.getMobileInfo", "[]"));
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        assertEquals("CMCC", call("UtilsManager.getMobileInfo", "[]"));
        shadowOf(telephony).setDeviceId("860000000000001");
        assertEquals("860000000000001", call("UtilsManager.getImei", "[]"));

        // The expected text joins the SSID, the link speed in Mbps and the RSSI with colons, and
        // the SSID keeps its surrounding double quotes.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("home");
        shadowOf(wifi).setLinkSpeed(65);
        shadowOf(wifi).setRssi(-60);
        shadowOf(activity.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        assertEquals("\"home\":65:-60", call("UtilsManager.getWifiInfo", "[]"));

        // ACCELEROMETER_ROTATION 1 is expected to read as "true" and 0 as "false".
        Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        assertEquals("true", call("UtilsManager.getRotationSetting", "[]"));
        Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        assertEquals("false", call("UtilsManager.getRotationSetting", "[]"));
        assertEquals("0", call("UtilsManager.getAndroidOStatusBarHeight", "[]"));

        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 512 MiB plus 1000 bytes should come back as "512": free memory in whole megabytes, with
        // the 1000 extra bytes dropped by rounding down.
        memory.availMem = 512L * 1024 * 1024 + 1000;
        shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        assertEquals("512", call("UtilsManager.getFreeMem", "[]"));
        assertEquals("1248", call("UtilsManager.getTotalPrivateDirtyMem", "[]"));

        // The frequencies and the CPU name depend on the machine running the test, so only their
        // form is checked: digits or N/A, and a non-empty name.
        for (String freq : new String[] {"getMaxCpuFreq", "getMinCpuFreq", "getCurCpuFreq"})
            assertTrue(call("UtilsManager." + freq, "[]").matches("\\d+|N/A"));
        assertFalse(call("UtilsManager.getCpuName", "[]").isEmpty());

        // One camera registered at index 0 is enough for getCameraAccess to report "true".
        Camera.CameraInfo back = new Camera.CameraInfo();
        ShadowCamera.addCameraInfo(0, back);
        assertEquals("true", call("UtilsManager.getCameraAccess", "[]"));
    }

    @Test
    public void networkStatusByKind() {
        // No active network maps to "1" and Wi-Fi to "3"; the mobile table pairs each subtype with
        // its expected code, for example LTE gives "6" and NR gives "20".
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("1", networkStatus());
        network(ConnectivityManager.TYPE_WIFI, 0);
        assertEquals("3", networkStatus());
        int[][] mobile = {{TelephonyManager.NETWORK_TYPE_EDGE, 4}, {TelephonyManager.NETWORK_TYPE_HSPAP, 5},
                {TelephonyManager.NETWORK_TYPE_LTE, 6}, {TelephonyManager.NETWORK_TYPE_NR, 20}};
        for (int[] kind : mobile) {
            network(ConnectivityManager.TYPE_MOBILE, kind[0]);
            assertEquals(String.valueOf(kind[1]), networkStatus());
        }
    }

    @Test
    public void networkChangeIsSentToTheGame() {
        // A connectivity broadcast sent while the activity is alive should reach the game as one
        // callback carrying the status code, 3 for Wi-Fi. The result is read only after idle(),
        // because Robolectric delivers the broadcast on the main looper.
        network(ConnectivityManager.TYPE_WIFI, 0);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(Arrays.asList("ZeroMain.callback_NetworkChange: 3"), engine());

        controller.pause().stop().destroy();
        // Emptying the captured log keeps the first callback out of the check below, so any entry
        // that engine() reports can only come from the broadcast sent after destroy.
        ShadowLog.clear();
        // Sent through the application context, because the activity is destroyed; no callback to
        // the game is expected.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(engine().isEmpty());
    }

    @Test
    public void openUrlOnlyWhenSomethingCanOpenIt() {
        // With no app able to handle ACTION_VIEW for this URL, openURL is expected to start
        // nothing.
        call("UtilsManager.openURL", "[\"https://game.example/news\"]");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Registering a browser for this exact intent (the action plus the URI) makes it
        // resolvable; the next started activity is then a VIEW intent carrying the same URL.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://game.example/news"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);
        call("UtilsManager.openURL", "[\"https://game.example/news\"]");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://game.example/news", started.getDataString());
    }

    @Test
    public void actions() {
        // goToAppSetting should open the application details settings page, with a package: URI
        // naming the package.
        call("UtilsManager.goToAppSetting", "[]");
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.soltetra.ylwy.quick", settings.getDataString());

        // The call returns "true" and leaves the text as the first item of the primary clip.
        assertEquals("true", call("UtilsManager.copyTextToClipboard", "[\"invite-42\"]"));
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void saveTextureToAlbumCopiesTheFile() throws Exception {
        // The copy is expected at DCIM/gsdzz.jpg although the source is named shot.jpg; the first
        // call names a texture that does not exist yet and must create no copy.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "gsdzz.jpg");
        File texture = new File(activity.getCacheDir(), "shot.jpg");
        call("UtilsManager.saveTextureToAlbum", "[\"" + texture.getPath() + "\"]");
        assertFalse(copy.exists());

        // 5000 bytes, all set to 7, give content that a byte-for-byte comparison can check. The
        // test creates the DCIM folder itself so that the copy has a folder to go into.
        byte[] image = new byte[5000];
        Arrays.fill(image, (byte) 7);
        Files.write(texture.toPath(), image);
        copy.getParentFile().mkdirs();
        call("UtilsManager.saveTextureToAlbum", "[\"" + texture.getPath() + "\"]");
        assertArrayEquals(image, Files.readAllBytes(copy.toPath()));
    }

    /** restartGame ends in System.exit: it is stopped there, so that this JVM lives on. */
    @Test
    public void restartGameSetsTheRelaunchAlarmAndExits() {
        // -1 stays in place if System.exit is never reached, so the later check for status 0 also
        // shows that restartGame got as far as exiting.
        final int[] exitStatus = {-1};
        SecurityManager before = System.getSecurityManager();
        // checkPermission is emptied so that every other permission check passes while this
        // manager is set. checkExit records the status and throws, so System.exit ends in an
        // exception instead of ending the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit stopped by the test");
            }
        });
        // Taken before the call so the alarm time can be bounded: with a delay of 2000 ms, the
        // alarm must fall at least 2000 ms after now, and the 10-second slack covers the time
        // spent in the call.
        long now = System.currentTimeMillis();
        try {
            call("UtilsManager.restartGame", "[2000]");
        } finally {
            // The previous manager is restored in finally, even if the call throws, so that later
            // tests run without the exit trap.
            System.setSecurityManager(before);
        }
        assertEquals(0, exitStatus[0]);
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.type);
        assertTrue(alarm.triggerAtTime >= now + 2000 && alarm.triggerAtTime < now + 12000);
        // The alarm's pending intent must relaunch MainActivity.
        Intent relaunch = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
    }
}
