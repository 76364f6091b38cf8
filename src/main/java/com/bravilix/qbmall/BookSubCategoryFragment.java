/*
 * Shows, in a grid, the child categories of one parent id. The id travels in the arguments bundle
 * so that it survives when the framework re-creates the fragment through the no-argument
 * constructor. onCreateView reads the id, binds the adapter to the categories list and fills that
 * list from loadMenus. A listCategorys request starts on the first resume, on any resume while the
 * list is empty, and whenever the page becomes visible with an existing grid and an empty list.
 */
package com.bravilix.qbmall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.tataera.tbook.online.DushuDataMan;
import com.tataera.tbook.online.data.DuShuCategory;

import java.util.ArrayList;
import java.util.List;

public class BookSubCategoryFragment extends Fragment {
	private GridView gridView;
	/**
	 * The adapter holds this same list, so it is changed in place and never replaced.
	 */
	private ArrayList<DuShuCategory> categories = new ArrayList<DuShuCategory>();
	private boolean firstLoad = true;
	private CategoryGridAdapter<DuShuCategory> categoryAdapter;
	private Long parentId;

	/**
	 * Used by the framework during re-creation; parentId then comes from the restored arguments.
	 */
	public BookSubCategoryFragment() {
	}

	public BookSubCategoryFragment(Long parentId) {
		Bundle args = new Bundle();
		args.putSerializable("parentId", parentId);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		parentId = (Long) getArguments().getSerializable("parentId");
		View view = inflater.inflate(R.layout.qbmall_book_subcategory_index, container, false);

		gridView = view.findViewById(R.id.topicList);

		categoryAdapter = new CategoryGridAdapter<DuShuCategory>(getActivity(), categories);

		gridView.setAdapter(categoryAdapter);
		gridView.setVerticalScrollBarEnabled(false);
		loadFromMenus();
		return view;
	}

	@SuppressLint("NewApi")
	public void disableOverScroll() {
		gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@Override
	public void onResume() {
		super.onResume();

		// firstLoad forces one fetch even when the data from loadMenus already filled the list.
		if (firstLoad || categories.size()<1) {
			firstLoad = false;
			fetchCategories();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		if (isVisibleToUser) {
			// gridView is null until onCreateView runs, and this hint can arrive before that.
			if (gridView != null && categories.size() < 1) {
				fetchCategories();
			}

		}
	}

	private void loadFromMenus(){
		showSubCategories(DushuDataMan.getDataMan().loadMenus());
	}

	private void fetchCategories(){
		DushuDataMan.getDataMan().listCategorys(new SubCategoriesCallback(this));
	}

	private List<DuShuCategory> filterTopLevel(List<DuShuCategory> src){
		List<DuShuCategory> results = new ArrayList<DuShuCategory>();
		for(DuShuCategory category : src){
			if(category.getParentId() == null || category.getParentId() < 0){
				results.add(category);
			}
		}

		return results;
	}
	/**
	 * Keeps only positive parent ids; null, zero and negative ids are all dropped.
	 */
	private List<DuShuCategory> filterSubLevel(List<DuShuCategory> src){
		List<DuShuCategory> results = new ArrayList<DuShuCategory>();
		for(DuShuCategory category : src){
			if(category.getParentId() != null && category.getParentId() > 0){
				results.add(category);
			}
		}

		return results;
	}

	final void showSubCategories(List<DuShuCategory> allcats){
		// Cleared first so repeated calls replace the content instead of appending. For example,
		// with parentId 3 and children whose parent ids are 3, 3 and 7, two items remain.
		categories.clear();

		List<DuShuCategory> categoriesSubs = filterSubLevel(allcats);
		for(DuShuCategory cat : categoriesSubs){
			// equals compares the Long values, whereas == would compare boxed object identity.
			if(cat.getParentId() != null && cat.getParentId().equals(parentId)){
				categories.add(cat);
			}
		}

		categoryAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
