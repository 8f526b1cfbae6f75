/*
 * Logs under tag "Zero"; patterns follow MessageFormat rules, so a literal single quote needs ''.
 */
package com.zero.tools;

import android.util.Log;

import java.text.MessageFormat;

/**
 * Log lines with {0}-style placeholders (java.text.MessageFormat).
 */
public class ZLogger {

	private static final String TAG = "Zero";

	public static void Error(String pattern, Object... args)
	{
		Log.e(TAG, MessageFormat.format(pattern, args));
	}

	public static void Warning(String pattern, Object... args)
	{
		Log.w(TAG, MessageFormat.format(pattern, args));
	}
}
