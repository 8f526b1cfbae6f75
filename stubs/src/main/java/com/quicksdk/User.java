/*
 * Stand-in for QuickSDK's account service (sign-in is not rebuilt here): login signs in a local
 * guest, kept in the app's preferences, and answers the login notifier; logout answers the logout
 * notifier; a role sent by the game is logged (tag "QuickSDK").
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("quicksdk_guest", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = "guest_" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("uid", uid).apply();
        }
        QuickSDK.getInstance().loginNotifier.onSuccess(new UserInfo(uid, UUID.randomUUID().toString()));
    }

    public void logout(Activity activity) {
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Log.i("QuickSDK", "role create=" + isCreate + " " + roleInfo);
    }
}
