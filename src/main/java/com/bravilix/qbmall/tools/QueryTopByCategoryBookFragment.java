/*
 * Code and category travel in the fragment's arguments, so they survive recreation; once the
 * activity exists, the page asks QBToolsMan for the books and shows them, or an empty list whose
 * text names the list.
 */
package com.bravilix.qbmall.tools;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.widget.SimpleAdapter;

import com.tataera.base.http.DataListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The books of one top list from the book server, one row each with its name and author.
 */
public class QueryTopByCategoryBookFragment extends ListFragment {
	/**
	 * The fragment manager rebuilds the page through this public no-argument constructor and then
	 * restores the arguments, so code and category are not lost.
	 */
	public QueryTopByCategoryBookFragment() {
	}

	public QueryTopByCategoryBookFragment(String code, String category) {
		Bundle args = new Bundle();
		args.putString("code", code);
		args.putString("category", category);
		setArguments(args);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		final String category = getArguments().getString("category");
		QBToolsMan.getMan().listTopBooks(getArguments().getString("code"), new DataListener<List<Map<String, String>>>() {
			@Override
			public void onComplete(List<Map<String, String>> books) {
				show(books, "「" + category + "」暂无书籍");
			}

			@Override
			public void onFail(String error) {
				show(new ArrayList<Map<String, String>>(), "无法连接书城，「" + category + "」未能载入");
			}
		});
	}

	private void show(List<Map<String, String>> books, String emptyText) {
		// Answers arrive later on the main thread; if the page's view is gone by then, nothing is
		// filled.
		if (getView() == null) {
			return;
		}
		setEmptyText(emptyText);
		setListAdapter(new SimpleAdapter(getActivity(), books, android.R.layout.simple_list_item_2,
				new String[] {"name", "author"}, new int[] {android.R.id.text1, android.R.id.text2}));
	}
}
