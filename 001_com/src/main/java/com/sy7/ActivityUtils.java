/*
 * Static helpers for the Unity side, each reaching the running activity through
 * UnityPlayer.currentActivity, so that activity must be set before any of them is called. The info
 * getters fall back to "unknown" instead of throwing. The toast and dialog helpers post their work
 * to the UI thread. Dialog results and APM reports go back to Unity through UnityUtils.call as a
 * callback name plus a delimited string. The file helpers read whole files or assets into byte
 * arrays, compute MD5 hex and write bytes, and report failure as null, "" or false rather than
 * throwing.
 */
package com.sy7;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 给unity调用的一些工具方法
 *
 */
public class ActivityUtils {

    //apm 回调
    private static final String CALLBACK_CallApmSystem = "CallApmSystem";
    //确认框按钮点击事件回调
    private static final String CALLBACK_SHOW_CONFIRM = "callback_showConfirm";

    public static Boolean isAqyStart = false;

    // ====================== 获取信息 ======================
    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取运营商名字
     *
     * @return SIM卡就绪时为运营商名，否则为"unknown"
     */
    public static String getMno() {
        String mNo;
        TelephonyManager tm = (TelephonyManager) UnityPlayer.currentActivity.getSystemService(Context.TELEPHONY_SERVICE);
        int state = tm.getSimState();
        // The carrier name is read only in the ready state; any other SIM state, such as absent or
        // locked, returns "unknown".
        if (state == TelephonyManager.SIM_STATE_READY) {
            mNo = tm.getSimOperatorName();
        } else {
            mNo = "unknown";
        }
        return mNo;
    }

    /**
     * 获取版本号
     *
     * @return String  当前版本的版本号
     */
    public static String getVersionCode() {
        String ver = "unknown";
        // Any lookup failure is swallowed, so the caller gets "unknown"; the int versionCode is
        // turned into a string by concatenation with "".
        try {
            ver = UnityPlayer.currentActivity.getPackageManager()
                    .getPackageInfo(UnityPlayer.currentActivity.getPackageName(), 0).versionCode + "";
        } catch (Exception e) {
        }
        return ver;
    }

    /**
     * 获取版本名
     *
     * @return 当前版本名
     */
    public static String getVersionName() {
        String ver = "unknown";
        try {
            ver = UnityPlayer.currentActivity.getPackageManager()
                    .getPackageInfo(UnityPlayer.currentActivity.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return ver;
    }

    public static void sendApm(int code, int info, int time, String des) {
        try {
            // Fields are joined with '^', so sendApm(2, 5, 120, "ok") sends "2^5^120^ok"; any
            // exception from the call is swallowed so reporting cannot break the caller.
            UnityUtils.call(CALLBACK_CallApmSystem, code + "^" + info + "^" + time + "^" + des);
        } catch (Exception e) {
        }
    }

    /**
     * 直接Natice退出
     */
    public static void simpleExit() {
        // Finishing first and then killing the process ends the app at once, without waiting for
        // the normal lifecycle to tear it down.
        UnityPlayer.currentActivity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 显示提示框
     */
    public static void toast(final String msg) {
        // A Toast must be created on the UI thread, and callers from Unity run on another thread,
        // hence runOnUiThread.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(UnityPlayer.currentActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 显示提示框
     */
    public static void showConfirm(String title, String message, String bt_positive,
                                   final DialogInterface.OnClickListener onClickHandler) {
        // Passing "" as the negative text makes the five-argument overload skip the negative
        // button, giving a one-button dialog.
        showConfirm(title, message, bt_positive, "", onClickHandler);
    }

    /**
     * 显示提示框
     */
    public static void showConfirm(final String title, final String msg, final String bt_positive,
                                   final String bt_negative, final DialogInterface.OnClickListener onClickHandler) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
                builder.setTitle(title);
                builder.setMessage(msg);
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setPositiveButton(bt_positive, onClickHandler);
                // bt_negative must not be null; "" means no negative button. Both buttons share
                // one listener, which tells them apart by the which argument.
                if(!bt_negative.equals("")) {
                    builder.setNegativeButton(bt_negative, onClickHandler);
                }
                AlertDialog dlg = builder.create();
                // With cancel and outside-touch dismissal both off, the dialog closes only through
                // a button, so the listener always runs.
                dlg.setCanceledOnTouchOutside(false);
                dlg.setCancelable(false);
                dlg.show();
            }
        });
    }

