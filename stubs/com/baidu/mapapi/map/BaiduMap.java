/*
 * Plain stand-in for the Baidu map SDK's BaiduMap (an outside service, not rebuilt). It keeps the
 * zoom level, the centre and the markers set on it and redraws its plain MapView; no map is shown.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class BaiduMap {

	private final MapView mView;
	private final List<MarkerOptions> mOverlays = new ArrayList<MarkerOptions>();
	private float mZoom;
	private LatLng mTarget;

	BaiduMap(MapView view) {
		mView = view;
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.zoom != null) {
			mZoom = update.zoom;
		}
		if (update.target != null) {
			mTarget = update.target;
		}
		mView.invalidate();
	}

	/**
	 * Baidu's addOverlay takes any OverlayOptions and returns the Overlay; this returns nothing.
	 */
	public void addOverlay(MarkerOptions options) {
		mOverlays.add(options);
		mView.invalidate();
	}

	public void clear() {
		mOverlays.clear();
		mView.invalidate();
	}
}
