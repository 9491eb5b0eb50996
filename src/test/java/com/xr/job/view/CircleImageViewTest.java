/*
 * Draws a CircleImageView for real (native graphics) into a bitmap through a canvas clipped to its
 * left half, then checks the photo paints inside the clip and nothing outside it.
 */
package com.xr.job.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The round photo of the personal centre and the talent library, drawn for real. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleImageViewTest {

	@Test
	public void theRoundPhotoStaysInsideItsParentsClip() {
		CircleImageView photo = new CircleImageView(RuntimeEnvironment.getApplication());
		int exactly = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
		photo.measure(exactly, exactly);
		photo.layout(0, 0, 100, 100);
		Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Only the left half is clipped in: (25,50) lies inside both circle and clip, (75,50)
		// inside the circle but outside the clip, so a transparent pixel there shows the drawing
		// kept the clip.
		canvas.clipRect(0, 0, 50, 100);
		photo.draw(canvas);
		assertEquals(Color.WHITE, bitmap.getPixel(25, 50));
		assertEquals(Color.TRANSPARENT, bitmap.getPixel(75, 50));
	}
}
