/*
 * Plain stand-in for the Baidu map SDK's MapStatusUpdate (an outside service, not rebuilt): a
 * change of zoom level or of centre for the stand-in BaiduMap.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

	final Float zoom;
	final LatLng target;

	MapStatusUpdate(Float zoom, LatLng target) {
		this.zoom = zoom;
		this.target = target;
	}
}
