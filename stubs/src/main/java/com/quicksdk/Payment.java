/*
 * Stand-in for QuickSDK's billing (not rebuilt here): every order is logged (tag "QuickSDK") and
 * answered unpaid, through the pay notifier's onFailed with the order's cpOrderID and extras.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.i("QuickSDK", "pay " + orderInfo + " role " + roleInfo);
        QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "unpaid: no billing service",
                orderInfo.getExtrasParams());
    }
}
