/*
 * Tests ZeroMain through a launched MainActivity. It checks that start registers the managers in
 * order and initialises the SDK, and that each lifecycle callback reaches a registered manager in
 * the activity's order. It also checks how callByJson answers and fails, and that input dispatch
 * returns the default result.
 */
package com.zero.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.sy7.GameTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZeroMainTest extends GameTest {

    /** Registered beside the program's managers, to see what ZeroMain hands on. */
    public static class RecordingManager extends BaseManager {
        /**
         * Static because BaseManager.addSubManager creates its own instance by reflection; that is
         * also why the class is public static with a no-argument constructor.
         */
        static final List<String> calls = new ArrayList<>();

        @Override public void onNewIntent(Intent intent) { calls.add("newIntent"); }
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("result " + requestCode); }
        @Override public void onSaveInstanceState(Bundle outState) { calls.add("save"); }
        @Override public void onStart() { calls.add("start"); }
        @Override public void onRestart() { calls.add("restart"); }
        @Override public void onResume() { calls.add("resume"); }
        @Override public void onPause() { calls.add("pause"); }
        @Override public void onStop() { calls.add("stop"); }
        @Override public void onDestroy() { calls.add("destroy"); }
    }

    @Test
    public void startCreatesTheManagersAndInitsTheSdk() {
        List<String> names = new ArrayList<>();
        for (BaseManager manager : BaseManager.getAllSubManagers())
            names.add(manager.getClass().getSimpleName());
        // The registry keeps insertion order, so this is the order in which the managers were
        // registered during launch.
        assertEquals(Arrays.asList("ChushouManager", "ImmersionManager", "LogManager", "SdkManager", "ShareManager",
                "ShipinManager", "TouxiangManager", "UtilsManager", "BackgroundManager"), names);
        assertEquals(Arrays.asList("init 00000000000000000000000000000000 00000000"), log("QuickSDK"));
        // Launching also leaves a connectivity-change receiver registered and exactly one observer
        // on the accelerometer rotation setting.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication())
                .hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
        assertEquals(1, shadowOf(activity.getContentResolver())
                .getContentObservers(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION)).size());
    }

    @Test
    public void everyLifecycleCallbackReachesEveryManager() {
        RecordingManager.calls.clear();
        // Added after launch, so it misses start, and the first call it records is pause.
        BaseManager.addSubManager(RecordingManager.class);

        controller.pause().stop();
        // UtilsManager's own onStop took its rotation observer away
        assertTrue(shadowOf(activity.getContentResolver())
                .getContentObservers(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION)).isEmpty());
        // Robolectric's restart also runs onStart, hence restart followed by start in the expected
        // list.
        controller.restart().resume().newIntent(new Intent()).saveInstanceState(new Bundle());
        // Delivers onActivityResult with request code 7, which is recorded as "result 7".
        shadowOf(activity).callOnActivityResult(7, 0, null);
        controller.pause().stop().destroy();
        idle();

        assertEquals(Arrays.asList("pause", "stop", "restart", "start", "resume", "newIntent", "save", "result 7",
                "pause", "stop", "destroy"), RecordingManager.calls);
    }

    @Test
    public void callsAnswerAsStringsAndFailuresAsBangBang() {
        // Results come back as strings: a boolean as "true", a method that returns nothing as the
        // empty string.
        assertEquals("true", call("SdkManager.isSDKEnabled", "[]"));
        assertEquals("", call("ShareManager.new_shareText", "[\"text\",\"ext\"]"));
        // A null argument list is accepted for a method that reads no arguments.
        assertEquals("", call("ShipinManager.showPopPage", null));
        // Every failure, whether an unknown manager, unknown method, inherited method or bad JSON,
        // returns "!!" and a message instead of throwing.
        assertTrue(call("NoManager.isSDKEnabled", "[]").startsWith("!!"));
        assertTrue(call("SdkManager.noMethod", "[]").startsWith("!!"));
        // inherited and non-JSONArray methods are not reachable
        assertTrue(call("SdkManager.onStart", "[]").startsWith("!!"));
        assertTrue(call("SdkManager.isSDKEnabled", "[oops").startsWith("!!"));
        // The text after "!!" is the exception's message, here org.json's index error when
        // loginFinish reads entry 0 of an empty array.
        assertEquals("!!Index 0 out of range [0..0)", call("LogManager.loginFinish", "[]"));
    }

    @Test
    public void dispatchCallsAnswerWhatTheyAreGiven() {
        // A fresh, unstarted ZeroMain is enough for the dispatch checks.
        ZeroMain zeroMain = new ZeroMain();
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        MotionEvent motion = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0);
        for (boolean given : new boolean[] {true, false}) {
            assertEquals(given, zeroMain.dispatchKeyEvent(key, given));
            assertEquals(given, zeroMain.dispatchGenericMotionEvent(motion, given));
            assertEquals(given, zeroMain.onGenericMotionEvent(motion, given));
        }
        // Through the activity, the default handling of an unhandled key A gives false, and that
        // is returned unchanged.
        assertFalse(activity.dispatchKeyEvent(key));
    }
}
