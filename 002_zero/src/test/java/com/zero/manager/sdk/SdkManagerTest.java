/*
 * Tests SdkManager end to end: init and state calls, login and logout events, account switching,
 * payment, and the exit dialog. Events reach the game as Lua events whose data is either a JSON
 * user object or a message. SDK answers are driven through the notifiers the game registered.
 * beforeInit builds a second ZeroMain whose SdkManager has not initialised, to show what login,
 * switchUser and exit do before the version check.
 */
package com.zero.manager.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.quicksdk.Notifiers;
import com.quicksdk.entity.UserInfo;
import com.sy7.GameTest;
import com.zero.main.ZeroMain;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class SdkManagerTest extends GameTest {

    /**
     * Splits the single Lua event at its first newline, checks the event name, and parses the rest
     * as JSON.
     */
    private static JSONObject loginJson(String event) throws Exception {
        String[] parts = luaEvent().split("\n", 2);
        assertEquals(event, parts[0]);
        return new JSONObject(parts[1]);
    }

    /** A ZeroMain whose SdkManager has not run initSDK yet: before init and the version check. */
    private ZeroMain beforeInit() {
        // start is never called, so initSDK has not run until a test calls it directly.
        ZeroMain zeroMain = new ZeroMain();
        ShadowLog.clear();
        return zeroMain;
    }

    @Test
    public void sdkStateCalls() {
        ShadowLog.clear();
        assertEquals("", call("SdkManager.initSDK", "[]"));
        assertEquals("init 00000000000000000000000000000000 00000000", log("QuickSDK").get(0));
        assertEquals("true", call("SdkManager.isSDKEnabled", "[]"));
        assertEquals("QuickSDK_1", call("SdkManager.getChannelId", "[]"));
        assertEquals("0", call("SdkManager.getIsDowningApk", "[]"));
        // setOauth accepts either no argument or one.
        assertEquals("", call("SdkManager.setOauth", "[]"));
        assertEquals("", call("SdkManager.setOauth", "[\"https://login\"]"));
        assertEquals("returnByIsBindPhone", call("SdkManager.isBindPhone", "[]"));
    }

    @Test
    public void loginSendsTheSignedInUser() throws Exception {
        assertEquals("", call("SdkManager.login", "[]"));
        JSONObject user = loginJson("NativeDefine.EVENT_SDK_MANAGER_LOGIN");
        assertEquals("quick", user.getString("name"));
        assertTrue(user.getString("uid").length() > 0);
        // ext ends in "|1"; the switch-account event's "t2|1" for token t2 shows the same rule.
        assertTrue(user.getString("ext").matches(".+\\|1"));
        assertEquals("", user.getString("errorMsg"));
    }

    @Test
    public void loginBeforeTheVersionCheckWaitsForIt() {
        ZeroMain zeroMain = beforeInit();
        // Before initSDK, login is held: it answers at once but sends nothing until initSDK runs,
        // and then the login event goes out.
        assertEquals("", zeroMain.callByJson("SdkManager.login", "[]"));
        assertTrue(engine().isEmpty());
        zeroMain.callByJson("SdkManager.initSDK", "[]");
        assertTrue(luaEvent().startsWith("NativeDefine.EVENT_SDK_MANAGER_LOGIN\n{\"name\":\"quick\""));
    }

    @Test
    public void cancelledOrFailedLoginShowsAToastAndLogsInAgain() {
        // Cancel and failure each show a toast and then log in again, which appears as a new login
        // event.
        Notifiers.login().onCancel();
        assertEquals("登录取消", ShadowToast.getTextOfLatestToast());
        assertTrue(luaEvent().startsWith("NativeDefine.EVENT_SDK_MANAGER_LOGIN\n"));
        ShadowLog.clear();
        Notifiers.login().onFailed("1", "network");
        // idle flushes main-looper work before the toast is read.
        idle();
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertTrue(luaEvent().startsWith("NativeDefine.EVENT_SDK_MANAGER_LOGIN\n"));
    }

    @Test
    public void switchUserLogsOutAndAnAccountSwitchIsPassedOn() throws Exception {
        assertEquals("", call("SdkManager.switchUser", "[]"));
        // Logout sends a user object with every field empty.
        assertEquals("{\"name\":\"\",\"uid\":\"\",\"ext\":\"\",\"errorMsg\":\"\"}",
                loginJson("NativeDefine.EVENT_SDK_MANAGER_LOGOUT").toString());
        ShadowLog.clear();
        // An account switch from the SDK is passed on with the new uid and with its token plus
        // "|1" as ext.
        Notifiers.switchAccount().onSuccess(new UserInfo("u2", "t2"));
        JSONObject user = loginJson("NativeDefine.EVENT_SDK_MANAGER_SWITCH_USER");
        assertEquals("u2", user.getString("uid"));
        assertEquals("t2|1", user.getString("ext"));
    }

    @Test
    public void switchUserBeforeTheVersionCheckDoesNothing() {
        // Even after idle, no logout event is sent.
        beforeInit().callByJson("SdkManager.switchUser", "[]");
        idle();
        assertTrue(engine().isEmpty());
    }

    @Test
    public void payHandsTheOrderAndRoleToTheSdk() {
        ShadowLog.clear();
        // Twenty entries, numbered from zero: cpOrderID comes from entry 17, callbackUrl from 18,
        // roleCreateTime from 19, and serverID from 9.
        String order = "[\"1\",\"60 gems\",\"pack\",\"6\",\"1\",\"u\",\"gem60\",\"g\",\"ext\",\"s1\",\"Hero\",\"r1\","
                + "\"12\",\"acc\",\"Server 1\",\"3\",\"key\",\"order-1\",\"https://cb\",\"1700000000\"]";
        assertEquals("", call("SdkManager.pay", order));
        String paid = log("QuickSDK").get(0);
        assertTrue(paid, paid.startsWith("pay {cpOrderID=order-1, goodsName=60 gems, count=1, amount=6, goodsID=gem60, "
                + "goodsDesc=pack, price=6, extrasParams=ext, callbackUrl=https://cb} role {serverID=s1, "
                + "serverName=Server 1, gameRoleName=Hero, gameRoleID=r1, roleCreateTime=1700000000, gameUserLevel=12"));
        // In this environment the SDK reports no billing service, so pay ends in the failed event
        // carrying that message.
        assertEquals("NativeDefine.EVENT_SDK_MANAGER_PAY_FAILED\nunpaid: no billing service", luaEvent());

        ShadowLog.clear();
        // Success and cancel pass the SDK's message through as the event data; the order id and
        // ext are not sent.
        Notifiers.pay().onSuccess("o1", "paid", "ext");
        assertEquals("NativeDefine.EVENT_SDK_MANAGER_PAY_SUCCESSED\npaid", luaEvent());
        ShadowLog.clear();
        Notifiers.pay().onCancel("cancelled");
        assertEquals("NativeDefine.EVENT_SDK_MANAGER_PAY_CANCEL\ncancelled", luaEvent());
    }

    @Test
    public void payWithTooFewEntriesSendsNothing() {
        ShadowLog.clear();
        // Nineteen entries make the read of entry 19, the twentieth, fail before anything is sent,
        // so the result is org.json's index message.
        assertEquals("!!Index 19 out of range [0..19)", call("SdkManager.pay", jsonArrayOf(19)));
        assertTrue(log("QuickSDK").isEmpty());
        assertTrue(engine().isEmpty());
    }

    @Test
    public void exitAfterInitAsksFirst() {
        // The back key takes the same path as exit: after init it asks first, and 否 keeps the game
        // running.
        for (String exitCall : new String[] {"SdkManager.exit", "SdkManager.onKeycodeBack"}) {
            call(exitCall, "[]");
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("退出", shadowOf(dialog).getTitle());
            assertEquals("确定退出游戏？", shadowOf(dialog).getMessage());
            assertEquals("否", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            assertFalse(activity.isFinishing());
        }
        call("SdkManager.exit", "[]");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        // Only 是 finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitBeforeInitFinishesAtOnce() {
        for (String exitCall : new String[] {"SdkManager.exit", "SdkManager.onKeycodeBack"}) {
            // Each pass relaunches, to get an activity that is not finishing yet.
            launch();
            ShadowAlertDialog.reset();
            // Before init, exit finishes without asking.
            beforeInit().callByJson(exitCall, "[]");
            idle();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            assertTrue(activity.isFinishing());
        }
    }
}
