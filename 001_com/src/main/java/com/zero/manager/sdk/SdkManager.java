/*
 * Connects the game to QuickSDK. The lifecycle hooks forward activity events to Sdk, start()
 * triggers initialization, and the JSONArray methods take login, account switch, payment and exit
 * requests. Initialization runs on the UI thread: it reads the product code and key from
 * AppConfig, calls Sdk.init, registers the notifiers and then marks the version check done. Login
 * waits on that flag; a login requested earlier is remembered and replayed by _checkAppVersionOk.
 * SDK results return through the notifiers as Lua events, which carry a JSON object with name,
 * uid, ext and errorMsg, or the SDK message for payments.
 */
package com.zero.manager.sdk;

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

/**
 * Sdk相关
 */
public class SdkManager extends BaseManager
{
	/**
	 * Set after Sdk.init. exit() uses it to choose between the SDK exit flow and a direct app
	 * exit.
	 */
	private boolean isInited = false;
	/**
	 * Becomes true in _checkAppVersionOk. Until then login() only defers, and switchUser does
	 * nothing.
	 */
	private boolean isCheckedVersion = false;
	/**
	 * Reported to callers as "1" or "0" by getIsDowningApk.
	 */
	private boolean isDowningApk = false;
	/**
	 * Remembers a login requested before the version check finished, so _checkAppVersionOk can
	 * issue it afterwards.
	 */
	private boolean isNeedCallLoginAfterCheckVersion = false;



