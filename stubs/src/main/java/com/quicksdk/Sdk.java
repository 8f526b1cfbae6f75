/*
 * Stand-in for QuickSDK's lifecycle and init entry (not rebuilt here): init is logged with its
 * product code and key (tag "QuickSDK"), exit answers the exit notifier's onSuccess, and the
 * lifecycle calls do nothing.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void onCreate(Activity activity) {
    }

    public void init(Activity activity, String productCode, String productKey) {
        Log.i("QuickSDK", "init " + productCode + " " + productKey);
    }

    public void exit(Activity activity) {
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }
}
