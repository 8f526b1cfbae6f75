/*
 * Connects QuickSDK to the game's Lua side. start forwards onCreate and then runs initSDK, which
 * reads the product code and key from AppConfig, starts the SDK, sets isInited, registers the
 * notifiers and marks the version as checked. A login requested before that point is remembered in
 * isNeedCallLoginAfterCheckVersion and replayed at the end of init. The notifiers turn login,
 * account switch, logout and payment results into Lua events, most of them carrying a JSON
 * payload. The Activity lifecycle overrides pass each event on to Sdk.
 */
package com.zero.manager.sdk;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.utility.AppConfig;
import com.sy7.ActivityUtils;
import com.sy7.UnityUtils;
import com.unity3d.player.UnityPlayer;
import com.zero.main.BaseManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkManager extends BaseManager {
    /**
     * Set in initSDK's UI task. exit uses it to choose between the SDK exit flow and
     * ActivityUtils.simpleExit.
     */
    private boolean isInited = false;
    /**
     * Gates login and switchUser, and only _checkAppVersionOk sets it. Until it is set, login is
     * deferred, and switchUser does nothing.
     */
    private boolean isCheckedVersion = false;
    /**
     * Reported by getIsDowningApk as "1" or "0".
     */
    private boolean isDowningApk = false;
    /**
     * Set when login is called before the version check. _checkAppVersionOk reads it and replays
     * login once.
     */
    private boolean isNeedCallLoginAfterCheckVersion = false;

    public SdkManager() {

    }

    @Override
    public void start(Bundle savedInstanceState) {
        // onCreate is forwarded synchronously, so Sdk sees it before the init task below runs.
        Sdk.getInstance().onCreate(UnityPlayer.currentActivity);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isSDKEnabled always returns true, so init is always requested here.
                if (isSDKEnabled()) {
                    try {
                        initSDK(null);
                    } catch (Exception e) {
                        // This catches only exceptions thrown while posting. A failure inside
                        // initSDK's own posted task is not caught here.
                        ActivityUtils.toast(e.getMessage());
                    }
                }
            }
        });
    }

    //sdk功能函数
    public String initSDK(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The product code and key come from QuickSDK's AppConfig, not from args, so the
                // args passed to initSDK are never read.
                String productCode = AppConfig.getInstance().getConfigValue("product_code");
                String productKey= AppConfig.getInstance().getConfigValue("product_key");
                Sdk.getInstance().init(UnityPlayer.currentActivity, productCode, productKey);
                // The order here matters. Listeners are registered before _checkAppVersionOk, so a
                // deferred login it replays reports to a LoginNotifier that is already set.
                isInited = true;
                setSDKListener();
                // The version counts as checked as soon as init is done. No separate check runs
                // before a pending login goes ahead.
                _checkAppVersionOk();
            }
        });

        return "";
    }

    /**
     * This is fixed at true. start and the string form below depend on it.
     */
    public boolean isSDKEnabled() {
        return true;
    }

    public String isSDKEnabled(JSONArray args) throws JSONException {
        return isSDKEnabled() ? "true" : "false";
    }

    public String getChannelId(JSONArray args) throws JSONException {
        // The prefix is joined with QuickSDK's channel type. For example, a channel type of 24
        // gives "QuickSDK_24".
        return "QuickSDK_" + Extend.getInstance().getChannelType();
    }

    public String login(JSONArray args) throws JSONException {
        login();
        return "";
    }

    public String switchUser(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Before the version check this returns without doing anything, and unlike login
                // it is not deferred. A successful logout reaches LogoutNotifier, which sends the
                // logout event.
                if (isCheckedVersion) {
                    User.getInstance().logout(UnityPlayer.currentActivity);
                }
            }
        });
        return "";
    }

    public String setOauth(JSONArray args) throws JSONException {
        // An empty array gives "" instead of throwing JSONException.
        final String loginURL = args.length() == 0 ? "" : args.getString(0);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // todo
            }
        });
        return "";
    }

    public String isBindPhone(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // todo
            }
        });
        // This returns the fixed text "returnByIsBindPhone" whatever the arguments are.
        return "returnByIsBindPhone";
    }

    public String pay(JSONArray args) throws JSONException {
        // The indices are not in field order, and the highest one read is 19. So pay needs at
        // least 20 entries, and a shorter array throws JSONException here, before anything is
        // posted. Entries 13 and 16 are not read.
        final String sdkProductType = args.getString(0);
        final String productName = args.getString(1);
        final String productId = args.getString(6);
        final String productDesc = args.getString(2);
        final String productCount = args.getString(4);
        final String productUnit = args.getString(5);
        final String goodsName = args.getString(7);
        final String price = args.getString(3);
        final String serverId = args.getString(9);
        final String serverName = args.getString(14);
        final String level = args.getString(12);
        final String vip = args.getString(15);
        final String roleName = args.getString(10);
        final String roleId = args.getString(11);
        final String cpOrderID = args.getString(17);
        final String extension = args.getString(8);
        final String callBackUrl = args.getString(18);
        final String roleCreateTime = args.getString(19);

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The role attached to the order is built only from the pay arguments. It does not
                // use what LogManager uploaded earlier.
                GameRoleInfo roleInfo = new GameRoleInfo();
                roleInfo.setServerID(serverId);                             //设置角色区服ID
                roleInfo.setServerName(serverName);                    //设置区服名称
                roleInfo.setGameRoleName(roleName);      //设置角色名称
                roleInfo.setGameRoleID(roleId);                             //设置角色ID
                roleInfo.setRoleCreateTime(roleCreateTime);              //设置角色创建时间
                roleInfo.setGameUserLevel(level);                          //设置用户游戏等级
                roleInfo.setVipLevel(vip);                                   //设置VIP等级
                // The game balance is fixed at "0" and the party name is empty, whatever the
                // role's real values are.
                roleInfo.setGameBalance("0");                              //设置当前用户游戏币余额
                roleInfo.setPartyName("");                              //设置当前用户所属帮派

                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setCpOrderID(cpOrderID);          //设置订单ID
                orderInfo.setGoodsName(productName);                          //设置商品名称
                // The count is fixed at 1, and both the amount and the price parse entry 3. So a
                // price of "30" gives an amount of 30 and a price of 30. A value such as "6.00"
                // makes Integer.parseInt throw NumberFormatException inside this task, after pay
                // has already returned "", so no order is sent.
                orderInfo.setCount(1);                                      //设置购买商品数量
                orderInfo.setAmount(Integer.parseInt(price));               //设置总金额
                orderInfo.setGoodsID(productId);                            //设置商品ID
                orderInfo.setGoodsDesc(productDesc);                       //设置商品描述
                orderInfo.setPrice(Integer.parseInt(price));				//设置商品单价
                orderInfo.setExtrasParams(extension);					//设置扩展数据
                orderInfo.setCallbackUrl(callBackUrl);//充值成功的回调地址

                // The result comes back through the PayNotifier registered in setSDKListener, not
                // as this method's return value.
                Payment.getInstance().pay(UnityPlayer.currentActivity, orderInfo, roleInfo);
            }
        });
        return "";
    }

    public String exit(JSONArray args) throws JSONException {
        exit();
        return "";
    }

    public String onKeycodeBack(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The back key goes through the same exit flow. exit posts again, and that post
                // runs at once because this code is already on the UI thread.
                SdkManager.this.exit();
            }
        });
        return "";
    }

    public String getIsDowningApk(JSONArray args) throws JSONException {
        return isDowningApk ? "1" : "0";
    }

    public void login() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If the version is not yet checked, the request is only remembered. Repeated
                // early calls still lead to a single replayed login.
                if (isCheckedVersion) {
                    User.getInstance().login(UnityPlayer.currentActivity);
                } else {
                    isNeedCallLoginAfterCheckVersion = true;
                }
            }
        });
    }

    public void exit() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isInited) {
                    // QuickSDK reports whether the channel shows its own exit dialog. If it does,
                    // Sdk.exit is called directly. If not, this code shows its own confirm dialog
                    // and calls Sdk.exit only on the positive button.
                    boolean isShowThirdPartySdkExitDialog = QuickSDK.getInstance().isShowExitDialog();
                    if (isShowThirdPartySdkExitDialog) {
                        Sdk.getInstance().exit(UnityPlayer.currentActivity);
                    } else {
                        ActivityUtils.showConfirm("退出", "确定退出游戏？", "是", "否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    Sdk.getInstance().exit(UnityPlayer.currentActivity);
                                }
                            }
                        });
                    }
                } else {
                    // Before init, there is no SDK exit flow to use, so the activity closes
                    // directly.
                    ActivityUtils.simpleExit();
                }
            }
        });
    }

    private void checkAppVersion() {

    }

    private void _checkAppVersionOk() {
        // The flag is set before the check, so the login() call below passes its isCheckedVersion
        // test instead of deferring again.
        isCheckedVersion = true;
        if (isNeedCallLoginAfterCheckVersion) {
            login();
        }
    }

    private void setSDKListener() {
        // The notifiers are registered inside initSDK's UI task, right after Sdk.init.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            /**
             * 初始化成功
             */
            @Override
            public void onSuccess() {

            }

            /**
             * 初始化失败
             */
            @Override
            public void onFailed(String code, String msg) {
                ActivityUtils.toast("初始化失败");
            }
        });
        //登录监听
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            /**登录成功*/
            public void onSuccess(UserInfo userInfo) {
                // If building the JSON throws, this fallback text is sent as the event payload
                // instead.
                String message = "loginFailed + jsonException";
                try {
                    JSONObject json = new JSONObject();
                    json.put("name", "quick");
                    json.put("uid", userInfo.getUID());
                    // ext joins the token and the channel type with "|". For example, token "abc"
                    // and channel 5 give "abc|5".
                    json.put("ext", userInfo.getToken() + "|" + Extend.getInstance().getChannelType());
                    json.put("errorMsg", "");
                    message = json.toString();
                } catch (Exception e) {
                }
                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_LOGIN", message);
            }

            /**登录取消*/
            public void onCancel() {
                // Both cancel and failure show a toast and reopen login at once, so the login
                // screen comes back until a login succeeds.
                ActivityUtils.toast("登录取消");
                User.getInstance().login(UnityPlayer.currentActivity);
            }

            /**登录失败*/
            public void onFailed(String code, String message) {
                ActivityUtils.toast("登录失败");
                User.getInstance().login(UnityPlayer.currentActivity);
            }


        });
        //注销接口监听
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            /**退出登录成功*/
            public void onSuccess() {
                // Only a successful logout produces a Lua event. A failed logout sends nothing.
                _onLogout();
            }

            /**退出登录失败*/
            public void onFailed(String code, String message) {
            }
        });
        //切换帐号监听
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The payload has the same shape as the login success payload but goes to the
                // switch-user event.
                String message = "loginFailed + jsonException";
                try {
                    JSONObject json = new JSONObject();
                    json.put("name", "quick");
                    json.put("uid", userInfo.getUID());
                    json.put("ext", userInfo.getToken() + "|" + Extend.getInstance().getChannelType());
                    json.put("errorMsg", "");
                    message = json.toString();
                } catch (Exception e) {
                }
                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_SWITCH_USER", message);
            }

            // A cancelled or failed account switch sends no event to Lua.
            @Override
            public void onCancel() {

            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
        //支付监听
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            /**
             * 支付成功
             */
            @Override
            public void onSuccess(String orderId, String message, String extras) {
                // Only message reaches Lua; orderId and extras are dropped for all three outcomes.
                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_PAY_SUCCESSED", message);
            }

            /**
             * 支付取消
             */
            @Override
            public void onCancel(String message) {
                // A cancelled payment forwards only the SDK's message text.
                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_PAY_CANCEL", message);
            }

            /**
             * 支付失败
             */
            @Override
            public void onFailed(String orderId, String message, String extras) {
                // A failed payment also forwards only message, on its own event name.
                UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_PAY_FAILED", message);
            }
        });
        //退出监听
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            /**
             * 退出成功
             */
            @Override
            public void onSuccess() {
                // Once the SDK reports a successful exit, the activity closes through
                // ActivityUtils.simpleExit.
                ActivityUtils.simpleExit();
            }

            /**
             * 退出失败
             */
            @Override
            public void onFailed(String code,
                                 String message) {

            }
        });
    }

    /**
     * Logout sends the same four keys as login, but every value is empty. The Lua side can tell
     * this apart from a login by the event name.
     */
    private void _onLogout() {
        String message = "loginFailed + jsonException";
        try {
            JSONObject json = new JSONObject();
            json.put("name", "");
            json.put("uid", "");
            json.put("ext", "");
            json.put("errorMsg", "");
            message = json.toString();
        } catch (Exception e) {
        }
        UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_LOGOUT", message);
    }

    /**
     * 以下将生命周期转发给QuickSdk
     */
    @Override
    public void onStart() {
        // Most of the lifecycle forwards call Sdk first and then super.
        Sdk.getInstance().onStart(UnityPlayer.currentActivity);
        super.onStart();
    }

    @Override
    public void onRestart() {
        Sdk.getInstance().onRestart(UnityPlayer.currentActivity);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Sdk.getInstance().onResume(UnityPlayer.currentActivity);
        super.onResume();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // onActivityResult is the one exception: super runs first, and then Sdk gets the result.
        super.onActivityResult(requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(UnityPlayer.currentActivity, requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        Sdk.getInstance().onPause(UnityPlayer.currentActivity);
        super.onPause();
    }

    @Override
    public void onStop() {
        Sdk.getInstance().onStop(UnityPlayer.currentActivity);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Sdk.getInstance().onDestroy(UnityPlayer.currentActivity);
        super.onDestroy();
    }
}
