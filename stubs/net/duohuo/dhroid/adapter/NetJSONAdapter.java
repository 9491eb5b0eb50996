// Working replacement for net.duohuo.dhroid.adapter.NetJSONAdapter (library not served): own code written from the app's calls.
package net.duohuo.dhroid.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import net.duohuo.dhroid.net.DhNet;
import net.duohuo.dhroid.net.JSONUtil;
import net.duohuo.dhroid.net.NetTask;
import net.duohuo.dhroid.net.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 绑定一个地址的列表 adapter: refresh() 带参数和页码(page=1)请求该地址,
 * 用 DataBulider 从返回里取出行(默认 "list"), 每行是一个 JSONObject; code 不为 0 时提示返回的 msg.
 */
public class NetJSONAdapter extends BeanAdapter implements INetAdapter {

	/** 把返回转成行数组 */
	public interface DataBulider {
		JSONArray onDate(Response response);
	}

	private final String url;
	private final Map<String, Object> params = new HashMap<String, Object>();
	private boolean showProgressOnFrist = true;
	private boolean loaded;
	private DataBulider dataBulider = new DataBulider() {
		public JSONArray onDate(Response response) {
			return response.jSONArrayFrom("list");
		}
	};
	private LoadSuccessCallBack loadSuccessCallBack;

	public NetJSONAdapter(String url, Context context, int resource) {
		super(context, resource);
		this.url = url;
	}

	public void addparams(Map<String, Object> params) {
		this.params.putAll(params);
	}

	public void setDataBulider(DataBulider dataBulider) {
		this.dataBulider = dataBulider;
	}

	@Override
	public void setOnLoadSuccess(LoadSuccessCallBack callBack) {
		this.loadSuccessCallBack = callBack;
	}

	@Override
	public void showProgressOnFrist(boolean show) {
		this.showProgressOnFrist = show;
	}

	/** 从第一页重新加载 */
	@Override
	public void refresh() {
		final ProgressDialog progress = showProgressOnFrist && !loaded
				? ProgressDialog.show(mContext, null, "加载中...") : null;
		DhNet net = new DhNet(url, params);
		// 调用方都只 refresh, 不翻页, 所以总是第一页
		net.addParam("page", 1);
		net.doPost(new NetTask(mContext) {
			@Override
			public void doInUI(Response response, Integer transfer) {
				if (progress != null) {
					progress.dismiss();
				}
				if (response.isSuccess() && response.jSON().optInt("code") != 0) {
					// 服务器拒绝时显示它的 msg
					Toast.makeText(mContext, response.jSON().optString("msg"), Toast.LENGTH_SHORT).show();
				} else if (response.isSuccess()) {
					loaded = true;
					JSONArray rows = dataBulider.onDate(response);
					mValues.clear();
					for (int i = 0; rows != null && i < rows.length(); i++) {
						mValues.add(rows.opt(i));
					}
					notifyDataSetChanged();
				}
				if (loadSuccessCallBack != null) {
					loadSuccessCallBack.callBack(response);
				}
			}
		});
	}

	@Override
	protected Object getValue(Object row, String key) {
		return row instanceof JSONObject ? JSONUtil.get((JSONObject) row, key) : null;
	}
}
