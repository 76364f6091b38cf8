package com.tataera.sdk.nativeads;

import android.graphics.Bitmap;
import android.view.View;

/** Plain stand-in for the native-ad SDK's ad: its image, and the click that the SDK would report. */
public class NativeResponse {
	private final Bitmap image;

	public NativeResponse(Bitmap image) {
		this.image = image;
	}

	public Bitmap getImage() {
		return image;
	}

	public void handleClick(View view) {
	}
}
