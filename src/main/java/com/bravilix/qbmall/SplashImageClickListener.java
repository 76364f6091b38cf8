/*
 * Reads the nativeResponse that SplashAdListener sets, so taps before any ad has loaded do
 * nothing; with an ad, the response handles the click first and only then does finishSplash run.
 */
package com.bravilix.qbmall;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * A tap on the splash image while an ad is shown goes to the ad and closes the splash.
 */
public class SplashImageClickListener implements OnClickListener {
	private MainActivity activity;

	public SplashImageClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.nativeResponse != null) {
			activity.nativeResponse.handleClick(v);
			activity.finishSplash();
		}
	}
}
