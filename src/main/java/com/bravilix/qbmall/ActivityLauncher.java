/*
 * Starts the home, category and top-list screens with explicit intents that carry no extras;
 * callers pass their own activity, or a fragment's getActivity().
 */
package com.bravilix.qbmall;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the app's screens.
 */
public class ActivityLauncher {
	public static void openHome(Context context) {
		context.startActivity(new Intent(context, HomeActivity.class));
	}

	public static void openBookCategory(Context context) {
		context.startActivity(new Intent(context, BookCategoryTabActivity.class));
	}

	public static void openBookTop(Context context) {
		context.startActivity(new Intent(context, BookTopTabActivity.class));
	}
}
