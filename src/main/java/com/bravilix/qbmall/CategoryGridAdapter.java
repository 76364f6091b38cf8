/*
 * Each cell is the platform's one-line text row, so the grid needs no layout of its own; an empty
 * list gives an empty grid.
 */
package com.bravilix.qbmall;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * One grid cell per item, showing its name (the item's toString).
 */
public class CategoryGridAdapter<T> extends ArrayAdapter<T> {
	public CategoryGridAdapter(Context context, List<T> items) {
		super(context, android.R.layout.simple_list_item_1, items);
	}
}
