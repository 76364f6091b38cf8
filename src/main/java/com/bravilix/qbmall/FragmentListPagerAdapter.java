/*
 * Pages map one-to-one to the list's fragments; instantiateItem and destroyItem only queue adds
 * and removes in one shared transaction, which finishUpdate commits once per pager update.
 */
package com.bravilix.qbmall;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages are the list's fragments, in order. Their transactions are committed without being run at
 * once, so a page that holds a pager of its own can be added while its parent pager lays out.
 */
public class FragmentListPagerAdapter extends PagerAdapter {
	private FragmentManager fm;
	private List<Fragment> fragments;
	/**
	 * The open transaction for the current update, or null between updates; transaction() creates
	 * it lazily and finishUpdate resets it.
	 */
	private FragmentTransaction transaction;

	public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		this.fm = fm;
		this.fragments = fragments;
	}

	private FragmentTransaction transaction() {
		if (transaction == null) {
			transaction = fm.beginTransaction();
		}
		return transaction;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = fragments.get(position);
		// A fragment that is still attached from an earlier add is reused rather than added a
		// second time, which FragmentManager would reject.
		if (!fragment.isAdded()) {
			transaction().add(container.getId(), fragment);
		}
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		transaction().remove((Fragment) object);
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		if (transaction != null) {
			// commitAllowingStateLoss lets an update that lands after the activity saved its state
			// go through instead of throwing; nulling the field makes the next update open a new
			// transaction.
			transaction.commitAllowingStateLoss();
			transaction = null;
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return ((Fragment) object).getView() == view;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
