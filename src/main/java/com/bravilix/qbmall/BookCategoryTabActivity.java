/*
 * Shows top-level book categories as a left-hand menu beside a pager that has one sub-category
 * page per category. onCreate inflates the layout. initViews then takes the list from loadMenus,
 * keeps only entries with a null or negative parent id, attaches the pager adapter and builds one
 * menu row per category. initTabStrip then restyles the tab strip. Menu and pager stay in step
 * through two listeners: a row click moves the pager, and the pager's page-selected event calls
 * selectMenu. Only the first onResume sends a category request, passing a MallCategoriesCallback
 * built on this activity.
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

import com.tataera.base.ETBackFragmentActivity;
import com.tataera.base.view.PagerSlidingTabStrip;
import com.tataera.tbook.online.DushuDataMan;
import com.tataera.tbook.online.data.DuShuCategory;

import java.util.ArrayList;
import java.util.List;

public class BookCategoryTabActivity extends ETBackFragmentActivity {
	ViewPager viewPager;
	CategoryPagerAdapter pagerAdapter;
	private PagerSlidingTabStrip tabStrip;
	/**
	 * menuItemViews, menuTextViews and selectedLines are parallel arrays indexed like categories,
	 * so slot i of each belongs to category i; buildMenu fills all three together.
	 */
	private View menuItemViews[];Fragment currentFragment;
	private TextView [] menuTextViews;
	private View [] selectedLines;
	private LinearLayout menuContainer;
	/**
	 * Both the pager count and the menu rows come from this list, so it must not change without
	 * rebuilding both.
	 */
	private List<DuShuCategory> categories;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.qbmall_category_tab);
		initViews();
		initTabStrip();
	}

	private void loadCategories(){
		DushuDataMan.getDataMan().listMallCategorys(new MallCategoriesCallback(this));
	}

	@Override
	public void loginBack(View view) {
		finish();
	}

	/**
	 * Set to false before loading, so returning to this screen later does not request the
	 * categories again.
	 */
	private boolean firstResume = true;

	@Override
	public void onResume() {
		super.onResume();

		if(firstResume){
			firstResume = false;
			loadCategories();
		}
	}

	private void initViews() {
		// Must be assigned before the adapter is attached, because getCount reads it straight
		// away.
		categories = filterTopCategories();

		menuContainer = findViewById(R.id.menuContainer);

		viewPager = findViewById(R.id.bookmallpager);
		pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// Keeps one page on each side of the current one alive.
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
				// menuTextViews stays null until buildMenu runs at the end of initViews, so a
				// page-selected event that arrives earlier is skipped.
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
		// getItem builds a new fragment on every call, so this instance is separate from the page
		// the pager actually shows.
		if(categories.size()>0){
			currentFragment = pagerAdapter.getItem(0);
		}
		viewPager.setCurrentItem(0, false);
		buildMenu();
	}

	/**
	 * Inflates one row per category into menuContainer; with an empty list the arrays have length
	 * zero and no row is added.
	 */
	private void buildMenu() {
		menuItemViews = new View[categories.size()];
		menuTextViews = new TextView[categories.size()];
		selectedLines = new View[categories.size()];
		for (int i = 0; i < categories.size(); i++) {
			// The row is inflated against menuContainer without attaching it, so its layout params
			// suit that container, and addView then attaches it.
			View v = LayoutInflater.from(this).inflate(R.layout.qbmall_category_left_row, menuContainer, false);

			menuContainer.addView(v);

			menuTextViews[i] = v.findViewById(R.id.tabText);

			selectedLines[i] = v.findViewById(R.id.selectedLine);
			menuItemViews[i] = v;
			menuTextViews[i].setText(categories.get(i).getName());
			// A Java anonymous class cannot capture the changing loop variable i, so init copies
			// it into a field and returns the listener.
			menuItemViews[i].setOnClickListener(new android.view.View.OnClickListener() {
				int index = 0;
				public android.view.View.OnClickListener init(int index){
					this.index = index;return this;
				}
				@Override
				public void onClick(View v) {
					// Jumps without animation; the pager's page-selected listener then calls
					// selectMenu for the highlight.
					viewPager.setCurrentItem(index,false);
				}
			}.init(i));
		}
		// An empty list has no row to select.
		if(categories.size()>0){
			selectMenu(0);
		}
	}

	/**
	 * 选中第几个菜单
	 */
	public void selectMenu(int pos){
		// Every line is hidden and every row restyled before pos is highlighted, so exactly one
		// row looks selected; pos outside 0..length-1 throws ArrayIndexOutOfBoundsException.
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
	 * Keeps entries whose parent id is null or negative; for example, parent ids null, -1, 0 and 5
	 * keep only the first two, so an id of 0 counts as neither top-level nor child.
	 */
	private List<DuShuCategory> filterTopCategories(){
		List<DuShuCategory> all = DushuDataMan.getDataMan().loadMenus();

		List<DuShuCategory> results = new ArrayList<DuShuCategory>();
		for(DuShuCategory category : all){
			if(category.getParentId() == null || category.getParentId() < 0){
				results.add(category);
			}
		}

		return results;
	}

	/**
	 * Supplies one BookSubCategoryFragment per category, keyed by the category id; this adapter
	 * type may destroy off-screen pages and keeps their saved state.
	 */
	class CategoryPagerAdapter extends FragmentStatePagerAdapter {
		public CategoryPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return new BookSubCategoryFragment(categories.get(position).getId());
		}

		@Override
		public int getCount() {
			return categories.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Tab labels are empty, so category names appear only in the left menu rows.
			return "";
		}
	}

	/**
	 * The indicator, divider and text colours set here replace the ones set from resources in
	 * initViews, because this runs afterwards. At a density of 2.0 the heights become 2 px and 10
	 * px, and the int cast truncates any fraction.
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
