/*
 * Handles the Chushou TV watch and record requests that come from the game side. Both feature
 * checks are fixed at false. So each query method answers "false", and each action posts a task to
 * the UI thread that sends a "-1" event back to Lua instead of opening anything.
 */
package com.zero.manager.chushou;

import com.sy7.UnityUtils;
import com.unity3d.player.UnityPlayer;
import com.zero.main.BaseManager;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Chushou TV
 */
public class ChushouManager extends BaseManager {
    private final String FUNC_CHUSHOUTV_WATCH = "chushoutv_getOnlineRoomListWithUI";
    private final String FUNC_CHUSHOUTV_RECORD = "chushoutv_startOnlineRecord";

    public ChushouManager() {
    }

    /**
     * 是否开启观看
     */
    public String isChuShouTvWatchEnabled(JSONArray args) throws JSONException {
        // Turns the boolean into the text "true" or "false". The no-argument check always returns
        // false, so this always gives "false".
        return isChuShouTvWatchEnabled() ? "true" : "false";
    }

    /**
     * 观看
     */
    public void chuShouTvWatch(JSONArray args) throws JSONException {
        // The method returns before the posted task runs. Inside the task the disabled check
        // always passes, so ChuShouTvEvent.WATCH always receives "-1".
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isChuShouTvWatchEnabled()) {
                    UnityUtils.SendLuaEvent("ChuShouTvEvent.WATCH", "-1");
                }
            }
        });
    }

    /**
     * 是否开启录播
     */
    public String isChuShouTvRecordEnabled(JSONArray args) throws JSONException {
        return isChuShouTvRecordEnabled() ? "true" : "false";
    }

    /**
     * 录播
     */
    public void chushouTvRecord(JSONArray args) throws JSONException {
        // The arguments are read on the calling thread. An array with fewer than two entries
        // therefore throws JSONException to the caller, and nothing is posted.
        final String serverId = args.getString(0);
        final String roleId = args.getString(1);
        final String roleName = args.getString(1);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Because the feature is disabled, the task sends "-1" on ChuShouTvEvent.RECORD.
                if (!isChuShouTvRecordEnabled()) {
                    UnityUtils.SendLuaEvent("ChuShouTvEvent.RECORD", "-1");
                }
            }
        });
    }

    /**
     * Hard-wired to false. This one value drives both the text answer and the "-1" event of the
     * watch path.
     */
    public boolean isChuShouTvWatchEnabled() {
        return false;
    }

    public boolean isChuShouTvRecordEnabled() {
        return false;
    }
}
