// Working replacement for net.duohuo.dhroid.adapter.BeanAdapter (library not served): own code written from the app's calls.
package net.duohuo.dhroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按行布局显示一组数据: 每个 FieldMap 把一个字段的值写进行里对应的 TextView.
 */
public abstract class BeanAdapter extends BaseAdapter {

	/** 行内某个 view 被点击: parentV 行 view, v 被点的 view, values 该行数据 */
	public interface InViewClickListener {
		void OnClickListener(View parentV, View v, Integer position, Object values);
	}

	protected Context mContext;
	protected final List<Object> mValues = new ArrayList<Object>();
	private final int mResource;
	private final List<FieldMap> fields = new ArrayList<FieldMap>();
	private final Map<Integer, InViewClickListener> inViewClicks = new HashMap<Integer, InViewClickListener>();

	public BeanAdapter(Context context, int resource) {
		this.mContext = context;
		this.mResource = resource;
	}

	/** 取一行里某个字段的值 */
	protected abstract Object getValue(Object row, String key);

	public void addField(String key, Integer refId) {
		fields.add(new FieldMap(key, refId));
	}

	public void addField(FieldMap fieldMap) {
		fields.add(fieldMap);
	}

	public void setOnInViewClickListener(Integer viewId, InViewClickListener listener) {
		inViewClicks.put(viewId, listener);
	}

	@Override
	public int getCount() {
		return mValues.size();
	}

	@Override
	public Object getItem(int position) {
		return mValues.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final View itemV = convertView != null ? convertView
				: LayoutInflater.from(mContext).inflate(mResource, parent, false);
		final Object row = mValues.get(position);
		for (FieldMap field : fields) {
			View v = itemV.findViewById(field.getRefId());
			Object value = field.fix(itemV, position, getValue(row, field.getKey()), row);
			if (v instanceof TextView) {
				((TextView) v).setText(value == null ? "" : value.toString());
			}
		}
		for (Map.Entry<Integer, InViewClickListener> e : inViewClicks.entrySet()) {
			View v = itemV.findViewById(e.getKey());
			if (v == null) continue;
			final InViewClickListener listener = e.getValue();
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					listener.OnClickListener(itemV, v, position, row);
				}
			});
		}
		return itemV;
	}
}
