/*
 * QBToolsMan builds one from each JSON object's category and code fields; there are no setters, so
 * both stay as constructed.
 */
package com.bravilix.qbmall.tools.data;

/**
 * One top list: the name shown in the menu and the code its books are fetched by.
 */
public class QBIndexItem {
	private String category;
	private String categoryCode;

	public QBIndexItem(String category, String categoryCode) {
		this.category = category;
		this.categoryCode = categoryCode;
	}

	public String getCategory() {
		return category;
	}

	public String getCategoryCode() {
		return categoryCode;
	}
}
