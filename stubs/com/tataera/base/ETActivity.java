package com.tataera.base;

import android.app.Activity;

/** Stand-in for the maker's base activity: a plain Activity. */
public class ETActivity extends Activity {
}
