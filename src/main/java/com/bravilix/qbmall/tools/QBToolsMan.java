/*
 * One shared instance (getMan) caches the top lists for loadTopItems; listTopItems and
 * listTopBooks fetch in the background and pass the answers to the listener without caching them,
 * which TopItemsCallback does for the lists.
 */
package com.bravilix.qbmall.tools;

import com.bravilix.qbmall.tools.data.QBIndexItem;
import com.tataera.base.http.DataListener;
import com.tataera.base.http.ListFetcher;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The top lists and their books from the book server. The locally held top lists are the defaults
 * that ship with the app (qbmall_top.json) until saveTopItems keeps a list from the server.
 */
public class QBToolsMan {
	private static final QBToolsMan man = new QBToolsMan();
	/**
	 * A JSON object that lacks the category or code field makes getString throw, and that fails
	 * the whole list: an empty default list from the resource, or onFail from a fetch.
	 */
	private static final ListFetcher.Reader<QBIndexItem> ITEM = new ListFetcher.Reader<QBIndexItem>() {
		@Override
		public QBIndexItem read(JSONObject o) throws JSONException {
			return new QBIndexItem(o.getString("category"), o.getString("code"));
		}
	};
	/**
	 * The map keys name and author are the ones that QueryTopByCategoryBookFragment binds to the
	 * two text lines of each row.
	 */
	private static final ListFetcher.Reader<Map<String, String>> BOOK = new ListFetcher.Reader<Map<String, String>>() {
		@Override
		public Map<String, String> read(JSONObject o) throws JSONException {
			Map<String, String> book = new HashMap<String, String>();
			book.put("name", o.getString("name"));
			book.put("author", o.getString("author"));
			return book;
		}
	};
	private List<QBIndexItem> topItems;

	public static QBToolsMan getMan() {
		return man;
	}

	public synchronized List<QBIndexItem> loadTopItems() {
		if (topItems == null) {
			// The file is read only while topItems is null, under the lock that saveTopItems
			// shares; a missing or malformed file gives an empty list, which is cached like any
			// other.
			topItems = ListFetcher.readResource("/qbmall_top.json", ITEM);
		}
		return topItems;
	}

	/** Keeps the given top lists; null goes back to the defaults. */
	public synchronized void saveTopItems(List<QBIndexItem> items) {
		topItems = items;
	}

	public void listTopItems(DataListener<List<QBIndexItem>> listener) {
		ListFetcher.fetch("top.json", ITEM, listener);
	}

	/** The books of one top list, each with its name and author. */
	public void listTopBooks(String code, DataListener<List<Map<String, String>>> listener) {
		ListFetcher.fetch("top/" + code + ".json", BOOK, listener);
	}
}
