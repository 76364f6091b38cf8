/*
 * Inflates the home layout and then wires its pager and button; the pager's adapter uses the
 * support fragment manager, so the page's fragment transactions belong to this activity.
 */
package com.bravilix.qbmall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Home: the user's books (MyBookTabFragment) and a button that opens the category browser.
 */
public class HomeActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		List<Fragment> fragmentList = new ArrayList<Fragment>(1);
		fragmentList.add(new MyBookTabFragment());
		HomeViewPager pager = findViewById(R.id.homepager);
		// The page goes into the pager's own container id, since FragmentListPagerAdapter adds
		// each fragment to container.getId().
		pager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList));

		findViewById(R.id.categoryBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityLauncher.openBookCategory(HomeActivity.this);
			}
		});
	}
}
