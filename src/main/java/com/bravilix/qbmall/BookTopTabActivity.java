/*
 * Shows ranking pages grouped by category, with a left-hand menu beside a pager and one page per
 * QBIndexItem. The items come from QBToolsMan.loadTopItems without filtering. Each page is a
 * QueryTopByCategoryBookFragment built from the item's category code and name, and each menu row
 * shows the category name. It reuses the category-tab layout and row layout. A row click moves the
 * pager, and the pager's page-selected event calls selectMenu. Only the first onResume requests
 * fresh items, through a TopItemsCallback built on this activity.
 */
package com.bravilix.qbmall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravilix.qbmall.tools.QBToolsMan;
import com.bravilix.qbmall.tools.QueryTopByCategoryBookFragment;
import com.bravilix.qbmall.tools.data.QBIndexItem;
import com.tataera.base.ETBackFragmentActivity;
import com.tataera.base.view.PagerSlidingTabStrip;

import java.util.List;

public class BookTopTabActivity extends ETBackFragmentActivity {
	ViewPager viewPager;
	TopPagerAdapter pagerAdapter;
	private PagerSlidingTabStrip tabStrip;
	/**
	 * menuItemViews, menuTextViews and selectedLines are parallel arrays, one slot per entry in
	 * items, all filled by buildMenu.
	 */
	private View menuItemViews[];Fragment currentFragment;
	private TextView [] menuTextViews;
	private View [] selectedLines;
	private LinearLayout menuContainer;
	/**
	 * Drives both the page count and the menu rows, so the two stay consistent only while this
	 * list is unchanged.
	 */
	private List<QBIndexItem> items;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.qbmall_category_tab);
		initViews();
		initTabStrip();
	}

	private void loadTopItems(){
		QBToolsMan.getMan().listTopItems(new TopItemsCallback(this));
	}

	@Override
	public void loginBack(View view) {
		finish();
	}

	/**
	 * Cleared before the request, so later resumes do not reload.
	 */
	private boolean firstResume = true;

	@Override
	public void onResume() {
		super.onResume();

		if(firstResume){
			firstResume = false;
			loadTopItems();
		}
	}

	private void initViews() {
		// Assigned before the adapter is attached, because getCount reads items.
		items = QBToolsMan.getMan().loadTopItems();

		menuContainer = findViewById(R.id.menuContainer);

		viewPager = findViewById(R.id.bookmallpager);
		pagerAdapter = new TopPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOffscreenPageLimit(1);

		tabStrip = findViewById(R.id.bookmalltabs);
		tabStrip.setTextColorResource(R.color.black);
		tabStrip.setDividerColorResource(R.color.common_list_divider);
		tabStrip.setIndicatorColorResource(R.color.red);
		tabStrip.setSelectedTextColorResource(R.color.red);
		tabStrip.setViewPager(viewPager);
		tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// menuTextViews is null until buildMenu runs at the end of initViews, so an
				// earlier page event is ignored.
				if(menuTextViews!=null){
					selectMenu(position);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// getItem creates a fresh fragment each call, so this reference is not the page the pager
		// displays.
		if(items.size()>0){
			currentFragment = pagerAdapter.getItem(0);
		}
		viewPager.setCurrentItem(0, false);
		buildMenu();
	}

	/**
	 * One row per item; index i ties row, text, selection line and item together, and an empty
	 * list yields zero-length arrays.
	 */
	private void buildMenu() {
		menuItemViews = new View[items.size()];
		menuTextViews = new TextView[items.size()];
		selectedLines = new View[items.size()];
		for (int i = 0; i < items.size(); i++) {
			View v = LayoutInflater.from(this).inflate(R.layout.qbmall_category_left_row, menuContainer, false);

			menuContainer.addView(v);

			menuTextViews[i] = v.findViewById(R.id.tabText);

			selectedLines[i] = v.findViewById(R.id.selectedLine);
			menuItemViews[i] = v;
			menuTextViews[i].setText(items.get(i).getCategory());
			// init copies the loop index into a field, because the anonymous class cannot capture
			// the changing i.
			menuItemViews[i].setOnClickListener(new android.view.View.OnClickListener() {
				int index = 0;
				public android.view.View.OnClickListener init(int index){
					this.index = index;return this;
				}
				@Override
				public void onClick(View v) {
					// Changes page without animation; the highlight follows through the
					// page-selected listener.
					viewPager.setCurrentItem(index,false);
				}
			}.init(i));
		}
		// An empty list has no row to select.
		if(items.size()>0){
			selectMenu(0);
		}
	}

	/**
	 * 选中第几个菜单
	 */
	public void selectMenu(int pos){
		// Resets all rows and lines first, so only pos ends up highlighted; an out-of-range pos
		// throws ArrayIndexOutOfBoundsException.
		for (View view : selectedLines) {
			view.setVisibility(View.GONE);
		}
		selectedLines[pos].setVisibility(View.VISIBLE);

		for (TextView v : menuTextViews) {
			v.setTextColor(0xff212225);
			v.getPaint().setFakeBoldText(false);
			v.setBackgroundColor(0xfff1f1f1);
		}
		selectedLines[pos].setVisibility(View.VISIBLE);
		menuTextViews[pos].setTextColor(getResources().getColor(R.color.main_color));
		menuTextViews[pos].getPaint().setFakeBoldText(true);
		menuTextViews[pos].setBackgroundColor(0xffffffff);
	}

	/**
	 * Builds each page from the item at the same position, passing its category code and its
	 * category name.
	 */
	class TopPagerAdapter extends FragmentStatePagerAdapter {
		public TopPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return new QueryTopByCategoryBookFragment(items.get(position).getCategoryCode(), items.get(position).getCategory());
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Empty tab labels leave the menu rows as the only place the names appear.
			return "";
		}
	}

	/**
	 * Runs after initViews, so these values replace the resource colours set there. Heights are
	 * converted from dp, giving 2 px and 10 px at a density of 2.0, with truncation.
	 */
	@SuppressLint("ResourceAsColor")
	private void initTabStrip() {
		tabStrip.setIndicatorColor(0xFFFFFFFF);
		tabStrip.setDividerColor(0x00000000);
		tabStrip.setBackgroundColor(0xFFFFFFFF);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,1,dm));
		tabStrip.setIndicatorHeight((int) TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP,5,dm));
		tabStrip.setSelectedTextColor(getResources().getColor(R.color.main_color));
		tabStrip.setTextColor(0xffa0a0a0);
		Log.w("ttttttttttt", currentFragment+"====init======="+viewPager+"=");
	}

}
