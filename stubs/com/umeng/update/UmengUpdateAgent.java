/*
 * Plain stand-in for the Umeng update SDK's UmengUpdateAgent (an outside service, not rebuilt). It
 * reaches no network: update() checks nothing and tells nobody, so the app always runs as the
 * installed version. setUpdateOnlyWifi() only keeps the setting.
 */
package com.umeng.update;

import android.content.Context;

public final class UmengUpdateAgent {

	private static boolean sUpdateOnlyWifi = true;

	private UmengUpdateAgent() {
	}

	public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
		sUpdateOnlyWifi = updateOnlyWifi;
	}

	public static void update(Context context) {
	}
}
