/*
 * Sets up process-wide services when the app starts: the image loader with its default
 * configuration, a location client whose fixes are saved to user preferences, and a MediaService
 * kept in a static field. initParams copies the stored login token into BaseParams, which
 * GeneralParam reads each time a request parameter object is built.
 */
package com.xr.job.application;

import android.app.Application;

import com.alibaba.sdk.android.media.MediaService;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.xr.job.config.AppConfig;
import com.xr.job.data.param.BaseParams;
import com.xr.job.util.SPUtil;

public class XrApplication extends Application {

	/**
	 * 百度定位, MainActivity中设置参数并启动
	 */
	public LocationClient mLocationClient;

	/**
	 * 图片上传服务
	 */
	public static MediaService mediaService;

	@Override
	public void onCreate() {
		super.onCreate();

		// 图片加载
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

		// 定位
		mLocationClient = new LocationClient(getApplicationContext());
		mLocationClient.registerLocationListener(new MyLocationListener());

		// 图片上传
		mediaService = new MediaService();
	}

	/**
	 * 设置基础请求参数, 带上已登录用户的token
	 */
	public void initParams() {
		// When no token was ever stored, getUserInfo gives null, and that null is passed on as is.
		BaseParams.init(this, SPUtil.getUserInfo(this, AppConfig.LOGINTOKEN));
	}

	/**
	 * 保存定位到的经纬度(lastx经度, lasty纬度), 附近职位按此查询
	 */
	public class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null fix is ignored, so the previously stored coordinates stay in place.
			if (location == null)
				return;
			SPUtil.saveToUserInfo(getApplicationContext(), "lastx", String.valueOf(location.getLongitude()));
			SPUtil.saveToUserInfo(getApplicationContext(), "lasty", String.valueOf(location.getLatitude()));
		}
	}
}
