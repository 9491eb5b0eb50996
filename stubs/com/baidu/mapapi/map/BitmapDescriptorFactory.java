/*
 * Plain stand-in for the Baidu map SDK's BitmapDescriptorFactory (an outside service, not
 * rebuilt). It makes the stand-in BitmapDescriptor for a drawable resource.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

	private BitmapDescriptorFactory() {
	}

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