    /**
     * 显示确认框。结果通过UnityUtils.call(CALLBACK_SHOW_CONFIRM, params)返回，
     * params为：callBack + "\n1"（点击了确定的button）或 callBack + "\n0"（点击了取消的button）
     *
     * @param title      对话框title的内容
     * @param message    对话框中提示信息的内容
     * @param bt_positive 确定按钮文字
     * @param bt_negative 取消按钮文字
     * @param callBack   随结果一起回传的回调标识
     */
    public static void showConfirm(final String title, final String message, final String bt_positive,
                                   final String bt_negative, final String callBack) {
        showConfirm(title, message, bt_positive, bt_negative, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // For callBack "buy", the positive button sends "buy\n1" and the negative sends
                // "buy\n0"; other which values send nothing.
                if (which == Dialog.BUTTON_POSITIVE) {
                    UnityUtils.call(CALLBACK_SHOW_CONFIRM, callBack + "\n1");
                } else if (which == Dialog.BUTTON_NEGATIVE) {
                    UnityUtils.call(CALLBACK_SHOW_CONFIRM, callBack + "\n0");
                }
            }
        });
    }

    // ====================== 文件工具 ======================

    /**
     * 获取数据md5
     *
     * @param ins 数据
     * @return 32位十六进制md5，失败时为空串
     */
    public static String getMd5(byte[] ins) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(ins);
            // Signum 1 keeps the digest positive, but toString(16) drops leading zeros, so a
            // digest starting with byte 0x0a yields 31 digits and the loop prepends one "0".
            String md5 = new BigInteger(1, digest.digest()).toString(16);
            while (md5.length() < 32) {
                md5 = "0" + md5;
            }
            return md5;
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * 获取文件md5
     *
     * @param file 文件
     * @return 32位十六进制md5，失败时为空串
     */
    public static String getMd5(File file) {
        try {
            // If getFile fails it returns null, digest.update then throws, and the byte overload
            // catches that and returns "".
            return getMd5(getFile(file));
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * 获取文件byte[]
     *
     * @param file 文件
     * @return 文件内容，失败时为null
     */
    public static byte[] getFile(File file) {
        byte[] buff;
        try (FileInputStream fis = new FileInputStream(file)) {
            // The buffer is sized from available() and filled by a single read call.
            int size = fis.available();
            buff = new byte[size];
            fis.read(buff);
        } catch (Exception ex) {
            return null;
        }
        return buff;
    }

    /**
     * 获取 assets下文件byte[]
     *
     * @param filename assets下的文件名
     * @return 文件内容，失败时为null
     */
    public static byte[] getAssetsFile(String filename) {
        byte[] buff;
        try (InputStream in = UnityPlayer.currentActivity.getAssets().open(filename)) {
            // available() and a single read can fall short of a compressed asset: read to the end.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            // Chunks are copied until read returns -1, so the asset length need not be known in
            // advance.
            for (int n; (n = in.read(chunk)) != -1; ) {
                out.write(chunk, 0, n);
            }
            buff = out.toByteArray();
        } catch (Exception ex) {
            return null;
        }
        return buff;
    }

    public static boolean writeFile(File file, byte[] bs) {
        // Without the append flag the file is truncated and overwritten; any failure to open,
        // write or flush returns false, and try-with-resources closes the stream.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(bs);
            fos.flush();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
