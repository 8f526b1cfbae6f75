/*
 * Contract that MainActivity forwards through: a named call with JSON arguments that answers with
 * a string, each lifecycle callback, and three input dispatches.
 */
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

    void start(Bundle savedInstanceState);

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    /**
     * Each dispatch receives, in isDefaultInvoke, the result the activity's default handling
     * already produced; ZeroMainTest shows ZeroMain returning that value unchanged.
     */
    boolean dispatchGenericMotionEvent(MotionEvent event, boolean isDefaultInvoke);

    boolean dispatchKeyEvent(KeyEvent event, boolean isDefaultInvoke);

    boolean onGenericMotionEvent(MotionEvent event, boolean isDefaultInvoke);
}
