/*
 * Plain stand-in for the Baidu map SDK's GeoCoder (an outside service, not rebuilt). It hands on
 * to Android's Geocoder: geocode() looks up city and address with getFromLocationName (from
 * Android 13 its asynchronous form, before that the blocking form on a background thread) and
 * delivers the result on the main thread. No address found gives RESULT_NOT_FOUND, a failing
 * geocoder service NETWORK_ERROR. Coordinates are the platform's.
 */
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.List;

public final class GeoCoder {

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener mListener;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		mListener = listener;
	}

	public void geocode(GeoCodeOption option) {
		// Baidu searches the address within the given city; Android's Geocoder takes one query
		// string, so here the two are joined with no separator, and a null part counts as empty.
		final String name = (option.city == null ? "" : option.city)
				+ (option.address == null ? "" : option.address);
		final Geocoder geocoder = new Geocoder(SDKInitializer.getContext());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			geocoder.getFromLocationName(name, 1, new Geocoder.GeocodeListener() {
				@Override
				public void onGeocode(List<Address> addresses) {
					deliver(toResult(addresses));
				}

				@Override
				public void onError(String errorMessage) {
					deliver(new GeoCodeResult(SearchResult.ERRORNO.NETWORK_ERROR, null));
				}
			});
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					deliver(toResult(geocoder.getFromLocationName(name, 1)));
				} catch (IOException e) {
					deliver(new GeoCodeResult(SearchResult.ERRORNO.NETWORK_ERROR, null));
				}
			}
		}).start();
	}

	private static GeoCodeResult toResult(List<Address> addresses) {
		if (addresses == null || addresses.isEmpty()) {
			return new GeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
		}
		Address address = addresses.get(0);
		return new GeoCodeResult(SearchResult.ERRORNO.NO_ERROR,
				new LatLng(address.getLatitude(), address.getLongitude()));
	}

	/** Releases the listener: a search still running after this tells nobody. */
	public void destroy() {
		mListener = null;
	}

	/** 结果回到主线程 */
	private void deliver(final GeoCodeResult result) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mListener != null) {
					mListener.onGetGeoCodeResult(result);
				}
			}
		});
	}
}
