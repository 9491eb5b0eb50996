// Working replacement for com.loopj.android.image.SmartImageView (library not served): own code written from the app's calls.
package com.loopj.android.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图片用的 ImageView. 调用方只用构造方法和 ImageView 自身的方法(图片由 ImageLoader 写入).
 */
public class SmartImageView extends ImageView {

	/**
	 * Unlike the library class, which also has an AttributeSet constructor and setImageUrl, this
	 * view has only this constructor and loads no images itself.
	 */
	public SmartImageView(Context context) {
		super(context);
	}
}
