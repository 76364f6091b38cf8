package com.tataera.sdk.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Plain stand-in for the native-ad SDK, which can't be had: it never has an ad. */
public class TataNative {
	public interface NativeListener {
		void onNativeLoad(NativeResponse response);

		void onNativeFail(String error);
	}

	private final NativeListener listener;

	public TataNative(Context context, String slotKey, NativeListener listener) {
		this.listener = listener;
	}

	public void makeRequest() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onNativeFail("no ad");
			}
		});
	}
}
