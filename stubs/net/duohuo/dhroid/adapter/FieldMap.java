// Working replacement for net.duohuo.dhroid.adapter.FieldMap (library not served): own code written from the app's calls.
package net.duohuo.dhroid.adapter;

import android.view.View;

/**
 * 一个字段(key)绑定到行布局里的一个 view(refId). 重写 fix 可改变显示的值.
 */
public class FieldMap {

	private final String key;
	private final Integer refId;

	public FieldMap(String key, Integer refId) {
		this.key = key;
		this.refId = refId;
	}

	public String getKey() {
		return key;
	}

	public Integer getRefId() {
		return refId;
	}

	/** itemV: 行 view; o: 字段原值; jo: 整行数据. 返回要显示的值 */
	public Object fix(View itemV, Integer position, Object o, Object jo) {
		return o;
	}
}
