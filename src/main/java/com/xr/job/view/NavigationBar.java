/*
 * A custom header bar that inflates tab_head_view into itself. It sets the title from the onTitle
 * attribute and shows the right-hand button only when an onGo drawable is given. Getters expose
 * the three text views so callers can change them.
 */
package com.xr.job.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xr.job.R;

public class NavigationBar extends RelativeLayout {
	private TextView onTitleTxt, onBack, onGo;

	public NavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.tab_head_view, this);

		// The TypedArray must be recycled; the finally block does so even when a view lookup or
		// setter throws.
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.NavigationBar);
		try {
			onBack = (TextView) this.findViewById(R.id.onBackBtn);
			onTitleTxt = (TextView) this.findViewById(R.id.onTitleTxt);
			// An absent onTitle attribute yields null, which leaves the title empty.
			onTitleTxt.setText(ta
					.getString(R.styleable.NavigationBar_onTitle));
			onTitleTxt.setTextColor(getResources().getColor(R.color.white));
			onGo = (TextView) this.findViewById(R.id.onGoBtn);
			// A resource id of 0 means onGo was not given, so the button keeps the visibility set
			// in the layout.
			int id = ta.getResourceId(R.styleable.NavigationBar_onGo, 0);
			if (id != 0){
				onGo.setBackgroundResource(id);
				onGo.setVisibility(View.VISIBLE);
				onGo.setTextColor(getResources().getColor(R.color.white));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ta.recycle();
		}
	}

	public TextView getonTitleTxt() {
		return onTitleTxt;
	}

	public TextView getonBackBtn() {
		return onBack;
	}

	public TextView getonGoBtn() {
		return onGo;
	}
}
