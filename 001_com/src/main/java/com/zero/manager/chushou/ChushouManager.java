/*
 * Bridges watch and record requests, which arrive as JSONArray calls, to two availability checks.
 * When a check fails, the answer comes back asynchronously on the UI thread as a "-1" Lua event.
 * The string variants turn the checks into "true" or "false" for the caller. Both checks return
 * false here, so each watch or record call that reaches the UI thread sends "-1".
 */
package com.zero.manager.chushou;

import com.sy7.UnityUtils;
import com.unity3d.player.UnityPlayer;
import com.zero.main.BaseManager;

import org.json.JSONArray;
import org.json.JSONException;

public class ChushouManager extends BaseManager
{
    /**
     * 	<summary>
     * 	查看触手
     * 	</summary>
     */
    private final String FUNC_CHUSHOUTV_WATCH = "chushoutv_getOnlineRoomListWithUI";
    /**
     * 	<summary>
     * 	录制触手
     * 	</summary>
     */
    private final String FUNC_CHUSHOUTV_RECORD = "chushoutv_startOnlineRecord";



    public String isChuShouTvWatchEnabled(JSONArray param) throws JSONException
    {
        // Callers reached by reflection get a String back, so the boolean is returned as the
        // literal text "true" or "false".
        return isChuShouTvWatchEnabled() ? "true" : "false";
    }

    public void chuShouTvWatch(JSONArray param) throws JSONException
    {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // This method returns nothing, so the outcome reaches the game only through the
                // Lua event sent from the UI thread.
                if (!isChuShouTvWatchEnabled())
                {
                    UnityUtils.SendLuaEvent("ChuShouTvEvent.WATCH", "-1");
                }
            }
        });
    }

    public String isChuShouTvRecordEnabled(JSONArray param) throws JSONException
    {
        return isChuShouTvRecordEnabled() ? "true" : "false";
    }

    public void chushouTvRecord(JSONArray param) throws JSONException
    {
        // Reading indices 0 and 1 means an array with fewer than two entries throws JSONException
        // here, before anything is posted to the UI thread.
        param.getString(0);
        param.getString(1);
        param.getString(1);

        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (!isChuShouTvRecordEnabled())
                {
                    UnityUtils.SendLuaEvent("ChuShouTvEvent.RECORD", "-1");
                    return;
                }
            }
        });
    }

    /**
     * The record entry points treat the false result as unavailable and answer with "-1".
     */
    public boolean isChuShouTvRecordEnabled()
    {
        try
        {
            return false;
        } catch (Exception exception)
        {
            exception.printStackTrace();
            return false;
        }
    }

    public boolean isChuShouTvWatchEnabled()
    {
        try
        {
            return false;
        } catch (Exception exception)
        {
            exception.printStackTrace();
            return false;
        }
    }
}
