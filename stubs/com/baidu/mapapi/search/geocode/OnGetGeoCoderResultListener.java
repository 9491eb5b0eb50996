/*
 * Plain stand-in for the Baidu map SDK's geocoder listener (an outside service, not rebuilt). The
 * stand-in GeoCoder calls it on the main thread.
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {

	void onGetGeoCodeResult(GeoCodeResult result);

	void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
