/*
 * Only the sort changes: putting b before a in Long.compare puts the newest modification time
 * first, and equal times keep their listFiles order because Collections.sort is stable.
 */
package com.bravilix.qbmall.tools;

import java.io.File;
import java.util.Comparator;

/**
 * The user's TXT books, the most recently changed first.
 */
public class TxtLastestBookFragment extends MyTxtBookFragment {
	@Override
	protected Comparator<File> order() {
		return new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				return Long.compare(b.lastModified(), a.lastModified());
			}
		};
	}
}
