/*
 * use sets the qbmall.server property that ListFetcher.server reads; settle idles the main looper
 * twenty times, 25 ms apart, about half a second in all, so posted answers can arrive.
 */
package com.bravilix.qbmall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;

/** Test helpers: the book server's stand-in read as files (or missing), and waiting for answers. */
class BookServer {
	static void use(String folder) {
		System.setProperty("qbmall.server", new File(folder).toURI().toString());
	}

	static void settle() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
