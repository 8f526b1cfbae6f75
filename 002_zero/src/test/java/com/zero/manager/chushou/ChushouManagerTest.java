/*
 * Checks that the ChushouManager calls report no support: both checks answer "false", and watch or
 * record each send a Lua event with -1.
 */
package com.zero.manager.chushou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sy7.GameTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ChushouManagerTest extends GameTest {

    @Test
    public void chushouTvIsNotSupported() {
        assertEquals("false", call("ChushouManager.isChuShouTvWatchEnabled", "[]"));
        assertEquals("false", call("ChushouManager.isChuShouTvRecordEnabled", "[]"));
        assertEquals("", call("ChushouManager.chuShouTvWatch", "[]"));
        assertEquals("ChuShouTvEvent.WATCH\n-1", luaEvent());
        ShadowLog.clear();
        assertEquals("", call("ChushouManager.chushouTvRecord", "[\"s1\",\"r1\"]"));
        assertEquals("ChuShouTvEvent.RECORD\n-1", luaEvent());
        ShadowLog.clear();
        // Record needs two arguments; with one, the call fails with "!!" and no event reaches the
        // engine.
        assertTrue(call("ChushouManager.chushouTvRecord", "[\"s1\"]").startsWith("!!"));
        assertTrue(engine().isEmpty());
    }
}
