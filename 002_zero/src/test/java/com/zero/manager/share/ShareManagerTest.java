/*
 * Checks the argument layouts that ShareManager's calls accept. Each call with a fixed count
 * succeeds with exactly that many entries and fails with one fewer. new_shareImage has two
 * accepted lengths. Two calls read key-value pairs whose number is given inside the array.
 */
package com.zero.manager.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sy7.GameTest;

import org.junit.Test;

public class ShareManagerTest extends GameTest {

    /**
     * A successful share call answers with the empty string, and refuses expects a result starting
     * with "!!".
     */
    private void accepts(String method, String json) {
        assertEquals(method + " " + json, "", call("ShareManager." + method, json));
    }

    private void refuses(String method, String json) {
        assertTrue(method + " " + json, call("ShareManager." + method, json).startsWith("!!"));
    }

    @Test
    public void shareCallsCheckTheirLayout() {
        Object[][] calls = {{"share", 4}, {"new_shareLink", 5}, {"new_shareText", 2}, {"new_shareImageWithText", 3},
                {"getShareInfo", 7}, {"initShareImage", 6}, {"shareImage", 7}, {"initSharePriceWithRoleId", 7}};
        for (Object[] shareCall : calls) {
            int count = (Integer) shareCall[1];
            accepts((String) shareCall[0], jsonArrayOf(count));
            refuses((String) shareCall[0], jsonArrayOf(count - 1));
        }
    }

    @Test
    public void newShareImageHasAShortAndALongForm() {
        // Lengths 2 and 8 pass, while 1 and 5 fail.
        accepts("new_shareImage", jsonArrayOf(2));
        accepts("new_shareImage", jsonArrayOf(8));
        refuses("new_shareImage", jsonArrayOf(1));
        refuses("new_shareImage", jsonArrayOf(5));
    }

    @Test
    public void keyValuePairsFollowTheCount() {
        // Entry 2 is the pair count n, and 2n entries must follow it: 0 needs none, and 2 with
        // only three fails. A count that is not a number also fails.
        accepts("getShareImage", "[\"info\",\"cb\",0]");
        accepts("getShareImage", "[\"info\",\"cb\",2,\"k0\",\"v0\",\"k1\",\"v1\"]");
        refuses("getShareImage", "[\"info\",\"cb\",2,\"k0\",\"v0\",\"k1\"]");
        refuses("getShareImage", "[\"info\",\"cb\",\"two\"]");
        String head = "\"u\",\"r\",\"n\",\"1\",\"s\",\"sn\",\"sp\",\"act\"";
        // Here the count comes after eight fixed entries, so a count of 1 needs entries 9 and 10,
        // numbered from zero.
        accepts("getSharePricePhotoWithAction", "[" + head + ",1,\"k0\",\"v0\"]");
        refuses("getSharePricePhotoWithAction", "[" + head + ",1,\"k0\"]");
    }
}
