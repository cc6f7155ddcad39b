package com.example.jcfactory.helper;

import android.content.Context;

import com.example.jcfactory.application.MyApplication;

/**
 * Every value lives in one private "config" file, so keys share a single namespace across types.
 */
public class SPUtils {

	public static final String FILE_NAME = "config";

	/**
	 *
	 * @param key   键
	 * @param value 值
	 */
	public static void putBoolean(String key, boolean value) {
		// apply() writes to disk asynchronously; a get right after already sees the new value.
		MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
	}

	/**
	 * @param key 键
	 * @return 返回值
	 */
	public static boolean getBoolean(String key) {
		// A missing key reads as false, the same as a stored false.
		return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
	}

	/**
	 * @param key   键
	 * @param value 值
	 */
	public static void putString(String key, String value) {
		MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}

	/**
	 * @param key 键
	 * @return 返回值
	 */
	public static String getString(String key) {
		// A missing key reads as "", the same as a stored empty string.
		return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, "");
	}

	/**
	 * @param key   键
	 * @param value 值
	 */
	public static void putInt(String key, int value) {
		MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
	}

	/**
	 * @param key 键
	 * @return 返回值
	 */
	public static int getInt(String key) {
		// A missing key reads as 0, the same as a stored 0.
		return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt(key, 0);
	}
}
