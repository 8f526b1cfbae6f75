/* Stand-in for QuickSDK's ExitNotifier callback (not rebuilt here). */
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();
    void onFailed(String code, String message);
}
