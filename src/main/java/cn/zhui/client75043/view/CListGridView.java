/*
 * A two-pane layout: a category list on the left third, and on the right two thirds, a row of
 * filter images above an image grid, both three columns wide. The initializer shows the page
 * passed in at once. selectCategory followed by loadCategory reloads page 1 of the chosen category
 * on a background thread, adding the selected filter id from request. The result is posted back
 * through handler to show, which replaces every list rather than appending to it. a must run
 * before the other methods.
 */
package cn.zhui.client75043.view;

import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CategoryAdapter;
import unnamed.ExtraItem;
import unnamed.GalleryItem;
import unnamed.GridImageAdapter;
import unnamed.GridPhotoAdapter;
import unnamed.ListInfo;
import unnamed.ListRequest;
import unnamed.LoadingDialog;

/**
 * 分类网格：左边分类，右边一行筛选图片和方形图片格。点分类或筛选图片按它重新加载，点图片执行它的动作。
 */
public class CListGridView extends LinearLayout {
	private BaseActivity activity;
	/** 当前加载的动作：列表动作或选中的分类。 */
	private ActionItem category;
	/**
	 * -1 until a category marked selected is seen; selectCategory sets it by position in
	 * categories.
	 */
	private int selectedIndex = -1;
	private ArrayList<ActionItem> categories = new ArrayList<ActionItem>();
	private ArrayList<GalleryItem> galleryItems = new ArrayList<GalleryItem>();
	private ArrayList<ExtraItem> extraItems = new ArrayList<ExtraItem>();
	/**
	 * Holds the selected filter id. A null id adds no extra query text to the load.
	 */
	private ListRequest request = new ListRequest();
	private int imageSize;
	private int page = 1;
	private boolean loading;
	private LoadingDialog loadingDialog;
	private Runnable loadRunnable;
	private Handler handler = new Handler();
	private ListView categoryList;
	private GridView photoGrid;
	private GridView imageGrid;

	public CListGridView(Context context) {
		super(context);
	}

	public void a(BaseActivity activity, ActionItem action, ListInfo info) {
		this.activity = activity;
		category = action;
		// A 720-px screen gives 160-px images. The same size sets the height of the filter row and
		// is sent to loadList.
		imageSize = activity.screenWidth * 2 / 9;
		loadingDialog = LoadingDialog.create(activity);
		loadRunnable = new Runnable() {
			public void run() {
				load();
			}
		};
		categoryList = new ListView(activity);
		categoryList.setAdapter(new CategoryAdapter(this, categories));
		// Weights 1 here and 2 for the right pane give the categories one third of the width and
		// the grids two thirds.
		addView(categoryList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		LinearLayout right = new LinearLayout(activity);
		right.setOrientation(VERTICAL);
		photoGrid = grid(new GridPhotoAdapter(this, activity));
		right.addView(photoGrid, new LayoutParams(LayoutParams.MATCH_PARENT, imageSize));
		imageGrid = grid(new GridImageAdapter(this, activity));
		right.addView(imageGrid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(right, new LayoutParams(0, LayoutParams.MATCH_PARENT, 2));
		show(info);
	}

	private GridView grid(ListAdapter adapter) {
		GridView grid = new GridView(activity);
		grid.setNumColumns(3);
		grid.setAdapter(adapter);
		return grid;
	}

	/** 显示一页：分类（服务器标出选中的）、筛选图片和图片格。 */
	private void show(ListInfo info) {
		activity.applyListInfo(info);
		categories.clear();
		categories.addAll(info.categories);
		// If several categories are marked selected, the last one wins. If none is marked,
		// selectedIndex keeps its previous value.
		for (int i = 0; i < categories.size(); i++)
			if (categories.get(i).selected)
				selectedIndex = i;
		extraItems.clear();
		extraItems.addAll(info.extraItems);
		// All three lists are cleared before filling, so each loaded page fully replaces the
		// previous one.
		galleryItems.clear();
		galleryItems.addAll(info.galleryItems);
		((BaseAdapter) categoryList.getAdapter()).notifyDataSetChanged();
		((BaseAdapter) photoGrid.getAdapter()).notifyDataSetChanged();
		((BaseAdapter) imageGrid.getAdapter()).notifyDataSetChanged();
	}

	/** 在后台加载当前分类的一页（带选中的筛选图片），再回到界面线程显示或提示错误。 */
	private void load() {
		ListInfo loaded = null;
		try {
			// With selectedId 5 the extra query text is "&SelectedID=5"; a null id sends an empty
			// string.
			loaded = ApiClient.loadList(activity, category, request.selectedId == null ? "" : "&SelectedID=" + request.selectedId, page,
					imageSize, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		final ListInfo info = loaded;
		handler.post(new Runnable() {
			public void run() {
				loadingDialog.dismiss();
				// loading is cleared before success is checked, so a failed load also ends the
				// loading state.
				loading = false;
				if (info != null && info.status.success)
					show(info);
				else
					ActionDispatcher.showError(activity, info == null ? activity.getString(R.string.load_failed) : info.status.message,
							info == null ? null : info.status);
			}
		});
	}

	public static BaseActivity getActivity(CListGridView view) {
		return view.activity;
	}

	public static int getSelectedIndex(CListGridView view) {
		return view.selectedIndex;
	}

	public static void selectCategory(CListGridView view, ActionItem category) {
		view.category = category;
		// indexOf matches by equals, so a category that is not in the current list gives -1.
		view.selectedIndex = view.categories.indexOf(category);
	}

	/** 从第1页加载选中的分类。 */
	public static void loadCategory(CListGridView view) {
		view.page = 1;
		// loading is set here on the UI thread before the worker starts, and the posted step
		// clears it.
		view.loading = true;
		view.loadingDialog.show();
		new Thread(view.loadRunnable).start();
	}

	public static ArrayList getGalleryItems(CListGridView view) {
		return view.galleryItems;
	}

	public static ArrayList getExtraItems(CListGridView view) {
		return view.extraItems;
	}

	public static int getImageSize(CListGridView view) {
		return view.imageSize;
	}

	public static void setPage(CListGridView view, int page) {
		view.page = page;
	}

	public static ListRequest getRequest(CListGridView view) {
		return view.request;
	}

	public static void setLoading(CListGridView view, boolean loading) {
		view.loading = loading;
	}

	public static LoadingDialog getLoadingDialog(CListGridView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadRunnable(CListGridView view) {
		return view.loadRunnable;
	}
}
