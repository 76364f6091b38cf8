/*
 * Starts the top lists from the fragment's host activity, so a tap must come while the fragment is
 * attached: getActivity() is null after detach.
 */
package com.bravilix.qbmall;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * queryBtn on the my-books page: opens the top lists.
 */
public class QueryButtonClickListener implements OnClickListener {
	private MyBookTabFragment fragment;

	public QueryButtonClickListener(MyBookTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		ActivityLauncher.openBookTop(fragment.getActivity());
	}
}
