/*
 * Counts down on a TextView, 60 s in 1 s steps by default or with a custom duration and step. Each
 * tick disables the view and shows whole seconds left. The finish callback re-enables it and sets
 * the end text. Callers start it with CountDownTimer.start().
 */
package com.xr.job.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Function: 倒计时CountDownTimer
 */
public class CountTimer extends CountDownTimer {
	/** 倒计时时长(毫秒) */
	public static final int TIME_COUNT = 60000;

	private TextView btn;
	private int timingColor; // 倒计时的颜色
	private int normalColor; // 最初状态颜色
	/**
	 * String resource for the end text; 0 selects the built-in text.
	 */
	private int endStrRid;
	private Context mContext;

	public CountTimer(TextView btn) {
		super(TIME_COUNT, 1000);
		this.btn = btn;
	}

	public CountTimer(TextView btn, int endStrRid) {
		super(TIME_COUNT, 1000);
		this.btn = btn;
		this.endStrRid = endStrRid;
	}

	public CountTimer(TextView btn, int normalColor, int timingColor, Context mContext) {
		this(btn);
		this.mContext = mContext;
		this.normalColor = normalColor;
		this.timingColor = timingColor;
	}

	public CountTimer(long millisInFuture, long countDownInterval, TextView btn, int endStrRid) {
		super(millisInFuture, countDownInterval);
		this.btn = btn;
		this.endStrRid = endStrRid;
	}

	@Override
	public void onFinish() {// 计时完毕时触发
		// Colors apply only when a resource above 0 was given, which avoids touching mContext, set
		// only by the color constructor.
		if (normalColor > 0) {
			btn.setTextColor(mContext.getResources().getColor(normalColor));
		}
		if (endStrRid > 0) {
			btn.setText(endStrRid);
		} else {
			btn.setText("重新获取");
		}
		btn.setEnabled(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {// 计时过程显示
		if (timingColor > 0) {
			btn.setTextColor(mContext.getResources().getColor(timingColor));
		}
		btn.setEnabled(false);
		// Integer division truncates, so 59,400 ms left shows "59s".
		btn.setText(millisUntilFinished / 1000 + "s");
	}

}
