/*
 * Entry activity that owns one IZeroMain, created and started in onCreate. Each later lifecycle
 * callback calls the Activity superclass first, then forwards to it. Game calls pass straight
 * through callByJson. Input dispatches run the default Activity handling first and hand its result
 * along, so ZeroMain gives the final answer. UnityPlayer.currentActivity is set before ZeroMain
 * starts, so it is already in place while start runs.
 */
package com.sy7;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.unity3d.player.UnityPlayer;
import com.zero.main.ZeroMain;

/**
 * 启动Activity：创建ZeroMain并把生命周期转给它，游戏通过callByJson调用
 */
public class MainActivity extends Activity {

    /**
     * Null until onCreate, and every forwarding method below relies on onCreate having run first.
     */
    private IZeroMain zeroMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
        zeroMain = new ZeroMain();
        zeroMain.start(savedInstanceState);
    }

    /**
     * Valid only after onCreate has created zeroMain.
     */
    public String callByJson(String classMethodName, String argsJson) {
        return zeroMain.callByJson(classMethodName, argsJson);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        zeroMain.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        zeroMain.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        zeroMain.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        zeroMain.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        zeroMain.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        zeroMain.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        zeroMain.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        zeroMain.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        zeroMain.onDestroy();
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        // super runs before ZeroMain, so the default handling always happens and its result
        // becomes isDefaultInvoke.
        return zeroMain.dispatchGenericMotionEvent(event, super.dispatchGenericMotionEvent(event));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return zeroMain.dispatchKeyEvent(event, super.dispatchKeyEvent(event));
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return zeroMain.onGenericMotionEvent(event, super.onGenericMotionEvent(event));
    }
}
