/*
 * Builds one equal-width text tab per adapter page, so the pager needs its adapter before
 * setViewPager is called. The strip then takes the pager's page listener for itself: it recolours
 * the tabs and moves the indicator, and passes every event on to the listener given to
 * setOnPageChangeListener. onDraw paints the underline, the dividers and the indicator under the
 * selected tab.
 */
package com.tataera.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's tab strip: a tab per page, an underline, dividers and an indicator.
 */
public class PagerSlidingTabStrip extends LinearLayout {
	private final Paint paint = new Paint();
	private ViewPager.OnPageChangeListener delegate;
	private int selected = 0;
	private int textColor = 0xff666666;
	private int selectedTextColor = 0xff000000;
	private int indicatorColor = 0xff000000;
	private int dividerColor = 0x1a000000;
	private int underlineHeight = 2;
	private int indicatorHeight = 8;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public void setViewPager(final ViewPager pager) {
		removeAllViews();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			final int page = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(page);
				}
			});
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		selected = pager.getCurrentItem();
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selected = position;
				updateTabs();
				if (delegate != null) delegate.onPageSelected(position);
			}

			@Override
			public void onPageScrolled(int position, float offset, int offsetPixels) {
				if (delegate != null) delegate.onPageScrolled(position, offset, offsetPixels);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (delegate != null) delegate.onPageScrollStateChanged(state);
			}
		});
		updateTabs();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		delegate = listener;
	}

	private void updateTabs() {
		for (int i = 0; i < getChildCount(); i++) {
			((TextView) getChildAt(i)).setTextColor(i == selected ? selectedTextColor : textColor);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int h = getHeight();
		paint.setColor(dividerColor);
		canvas.drawRect(0, h - underlineHeight, getWidth(), h, paint);
		for (int i = 1; i < getChildCount(); i++) {
			int x = getChildAt(i).getLeft();
			canvas.drawRect(x, h / 4, x + 1, h * 3 / 4, paint);
		}
		View tab = getChildAt(selected);
		if (tab != null) {
			paint.setColor(indicatorColor);
			canvas.drawRect(tab.getLeft(), h - indicatorHeight, tab.getRight(), h, paint);
		}
	}

	public void setTextColor(int color) {
		textColor = color;
		updateTabs();
	}

	public void setTextColorResource(int resId) {
		setTextColor(getResources().getColor(resId));
	}

	public void setSelectedTextColor(int color) {
		selectedTextColor = color;
		updateTabs();
	}

	public void setSelectedTextColorResource(int resId) {
		setSelectedTextColor(getResources().getColor(resId));
	}

	public void setIndicatorColor(int color) {
		indicatorColor = color;
		invalidate();
	}

	public void setIndicatorColorResource(int resId) {
		setIndicatorColor(getResources().getColor(resId));
	}

	public void setDividerColor(int color) {
		dividerColor = color;
		invalidate();
	}

	public void setDividerColorResource(int resId) {
		setDividerColor(getResources().getColor(resId));
	}

	public void setUnderlineHeight(int pixels) {
		underlineHeight = pixels;
		invalidate();
	}

	public void setIndicatorHeight(int pixels) {
		indicatorHeight = pixels;
		invalidate();
	}
}
