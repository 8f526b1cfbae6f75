/*
 * Checks that LogManager's role calls pass the game's thirteen role fields to the SDK, and that
 * each game event rejects an argument array one entry short. SDK calls are read from the log under
 * tag "QuickSDK".
 */
package com.zero.manager.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sy7.GameTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class LogManagerTest extends GameTest {

    /**
     * Thirteen entries, in the order the role calls read them.
     */
    private static final String ROLE = "[\"s1\",\"Server 1\",\"r1\",\"Hero\",\"12\",\"3\",\"900\",\"p1\",\"Guild\","
            + "\"m\",\"2\",\"1700000000\",\"50\"]";

    @Test
    public void roleDataReachesTheSdk() {
        // Only createRole reports create=true; enterGame and roleLevelUp send the same role with
        // false.
        String[][] calls = {{"createRole", "true"}, {"enterGame", "false"}, {"roleLevelUp", "false"}};
        for (String[] roleCall : calls) {
            ShadowLog.clear();
            assertEquals("", call("LogManager." + roleCall[0], ROLE));
            // Fields absent from the array get fixed values: partyRoleId is 0, partyRoleName
            // repeats the role name, and profession and friendlist get the same fixed text.
            assertEquals("role create=" + roleCall[1] + " {serverID=s1, serverName=Server 1, gameRoleID=r1, "
                    + "gameRoleName=Hero, gameUserLevel=12, vipLevel=3, gameRolePower=900, partyId=p1, "
                    + "partyName=Guild, gameRoleGender=m, professionId=2, roleCreateTime=1700000000, "
                    + "gameBalance=50, partyRoleId=0, partyRoleName=Hero, profession=无, friendlist=无}",
                    log("QuickSDK").get(0));
        }
    }

    @Test
    public void aShortRoleIsReportedAndSendsNothing() {
        ShadowLog.clear();
        // With twelve entries every role call fails before anything reaches the SDK.
        for (String method : new String[] {"createRole", "enterGame", "roleLevelUp"})
            assertTrue(method, call("LogManager." + method, jsonArrayOf(12)).startsWith("!!"));
        assertTrue(log("QuickSDK").isEmpty());
    }

    @Test
    public void gameEventsCheckTheirArgumentCounts() {
        Object[][] events = {{"loginFinish", 1}, {"selectServer", 3}, {"hkSelectServer", 1}, {"hkLoginFinish", 1},
                {"paySuccess", 1}, {"logPayFinish", 13}};
        for (Object[] event : events) {
            String method = "LogManager." + event[0];
            int count = (Integer) event[1];
            assertEquals(method, "", call(method, jsonArrayOf(count)));
            assertTrue(method, call(method, jsonArrayOf(count - 1)).startsWith("!!"));
        }
    }
}
