package com.quicksdk;

import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

/** For tests: the notifiers the game registered, to answer as the SDK itself would. */
public class Notifiers {
    public static LoginNotifier login() {
        return QuickSDK.getInstance().loginNotifier;
    }

    public static SwitchAccountNotifier switchAccount() {
        return QuickSDK.getInstance().switchAccountNotifier;
    }

    public static PayNotifier pay() {
        return QuickSDK.getInstance().payNotifier;
    }
}
