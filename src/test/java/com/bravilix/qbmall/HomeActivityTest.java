/*
 * Robolectric tests of the home screen, reached as a user would: the splash's skip button is
 * tapped and the intent it started builds HomeActivity. They cover the inner pager's header
 * buttons, the buttons that start other screens, the TXT lists and the outer pager's touch
 * handling.
 */
package com.bravilix.qbmall;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	private HomeActivity openHomeAfterSplash() throws Exception {
		// nextStarted pops the intent that the skip tap started, so the home activity is built
		// from what MainActivity actually sent.
		Robolectric.buildActivity(MainActivity.class).setup().get().jumpButton.performClick();
		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, MainActivityTest.nextStarted()).setup().get();
		BookServer.settle();
		return activity;
	}

	private ListFragment page(HomeActivity activity, int position) {
		ViewPager pager = activity.findViewById(R.id.mybookpager);
		return (ListFragment) pager.getAdapter().instantiateItem(pager, position);
	}

	private String started() {
		return MainActivityTest.nextStarted().getComponent().getClassName();
	}

	@Test
	public void headerButtonsAndPageChangesMoveTheStyling() throws Exception {
		HomeActivity activity = openHomeAfterSplash();
		ViewPager pager = activity.findViewById(R.id.mybookpager);
		TextView intro = activity.findViewById(R.id.introBtn);
		TextView mulu = activity.findViewById(R.id.muluBtn);

		mulu.performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.sep2).getVisibility());
		assertEquals(0xffe58a85, mulu.getCurrentTextColor());
		intro.performClick();
		assertEquals(0, pager.getCurrentItem());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.sep2).getVisibility());
		// The header styling is expected to follow the page also when the page changes through
		// setCurrentItem rather than a tap.
		pager.setCurrentItem(1);
		assertEquals(0xffe58a85, mulu.getCurrentTextColor());
		assertEquals(0xffffffff, intro.getCurrentTextColor());
	}

	@Test
	public void queryAndCategoryButtonsStartTheirScreens() throws Exception {
		HomeActivity activity = openHomeAfterSplash();
		activity.findViewById(R.id.queryBtn).performClick();
		// started() pops the next started intent, so each check sees only the screen that its own
		// tap started.
		assertEquals(BookTopTabActivity.class.getName(), started());
		activity.findViewById(R.id.categoryBtn).performClick();
		assertEquals(BookCategoryTabActivity.class.getName(), started());
	}

	@Test
	public void bookListsReadTxtFiles() throws Exception {
		HomeActivity empty = openHomeAfterSplash();
		assertTrue(page(empty, 0).getView().isShown());
		assertEquals("还没有TXT书籍", ((TextView) page(empty, 0).getListView().getEmptyView()).getText().toString());

		// The files go into the app folder that MyTxtBookFragment scans; modification times of 1,
		// 2 and 3 million ms make b.txt newer than a.txt, and notes.md fails the .txt filter.
		File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("books");
		String[] names = {"a.txt", "b.txt", "notes.md"};
		for (int i = 0; i < names.length; i++) {
			new File(dir, names[i]).createNewFile();
			new File(dir, names[i]).setLastModified(1000000L * (i + 1));
		}
		// A new home is opened so that the fragments' onResume scans the folder after the files
		// exist.
		HomeActivity activity = openHomeAfterSplash();
		ListAdapter byName = page(activity, 0).getListAdapter();
		ListAdapter latest = page(activity, 1).getListAdapter();
		// Two of the three files count; page 0 sorts by name (a.txt first) and page 1 by time
		// (b.txt, then a.txt).
		assertEquals(2, byName.getCount());
		assertEquals("a.txt", byName.getItem(0));
		assertEquals("b.txt", latest.getItem(0));
		assertEquals("a.txt", latest.getItem(1));
	}

	@Test
	public void homePagerPassesNoTouchUntilSwipeIsOn() throws Exception {
		// HomeViewPager is expected to neither intercept nor consume a touch down until
		// setSwipeEnabled(true).
		HomeViewPager pager = openHomeAfterSplash().findViewById(R.id.homepager);
		MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0);
		assertFalse(pager.onInterceptTouchEvent(down));
		assertFalse(pager.onTouchEvent(down));
		pager.setSwipeEnabled(true);
		assertTrue(pager.onTouchEvent(down));
	}
}
