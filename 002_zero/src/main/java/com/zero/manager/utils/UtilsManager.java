/*
 * Answers queries from the Unity side about the device, network, memory, CPU and app version, and
 * carries out a few device actions, using Android system services of UnityPlayer.currentActivity.
 * Public query methods that take a JSONArray return their answer as a String. The lifecycle hooks
 * pair up: start registers mReceiver, which pushes the getNetworkStatus code through
 * UnityUtils.call on each connectivity broadcast, and onDestroy removes it. onStart and onStop add
 * and remove the rotation-setting observer. mActivityManager is fetched on first use and shared by
 * the two memory queries.
 */
package com.zero.manager.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.sy7.ActivityUtils;
import com.sy7.UnityUtils;
import com.unity3d.player.UnityPlayer;
import com.zero.main.BaseManager;
import com.zero.tools.CpuManager;
import com.zero.tools.ZLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;

public class UtilsManager extends BaseManager

{
	private static String statusBarHeight = "0";

	private static int hasStatusBar = 0;

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override

		public void onReceive(Context context, Intent intent)

		{

			// Exceptions from the status lookup are swallowed so a failure does not escape
			// onReceive; passing null works because getNetworkStatus does not read its argument.
			if (intent.getAction().equals(
					ConnectivityManager.CONNECTIVITY_ACTION))

			{

				try

				{

					UnityUtils.call("callback_NetworkChange",

							getNetworkStatus(null));

				} catch (Exception e)

				{

				}

			}

		}

	};



	/**
	 * new Handler() binds to the Looper of the thread that constructs this manager, so
	 * construction needs a thread with a Looper; onChange only defers to the base class.
	 */
	private final ContentObserver mRotateMonitor = new ContentObserver(new Handler())

	{

		@Override

		public void onChange(boolean selfChange)

		{

			super.onChange(selfChange);

		}

	};



	private ActivityManager mActivityManager = null;



	// Call Start

	public void start(Bundle savedInstanceState)

	{

		initNetworkReceiver();

	}



	// Call onStart

	public void onStart()

	{

		regRotationSettingReceiver();

	}



	// Call onStop

	public void onStop()

	{

		unRegRotationSettingReceiver();

	}



	// Call onDestroy: start registered the network receiver on this activity

	public void onDestroy()

	{

		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, so this must run once and only after start.
		UnityPlayer.currentActivity.unregisterReceiver(mReceiver);

	}



	private void initNetworkReceiver()

	{

		IntentFilter intentFilter = new IntentFilter();

		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		UnityPlayer.currentActivity.registerReceiver(mReceiver, intentFilter);

	}



	// wifi信息

	public String getWifiInfo(JSONArray data) throws JSONException

	{

		String ret = "";

		WifiManager wifiManager =

				(WifiManager) UnityPlayer.currentActivity

						.getSystemService(Context.WIFI_SERVICE);

		WifiInfo info = wifiManager.getConnectionInfo();

		// SSID, link speed in Mbps and RSSI in dBm are joined by colons, e.g. a network at 72 Mbps
		// and -55 dBm gives its SSID then :72:-55; Android wraps SSIDs that decode as UTF-8 in
		// double quotes.
		ret = info.getSSID() + ":" + info.getLinkSpeed() + ":"

				+ info.getRssi();

		return ret;



	}



	// 获取手机运行商信息

	public String getMobileInfo(JSONArray data) throws JSONException

	{

		String ret = "99";



		ret = ActivityUtils.getMno();



		return ret;

	}



	// 1 未联网 3 wifi 4 2G 5 3G 6 4G 其他为移动网络子类型



	public String getNetworkStatus(JSONArray data) throws JSONException

	{

		// Stays "1" when there is no active network, when it is not available, and for any type
		// other than mobile or Wi-Fi, such as Ethernet.
		String netStatus = "1";



		ConnectivityManager connectivityManager = (ConnectivityManager)

				UnityPlayer.currentActivity

						.getSystemService(Context.CONNECTIVITY_SERVICE);



		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();



		if (networkInfo != null && networkInfo.isAvailable())

		{

			if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)

			{

				// Seeds the result with the raw subtype so unlisted mobile subtypes pass through
				// as their number, e.g. NETWORK_TYPE_NR gives "20"; the switch overwrites it for
				// the listed ones.
				netStatus = networkInfo.getSubtype() + "";



				switch (networkInfo.getSubtype())

				{

					case TelephonyManager.NETWORK_TYPE_GPRS:



					case TelephonyManager.NETWORK_TYPE_EDGE:



					case TelephonyManager.NETWORK_TYPE_CDMA:



					case TelephonyManager.NETWORK_TYPE_1xRTT:



					case TelephonyManager.NETWORK_TYPE_IDEN: // api<8 : replace

						// by 11

						netStatus = "4";

						break;

					case TelephonyManager.NETWORK_TYPE_UMTS:



					case TelephonyManager.NETWORK_TYPE_EVDO_0:



					case TelephonyManager.NETWORK_TYPE_EVDO_A:



					case TelephonyManager.NETWORK_TYPE_HSDPA:



					case TelephonyManager.NETWORK_TYPE_HSUPA:



					case TelephonyManager.NETWORK_TYPE_HSPA:



					case TelephonyManager.NETWORK_TYPE_EVDO_B: // api<9 : replace

						// by 14



					case TelephonyManager.NETWORK_TYPE_EHRPD: // api<11 : replace

						// by 12



					case TelephonyManager.NETWORK_TYPE_HSPAP: // api<13 : replace

						// by 15



					case TelephonyManager.NETWORK_TYPE_TD_SCDMA:

						netStatus = "5";

						break;

					case TelephonyManager.NETWORK_TYPE_LTE: // api<11 : replace

						// by 13

						netStatus = "6";

						break;

				}

			} else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)

			{

				netStatus = "3";

			}

		}



		return netStatus;

	}



	// 获取手机记时唯一标识

	public String getImei(JSONArray data) throws JSONException

	{

	    String ret = "";

		TelephonyManager tm = (TelephonyManager)

				UnityPlayer.currentActivity

						.getSystemService(Context.TELEPHONY_SERVICE);

		// getDeviceId requires the READ_PHONE_STATE permission and throws SecurityException
		// without it, which propagates to the caller.
		ret = tm.getDeviceId();

		return ret;

	}



	public String getAndroidOStatusBarHeight(JSONArray data) throws JSONException

	{

		if (hasStatusBar == 1

				&& Build.VERSION.SDK_INT < 28)

		{

		}



		return statusBarHeight;

	}



	public String getRotationSetting(JSONArray data) throws JSONException

	{

		// The setting is 1 when auto-rotate is on; an absent setting reads as the default 0,
		// giving "false".
		boolean isRotate = Settings.System.getInt(UnityPlayer.currentActivity.getContentResolver(),

				Settings.System.ACCELEROMETER_ROTATION, 0) != 0;



		return isRotate ? "true" : "false";

	}



	private void regRotationSettingReceiver()

	{

		Uri uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION);



		// notifyForDescendants is false, so only changes to this exact setting URI reach
		// mRotateMonitor.
		UnityPlayer.currentActivity.getContentResolver().registerContentObserver(uri, false, mRotateMonitor);

	}



	private void unRegRotationSettingReceiver()

	{

		UnityPlayer.currentActivity.getContentResolver().unregisterContentObserver(mRotateMonitor);

	}





	public String restartGame(JSONArray data) throws JSONException

	{

		String ret = "false";

		try

		{

			// The argument is a delay in milliseconds added to wall-clock time, e.g. 2000
			// schedules the relaunch about two seconds from now.
			long time = data.getLong(0);

			Context context = UnityPlayer.currentActivity.getBaseContext();

			// getLaunchIntentForPackage returns null when the package has no launcher entry; the
			// NullPointerException on the next line is then caught and the method returns "false".
			Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

			launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

			// FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with this same request code 0
			// and intent, so only the latest scheduled restart stays live.
			PendingIntent intent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);

			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

			// The alarm is held by the system, so it still fires after System.exit ends this
			// process and launches the app again; RTC does not wake a sleeping device.
			am.set(AlarmManager.RTC, time + System.currentTimeMillis(), intent);

			System.exit(0);

			ret = "true";

		} catch (Exception e)

		{

		}



		return ret;

	}


	public String getVersionCode(JSONArray data) throws JSONException

	{
		return ActivityUtils.getVersionCode();
	}

	public String getVersionName(JSONArray data) throws JSONException

	{
		return ActivityUtils.getVersionName();
	}

	public String getOSVersion(JSONArray data) throws JSONException

	{
		return ActivityUtils.getOSVersion();
	}

	public String getMaxCpuFreq(JSONArray data) throws JSONException

	{
		return CpuManager.getMaxCpuFreq();
	}

	public String getMinCpuFreq(JSONArray data) throws JSONException

	{
		return CpuManager.getMinCpuFreq();
	}

	public String getCurCpuFreq(JSONArray data) throws JSONException

	{
		return CpuManager.getCurCpuFreq();
	}

	public String getCpuName(JSONArray data) throws JSONException

	{
		return CpuManager.getCpuName();
	}

	public String getFreeMem(JSONArray data) throws JSONException

	{

		long freeMemSize = 0;



		// Looked up once and kept, shared with getTotalPrivateDirtyMem.
		if (mActivityManager == null)

		{

			mActivityManager = (ActivityManager)

					UnityPlayer.currentActivity

							.getSystemService(Context.ACTIVITY_SERVICE);

		}



		// 获取系统内存信息

		 ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();

		 mActivityManager.getMemoryInfo(outInfo);



		// 单位：MB

		 freeMemSize = outInfo.availMem / 1024 / 1024;



		// availMem is in bytes and integer division by 1024 twice gives whole MB, e.g. 1610612736
		// bytes becomes "1536".
		return String.valueOf(freeMemSize);

	}



	// 获取进程内存信息

	public String getTotalPrivateDirtyMem(JSONArray data) throws JSONException

	{

		String memString = "0";



		if (mActivityManager == null)

		{

			mActivityManager = (ActivityManager)

					UnityPlayer.currentActivity

							.getSystemService(Context.ACTIVITY_SERVICE);

		}



		int[] memPid =

				{ android.os.Process.myPid() };



		Debug.MemoryInfo[] processMemoryInfo = mActivityManager

				.getProcessMemoryInfo(memPid);



		// The result array lines up with memPid, so index 0 is this process; getTotalPrivateDirty
		// reports kilobytes.
		memString = processMemoryInfo[0].getTotalPrivateDirty() + "";



		return memString;

	}

	public String getCameraPath()

	{

		return Environment.getExternalStoragePublicDirectory(

				Environment.DIRECTORY_DCIM).getPath();

	}

	public  void  openURL(JSONArray data) throws JSONException
	{
		final String url=data.getString(0);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

			@Override

			public void run()

			{

				Intent i = new Intent();

				i.setAction(Intent.ACTION_VIEW);

				i.setData(Uri.parse(url));

				// resolveActivity is null when no installed app handles the URL; skipping
				// startActivity then avoids ActivityNotFoundException and the call does nothing.
				if (i.resolveActivity(UnityPlayer.currentActivity.getPackageManager()) != null){

					UnityPlayer.currentActivity.startActivity(i);

				}

			}

		});
	}

	public void saveTextureToAlbum(JSONArray data) throws JSONException
	{
		String path = data.getString(0);
		ZLogger.Warning("刷新相册：{0}", path);
		try{
			File f= new File(path);
			// A missing source file is skipped without any log beyond the first line. Otherwise it
			// is copied byte for byte into the public DCIM folder as gsdzz.jpg, replacing any file
			// of that name.
			if(f.exists()){
			try (InputStream is = new FileInputStream(path)) {
			ZLogger.Warning(getCameraPath());
			try (FileOutputStream fos = new FileOutputStream(getCameraPath() + "/gsdzz.jpg")) {
			int byteSum = 0;
			int byteRead = 0;
			byte[] buffer = new byte[1444];
			// Each pass copies up to 1444 bytes, writing only byteRead of them so the last partial
			// chunk is not padded; try-with-resources closes both streams even when a write fails.
			while ((byteRead = is.read(buffer)) != -1) { //读入多个字节到字节数组中，byteRead为一次读入的字节数
				byteSum += byteRead; //字节数 文件大小
				System.out.println(byteSum);
				fos.write(buffer, 0, byteRead);
			}
			}}
		}}
		catch (Exception e) {
			System.out.println("复制单个文件操作出错");
			e.printStackTrace();

		}
	}
	public  String  getCameraAccess(JSONArray data) throws JSONException
	{
		String ret="true";
		// Below API 21 the check is skipped and "true" is returned without probing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Camera camera = null;
			try {
				// Opening camera 0 throws when the camera is missing, in use or not permitted;
				// finally releases a successful open so the probe does not keep the camera.
				camera = Camera.open(0);
			} catch (Exception e) {
				ret="false";
			} finally {
				if (camera != null) {
					camera.release();
				}
			}
		}
		return ret;
	}


	public void goToAppSetting(JSONArray data) throws JSONException

	{

		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent();
				// Opens this app's details page in the system settings.
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				intent.setData(Uri.fromParts("package", UnityPlayer.currentActivity.getPackageName(), null));
				UnityPlayer.currentActivity.startActivity(intent);
			}
		});
	}



	public String copyTextToClipboard(JSONArray data) throws JSONException

	{
		final String text = data.getString(0);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

			@SuppressLint("NewApi")
			@Override
			public void run() {
				ClipboardManager clipboard = (ClipboardManager) UnityPlayer.currentActivity.getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("simple text", text);
				clipboard.setPrimaryClip(clip);
			}
		});
		// Returns before the posted copy runs, so "true" only means the request was queued.
		return "true";
	}

}
