/*
 * Runs a full-screen splash: it requests the ad config and a native ad, then counts down five
 * seconds on the skip button. A timer thread ticks every second and posts each tick to the
 * main-thread handler, because views may only be changed there. The countdown end, the skip button
 * and the early-exit check all go through finishSplash, whose flag lets it act once. With
 * startType 0 it opens the home screen; otherwise it just finishes.
 */
package com.bravilix.qbmall;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tataera.base.AdMgr;
import com.tataera.base.ETActivity;
import com.tataera.base.util.DeviceUtils;
import com.tataera.sdk.nativeads.NativeResponse;
import com.tataera.sdk.nativeads.TataNative;
import com.tataera.stat.core.StatMgr;
import com.tataera.tbook.online.SlotConfig;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends ETActivity {
	ImageView splashImage;
	Timer countTimer;

	TextView jumpButton;
	Handler handler = new Handler();
	private TataNative nativeAd;
	NativeResponse nativeResponse;

	private boolean finished = false;
	long startTime = 0;
	String skipText = "跳过广告";
	private int startType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, which is why this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		StatMgr.getStatMgr();
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_main);
		startType = this.getIntent().getIntExtra("startType", 0);

		splashImage = findViewById(R.id.mainimage);
		jumpButton = findViewById(R.id.jumpBtn);

		nativeAd = new TataNative(this, SlotConfig.SPLASH_SLOT_KEY, new SplashAdListener(this));

		splashImage.setOnClickListener(new SplashImageClickListener(this));
		jumpButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishSplash();
			}
		});
		startTime = System.currentTimeMillis();
		loadAdConfig();
		requestNativeAd();


		/* 调用timer类定义定时器   */
		countTimer = new Timer();

		/* 设置定时器(task:指示定时器要执行的任务  0:代表延时时间； 1000:代表周期)  */
		countTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.post(new Runnable() {
					@Override
					public void run() {
						updateCountdown();
					}
				});
			}
		}, 0, 1000);

		// Leaves at once when there is no network, or when started with startType 1 and no splash
		// entries are loaded.
		boolean skipAd = AdMgr.getAdMgr().getSplash().size()<1 && startType == 1;
		boolean hasNet = DeviceUtils.isNetworkAvailable(this);
		if(hasNet==false || skipAd){
			countTimer.cancel();
			finishSplash();
		}
	}

	final void updateCountdown(){
		// Integer division truncates elapsed seconds; after 2300 ms, 2300/1000 is 2, so 3 is
		// shown.
		int remainSecond = (int)(5-(System.currentTimeMillis()-startTime)/1000);
		jumpButton.setText(skipText+"("+remainSecond+")");
		if(remainSecond<=0){
			countTimer.cancel();
			finishSplash();
		}
	}

	private void requestNativeAd() {
		nativeAd.makeRequest();
	}

	private void loadAdConfig(){
		AdMgr.getAdMgr().loadAdConfigsFromServer(new AdConfigCallback(this));
	}

	public void finishSplash(){
		// The flag stops a second caller from opening home twice or calling finish again.
		if(!finished){
			finished = true;
			if(startType ==0)
				ActivityLauncher.openHome(this);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Stops the ticks when the activity is destroyed, even if the countdown has not ended.
		countTimer.cancel();
		super.onDestroy();
	}
}
