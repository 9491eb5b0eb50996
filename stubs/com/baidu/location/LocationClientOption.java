/*
 * Plain stand-in for the Baidu location SDK's LocationClientOption (an outside service, not
 * rebuilt). It holds the settings the app makes; the stand-in LocationClient reads only the mode
 * and the GPS switch to choose Android's location providers. The other settings are kept and not
 * acted on.
 */
package com.baidu.location;

public final class LocationClientOption {

	/** 定位模式 */
	public enum LocationMode {
		Hight_Accuracy, Battery_Saving, Device_Sensors
	}

	LocationMode locationMode = LocationMode.Hight_Accuracy;
	boolean openGps;
	String coorType;
	int scanSpan;
	boolean isNeedAddress;
	boolean locationNotify;
	boolean ignoreKillProcess;

	public void setLocationMode(LocationMode mode) {
		locationMode = mode;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	/**
	 * Baidu then adds the address to each location; this stub keeps the flag unread.
	 */
	public void setIsNeedAddress(boolean isNeedAddress) {
		this.isNeedAddress = isNeedAddress;
	}

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setLocationNotify(boolean locationNotify) {
		this.locationNotify = locationNotify;
	}

	public void setIgnoreKillProcess(boolean ignoreKillProcess) {
		this.ignoreKillProcess = ignoreKillProcess;
	}
}
