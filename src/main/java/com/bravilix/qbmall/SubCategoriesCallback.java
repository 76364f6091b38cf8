/*
 * The answer goes straight to fragment.showSubCategories, an empty list included, so
 * BookSubCategoryFragment decides what the grid shows; onFail does nothing.
 */
package com.bravilix.qbmall;

import com.tataera.base.http.DataListener;
import com.tataera.tbook.online.data.DuShuCategory;

import java.util.List;

/**
 * Hands the server's category list to the page's grid; a failure leaves the grid as it was.
 */
public class SubCategoriesCallback implements DataListener<List<DuShuCategory>> {
	private BookSubCategoryFragment fragment;

	public SubCategoriesCallback(BookSubCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onComplete(List<DuShuCategory> categories) {
		fragment.showSubCategories(categories);
	}

	@Override
	public void onFail(String error) {
	}
}
