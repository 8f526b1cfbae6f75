package com.sy7;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Launches MainActivity as the device would and calls it as the game does; reads what reached the
 * engine (tag "Unity") and the QuickSDK stand-in (tag "QuickSDK").
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    protected String call(String method, String json) {
        String result = activity.callByJson(method, json);
        idle();
        return result;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> log(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            lines.add(item.msg);
        return lines;
    }

    /** The messages that reached the engine. */
    protected static List<String> engine() {
        return log("Unity");
    }

    /** The one Lua event that reached the engine, as "event\ndata". */
    protected static String luaEvent() {
        List<String> messages = engine();
        if (messages.size() != 1)
            throw new AssertionError("one message expected, got " + messages);
        String prefix = "ZeroMain.SendLuaEvent: ";
        if (!messages.get(0).startsWith(prefix))
            throw new AssertionError("not a Lua event: " + messages.get(0));
        return messages.get(0).substring(prefix.length());
    }

    protected static String jsonArrayOf(int count) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < count; i++)
            json.append(i == 0 ? "" : ",").append('"').append(i + 1).append('"');
        return json.append(']').toString();
    }
}
