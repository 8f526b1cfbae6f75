/*
 * Receives share requests from the Unity side as positional JSONArray values and hands them to the
 * Android UI thread. Each JSONArray method reads its fields by index on the calling thread and
 * copies them into final locals. It then posts a Runnable through
 * UnityPlayer.currentActivity.runOnUiThread. Where a same-named overload with typed parameters
 * exists, the Runnable calls it with those values. Because reading comes first, an array that is
 * too short throws JSONException to the caller and nothing is posted. Two methods take a count
 * followed by key/value pairs and rebuild them into parallel arrays.
 */
package com.zero.manager.share;

import com.unity3d.player.UnityPlayer;
import com.zero.main.BaseManager;

import org.json.JSONArray;
import org.json.JSONException;

public class ShareManager extends BaseManager

{

	/**
	 * Fields are positional: title at 0, description at 1, link at 2, thumbnail path at 3; extra
	 * entries are ignored.
	 */
	public void share(JSONArray data) throws JSONException

	{

		final String title = data.getString(0);

		final String desc = data.getString(1);

		final String link = data.getString(2);

		final String thumbPath = data.getString(3);



		// The locals are final so the anonymous Runnable can capture them. runOnUiThread runs it
		// at once when already on the UI thread and otherwise queues it, so the typed overload may
		// run after this method returns.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {



			@Override

			public void run()

			{

				share(title, desc, link, thumbPath);

			}

		});

	}



	public void share(String title, String desc, String link, String thumbPath)

	{

	}

		/**
		 * The order differs from share: the link comes first at index 0, then title, description,
		 * thumbnail and an ext value at 4, so five entries are required.
		 */
		public void new_shareLink(JSONArray data) throws JSONException

	{

		final String link = data.getString(0);

		final String title = data.getString(1);

		final String desc = data.getString(2);

		final String thumbImage = data.getString(3);

		final String ext = data.getString(4);



		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {



			@Override

			public void run()

			{


			}

		});

	}

		public void new_shareImage(JSONArray data) throws JSONException

	{

		final String sceneId = data.getString(0);

		final String info = data.getString(1);

		// Two layouts are accepted. Two entries carry only sceneId and info, while any longer
		// array must hold eight, because indexes 2 through 7 are all read and a length of 3 to 7
		// throws JSONException.
		if (data.length() > 2){

		final String localImage = data.getString(2);

		final String thumbImage = data.getString(3);

		final String title = data.getString(4);

		final String desc = data.getString(5);

		final String ext = data.getString(6);

		data.getString(7);



		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {



			@Override

			public void run()

			{


			}

		});}
		else{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {



			@Override

			public void run()

			{


			}

		});
		}


	}

		public void new_shareText(JSONArray data) throws JSONException

	{

		final String text = data.getString(0);

		final String ext = data.getString(1);



		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {



			@Override

			public void run()

			{


			}

		});

	}

		public void new_shareImageWithText(JSONArray data) throws JSONException

	{

		final String localImage = data.getString(0);

		final String desc = data.getString(1);

		final String ext = data.getString(2);



		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {



			@Override

			public void run()

			{

			}

		});

	}

	public void new_shareTo(){};



	/**
	 * Seven positional strings, with cbInfo last at index 6; the typed overload receives them in
	 * the same order.
	 */
	public void getShareInfo(JSONArray data) throws JSONException

	{

		final String uid = data.getString(0);

		final String rid = data.getString(1);

		final String rn = data.getString(2);

		final String rl = data.getString(3);

		final String sid = data.getString(4);

		final String sn = data.getString(5);

		final String cbInfo = data.getString(6);



		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {



			@Override

			public void run()

			{


				getShareInfo(uid, rid, rn, rl, sid, sn, cbInfo);

			}

		});

	}



	public void getShareInfo(String uid, String rid, String rn, String rl,

							 String sid, String sn, String cbInfo)

	{

	}



	/**
	 * Same first six fields as getShareInfo, without cbInfo.
	 */
	public void initShareImage(JSONArray data) throws JSONException

	{

		final String uid = data.getString(0);

		final String rid = data.getString(1);

		final String rn = data.getString(2);

		final String rl = data.getString(3);

		final String sid = data.getString(4);

		final String sn = data.getString(5);



		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {



			@Override

			public void run()

			{


				initShareImage(uid, rid, rn, rl, sid, sn);

			}

		});



	}



	public void initShareImage(String uid, String rid, String rn, String rl,

								  String sid, String sn)

	{

	}



	public void getShareImage(JSONArray data) throws JSONException

	{

		int paramsCount = 0;

		// index starts at the count's own position, 2; each loop pass increments it before
		// reading, so the pairs start at 3.
		int index = 2;

		final String info = data.getString(0);

		final String cbInfo = data.getString(1);

		paramsCount = data.getInt(2);

		// A count of zero gives empty arrays and skips the loop; a negative count makes the array
		// allocation throw NegativeArraySizeException before anything is posted.
		final String keys[] = new String[paramsCount];

		final String values[] = new String[paramsCount];



		// key/value pairs follow the count

		for (int i=0; i < paramsCount; i++)

		{

			// With a count of 2 the reads go key 3, value 4, key 5, value 6, so the array needs 3
			// + 2 × count entries.
			index++;

			keys[i] = data.getString(index);

			index++;

			values[i] = data.getString(index);

		}



		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {



			@Override

			public void run()

			{
				// keys.length always equals the count read at index 2, so the typed overload gets
				// a count that matches both arrays.
				getShareImage(info,

						cbInfo,

						keys.length,

						keys,

						values);

			}

		});



	}






	public void getShareImage(String info, String cbInfo, int paramsCount,

								 String keys[], String values[])

	{

	}



	/**
	 * Seven strings; unlike getShareInfo, index 5 holds reportType instead of sn.
	 */
	public void shareImage(JSONArray data) throws JSONException

	{

		final String uid = data.getString(0);

		final String rid = data.getString(1);

		final String rname = data.getString(2);

		final String rLvl = data.getString(3);

		final String sid = data.getString(4);



		final String reportType = data.getString(5);

		final String cbInfo = data.getString(6);

		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {



			@Override

			public void run()

			{

				shareImage(uid, rid, rname, rLvl, sid, reportType, cbInfo);

			}

		});



	}



	public void shareImage(String uid, String rid, String rname,

							  String rLevel, String sid, String reportType,

							  String cbInfo)

	{

	}





	public void initSharePriceWithRoleId(JSONArray data) throws JSONException

	{

		final String uid = data.getString(0);

		final String rid = data.getString(1);

		final String rn = data.getString(2);

		final String rl = data.getString(3);

		final String sid = data.getString(4);

		final String sn = data.getString(5);

		final String pid = data.getString(6);



		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {



			@Override

			public void run()

			{


				initSharePriceWithRoleId(uid, rid, rn, rl, sid, sn, pid);

			}

		});



	}



	public void initSharePriceWithRoleId(String uid, String rid, String rn,

											String rl, String sid, String sn,

											String pid)

	{

	}



	public void getSharePricePhotoWithAction(JSONArray data) throws JSONException

	{

		// Same pair layout as getShareImage, shifted: the count sits at 8, so with a count of 1
		// the key is read at 9 and the value at 10, needing 11 entries.
		int index = 8;

		final String uid = data.getString(0);

		final String rid = data.getString(1);

		final String rn = data.getString(2);

		final String rl = data.getString(3);

		final String sid = data.getString(4);

		final String sn = data.getString(5);

		final String sp = data.getString(6);

		final String act = data.getString(7);

		final int paramsCount = data.getInt(8);



		final String keys[] = new String[paramsCount];

		final String values[] = new String[paramsCount];



		// key/value pairs follow the count

		for (int i=0; i < paramsCount; i++)

		{

			index++;

			keys[i] = data.getString(index);

			index++;

			values[i] = data.getString(index);

		}



		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {



			@Override

			public void run()

			{


				getSharePricePhotoWithAction(uid, rid, rn, rl, sid, sn, sp,

						act, paramsCount, keys, values);

			}

		});



	}

	public void getSharePricePhotoWithAction(String uid, String rid,

												String rn, String rl,



												String sid,

												String sn,



												String sp,

												String act,

												int paramsCount,

												String keys[],

												String values[])

	{

	}

}
