/*
 * Places up to MAX keywords as TextViews, one per horizontal band at a random left offset with
 * random size and colour, and animates them in. go2Show rebuilds the children from the fed list,
 * deferring to onSizeChanged until the view has a size.
 */
package com.xr.job.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 关键词流：把关键词随机摆放在视图里，并以动画飞入。
 * 点击某个关键词时，把那个TextView交给setOnItemClickListener设置的监听。
 */
public class KeywordsFlow extends FrameLayout {
	/** 关键词从中心飞出 */
	public static final int ANIMATION_IN = 1;
	/** 关键词从四周飞入 */
	public static final int ANIMATION_OUT = 2;
	/** 一次最多显示的关键词个数 */
	public static final int MAX = 10;

	private static final int TEXT_SIZE_MIN = 14;
	private static final int TEXT_SIZE_MAX = 22;
	private static final int[] COLORS = { 0xFFFF8C00, 0xFF3A8FD9,
			0xFF4CAF50, 0xFFE84C3D, 0xFF9B59B6, 0xFF666666 };

	private List<String> mKeywords = new ArrayList<String>();
	private long mDuration = 800;
	private OnClickListener mItemClickListener;
	private Random mRandom = new Random();
	/** 视图还没有大小时记下要显示的动画类型，等有了大小再显示 */
	private int mPendingType = 0;

	public KeywordsFlow(Context context) {
		super(context);
	}

	public KeywordsFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KeywordsFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 动画时长，毫秒
	 */
	public void setDuration(long duration) {
		mDuration = duration;
	}

	/**
	 * 添加一个关键词，已满MAX个时不再添加
	 */
	public boolean feedKeyword(String keyword) {
		// Keywords stay listed after go2Show, so once MAX is reached rubKeywords is needed before
		// a new set can be fed.
		if (mKeywords.size() < MAX) {
			mKeywords.add(keyword);
			return true;
		}
		return false;
	}

	/**
	 * 清空已添加的关键词
	 */
	public void rubKeywords() {
		mKeywords.clear();
	}

	public void setOnItemClickListener(OnClickListener listener) {
		mItemClickListener = listener;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setOnClickListener(listener);
		}
	}

	/**
	 * 去掉当前显示的关键词，把已添加的关键词按animType的动画显示出来
	 */
	public void go2Show(int animType) {
		if (getWidth() <= 0 || getHeight() <= 0) {
			// The type is only remembered; 0 doubles as "nothing pending", so an unsized call with
			// 0 is dropped.
			mPendingType = animType;
			return;
		}
		// Old keywords are cleared before the empty check, so showing an empty list clears the
		// view.
		removeAllViews();
		int width = getWidth();
		int height = getHeight();
		int count = mKeywords.size();
		if (count == 0) {
			return;
		}
		// 每个关键词占一行，行内横向位置随机
		int rowHeight = height / count;
		// Bands are height / count pixels, for example 500 / 10 = 50; the division remainder stays
		// empty at the bottom.
		for (int i = 0; i < count; i++) {
			TextView tv = new TextView(getContext());
			tv.setText(mKeywords.get(i));
			tv.setGravity(Gravity.CENTER);
			tv.setSingleLine(true);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_MIN
					+ mRandom.nextInt(TEXT_SIZE_MAX - TEXT_SIZE_MIN + 1));
			tv.setTextColor(COLORS[mRandom.nextInt(COLORS.length)]);
			tv.setOnClickListener(mItemClickListener);
			tv.measure(0, 0);
			int tw = tv.getMeasuredWidth();
			int th = tv.getMeasuredHeight();

			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
			// The left edge falls in 0 to width - tw - 1, for example 0 to 599 for width 720 and
			// tw 120; text wider than the view starts at 0.
			lp.leftMargin = width > tw ? mRandom.nextInt(width - tw) : 0;
			// A text taller than its band gets offset 0 and spills into the next band.
			lp.topMargin = i * rowHeight + Math.max(0, (rowHeight - th) / 2);
			addView(tv, lp);

			tv.startAnimation(buildAnimation(animType, lp.leftMargin + tw / 2,
					lp.topMargin + th / 2, width, height));
		}
	}

	/**
	 * 关键词中心在(x, y)时的飞入动画
	 */
	private AnimationSet buildAnimation(int animType, int x, int y,
			int width, int height) {
		// dx and dy move the text's centre onto the view's centre; for example, a 720 by 500 view
		// and centre (100, 75) give dx 260 and dy 175.
		int dx = width / 2 - x;
		int dy = height / 2 - y;
		AnimationSet set = new AnimationSet(true);
		// ANIMATION_IN starts the text at the view centre; any other type starts at -dx, -dy,
		// which puts the example at (-160, -100), outside the view.
		if (animType == ANIMATION_IN) {
			// 从视图中心放大飞出到自己的位置
			set.addAnimation(new TranslateAnimation(dx, 0, dy, 0));
			set.addAnimation(new ScaleAnimation(0f, 1f, 0f, 1f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
		} else {
			// 从视图外侧缩小飞入到自己的位置
			set.addAnimation(new TranslateAnimation(-dx, 0, -dy, 0));
			set.addAnimation(new ScaleAnimation(2f, 1f, 2f, 1f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
		}
		set.addAnimation(new AlphaAnimation(0f, 1f));
		set.setDuration(mDuration);
		set.setInterpolator(new DecelerateInterpolator());
		return set;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Pending is cleared before posting, so further size changes do not queue the same show
		// twice.
		if (mPendingType != 0 && w > 0 && h > 0) {
			final int type = mPendingType;
			mPendingType = 0;
			// 布局过程中不加子视图，放到布局之后
			post(new Runnable() {
				@Override
				public void run() {
					go2Show(type);
				}
			});
		}
	}
}
