/*
 * Receives game lifecycle and logging calls as JSONArray arguments and returns an empty string
 * each time. The role calls (createRole, enterGame, roleLevelUp) first check on the calling thread
 * that the array reaches index 13. They then post _uploadRoleData to the UI thread, which copies
 * fourteen positional strings into a QuickSDK GameRoleInfo and submits it through
 * User.setGameRoleInfo, with a flag that marks a role creation. The other entry points read their
 * positional arguments up front, so a short array throws JSONException back to the caller.
 */
package com.zero.manager.log;

import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.unity3d.player.UnityPlayer;
import com.zero.main.BaseManager;

import org.json.JSONArray;
import org.json.JSONException;

public class LogManager extends BaseManager
{
    //调用接口
    public String loginFinish(JSONArray param) throws JSONException
    {
        // An empty array throws JSONException here, before the UI post.
        String data = param.getString(0);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            }
        });
        return "";
    }
    public String selectServer(JSONArray argsArray) throws JSONException
    {
        // Indices 0 to 2 must exist, so an array shorter than three entries throws JSONException
        // from this method.
        String sid = argsArray.getString(0);
        String sname = argsArray.getString(1);
        String pid = argsArray.getString(2);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            }
        });
        return "";
    }


    /**
     * 创建角色
     */
    public String createRole(JSONArray argsArray) throws JSONException
    {
        // _uploadRoleData reads indices 0 to 13 on the UI thread: a shorter array throws here, before
        // anything is posted, so the caller gets the error.
        argsArray.getString(13);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Passing true tells the SDK that this upload is a role creation.
                _uploadRoleData(argsArray, true);
            }
        });
        return "";

    }

    /**
     * Follows the same validation and upload as createRole, but passes switchCreate false, so the
     * SDK receives it as an update of an existing role.
     */
    public String enterGame(JSONArray argsArray) throws JSONException
    {

        // This check matters because _uploadRoleData catches JSONException and returns quietly.
        // Without it, a short array would fail unseen on the UI thread rather than with an
        // exception to the caller.
        argsArray.getString(13);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                _uploadRoleData(argsArray, false);
            }
        });
        return "";

    }

    /**
     * Level-ups reuse the enterGame path: the same index-13 check and a non-creation upload.
     */
    public  String roleLevelUp(JSONArray argsArray) throws JSONException
    {
        argsArray.getString(13);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                _uploadRoleData(argsArray, false);
            }
        });
        return "";
    }



    //教程开始
    public String tutorialBegin(JSONArray argsArray) throws JSONException
    {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            }
        });
        return "";
    }

    //教程结束
    public String tutorialComplete(JSONArray argsArray) throws JSONException
    {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            }
        });

        return "";
    }

    //Thai教程结束
    public String thaiTutorialComplete(JSONArray argsArray) throws JSONException
    {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            }
        });

        return "";
    }



    /**
     * 进入选择服务器页面
     */
    public String hkSelectServer(JSONArray argsArray) throws JSONException
    {
        // Index 0 is required: an empty array throws JSONException before the post.
        String name = argsArray.getString(0);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            }
        });

        return "";


    }

    /**
     * 触发beforeLoad
     */
    public String hkBeforeLoad(JSONArray argsArray) throws JSONException
    {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            }
        });

        return "";

    }

    /**
     * 触发afterLoad
     */
    public String hkAfterLoad(JSONArray argsArray) throws JSONException
    {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            }
        });
        return "";
    }

    /**
     * 进入游戏
     */
    public String hkEnterGame(JSONArray argsArray) throws JSONException
    {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            }
        });
        return "";

    }
    public String hkLoginFinish(JSONArray argsArray) throws JSONException
    {
        // As with hkSelectServer, an empty array throws JSONException here.
        String params = argsArray.getString(0);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            }
        });
        return "";
    }

    /**
     * 支付成功
     */
    public String paySuccess(JSONArray argsArray) throws JSONException
    {
        // Index 0 must exist, so an empty array throws JSONException to the caller.
        String params = argsArray.getString(0);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            }
        });
        return "";
    }

    public String logPayFinish(JSONArray argsArray) throws JSONException
    {
        String cpOrder = argsArray.getString(0);
        String productId = argsArray.getString(1);
        String productName = argsArray.getString(2);
        String amount = argsArray.getString(3);
        String currency = argsArray.getString(4);
        String paymentId = argsArray.getString(5);
        String transactionId = argsArray.getString(6);
        String status = argsArray.getString(7);
        String enterServerId = argsArray.getString(8);
        String enterServerName = argsArray.getString(9);
        String roleName = argsArray.getString(10);
        String roleLevel = argsArray.getString(11);
        // Index 12 is the last entry read, so logPayFinish needs thirteen entries. A 12-entry
        // array throws JSONException at this line.
        String currentServerId = argsArray.getString(12);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            }
        });
        return "";
    }










	/*===========================================私有方法================================*/

    /**
     *  调起SDK上传角色信息
     *
     *  @param switchCreate 创建角色时为true
     */
    private void _uploadRoleData(JSONArray argsArray, boolean switchCreate)
    {
        // Needs 14 entries, indices 0 to 13; the callers have checked the last one before posting.
        try
        {
            // Positional layout: 0 server id, 1 server name, 2 role id, 3 role name, 4 level, 5
            // VIP level, 6 power, 7 party id, 8 party name, 9 gender, 10 profession id, 11
            // creation time, 12 balance, 13 profession.
            String sid = argsArray.getString(0);
            String sname = argsArray.getString(1);
            String rid = argsArray.getString(2);
            String rname = argsArray.getString(3);
            String rlevel = argsArray.getString(4);
            String rvip = argsArray.getString(5);
            String rpower = argsArray.getString(6);
            String pid = argsArray.getString(7);
            String pname = argsArray.getString(8);
            String rgender = argsArray.getString(9);
            String rprofess = argsArray.getString(10);
            String rcreatetime = argsArray.getString(11);
            String balance = argsArray.getString(12);
            String profess = argsArray.getString(13);
            GameRoleInfo gameRoleData = new GameRoleInfo();
            gameRoleData.setServerID(sid);
            gameRoleData.setServerName(sname);
            gameRoleData.setGameRoleID(rid);
            gameRoleData.setGameRoleName(rname);
            gameRoleData.setGameUserLevel(rlevel);
            gameRoleData.setVipLevel(rvip);
            gameRoleData.setGameRolePower(rpower);
            gameRoleData.setPartyId(pid);
            gameRoleData.setPartyName(pname);
            gameRoleData.setGameRoleGender(rgender);
            gameRoleData.setProfessionId(rprofess);
            gameRoleData.setRoleCreateTime(rcreatetime);
            gameRoleData.setGameBalance(balance);
            // The party role id is fixed at "0", and the party role name reuses index 3, the role
            // name, rather than a separate argument.
            gameRoleData.setPartyRoleId("0");
            gameRoleData.setPartyRoleName(argsArray.getString(3));
            gameRoleData.setProfession(profess);
            // The friend list is set to the fixed text "无" on every upload.
            gameRoleData.setFriendlist("无");

            // The upload uses the current Unity activity. switchCreate is true from createRole and
            // false from enterGame and roleLevelUp.
            User.getInstance().setGameRoleInfo(UnityPlayer.currentActivity, gameRoleData, switchCreate);
        }
        catch (JSONException e)
        {
            // A missing or unreadable entry stops the upload: nothing is sent to the SDK, and no
            // error reaches the caller, which has already returned.
            return;
        }
    }

}
