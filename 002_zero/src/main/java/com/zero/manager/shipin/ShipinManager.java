/*
 * Tells the script side that the pop page is unsupported: isShowPopPageEnabled always answers
 * "false" because its private check returns false, and showPopPage sends the Lua event
 * ShowPopPageEvent.SHOW with "notSupport" on the UI thread.
 */
package com.zero.manager.shipin;

import com.sy7.UnityUtils;
import com.unity3d.player.UnityPlayer;
import com.zero.main.BaseManager;

import org.json.JSONArray;
import org.json.JSONException;

public class ShipinManager extends BaseManager {

	private final String FUNC_SHOW_POP_PAGE = "showPopPage";


	public String isShowPopPageEnabled(JSONArray data) throws JSONException {
		return isShowPopPageEnabled() ? "true" : "false";
	}

	private boolean isShowPopPageEnabled() {
		return false;
	}

	public void showPopPage(JSONArray data) throws JSONException {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!isShowPopPageEnabled()) {
					UnityUtils.SendLuaEvent("ShowPopPageEvent.SHOW", "notSupport");
				}
			}
		});


	}


}
