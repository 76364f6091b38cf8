package com.tataera.tbook.online;

import com.tataera.base.http.DataListener;
import com.tataera.base.http.ListFetcher;
import com.tataera.tbook.online.data.DuShuCategory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Stand-in for the maker's client of the book server. The locally held menus are the defaults that
 * ship with the app (qbmall_categories.json) until saveMenus keeps a list from the server.
 */
public class DushuDataMan {
	private static final DushuDataMan dataMan = new DushuDataMan();
	private static final ListFetcher.Reader<DuShuCategory> CATEGORY = new ListFetcher.Reader<DuShuCategory>() {
		@Override
		public DuShuCategory read(JSONObject o) throws JSONException {
			return new DuShuCategory(o.getLong("id"), o.isNull("parentId") ? null : o.getLong("parentId"), o.getString("name"));
		}
	};
	private List<DuShuCategory> menus;

	public static DushuDataMan getDataMan() {
		return dataMan;
	}

	public synchronized List<DuShuCategory> loadMenus() {
		if (menus == null) {
			menus = ListFetcher.readResource("/qbmall_categories.json", CATEGORY);
		}
		return menus;
	}

	/** Keeps the given menus; null goes back to the defaults. */
	public synchronized void saveMenus(List<DuShuCategory> menus) {
		this.menus = menus;
	}

	public void listMallCategorys(DataListener<List<DuShuCategory>> listener) {
		ListFetcher.fetch("categories.json", CATEGORY, listener);
	}

	public void listCategorys(DataListener<List<DuShuCategory>> listener) {
		ListFetcher.fetch("categories.json", CATEGORY, listener);
	}
}
