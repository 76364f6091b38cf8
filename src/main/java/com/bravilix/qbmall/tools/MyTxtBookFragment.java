/*
 * Rebuilds the list on every onResume, so files added while the screen was away appear on return;
 * order() sorts the files before only their names reach the adapter, and subclasses replace it.
 */
package com.bravilix.qbmall.tools;

import android.support.v4.app.ListFragment;
import android.widget.ArrayAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The user's TXT books: the .txt files in the app's books folder, by name.
 */
public class MyTxtBookFragment extends ListFragment {
	@Override
	public void onResume() {
		super.onResume();
		File dir = getActivity().getExternalFilesDir("books");
		// getExternalFilesDir gives null when external storage is unavailable, and listFiles gives
		// null on an I/O error; both lead to an empty list and the empty text.
		File[] files = dir == null ? null : dir.listFiles();
		List<File> books = new ArrayList<File>();
		for (File file : files == null ? new File[0] : files) {
			// Lower-casing the name first makes B.TXT count as well.
			if (file.isFile() && file.getName().toLowerCase().endsWith(".txt")) {
				books.add(file);
			}
		}
		Collections.sort(books, order());
		List<String> names = new ArrayList<String>();
		for (File book : books) {
			names.add(book.getName());
		}
		setEmptyText("还没有TXT书籍");
		setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
	}

	protected Comparator<File> order() {
		return new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				return a.getName().compareTo(b.getName());
			}
		};
	}
}