	@Override
	public void start(Bundle bundle)
	{
		// Sdk.onCreate runs directly on the calling thread, before initialization is queued to the
		// UI thread.
		Sdk.getInstance().onCreate(UnityPlayer.currentActivity);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (isSDKEnabled())
				{
					// initSDK only posts another UI task, so this catch covers that call, not
					// exceptions thrown later inside the posted SDK init.
					try
					{
						// SDK 初始化 （主动工作）
						initSDK(null);
					} catch (Exception e)
					{
						ActivityUtils.toast(e.getMessage());
					}
				}
			}
		});
	}

	public String initSDK(JSONArray args) throws JSONException
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				String productCode = AppConfig.getInstance().getConfigValue("product_code");
				String productKey = AppConfig.getInstance().getConfigValue("product_key");
				Sdk.getInstance().init(UnityPlayer.currentActivity, productCode, productKey);
				isInited = true;
				// Listeners are registered before _checkAppVersionOk, so a login replayed there
				// already has its LoginNotifier in place.
				setSDKListener();
				_checkAppVersionOk();
			}
		});
		return "";
	}

	// 是否开启了sdk
	public String isSDKEnabled(JSONArray args) throws JSONException
	{
		boolean sdkEnabled = isSDKEnabled();
		return sdkEnabled ? "true" : "false";
	}

	public String getChannelId(JSONArray args) throws JSONException
	{
		// The channel type is appended to a fixed prefix; for example, a channel type of 9 yields
		// "QuickSDK_9".
		return "QuickSDK_" + Extend.getInstance().getChannelType();
	}

	public String login(JSONArray args) throws JSONException
	{
		login();
		return "";
	}


	// 更换账号
	public String switchUser(JSONArray args) throws JSONException
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Before the version check the request is dropped. Afterwards the SDK logout
				// result reaches LogoutNotifier, which sends the logout event.
				if (isCheckedVersion)
				{
					User.getInstance().logout(UnityPlayer.currentActivity);
				}
			}
		});
		return "";
	}

	// 设置游戏的验证
	public String setOauth(JSONArray args) throws JSONException
	{
		if (args.length() != 0)
		{
			String oauth = args.getString(0);
		}
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
			}
		});
		return "";
	}

	// 是不是绑定了手机
	public String isBindPhone(JSONArray param) throws JSONException
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
			}
		});

		// The caller receives the fixed string "returnByIsBindPhone" rather than "true" or
		// "false".
		return "returnByIsBindPhone";
	}

	public String pay(JSONArray args) throws JSONException
	{
		// All 19 positional entries, indices 0 to 18, are read on the calling thread, so a short
		// array throws JSONException before anything is posted.
		String customPayId = args.getString(0);
		String productName = args.getString(1);
		final String productDesc = args.getString(2);
		final String price = args.getString(3);
		args.getString(4);
		args.getString(5);
		final String productId = args.getString(6);
		String ratio = args.getString(7);

		final String callbackInfo = args.getString(8);
		final String serverId = args.getString(9);
		final String roleName = args.getString(10);
		final String roleId = args.getString(11);
		final String level = args.getString(12);
		String loginID = args.getString(13);
		final String serverName = args.getString(14);
		final String vipLevel = args.getString(15);
		String loginKey = args.getString(16);
		final String cpOrderID = args.getString(17);
		final String callbackUrl = args.getString(18);

		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				GameRoleInfo gameRoleInfo = new GameRoleInfo();
				gameRoleInfo.setServerID(serverId);
				gameRoleInfo.setServerName(serverName);
				gameRoleInfo.setGameRoleName(roleName);
				gameRoleInfo.setGameRoleID(roleId);
				// The role creation time is a fixed value rather than one taken from the
				// arguments.
				gameRoleInfo.setRoleCreateTime("1473141432");
				// 角色等级
				gameRoleInfo.setGameUserLevel(level);
				/**
				 * 必传 VIP等级，如果没有vip等级，可传空或“无”
				 */
				gameRoleInfo.setVipLevel(vipLevel);
				/**
				 * 必传 所属帮派，如果没有帮派，可传空或“无”
				 */
				gameRoleInfo.setPartyName("");

				/**
				 * 必传游戏币余额
				 */
				gameRoleInfo.setGameBalance("0");


				// price is parsed with Integer.parseInt for both the amount and the unit price,
				// which match because count is 1; for example, "6" gives amount 6 and price 6. A
				// value such as "6.00" throws NumberFormatException on the UI thread, after pay
				// has already returned "".
				final OrderInfo orderInfo = new OrderInfo();

				/**
				 * 必传 用于游戏通知支付透传信息
				 */
				orderInfo.setCpOrderID(cpOrderID);

				/**
				 * 必传 商品名
				 */
				orderInfo.setGoodsName(productName);

				/**
				 * 必传 购买商品的数量。
				 */
				orderInfo.setCount(1);

				/**
				 * 必传 该次交易的总金额
				 */
				orderInfo.setAmount(Integer.parseInt(price));

				/**
				 * 必传 用来标记商品的ID（SKU 是该商品唯一的ID）
				 */
				orderInfo.setGoodsID(productId);

				/**
				 * 必传 商品描述
				 */
				orderInfo.setGoodsDesc(productDesc);

				/**
				 * 必传 商品单价
				 */
				orderInfo.setPrice(Integer.parseInt(price));

				/**
				 * 选传参数
				 */
				orderInfo.setExtrasParams(callbackInfo);

				orderInfo.setCallbackUrl(callbackUrl);

				// The outcome comes back through PayNotifier as a PAY_SUCCESSED, PAY_FAILED or
				// PAY_CANCEL Lua event that carries the SDK message.
				Payment.getInstance().pay(UnityPlayer.currentActivity, orderInfo, gameRoleInfo);
			}
		});
		return "";
	}

	// 退出
	public String exit(JSONArray args) throws JSONException
	{
		exit();
		return "";
	}

	// 退出
	public String onKeycodeBack(JSONArray args) throws JSONException
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// The back key takes the same path as exit(), which posts once more to the UI
				// thread.
				exit();
			}
		});
		return "";
	}

	public String getIsDowningApk(JSONArray args) throws JSONException
	{
		// This flag is encoded as "1" or "0", unlike the "true"/"false" strings of isSDKEnabled.
		return isDowningApk ? "1" : "0";
	}

	public boolean isSDKEnabled()
	{
		try
		{
			return true;
		} catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}


	public void login()
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Until the version check completes the request is only recorded;
				// _checkAppVersionOk calls login() again once the flag is set.
				if (!isCheckedVersion)
				{
					isNeedCallLoginAfterCheckVersion = true;
				} else
				{
					User.getInstance().login(UnityPlayer.currentActivity);
				}
			}
		});
	}

	public void exit()
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Without init the app exits through ActivityUtils at once. With init the SDK exit
				// flow runs, and ExitNotifier.onSuccess performs the exit.
				if (isInited)
					Sdk.getInstance().exit(UnityPlayer.currentActivity);
				else
					ActivityUtils.simpleExit();
			}
		});

	}

	private void checkAppVersion()
	{
	}

	private void _checkAppVersionOk()
	{
		// Set first so that the login() call below takes the real login branch instead of
		// deferring again.
		isCheckedVersion = true;

		if (isNeedCallLoginAfterCheckVersion)
			login();
	}

	/**
	 * 设置监听器
	 */
	private void setSDKListener()
	{
		// 初始化
		QuickSDK.getInstance().setInitNotifier(new InitNotifier()
		{
			@Override
			public void onSuccess()
			{
			}

			@Override
			public void onFailed(String code, String desc)
			{
				ActivityUtils.toast("初始化失败");
			}
		});

		// 登陆
		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier()
		{
			@Override
			public void onSuccess(UserInfo userInfo)
			{
				// This fallback text is sent in place of JSON if building the object throws; the
				// event goes out either way.
				String s = "loginFailed + jsonException";
				try
				{
					JSONObject o = new JSONObject();
					o.put("name", "quick");
					o.put("uid", userInfo.getUID());
					// ext joins the token and the channel type with "|"; for example, token "abc"
					// and channel 9 give "abc|9".
					o.put("ext", userInfo.getToken() + "|" + Extend.getInstance().getChannelType());
					o.put("errorMsg", "");

					s = o.toString();
				} catch (Exception e)
				{
				}

				UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_LOGIN", s);
			}

			@Override
			public void onCancel()
			{
				ActivityUtils.toast("登录取消");
				// Cancel and failure both call User.login again at once, so no login-failure event
				// is sent to Lua.
				User.getInstance().login(UnityPlayer.currentActivity);
			}

			@Override
			public void onFailed(String code, String message)
			{
				ActivityUtils.toast("登录失败");
				User.getInstance().login(UnityPlayer.currentActivity);
			}
		});

		// 注销
		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier()
		{
			@Override
			public void onSuccess()
			{
				_onLogout();
			}

			@Override
			public void onFailed(String code, String message)
			{
			}
		});

		// 切换账号
		QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier()
		{
			@Override
			public void onSuccess(UserInfo userInfo)
			{
				String s = "loginFailed + jsonException";
				try
				{
					JSONObject o = new JSONObject();
					o.put("name", "quick");
					o.put("uid", userInfo.getUID());
					o.put("ext", userInfo.getToken() + "|" + Extend.getInstance().getChannelType());
					o.put("errorMsg", "");

					s = o.toString();
				} catch (Exception e)
				{
				}

				// Uses the same payload shape as login, under the switch-user event.
				UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_SWITCH_USER", s);

			}

			@Override
			public void onFailed(String code, String message)
			{
			}

			@Override
			public void onCancel()
			{
			}
		});

		// 支付
		QuickSDK.getInstance().setPayNotifier(new PayNotifier()
		{
			@Override
			public void onSuccess(String orderId, String message, String extras)
			{
				UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_PAY_SUCCESSED", message);
			}

			@Override
			public void onFailed(String orderId, String message, String extras)
			{
				UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_PAY_FAILED", message);
			}

			@Override
			public void onCancel(String message)
			{
				UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_PAY_CANCEL", message);
			}
		});

		// 退出
		QuickSDK.getInstance().setExitNotifier(new ExitNotifier()
		{
			@Override
			public void onSuccess()
			{
				// The process exits only when the SDK reports exit success.
				ActivityUtils.simpleExit();

			}

			@Override
			public void onFailed(String code, String message)
			{
			}
		});

	}


	private void _onLogout()
	{
		String s = "loginFailed + jsonException";
		try
		{
			JSONObject o = new JSONObject();
			// Logout sends the same JSON shape as login, with all four fields empty.
			o.put("name", "");
			o.put("uid", "");
			o.put("ext", "");
			o.put("errorMsg", "");

			s = o.toString();

		} catch (Exception e)
		{
		}

		UnityUtils.SendLuaEvent("NativeDefine.EVENT_SDK_MANAGER_LOGOUT", s);


	}

	@Override
	public void onStart() {
		// Each lifecycle hook calls the SDK before the base class, except onActivityResult, which
		// calls the base first.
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
	public void onNewIntent(Intent intent)
	{
		Sdk.getInstance().onNewIntent(intent);
		super.onNewIntent(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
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
