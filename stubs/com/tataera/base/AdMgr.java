package com.tataera.base;

import android.os.Handler;
import android.os.Looper;

import com.tataera.base.http.DataListener;

import java.util.ArrayList;
import java.util.List;

/** Plain stand-in for the maker's ad-configuration service, which can't be had: it holds no ads. */
public class AdMgr {
	private static final AdMgr adMgr = new AdMgr();
	private List<String> splash = new ArrayList<String>();

	public static AdMgr getAdMgr() {
		return adMgr;
	}

	public List<String> getSplash() {
		return splash;
	}

	public void setSplash(List<String> splash) {
		this.splash = splash;
	}

	public void loadAdConfigsFromServer(final DataListener<List<String>> listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(new ArrayList<String>());
			}
		});
	}
}
