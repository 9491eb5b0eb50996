/*
 * Plain stand-in for the Baidu map SDK's MapStatusUpdateFactory (an outside service, not rebuilt).
 * It makes the stand-in MapStatusUpdate for a zoom level or a centre.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Baidu's also offers newLatLngZoom, zoomIn and zoomOut.
 */
public final class MapStatusUpdateFactory {

	private MapStatusUpdateFactory() {
	}

	public static MapStatusUpdate zoomTo(float zoom) {
		return new MapStatusUpdate(zoom, null);
	}

	public static MapStatusUpdate newLatLng(LatLng latLng) {
		return new MapStatusUpdate(null, latLng);
	}
}
