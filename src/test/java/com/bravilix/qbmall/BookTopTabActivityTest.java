/*
 * Robolectric tests of the top-list screen. Each test starts from the bundled top lists and the
 * stubs/server folder; rows is borrowed from BookCategoryTabActivityTest, and page takes the
 * adapter's fragment for a position.
 */
package com.bravilix.qbmall;

import static com.bravilix.qbmall.BookCategoryTabActivityTest.rows;
import static org.junit.Assert.*;

import android.support.v4.app.ListFragment;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravilix.qbmall.tools.QBToolsMan;
import com.bravilix.qbmall.tools.data.QBIndexItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BookTopTabActivityTest {
	@Before
	public void defaults() {
		// Saving null makes loadTopItems read the bundled two lists again, since QBToolsMan's
		// instance outlives each test.
		QBToolsMan.getMan().saveTopItems(null);
		BookServer.use("stubs/server");
	}

	private BookTopTabActivity open() {
		return Robolectric.buildActivity(BookTopTabActivity.class).setup().get();
	}

	private ListFragment page(BookTopTabActivity activity, int position) {
		return (ListFragment) activity.pagerAdapter.instantiateItem(activity.viewPager, position);
	}

	@Test
	public void menuRowTapAndPageChangeMoveTheMarkAndBackCloses() {
		BookTopTabActivity activity = open();
		assertEquals(Arrays.asList("*畅销榜", "新书榜"), rows(activity));
		((LinearLayout) activity.findViewById(R.id.menuContainer)).getChildAt(1).performClick();
		assertEquals(1, activity.viewPager.getCurrentItem());
		assertEquals(Arrays.asList("畅销榜", "*新书榜"), rows(activity));
		activity.viewPager.setCurrentItem(0);
		assertEquals(Arrays.asList("*畅销榜", "新书榜"), rows(activity));
		activity.findViewById(R.id.backBtn).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pageListsItsCodesBooks() throws Exception {
		BookTopTabActivity activity = open();
		BookServer.settle();
		// The list on page 1 is expected to hold two books on the server, the first with name and
		// author keys as QBToolsMan's BOOK reader builds them.
		ListFragment page = page(activity, 1);
		assertEquals(2, page.getListAdapter().getCount());
		Map<?, ?> book = (Map<?, ?>) page.getListAdapter().getItem(0);
		assertEquals("三国演义", book.get("name"));
		assertEquals("罗贯中", book.get("author"));
		// The fresh activity's page is expected to fetch its books again and show the same two
		// rows.
		activity = Robolectric.buildActivity(BookTopTabActivity.class).setup().recreate().get();
		BookServer.settle();
		assertEquals(2, page(activity, 1).getListAdapter().getCount());
	}

	@Test
	public void unreachableServerIsSaid() throws Exception {
		BookServer.use("target/none");
		BookTopTabActivity activity = open();
		BookServer.settle();
		// With the server unreachable, the empty view is expected to carry the failure text built
		// for the first list, and the bundled two lists stay.
		TextView empty = (TextView) page(activity, 0).getListView().getEmptyView();
		assertEquals("无法连接书城，「畅销榜」未能载入", empty.getText().toString());
		assertEquals(2, QBToolsMan.getMan().loadTopItems().size());
	}

	@Test
	public void serverTopListsKeptForNextOpening() throws Exception {
		// An empty saved list opens with no rows; that opening's fetch then stores three lists,
		// which only the next opening shows.
		QBToolsMan.getMan().saveTopItems(Arrays.<QBIndexItem>asList());
		assertEquals(Arrays.asList(), rows(open()));
		BookServer.settle();
		assertEquals(Arrays.asList("*畅销榜", "新书榜", "完结榜"), rows(open()));
	}
}
