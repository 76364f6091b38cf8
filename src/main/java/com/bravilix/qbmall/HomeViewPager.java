/*
 * A ViewPager whose touch handling is gated by a single flag, so user drags can be switched on or
 * off while the pager is in use.
 */
package com.bravilix.qbmall;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Swiping is off by default, so pages change only through setCurrentItem until setSwipeEnabled(true)
 * is called.
 */
public class HomeViewPager extends ViewPager{

	private boolean swipeEnabled = false;

	public HomeViewPager(Context context) {
		super(context);
	}

	public HomeViewPager(Context context, AttributeSet attrs){
		super(context, attrs);

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Without super, the pager never claims the gesture, so child views still receive their
		// touches.
		return swipeEnabled ? super.onInterceptTouchEvent(event) : false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false declines the event, so no drag scroll happens and the event goes back to
		// the parent.
		return swipeEnabled ? super.onTouchEvent(event) : false;
	}

	public boolean isSwipeEnabled() {
		return swipeEnabled;
	}

	public void setSwipeEnabled(boolean swipeEnabled) {
		this.swipeEnabled = swipeEnabled;
	}
}
