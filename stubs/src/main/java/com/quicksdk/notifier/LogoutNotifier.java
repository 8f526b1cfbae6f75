/* Stand-in for QuickSDK's LogoutNotifier callback (not rebuilt here). */
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();
    void onFailed(String code, String message);
}
