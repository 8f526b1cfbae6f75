package com.zero.main;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of every manager, and the registry of one instance per manager class, kept in registration
 * order and found by the class's simple name. The lifecycle methods do nothing unless a manager
 * overrides them.
 */
public class BaseManager {

	private static final Map<String, BaseManager> subManagers = new LinkedHashMap<String, BaseManager>();

	public static void addSubManager(Class<? extends BaseManager> managerClass)
	{
		try {
			subManagers.put(managerClass.getSimpleName(), managerClass.newInstance());
		} catch (Exception e) {
			throw new RuntimeException("cannot create " + managerClass.getName(), e);
		}
	}

	public static BaseManager getSubManager(String name)
	{
		return subManagers.get(name);
	}

	public static Collection<BaseManager> getAllSubManagers()
	{
		return new ArrayList<BaseManager>(subManagers.values());
	}

	public static void clearAllSubManagers()
	{
		subManagers.clear();
	}

	public void start(Bundle savedInstanceState) {}

	public void onNewIntent(Intent intent) {}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	public void onSaveInstanceState(Bundle outState) {}

	public void onStart() {}

	public void onRestart() {}

	public void onResume() {}

	public void onPause() {}

	public void onStop() {}

	public void onDestroy() {}
}
