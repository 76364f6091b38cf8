/*
 * Passes the answer to DushuDataMan.saveMenus as it is, empty lists included; the screen that
 * asked is not redrawn, and BookCategoryTabActivityTest expects only a later opening to show the
 * new rows.
 */
package com.bravilix.qbmall;

import com.tataera.base.http.DataListener;
import com.tataera.tbook.online.DushuDataMan;
import com.tataera.tbook.online.data.DuShuCategory;

import java.util.List;

/**
 * The server's category list becomes the locally held menus, shown from the next opening on; a
 * failure leaves them as they were.
 */
public class MallCategoriesCallback implements DataListener<List<DuShuCategory>> {
	private BookCategoryTabActivity activity;

	public MallCategoriesCallback(BookCategoryTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(List<DuShuCategory> categories) {
		DushuDataMan.getDataMan().saveMenus(categories);
	}

	@Override
	public void onFail(String error) {
	}
}
