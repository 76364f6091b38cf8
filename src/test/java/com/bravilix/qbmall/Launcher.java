/*
 * Runs the app inside a JUnit test: starting from the launch intent, each round builds the
 * activity that was just started, idles the main looper and pops the next started intent, until
 * eight seconds of wall time pass; the last activity built is then reported as the front screen.
 */
package com.bravilix.qbmall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README), not a test: the app runs for eight seconds, then the screen in front is
 * printed and written to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage picks the manifest's launcher activity, so the run begins
		// where a real launch would.
		Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity front = null;
		long end = System.currentTimeMillis() + 8000;
		while (System.currentTimeMillis() < end) {
			if (next != null) {
				// Only one intent is popped per round, so when several screens start at once, the
				// later ones are built in later rounds.
				Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				front = Robolectric.buildActivity(type, next).setup().get();
			}
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(app).getNextStartedActivity();
		}
		View screen = front.getWindow().getDecorView();
		System.out.println("In front: " + front.getClass().getSimpleName());
		printTexts(screen);
		// NATIVE graphics mode is what lets draw produce real pixels; the bitmap takes the decor
		// view's laid-out size.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/screen.png");
	}

	private void printTexts(View view) {
		// Texts on views that are shown but have no on-screen area, such as off-screen pager
		// pages, are left out.
		if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
