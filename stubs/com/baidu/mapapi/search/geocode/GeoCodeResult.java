/*
 * Plain stand-in for the Baidu map SDK's GeoCodeResult (an outside service, not rebuilt): the
 * location that Android's Geocoder found for an address, or an error when it found none.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public final class GeoCodeResult extends SearchResult {

	private final LatLng mLocation;

	GeoCodeResult(ERRORNO error, LatLng location) {
		this.error = error;
		mLocation = location;
	}

	public LatLng getLocation() {
		return mLocation;
	}
}
