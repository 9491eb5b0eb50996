/*
 * Plain stand-in for the Baidu location SDK's BDLocation (an outside service, not rebuilt). It
 * carries the latitude and longitude of a location read from Android's LocationManager.
 */
package com.baidu.location;

/**
 * Lacks Baidu's getLocType and address getters.
 */
public final class BDLocation {

	private final double mLatitude;
	private final double mLongitude;

	BDLocation(double latitude, double longitude) {
		mLatitude = latitude;
		mLongitude = longitude;
	}

	public double getLatitude() {
		return mLatitude;
	}

	public double getLongitude() {
		return mLongitude;
	}
}
