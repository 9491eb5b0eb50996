/*
 * Plain stand-in for the Baidu map SDK's BitmapDescriptor (an outside service, not rebuilt): it
 * names the drawable resource of a marker icon; nothing is decoded since the stand-in map draws
 * nothing.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
