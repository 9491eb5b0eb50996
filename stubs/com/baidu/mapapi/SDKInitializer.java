/*
 * Plain stand-in for the Baidu map SDK's initialiser (an outside service, not rebuilt). It only
 * keeps the application context, which the stand-in GeoCoder needs for Android's Geocoder. The
 * stand-in MapView calls it when it is created, so the app need not.
 */
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {

	private static Context sContext;

	private SDKInitializer() {
	}

	public static void initialize(Context context) {
		sContext = context.getApplicationContext();
	}

	public static Context getContext() {
		return sContext;
	}
}
