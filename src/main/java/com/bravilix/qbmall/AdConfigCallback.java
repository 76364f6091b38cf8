/*
 * A successful answer replaces AdMgr's splash list outright, so an empty answer empties it; onFail
 * does nothing, so a failed load keeps the previous list.
 */
package com.bravilix.qbmall;

import com.tataera.base.AdMgr;
import com.tataera.base.http.DataListener;

import java.util.List;

/**
 * The splash ads that AdMgr loads become its splash list.
 */
public class AdConfigCallback implements DataListener<List<String>> {
	private MainActivity activity;

	public AdConfigCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(List<String> splash) {
		AdMgr.getAdMgr().setSplash(splash);
	}

	@Override
	public void onFail(String error) {
	}
}
