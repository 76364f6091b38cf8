/*
 * Stores the answer through QBToolsMan.saveTopItems, after which loadTopItems returns it instead
 * of the bundled defaults; the open screen is not touched, so BookTopTabActivityTest expects the
 * new rows only on the next opening.
 */
package com.bravilix.qbmall;

import com.bravilix.qbmall.tools.QBToolsMan;
import com.bravilix.qbmall.tools.data.QBIndexItem;
import com.tataera.base.http.DataListener;

import java.util.List;

/**
 * The server's top lists become the locally held ones; a failure leaves them as they were.
 */
public class TopItemsCallback implements DataListener<List<QBIndexItem>> {
	private BookTopTabActivity activity;

	public TopItemsCallback(BookTopTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(List<QBIndexItem> items) {
		QBToolsMan.getMan().saveTopItems(items);
	}

	@Override
	public void onFail(String error) {
	}
}
