/*
 * Draws the image clipped to a circle inset 3 px from the measured size, over a white disc 1.5 px
 * larger in radius that shows as a ring around it. Each draw rebuilds the path, paints the disc,
 * clips, fills white and then lets ImageView draw the image.
 */
package com.xr.job.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {

	public PaintFlagsDrawFilter mPaintFlagsDrawFilter;
	Paint paint;
	Path path;

	public CircleImageView(Context context) {
		super(context);
		init();
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void init() {
		// This draw filter clears no flags and adds anti-aliasing and bitmap filtering to the
		// clipped drawing.
		mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setColor(Color.WHITE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Example: at 103×103, w = h = 100, so the image circle has radius 50 centred at (50, 50)
		// and the white disc has radius 51.5.
		float h = getMeasuredHeight() - 3;
		float w = getMeasuredWidth() - 3;
		// The clip path is made once and rebuilt from the size at each draw.
		if (path == null) {

			path = new Path();
		}
		path.reset();
		path.addCircle(w / 2, h / 2, Math.min(w / 2, h / 2), Path.Direction.CCW);
		path.close();

		canvas.drawCircle(w / 2, h / 2, 1.5f + Math.min(w / 2, h / 2), paint);

		final int sc = canvas.getSaveCount();
		canvas.save();

		canvas.setDrawFilter(mPaintFlagsDrawFilter);
		// Clips to the circle within the parent's clip. restoreToCount(sc) removes the clip and the
		// draw filter's effect afterwards.
		canvas.clipPath(path);

		canvas.setDrawFilter(mPaintFlagsDrawFilter);
		// The white fill keeps transparent parts of the image from showing the background inside
		// the circle.
		canvas.drawColor(Color.WHITE);
		super.onDraw(canvas);

		canvas.restoreToCount(sc);

	}
}
