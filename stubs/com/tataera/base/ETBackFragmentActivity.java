package com.tataera.base;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/** Stand-in for the maker's base screen with a back button: a support FragmentActivity. */
public class ETBackFragmentActivity extends FragmentActivity {
	/** The handler that a screen's back button names in its layout (android:onClick). */
	public void loginBack(View view) {
		finish();
	}
}
