/*
 * Robolectric tests of the category screen. Before each test the saved menus are reset and the
 * server is pointed at the stubs/server folder; rows reads the menu as texts, starred where the
 * selected line shows, and grid reads one page's cells.
 */
package com.bravilix.qbmall;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tataera.tbook.online.DushuDataMan;
import com.tataera.tbook.online.data.DuShuCategory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookCategoryTabActivityTest {
	@Before
	public void defaults() {
		// DushuDataMan's instance outlives a test, so null is saved before each one, and the tests
		// expect that to mean the default three menus.
		DushuDataMan.getDataMan().saveMenus(null);
		BookServer.use("stubs/server");
	}

	/**
	 * Static and package-private so that BookTopTabActivityTest can reuse it on its own menu.
	 */
	static List<String> rows(Activity activity) {
		LinearLayout menu = activity.findViewById(R.id.menuContainer);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < menu.getChildCount(); i++) {
			String text = ((TextView) menu.getChildAt(i).findViewById(R.id.tabText)).getText().toString();
			rows.add(menu.getChildAt(i).findViewById(R.id.selectedLine).getVisibility() == View.VISIBLE ? "*" + text : text);
		}
		return rows;
	}

	private List<String> grid(BookCategoryTabActivity activity, int page) {
		// Passing false skips the smooth scroll, so the page is already current when its grid is
		// read.
		activity.viewPager.setCurrentItem(page, false);
		GridView grid = ((BookSubCategoryFragment) activity.pagerAdapter.instantiateItem(activity.viewPager, page)).getView().findViewById(R.id.topicList);
		ListAdapter adapter = grid.getAdapter();
		List<String> cells = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			cells.add(adapter.getItem(i).toString());
		}
		return cells;
	}

	private BookCategoryTabActivity open() {
		return Robolectric.buildActivity(BookCategoryTabActivity.class).setup().get();
	}

	@Test
	public void menuRowTapMovesPageAndBackCloses() {
		BookCategoryTabActivity activity = open();
		assertEquals(Arrays.asList("*玄幻", "都市", "历史"), rows(activity));
		((LinearLayout) activity.findViewById(R.id.menuContainer)).getChildAt(2).performClick();
		assertEquals(2, activity.viewPager.getCurrentItem());
		assertEquals(Arrays.asList("玄幻", "都市", "*历史"), rows(activity));
		activity.findViewById(R.id.backBtn).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pageChangeMovesMarkedRow() {
		BookCategoryTabActivity activity = open();
		activity.viewPager.setCurrentItem(1);
		assertEquals(Arrays.asList("玄幻", "*都市", "历史"), rows(activity));
	}

	@Test
	public void gridsFilledFromServer() throws Exception {
		BookCategoryTabActivity activity = open();
		// settle gives the background fetches time to answer before the grids are read.
		BookServer.settle();
		assertEquals(Arrays.asList("东方玄幻", "异世大陆", "王朝争霸"), grid(activity, 0));
		// Page 2 is expected to get no cells from the server files.
		assertEquals(Arrays.asList(), grid(activity, 2));
		// The grid is expected to survive recreate() without another settle.
		activity = Robolectric.buildActivity(BookCategoryTabActivity.class).setup().recreate().get();
		assertEquals(Arrays.asList("东方玄幻", "异世大陆", "王朝争霸"), grid(activity, 0));
	}

	@Test
	public void serverListKeptForNextOpeningAndFailureLeavesMenus() throws Exception {
		// A folder that does not exist makes every fetch fail; the page-0 grid is then expected to
		// hold two cells, and a later opening to keep the same menus.
		BookServer.use("target/none");
		BookCategoryTabActivity failed = open();
		BookServer.settle();
		assertEquals(Arrays.asList("东方玄幻", "异世大陆"), grid(failed, 0));
		assertEquals(Arrays.asList("*玄幻", "都市", "历史"), rows(open()));

		BookServer.use("stubs/server");
		// An empty saved list opens with no rows; that opening's fetch then saves the server's
		// four menus, which only the next opening shows.
		DushuDataMan.getDataMan().saveMenus(Arrays.<DuShuCategory>asList());
		assertEquals(Arrays.asList(), rows(open()));
		BookServer.settle();
		assertEquals(Arrays.asList("*玄幻", "都市", "历史", "科幻"), rows(open()));
	}

	@Test
	public void topAndSubLevelRules() throws Exception {
		BookServer.use("target/none");
		// Levels come from ids and parent ids: ids 0 (parent null) and 5 (parent -1) are expected
		// as rows, 51 in the grid of 5, and 50, whose parent is 0, in no grid.
		DushuDataMan.getDataMan().saveMenus(Arrays.asList(new DuShuCategory(0L, null, "零"),
				new DuShuCategory(5L, -1L, "五"), new DuShuCategory(50L, 0L, "零之子"), new DuShuCategory(51L, 5L, "五之子")));
		BookCategoryTabActivity activity = open();
		BookServer.settle();
		assertEquals(Arrays.asList("*零", "五"), rows(activity));
		assertEquals(Arrays.asList(), grid(activity, 0));
		assertEquals(Arrays.asList("五之子"), grid(activity, 1));
	}
}
