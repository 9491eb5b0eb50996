/*
 * Plain stand-in for the Baidu location SDK's listener type (an outside service, not rebuilt).
 * The stand-in LocationClient calls it on the main thread with a location read from Android's
 * LocationManager.
 */
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
