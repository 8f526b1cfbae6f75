/*
 * Thin wrapper over UnityPlayer.UnitySendMessage, so callers name only the method and one string
 * parameter.
 */
package com.sy7;

import com.unity3d.player.UnityPlayer;

/**
 * 回调unity：消息都发给游戏中同一个接收对象
 */
public class UnityUtils {

    // 游戏中接收消息的对象名
    private static final String RECEIVER_OBJECT = "ZeroMain";
    // Lua事件的回调方法
    private static final String CALLBACK_LUA_EVENT = "SendLuaEvent";

    public static void call(String method, String param) {
        UnityPlayer.UnitySendMessage(RECEIVER_OBJECT, method, param);
    }

    /**
     * 事件名与数据以"\n"连接，作为一条消息发出
     */
    public static void SendLuaEvent(String event, String data) {
        // The receiver must split at the first newline, so an event name must not contain one; the
        // data may.
        call(CALLBACK_LUA_EVENT, event + "\n" + data);
    }
}
