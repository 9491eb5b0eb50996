/*
 * Plain stand-in for the Baidu map SDK's GeoCodeOption (an outside service, not rebuilt): the city
 * and address that the stand-in GeoCoder looks up.
 */
package com.baidu.mapapi.search.geocode;

public final class GeoCodeOption {

	String city;
	String address;

	public GeoCodeOption city(String city) {
		this.city = city;
		return this;
	}

	public GeoCodeOption address(String address) {
		this.address = address;
		return this;
	}
}
