package com.sy7;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * What the activity hands to ZeroMain: the game's calls by name and the activity's lifecycle.
 */
public interface IZeroMain {
    String callByJson(String classMethodName, String argsJson);

    void start(Bundle paramBundle);

    void onNewIntent(Intent paramIntent);

    void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent);

    void onSaveInstanceState(Bundle paramBundle);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    boolean dispatchGenericMotionEvent(MotionEvent event, boolean isDefaultInvoke);

    boolean dispatchKeyEvent(KeyEvent event, boolean isDefaultInvoke);

    boolean onGenericMotionEvent(MotionEvent event, boolean isDefaultInvoke);
}
