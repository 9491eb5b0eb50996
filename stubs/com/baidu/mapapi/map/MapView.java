/*
 * Plain stand-in for the Baidu map SDK's MapView (an outside service, not rebuilt). It is a plain
 * View that can be placed in a layout; it draws no map. Its BaiduMap only keeps the status and the
 * markers the app sets.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;

/**
 * Baidu's MapView also has onResume and onPause lifecycle calls; this one has only onDestroy.
 */
public class MapView extends View {

	private final BaiduMap mMap;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		SDKInitializer.initialize(context);
		mMap = new BaiduMap(this);
	}

	public BaiduMap getMap() {
		return mMap;
	}

	/** Called when the screen closes; this plain view holds nothing to release. */
	public void onDestroy() {
	}
}
