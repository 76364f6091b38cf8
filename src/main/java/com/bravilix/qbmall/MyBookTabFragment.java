/*
 * Hosts two book pages in a pager under a two-button header: MyTxtBookFragment at index 0 and
 * TxtLastestBookFragment at index 1. A button click moves the pager through TabClickListener. The
 * pager's page-selected event calls selectTab, which swaps the separator lines and button colours.
 * selectTab(0) sets the starting state before the view is returned.
 */
package com.bravilix.qbmall;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravilix.qbmall.tools.MyTxtBookFragment;
import com.bravilix.qbmall.tools.TxtLastestBookFragment;
import com.tataera.appupdate.AppDData;
import com.tataera.appupdate.AppUpdate;

import java.util.ArrayList;
import java.util.List;

public class MyBookTabFragment extends Fragment{
	private ViewPager pager;

	private View sep1;
	private View sep2;
	private TextView introButton;
	private TextView muluButton;

	private int halfWidth;
	private int fullWidth;
	private int currentPage = 0;
	private int lastPage = 0;
	private long lastClickTime = 0;
	private boolean firstCreate = true;

	private AppDData appData = null;
	private AppUpdate appUpdate;

	private Handler handler = new Handler();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mybooktab, container, false);

		pager = view.findViewById(R.id.mybookpager);

		Display display = getActivity().getWindowManager().getDefaultDisplay();
		// Integer division, so an odd width loses a pixel: 1081 gives halfWidth 540 and fullWidth
		// 1080.
		halfWidth = display.getWidth()/2;

		fullWidth = halfWidth*2;

		List<Fragment> fragmentList = new ArrayList<Fragment>(2);
		fragmentList.add(new MyTxtBookFragment());
		fragmentList.add(new TxtLastestBookFragment());

		// The pages are added to the fragment manager this fragment belongs to, not to
		// getChildFragmentManager.
		FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getFragmentManager(), fragmentList);
		pager.setAdapter(adapter);
		// A limit of 2 keeps both pages alive, so switching never re-creates either one.
		pager.setOffscreenPageLimit(2);
		pager.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int page) {

				selectTab(page);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		sep1 = view.findViewById(R.id.sep1);
		sep2 = view.findViewById(R.id.sep2);
		introButton = view.findViewById(R.id.introBtn);
		muluButton = view.findViewById(R.id.muluBtn);
		muluButton.setOnClickListener(new TabClickListener(1));
		introButton.setOnClickListener(new TabClickListener(0));

		view.findViewById(R.id.queryBtn).setOnClickListener(new QueryButtonClickListener(this));

		selectTab(0);
		return view;
	}

	public void selectTab(int tab){
		// Any value other than 1 is treated as the first tab.
		if(tab==1){
			sep1.setVisibility(View.INVISIBLE);
			sep2.setVisibility(View.VISIBLE);

			pager.setCurrentItem(1);

			introButton.setTextColor(0xffffffff);
			muluButton.setTextColor(0xffe58a85);
		}else{
			sep1.setVisibility(View.VISIBLE);
			sep2.setVisibility(View.INVISIBLE);

			pager.setCurrentItem(0);

			introButton.setTextColor(0xffe58a85);
			muluButton.setTextColor(0xffffffff);
		}
	}

	/**
	 * Changes page without animation, and the pager listener then restyles the header through
	 * selectTab.
	 */
	public class TabClickListener implements OnClickListener {
		private int tabIndex=0;

		public TabClickListener(int tabIndex){
			this.tabIndex=tabIndex;
		}

		@Override
		public void onClick(View v) {
			pager.setCurrentItem(tabIndex,false);
		}

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Jumps straight to the first page; the page listener updates the header.
	 */
	public void resetToFirstPage() {
		pager.setCurrentItem(0, false);
	}
}
