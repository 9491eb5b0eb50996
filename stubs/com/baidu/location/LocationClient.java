/*
 * Plain stand-in for the Baidu location SDK's LocationClient (an outside service, not rebuilt).
 * Instead of Baidu's location service it hands on to Android's LocationManager: start() and
 * requestLocation() read the last known location of the providers the option allows (GPS and/or
 * network) and deliver the newest one, on the main thread, to the registered listeners; stop()
 * stops. It does not repeat by the scan span and delivers nothing when no provider knows a location.
 * Coordinates are the platform's (WGS84), not converted to the option's coordinate type.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {

	private final Context mContext;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
	private LocationClientOption mOption = new LocationClientOption();
	private boolean mStarted;

	public LocationClient(Context context) {
		mContext = context.getApplicationContext();
	}

	public void registerLocationListener(BDLocationListener listener) {
		mListeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		mOption = option;
	}

	public void start() {
		mStarted = true;
		requestLocation();
	}

	public void requestLocation() {
		if (!mStarted) {
			return;
		}
		final Location location = lastKnownLocation();
		if (location == null) {
			return;
		}
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// stop() before delivery cancels it
				if (!mStarted) {
					return;
				}
				BDLocation bdLocation = new BDLocation(location.getLatitude(), location.getLongitude());
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(mListeners)) {
					listener.onReceiveLocation(bdLocation);
				}
			}
		});
	}

	public void stop() {
		mStarted = false;
	}

	/** 选项允许的定位源中最新的一次已知位置 */
	private Location lastKnownLocation() {
		LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		List<String> providers = new ArrayList<String>();
		// Baidu's modes choose its own positioning sources; here they only choose Android
		// providers: GPS needs openGps and any mode but Battery_Saving, and network any mode but
		// Device_Sensors, so Device_Sensors with openGps false asks no provider and delivers
		// nothing.
		if (mOption.openGps && mOption.locationMode != LocationClientOption.LocationMode.Battery_Saving) {
			providers.add(LocationManager.GPS_PROVIDER);
		}
		if (mOption.locationMode != LocationClientOption.LocationMode.Device_Sensors) {
			providers.add(LocationManager.NETWORK_PROVIDER);
		}
		Location newest = null;
		for (String provider : providers) {
			Location location = manager.getLastKnownLocation(provider);
			if (location != null && (newest == null || location.getTime() > newest.getTime())) {
				newest = location;
			}
		}
		return newest;
	}
}
