/*
 * Registers the manager classes and routes two kinds of traffic to them. String-named calls with
 * JSON array arguments are dispatched by reflection in callByJson. Activity lifecycle events are
 * passed to every manager that BaseManager returns. The constructor clears the shared BaseManager
 * registry before adding the classes, so a second ZeroMain replaces the registrations rather than
 * duplicating them. The input and motion dispatch hooks return the default result they are given.
 */
package com.zero.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.sy7.IZeroMain;
import com.zero.manager.background.BackgroundManager;
import com.zero.manager.chushou.ChushouManager;
import com.zero.manager.immersion.ImmersionManager;
import com.zero.manager.log.LogManager;
import com.zero.manager.sdk.SdkManager;
import com.zero.manager.share.ShareManager;
import com.zero.manager.shipin.ShipinManager;
import com.zero.manager.touxiang.TouxiangManager;
import com.zero.manager.utils.UtilsManager;
import com.zero.tools.ZLogger;

import org.json.JSONArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ZeroMain implements IZeroMain {

	/**
	 * The constructor registers these classes with BaseManager; callByJson finds a manager through
	 * BaseManager.getSubManager using the text before the dot.
	 */
	private Class<BaseManager>[] managerList = new Class[] {
			ChushouManager.class,
			ImmersionManager.class,
			LogManager.class,
			SdkManager.class,
			ShareManager.class,
			ShipinManager.class,
			TouxiangManager.class,
			UtilsManager.class,
			BackgroundManager.class,

	};

	public ZeroMain()
	{
		BaseManager.clearAllSubManagers();
		for (Class<BaseManager> managerClass : managerList)
			BaseManager.addSubManager(managerClass);
	}

	@Override
	public String callByJson(String classMethodName, String argsJson) {

		try {
			JSONArray argsArray;
			// Null, empty or whitespace-only arguments become an empty array, so methods that read
			// no arguments can be called without JSON.
			if (argsJson == null || argsJson.trim().compareTo("") == 0)
				argsArray = new JSONArray();
			else
				argsArray = new JSONArray(argsJson);

			// "Manager.method" targets a sub manager, a bare name targets this object
			Object object;
			Method method;
			if (classMethodName.contains(".")) {
				// split takes a regex, so the dot is escaped. "SdkManager.pay" gives "SdkManager"
				// and "pay", and only these first two parts are used.
				String[] parts = classMethodName.split("\\.");
				object = BaseManager.getSubManager(parts[0]);
				// getDeclaredMethod finds only methods declared on the manager's own class that
				// take exactly one JSONArray parameter; inherited methods are not matched.
				method = object.getClass().getDeclaredMethod(parts[1], JSONArray.class);
			} else {
				object = this;
				method = object.getClass().getDeclaredMethod(classMethodName, JSONArray.class);
			}

			// A void target returns null and falls through to the empty string below; a String
			// result is returned as it is.
			Object result = method.invoke(object, argsArray);
			if (result != null)
				return result.toString();
		} catch (Exception e) {
			// An exception inside the target arrives wrapped in InvocationTargetException: its
			// cause carries the message.
			Throwable error = e instanceof InvocationTargetException ? e.getCause() : e;
			ZLogger.Error("callByJson调用异常 classMethodName={0} argsJson={1} exception={2}", classMethodName, argsJson,
					error.getMessage());
			// Any failure returns "!!" plus the message: bad JSON, an unknown method, or an
			// exception inside the target.
			return "!!" + error.getMessage();
		}
		return "";
	}

	@Override
	public void start(Bundle savedInstanceState)
	{
		// Every manager from BaseManager receives each lifecycle call; SdkManager, for example,
		// passes them on to QuickSDK.
		for (BaseManager manager : BaseManager.getAllSubManagers())
		{
			manager.start(savedInstanceState);
		}
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		for (BaseManager manager : BaseManager.getAllSubManagers())
		{
			manager.onNewIntent(intent);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		for (BaseManager manager : BaseManager.getAllSubManagers())
		{
			manager.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		for (BaseManager manager : BaseManager.getAllSubManagers())
		{
			manager.onSaveInstanceState(outState);
		}
	}

	@Override
	public void onStart() {
		for (BaseManager manager : BaseManager.getAllSubManagers())
		{
			manager.onStart();
		}
	}

	@Override
	public void onRestart() {
		for (BaseManager manager : BaseManager.getAllSubManagers())
		{
			manager.onRestart();
		}
	}

	@Override
	public void onResume() {
		for (BaseManager manager : BaseManager.getAllSubManagers())
		{
			manager.onResume();
		}
	}

	@Override
	public void onPause() {
		for (BaseManager manager : BaseManager.getAllSubManagers())
		{
			manager.onPause();
		}
	}

	@Override
	public void onStop() {
		for (BaseManager manager : BaseManager.getAllSubManagers())
		{
			manager.onStop();
		}
	}

	@Override
	public void onDestroy() {
		for (BaseManager manager : BaseManager.getAllSubManagers())
		{
			manager.onDestroy();
		}
	}

	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent event, boolean isDefaultInvoke) {
		return isDefaultInvoke;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event, boolean isDefaultInvoke) {
		return isDefaultInvoke;
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event, boolean isDefaultInvoke) {
		return isDefaultInvoke;
	}
}
