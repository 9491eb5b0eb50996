// Working replacement for net.duohuo.dhroid.net.NetTask (library not served): own code written from the app's calls.
package net.duohuo.dhroid.net;

import android.content.Context;

/**
 * 请求回调: DhNet 在主线程调用 doInUI.
 */
public abstract class NetTask {

	protected Context mContext;

	public NetTask(Context context) {
		this.mContext = context;
	}

	/** transfer: 上传时已传的字节数, 其他为 0 */
	public abstract void doInUI(Response response, Integer transfer);
}
