/*
 * On load it stores the response in MainActivity.nativeResponse, which SplashImageClickListener
 * checks before it handles a tap, and puts the response's image in splashImage; onNativeFail does
 * nothing.
 */
package com.bravilix.qbmall;

import com.tataera.sdk.nativeads.NativeResponse;
import com.tataera.sdk.nativeads.TataNative;

/**
 * Shows the splash ad that the SDK answers with; without one the placeholder stays.
 */
public class SplashAdListener implements TataNative.NativeListener {
	private MainActivity activity;

	public SplashAdListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNativeLoad(NativeResponse response) {
		activity.nativeResponse = response;
		activity.splashImage.setImageBitmap(response.getImage());
	}

	@Override
	public void onNativeFail(String error) {
	}
}
