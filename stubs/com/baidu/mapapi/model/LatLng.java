/*
 * Plain stand-in for the Baidu map SDK's LatLng (an outside service, not rebuilt): a latitude and
 * longitude pair.
 */
package com.baidu.mapapi.model;

public final class LatLng {

	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
