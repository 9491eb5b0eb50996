/*
 * Map screen that geocodes the address in the "adr" intent extra within a fixed city. On success
 * it puts one marker there, centers the map and toasts the coordinates. onDestroy releases the
 * geocoder and the map view.
 */
package com.xr.job.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.xr.job.R;
import com.xr.job.interfaces.ViewInject;

/**
 * 
 * 百度地图
 * 
 */
public class BaseBaiduMapActivity extends BaseActivity implements
		OnGetGeoCoderResultListener {
	@ViewInject(R.id.baidu_map)
	private MapView mMapView;
	private BaiduMap mBaiduMap;
	Intent intent;

	@Override
	public int getLayoutId() {
		return R.layout.activity_baidu_map;
	}

	@Override
	public void onInitial() {
		super.onInitial();
		intent = getIntent();
		actionBar.getonTitleTxt().setText("地图");
		// mMapView was injected by BaseActivity before onInitial ran.
		mBaiduMap = mMapView.getMap();
		// 设置地图显示等级
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(17);
		mBaiduMap.setMapStatus(msu);
		// 初始化搜索模块，注册事件监听
		mSearch = GeoCoder.newInstance();
		// The listener is set before geocode because the result arrives asynchronously in
		// onGetGeoCodeResult.
		mSearch.setOnGetGeoCodeResultListener(this);
		mSearch.geocode(new GeoCodeOption().city("杭州市").address(
				intent.getStringExtra("adr")));

	}

	GeoCoder mSearch = null; // 搜索模块

	@Override
	protected void initListener() {
		super.initListener();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		// A missing result or any error code only toasts, leaving the map as it was.
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(BaseBaiduMapActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG)
					.show();
			return;
		}

		// Clearing first keeps only one marker on the map after repeated results.
		mBaiduMap.clear();
		LatLng latlng = new LatLng(result.getLocation().latitude,
				result.getLocation().longitude);
		mBaiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.img_poi)));
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result
				.getLocation()));

		// %f prints six decimal places.
		String strInfo = String.format("纬度：%f 经度：%f",
				result.getLocation().latitude, result.getLocation().longitude);
		Toast.makeText(BaseBaiduMapActivity.this, strInfo, Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

	}

	@Override
	protected void onDestroy() {
		// 释放搜索模块和地图
		mSearch.destroy();
		mMapView.onDestroy();
		super.onDestroy();
	}

}
