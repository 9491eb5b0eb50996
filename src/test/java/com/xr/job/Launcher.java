/*
 * Walks the app from MainActivity through each screen it starts, with the backend replacement
 * running for the whole walk. Each screen is settled, shown and saved, and then the next screen is
 * built from the Intent it started. The walk ends at the first screen that starts nothing.
 */
package com.xr.job;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xr.job.activity.MainActivity;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the program the way its host does: first the backend's replacement (stubs/backend), then
 * MainActivity (with its Application) under Robolectric, then each screen it opens. Prints the texts each screen shows and writes a PNG screenshot of it
 * under target/. Run with `mvn test -Dtest=Launcher`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Test
	public void start() throws Exception {
		BackendServer.start();
		try {
			run();
		} finally {
			// Stopping in finally keeps the server from outliving a failed walk.
			BackendServer.stop();
		}
	}

	private void run() throws Exception {
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// screen numbers the PNG files in order: screen-0.png, screen-1.png and so on.
		int screen = 0;
		while (activity != null) {
			settle();
			show(activity, "target/screen-" + (screen++) + ".png");
			// Only one started Intent is followed per screen. The next screen is built from its
			// class name and that same Intent, so the extras reach it.
			Intent next = shadowOf(activity).getNextStartedActivity();
			activity = next == null ? null
					: Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
							.asSubclass(Activity.class), next).setup().get();
		}
	}

	/** Lets the screen's requests come back and their replies show (replies arrive from other threads). */
	static void settle() throws InterruptedException {
		// 100 rounds of 20 ms give background replies about two seconds to post to the main
		// looper, which is idled every round.
		for (int i = 0; i < 100; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
	}

	/** Prints the visible texts of the activity's window and writes its screenshot. */
	static List<String> show(Activity activity, String png) throws Exception {
		View root = activity.getWindow().getDecorView();
		List<String> texts = new ArrayList<String>();
		collectTexts(root, texts);
		System.out.println("== " + activity.getClass().getSimpleName() + " shows: " + texts);
		// Math.max(…, 1) keeps createBitmap from being given a zero size when the root has no
		// width or height yet.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File(png);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("   screenshot: " + file.getAbsolutePath());
		return texts;
	}

	static void collectTexts(View view, List<String> texts) {
		// Hidden and gone subtrees are skipped and empty texts are left out, so only what the
		// screen shows is collected.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
		}
	}
}
