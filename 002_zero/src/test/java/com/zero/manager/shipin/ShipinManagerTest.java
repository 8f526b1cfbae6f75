/*
 * Checks that the pop page reports itself disabled, that showing it returns an empty string, and
 * that the game then receives a SHOW event carrying notSupport.
 */
package com.zero.manager.shipin;

import static org.junit.Assert.assertEquals;

import com.sy7.GameTest;

import org.junit.Test;

public class ShipinManagerTest extends GameTest {

    @Test
    public void popPageIsNotSupported() {
        assertEquals("false", call("ShipinManager.isShowPopPageEnabled", "[]"));
        assertEquals("", call("ShipinManager.showPopPage", "[]"));
        assertEquals("ShowPopPageEvent.SHOW\nnotSupport", luaEvent());
    }
}
