/*
 * Wraps one private SharedPreferences file in static state; delegate must run first, since every
 * read and write uses the preference and editor it opens.
 */
package com.xr.job.agent;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesAgent {
	private static SharedPreferences mPreference;
	private static SharedPreferences.Editor mEditor;
	
	public static void delegate(Context context, String tag) {
		mPreference = context.getSharedPreferences(tag, Context.MODE_PRIVATE);
		mEditor = mPreference.edit();
	}

	public static String getStringFromPreference(String key) {
		// Returns an empty string when the key is absent.
		return mPreference.getString(key, "");
	}

	public static boolean putStringToPreference(String key, String value) {
		return mEditor.putString(key, value).commit();
	}

	public static void removeAll() {
		mEditor.clear().commit();
	}

	public static void removeKey(String key) {
		mEditor.remove(key).commit();
	}
}
