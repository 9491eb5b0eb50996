/*
 * Application subclass keeping one float density for the whole app process; onCreate resets it to
 * 0, so it reads 0 until setDensity is called.
 */
package com.xr.job.model;

import android.app.Application;

public class homepageGetActivityData extends Application{
	private float density;
	
	public float getDensity() {
		return density;
	}
	
	@Override
	public void onCreate(){
		density = 0.0f;
		super.onCreate();
	}
	public void setDensity(float value) {
		density = value;
	}

}
