// Working replacement for net.duohuo.dhroid.adapter.INetAdapter (library not served): own code written from the app's calls.
package net.duohuo.dhroid.adapter;

import net.duohuo.dhroid.net.Response;

/**
 * 从网络加载数据的 adapter.
 */
public interface INetAdapter {

	/** 每次加载完成(成功或失败)后在主线程回调 */
	public interface LoadSuccessCallBack {
		void callBack(Response response);
	}

	void setOnLoadSuccess(LoadSuccessCallBack callBack);

	void showProgressOnFrist(boolean show);

	void refresh();
}
