/*
 * Robolectric tests of the splash screen: start builds MainActivity with a startType extra, and
 * nextStarted, which HomeActivityTest also uses, pops the application's next started intent.
 */
package com.bravilix.qbmall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;

import com.tataera.base.AdMgr;
import com.tataera.sdk.nativeads.NativeResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity start(int startType) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("startType", startType);
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private void assertHomeOpenedOnce() {
		assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
		// A second pop that gives null proves that home was started only once.
		assertNull(nextStarted());
	}

	@Test
	public void countdownEndsInHome() throws Exception {
		MainActivity activity = start(0);
		BookServer.settle();
		// The button is expected to show a count of 5 after half a second, and a count of 0 once
		// the screen finishes.
		assertEquals("跳过广告(5)", activity.jumpButton.getText().toString());
		// Up to twelve more settles, about six seconds, give the countdown time to reach 0 and
		// finish.
		for (int i = 0; i < 12 && !activity.isFinishing(); i++) {
			BookServer.settle();
		}
		assertEquals("跳过广告(0)", activity.jumpButton.getText().toString());
		assertHomeOpenedOnce();
	}

	@Test
	public void skipButtonOpensHomeOnce() {
		MainActivity activity = start(0);
		// A second tap must not start home again.
		activity.jumpButton.performClick();
		activity.jumpButton.performClick();
		assertTrue(activity.isFinishing());
		assertHomeOpenedOnce();
	}

	@Test
	public void startTypeOneAndNoNetworkCloseAtOnce() throws Exception {
		// startType 1 with no splash ads is expected to finish without starting anything; with an
		// ad it stays open, and after a settle the splash list is expected to be empty.
		assertTrue(start(1).isFinishing());
		assertNull(nextStarted());

		AdMgr.getAdMgr().setSplash(new ArrayList<String>(Arrays.asList("ad")));
		assertFalse(start(1).isFinishing());
		BookServer.settle();
		assertTrue(AdMgr.getAdMgr().getSplash().isEmpty());

		Context app = RuntimeEnvironment.getApplication();
		// With no active network, a normal start is expected to go straight home.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertTrue(start(0).isFinishing());
		assertHomeOpenedOnce();
	}

	@Test
	public void adIsShownAndItsTapClosesSplash() {
		MainActivity activity = start(0);
		// A tap before any ad has loaded is expected to be ignored.
		activity.splashImage.performClick();
		assertFalse(activity.isFinishing());

		// Calling the listener directly lets the test choose the ad image and check that the same
		// bitmap is shown.
		NativeResponse ad = new NativeResponse(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		new SplashAdListener(activity).onNativeLoad(ad);
		assertSame(ad.getImage(), ((BitmapDrawable) activity.splashImage.getDrawable()).getBitmap());
		activity.splashImage.performClick();
		assertTrue(activity.isFinishing());
	}
}
