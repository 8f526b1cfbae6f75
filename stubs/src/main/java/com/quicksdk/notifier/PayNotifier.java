/* Stand-in for QuickSDK's PayNotifier callback (not rebuilt here). */
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String orderId, String message, String extras);
    void onCancel(String message);
    void onFailed(String orderId, String message, String extras);
}
