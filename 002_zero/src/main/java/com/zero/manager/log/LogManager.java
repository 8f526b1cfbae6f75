/*
 * Receives game log events as JSONArray arguments and returns an empty string for each one. Every
 * public method hands its work to the UI thread through UnityPlayer.currentActivity.runOnUiThread.
 * Only createRole, enterGame and roleLevelUp do real work: they check the size of the array right
 * away and then post _uploadRoleData. That method maps a 13-entry role record onto a QuickSDK
 * GameRoleInfo and uploads it with User.setGameRoleInfo. The isCreate flag is true only for a
 * newly created role.
 */
package com.zero.manager.log;

import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.unity3d.player.UnityPlayer;
import com.zero.main.BaseManager;

import org.json.JSONArray;
import org.json.JSONException;

//quicksdk函数接口
public class LogManager extends BaseManager {

    public String loginFinish(JSONArray args) throws JSONException {
        // Reading entry 0 on the calling thread makes an empty array throw JSONException to the
        // caller before anything is posted.
        String tag = args.getString(0);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // todo
            }
        });
        return "";
    }

    public String selectServer(JSONArray args) throws JSONException {
        // Entries 0 to 2 are read here, so any array shorter than three entries throws before the
        // post.
        String serverid = args.getString(0);
        String name = args.getString(1);
        String roleid = args.getString(2);

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // todo
            }
        });
        return "";
    }

    /**
     * args is read on the UI thread after this method has already returned "", so its last entry is
     * read here: a shorter array raises to the caller before anything is posted.
     */
    public String createRole(final JSONArray args) throws JSONException {
        args.getString(12);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only this path passes isCreate as true, which marks the upload as a new role.
                // enterGame and roleLevelUp send the same record with false.
                _uploadRoleData(args, true);
            }
        });
        return "";
    }

    public String enterGame(final JSONArray args) throws JSONException {
        // This uses the same 13-entry guard as createRole. The upload task reads the array later,
        // and by then this method has already returned.
        args.getString(12);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The role already exists here, so the upload goes out with isCreate false.
                _uploadRoleData(args, false);
            }
        });
        return "";
    }

    public String roleLevelUp(final JSONArray args) throws JSONException {
        args.getString(12);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A level-up resends the whole 13-entry record, not only the level at entry 4,
                // because it shares the upload path with enterGame.
                _uploadRoleData(args, false);
            }
        });
        return "";
    }


    /**
     * This method and the tutorial, hkBeforeLoad, hkAfterLoad and hkEnterGame methods below never
     * read args. Any array, even an empty one, returns "".
     */
    public String tutorialBegin(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // todo
            }
        });
        return "";
    }

    public String tutorialComplete(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // todo
            }
        });
        return "";
    }

    public String thaiTutorialComplete(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // todo
            }
        });
        return "";
    }

    public String hkSelectServer(JSONArray args) throws JSONException {
        // Entry 0 is read before posting, so an empty array throws JSONException to the caller.
        final String serverId = args.getString(0);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // todo
            }
        });
        return "";
    }

    public String hkBeforeLoad(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // todo
            }
        });
        return "";
    }

    public String hkAfterLoad(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // todo
            }
        });
        return "";
    }

    public String hkEnterGame(JSONArray args) throws JSONException {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // todo
            }
        });
        return "";
    }



    public String hkLoginFinish(JSONArray args) throws JSONException {
        // Like loginFinish, this needs at least one entry, or it throws before the post.
        String accountId = args.getString(0);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // todo
            }
        });
        return "";
    }

    public String paySuccess(JSONArray args) throws JSONException {
        // Entry 0 is read on the calling thread, so at least one entry is needed.
        final String price = args.getString(0);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // todo
            }
        });
        return "";
    }

    public String logPayFinish(JSONArray args) throws JSONException {
        // Entries 0 to 12 are read in order before the post. An array of fewer than 13 entries
        // throws JSONException at the first missing index.
        final String orderNo = args.getString(0);
        final String receipt = args.getString(1);
        final String channelType = args.getString(2);
        final String channelUid = args.getString(3);
        final String sku = args.getString(4);
        final String currency = args.getString(5);
        final String quantity = args.getString(6);
        final String price = args.getString(7);
        final String sampId = args.getString(8);
        final String accountId = args.getString(9);
        final String serverId = args.getString(10);
        final String roleCreateTime = args.getString(11);
        final String level = args.getString(12);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // todo
            }
        });
        return "";
    }

    /**
     * Expects at least 13 entries: 0 server id, 1 server name, 2 role id, 3 role name, 4 level, 5
     * VIP level, 6 power, 7 party id, 8 party name, 9 gender, 10 profession id, 11 create time, 12
     * balance. The callers read entry 12 before posting, so a short array never reaches this.
     */
    private void _uploadRoleData(JSONArray args, boolean isCreate) {
        try {
            // A new GameRoleInfo is built for each upload, so no value carries over from an
            // earlier call.
            GameRoleInfo roleInfo = new GameRoleInfo();
            roleInfo.setServerID(args.getString(0));
            roleInfo.setServerName(args.getString(1));
            roleInfo.setGameRoleID(args.getString(2));
            roleInfo.setGameRoleName(args.getString(3));
            roleInfo.setGameUserLevel(args.getString(4));
            roleInfo.setVipLevel(args.getString(5));
            roleInfo.setGameRolePower(args.getString(6));
            roleInfo.setPartyId(args.getString(7));
            roleInfo.setPartyName(args.getString(8));
            roleInfo.setGameRoleGender(args.getString(9));
            roleInfo.setProfessionId(args.getString(10));
            roleInfo.setRoleCreateTime(args.getString(11));
            roleInfo.setGameBalance(args.getString(12));
            // Four fields do not come from args. The party role id is fixed at "0", the party role
            // name reuses the role name from entry 3, and the profession and friend list are both
            // fixed at 无.
            roleInfo.setPartyRoleId("0");
            roleInfo.setPartyRoleName(args.getString(3));
            roleInfo.setProfession("无");
            roleInfo.setFriendlist("无");
            // This runs inside the task posted to the UI thread and passes the current Unity
            // activity to the QuickSDK upload. A JSONException thrown by any read above skips this
            // call.
            User.getInstance().setGameRoleInfo(UnityPlayer.currentActivity, roleInfo, isCreate);	//上传角色信息
        } catch (JSONException e) {

        }
    }
}
