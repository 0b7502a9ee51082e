/*
 * Builds a shop item's detail page from an ItemDetailResponse. The page has a picture gallery,
 * title and price, two spec rows with a quantity picker and total, many action buttons, a fans
 * block, a comment tab and a reply input. init does all the wiring in one pass and hands this view
 * to many listener classes. Those classes read and change the page's state (spec indexes, SKU id,
 * unit price, reply ids, panel flag, adapters) through the static accessors below. A choice in the
 * second spec row replays the first row's click, so the SKU logic lives in one listener. With more
 * than one picture, a thread auto-plays the gallery until the view leaves the window.
 */
package cn.zhui.client75043.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.MyApplication;
import cn.zhui.client75043.R;
import cn.zhui.client75043.component.CountPicker;
import cn.zhui.client75043.component.MyBorderTextView;
import cn.zhui.client75043.component.SlideGallery;
import unnamed.ActionItem;
import unnamed.AddToCartClickListener;
import unnamed.AlbumOpenListener;
import unnamed.ApiClient;
import unnamed.AutoPlayRunnable;
import unnamed.BuyNowClickListener;
import unnamed.ConsultClickListener;
import unnamed.CommentAdapter;
import unnamed.CommentListAdapter;
import unnamed.CommentLoadTask;
import unnamed.ContactClickListener;
import unnamed.DetailDialogDismissListener;
import unnamed.ExpandToggleListener;
import unnamed.FavoriteClickListener;
import unnamed.FilterClickListener;
import unnamed.FirstTabClickListener;
import unnamed.FriendHomepageClickListener;
import unnamed.HomepageClickListener;
import unnamed.ItemDetailResponse;
import unnamed.LoadingDialog;
import unnamed.MessageClickListener;
import unnamed.NetworkCheckedClickListener;
import unnamed.PicturesClickListener;
import unnamed.QuantityListener;
import unnamed.SecondTabClickListener;
import unnamed.ShareClickListener;
import unnamed.ShopClickListener;
import unnamed.ShopInfoClickListener;
import unnamed.SkuSelectListener;
import unnamed.SubmitClickListener;
import unnamed.TabZeroClickListener;
import unnamed.TaskCancelCallback;
import unnamed.ThirdTabClickListener;

/**
 * 商品详情：自动轮播的图片、价格、规格和数量、加入购物车和购买、收藏和粉丝、评论、卖家和链接。
 */
public class WeShopDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ItemDetailResponse detail;
	private LoadingDialog progressDialog;
	private InputMethodManager inputMethodManager;
	/**
	 * Starts true to match the spec panel, whose height init sets to 0.
	 */
	private boolean specPanelHidden = true;
	private MyBorderTextView[] firstSpecViews;
	private MyBorderTextView[] secondSpecViews;
	/**
	 * -1 means nothing is chosen in that row; otherwise the value is an index into firstSpecViews
	 * or secondSpecViews.
	 */
	private int firstSpecIndex = -1;
	private int secondSpecIndex = -1;
	/**
	 * -1 until a SKU is set through setSkuId.
	 */
	private long skuId = -1;
	/**
	 * Starts as the listed price parsed as a double; setUnitPrice can change it later.
	 */
	private double unitPrice;
	private boolean userScrolling;
	/**
	 * Direction flag for the gallery's auto play, read and set through the accessors.
	 */
	private boolean autoPlayReverse;
	private Thread autoPlay;
	private CommentListAdapter tabAdapter;
	private CommentAdapter itemAdapter;
	/**
	 * Reply state: the prefix text placed in the input, the id of the person replied to, and the
	 * id of the comment replied to. A replyCommentId above 0 turns a post into a reply.
	 */
	private String replyPrefix;
	private long replyTargetId;
	private long replyCommentId;
	/**
	 * Set by the all-comments button; each tap replaces it with a new task.
	 */
	private CommentLoadTask commentLoadTask;
	private AsyncTask contentLoadTask;

	public WeShopDetailPageView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem action, ItemDetailResponse detail) {
		this.activity = activity;
		actionItem = action;
		this.detail = detail;
		inflate(activity, R.layout.weshop_detail, this);
		progressDialog = LoadingDialog.create(activity);
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Replaces the activity's destroy callback, so the activity's destroy event reaches this
		// page.
		activity.destroyCallback = new TaskCancelCallback(this);
		activity.setHeader(detail.item.title, null);

		final ItemDetailResponse.Product item = detail.item;
		// One gallery item per picture; the position doubles as the id.
		getGallery(this).setAdapter(new BaseAdapter() {
			public int getCount() {
				return item.pictures.size();
			}

			public Object getItem(int position) {
				return item.pictures.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// Builds a new ImageView on every call, ignoring convertView. Each one is as wide
				// as this page and fills the gallery's height, cropped to fit.
				ImageView image = new ImageView(getContext());
				image.setLayoutParams(new android.widget.Gallery.LayoutParams(getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// Hands the picture's URL and the activity's default image to the activity's image
				// loader, which fills the image.
				getActivity(WeShopDetailPageView.this).imageLoader.loadImage(getContext(),
						ApiClient.getImageUrl(getContext(), item.pictures.get(position), 0, 0), image,
						getActivity(WeShopDetailPageView.this).defaultImage, 0, 0, null, 0);
				return image;
			}
		});
		getGallery(this).setOnItemClickListener(new AlbumOpenListener(this));
		((TextView) findViewById(R.id.dt_title)).setText(item.title);
		((TextView) findViewById(R.id.dt_price)).setText(item.priceInfo.currency + item.priceInfo.price);
		// Shows a global cart count shared across the app, not a count stored on this page.
		getCartCountText(this).setText(String.valueOf(MyApplication.cartCount));
		// The badge is hidden when the count is 0 or less.
		getCartCountText(this).setVisibility(MyApplication.cartCount > 0 ? View.VISIBLE : View.GONE);

		// The first row uses the SKU listener directly. The second row goes through
		// selectSecondSpec, which then replays the first row's selection.
		firstSpecViews = specRow(R.id.dt_first_specs, item.firstSpecs, new SkuSelectListener(this));
		secondSpecViews = specRow(R.id.dt_second_specs, item.secondSpecs, new OnClickListener() {
			public void onClick(View v) {
				selectSecondSpec((MyBorderTextView) v);
			}
		});
		// The panel starts collapsed at zero height, in step with specPanelHidden.
		getSpecPanel(this).getLayoutParams().height = 0;
		// The price text must parse as a number, or init throws NumberFormatException here.
		unitPrice = Double.parseDouble(item.priceInfo.price);
		// The total starts at one unit, shown with two decimals, e.g. a price of 12.5 shows as
		// 12.50 after the currency.
		getTotalPriceText(this).setText(item.priceInfo.currency + String.format("%.2f", unitPrice));
		getCountPicker(this).setQuantityChangeListener(new QuantityListener(this));

		// Each button's behaviour lives in its own listener class, and each listener receives this
		// view.
		findViewById(R.id.dt_add_cart).setOnClickListener(new ExpandToggleListener(this));
		findViewById(R.id.dt_buy).setOnClickListener(new AddToCartClickListener(this));
		findViewById(R.id.dt_buy_now).setOnClickListener(new BuyNowClickListener(this));
		findViewById(R.id.dt_cart).setOnClickListener(new ConsultClickListener(this));
		findViewById(R.id.dt_favorite).setOnClickListener(new FavoriteClickListener(this));
		findViewById(R.id.dt_pictures).setOnClickListener(new PicturesClickListener(this));
		findViewById(R.id.dt_filter).setOnClickListener(new FilterClickListener(this));
		findViewById(R.id.dt_contact).setOnClickListener(new ContactClickListener(this));
		findViewById(R.id.dt_message).setOnClickListener(new MessageClickListener(this));
		findViewById(R.id.dt_ask_shop).setOnClickListener(new NetworkCheckedClickListener(this));
		findViewById(R.id.dt_homepage).setOnClickListener(new HomepageClickListener(this));
		findViewById(R.id.dt_friend).setOnClickListener(new FriendHomepageClickListener(this));
		findViewById(R.id.dt_share).setOnClickListener(new ShareClickListener(this));
		findViewById(R.id.dt_shop_info).setOnClickListener(new ShopInfoClickListener(this));
		findViewById(R.id.dt_shop).setOnClickListener(new ShopClickListener(this));
		findViewById(R.id.dt_submit).setOnClickListener(new SubmitClickListener(this));
		findViewById(R.id.dt_all_comments).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ActionItem comments = new ActionItem();
				// Action id 200003 with the item id as its parameter, e.g. item 42 gives
				// "&itemId=42".
				comments.actionId = 200003;
				comments.title = getActivity(WeShopDetailPageView.this).getString(R.string.comments);
				comments.actionParam = "&itemId=" + getItemId(WeShopDetailPageView.this);
				// A new task is started on every tap and stored, so it can be reached through
				// getCommentLoadTask.
				commentLoadTask = new CommentLoadTask(getActivity(WeShopDetailPageView.this), comments, 0, null, null, null);
				commentLoadTask.execute();
			}
		});
		// The favourite icon is picked by the item's favorited flag.
		getFavoriteIcon(this).setImageResource(item.favorited ? 0x7f0200bb : 0x7f0200e3);
		showFans();

		findViewById(R.id.dt_tab_comments).setOnClickListener(new TabZeroClickListener(this));
		OnClickListener[] links = { new FirstTabClickListener(this), new SecondTabClickListener(this), new ThirdTabClickListener(this) };
		int[] linkIds = { R.id.dt_tab_1, R.id.dt_tab_2, R.id.dt_tab_3 };
		for (int i = 0; i < linkIds.length; i++) {
			TextView tab = (TextView) findViewById(linkIds[i]);
			// Shows one tab per link, up to three. E.g. two links show tabs 1 and 2 and hide tab
			// 3, and links past the third get no tab.
			tab.setVisibility(i < detail.links.size() ? View.VISIBLE : View.GONE);
			if (i < detail.links.size()) {
				tab.setText(detail.links.get(i).title);
				tab.setOnClickListener(links[i]);
			}
		}
		getInputView(this).addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				// Once the user edits the reply prefix out of the input, the prefix is dropped and
				// the input background is reset.
				if (replyPrefix != null && s.toString().indexOf(replyPrefix) < 0) {
					replyPrefix = null;
					getInputView(WeShopDetailPageView.this).setBackgroundResource(0x7f020010);
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		// Builds the comment tab now, so it is ready before any tab is clicked.
		setTab(0);
		// Auto play runs only with two or more pictures; onDetachedFromWindow interrupts the
		// thread.
		if (item.pictures.size() > 1) {
			autoPlay = new Thread(new AutoPlayRunnable(this));
			autoPlay.start();
		}
	}

	/**
	 * Fills a layout row with one bordered, clickable text per spec, all sharing the same
	 * listener. The views come back in spec order, so array indexes match list indexes. An empty
	 * list hides the row and returns an empty array.
	 */
	private MyBorderTextView[] specRow(int rowId, java.util.List<String> specs, OnClickListener listener) {
		ViewGroup row = (ViewGroup) findViewById(rowId);
		MyBorderTextView[] views = new MyBorderTextView[specs.size()];
		for (int i = 0; i < views.length; i++) {
			views[i] = new MyBorderTextView(activity, null);
			views[i].setText(specs.get(i));
			// Padding and margins are raw pixels, not dp.
			views[i].setPadding(16, 8, 16, 8);
			views[i].setOnClickListener(listener);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(4, 4, 4, 4);
			row.addView(views[i], params);
		}
		row.setVisibility(views.length > 0 ? View.VISIBLE : View.GONE);
		return views;
	}

	/** 第二级规格：选中或取消，再按第一级的规则算库存、单价和规格编号。 */
	private void selectSecondSpec(MyBorderTextView view) {
		// Tapping the checked spec unchecks it and sets the index to -1; tapping another checks it
		// and unchecks the rest. E.g. with index 1 checked, tapping 1 gives -1 and tapping 2 gives
		// 2.
		for (int i = 0; i < secondSpecViews.length; i++) {
			boolean chosen = secondSpecViews[i] == view && !view.isChecked();
			secondSpecViews[i].setChecked(chosen);
			if (secondSpecViews[i] == view)
				secondSpecIndex = chosen ? i : -1;
		}
		// The first spec is unchecked and then clicked again through a new SkuSelectListener, so
		// that listener runs as if the user had tapped it, now seeing the new second spec. With no
		// first spec chosen, nothing is recomputed.
		if (firstSpecIndex != -1) {
			MyBorderTextView first = firstSpecViews[firstSpecIndex];
			first.setChecked(false);
			new SkuSelectListener(this).onClick(first);
		}
	}

	private void showFans() {
		ItemDetailResponse.Product item = detail.item;
		// The fans block shows only when there are entries.
		getEmptyView(this).setVisibility(item.items.size() > 0 ? View.VISIBLE : View.GONE);
		// The more link shows only when the total passes 6, e.g. a total of 7 shows it and 6 does
		// not.
		getMoreView(this).setVisibility(item.total > 6 ? View.VISIBLE : View.GONE);
		// A fresh adapter replaces the old one on every call.
		setItemAdapter(this, new CommentAdapter(this, item.items));
		getListView(this).setAdapter(getItemAdapter(this));
	}

	/** 0 评论。 */
	public void setTab(int index) {
		// Switches between the list and the empty message by whether the shop list is empty.
		boolean empty = detail.shop.list.size() == 0;
		getCommentListLayout(this).setVisibility(empty ? View.GONE : View.VISIBLE);
		getEmptyLayout(this).setVisibility(empty ? View.VISIBLE : View.GONE);
		getEmptyText(this).setText(R.string.nodata);
		// The adapter is made once; later calls only reset visibility and the empty text.
		if (tabAdapter == null) {
			tabAdapter = new CommentListAdapter(this, detail.shop.list);
			getTabList(this).setAdapter(tabAdapter);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops auto play when the page leaves the window. The thread is null when there was one
		// picture or none.
		if (autoPlay != null)
			autoPlay.interrupt();
	}

	public static void showMessage(WeShopDetailPageView view, Context context, String message) {
		// Pressing OK passes this view to a dismiss listener.
		new AlertDialog.Builder(context).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.ok, new DetailDialogDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	/** 分享的是打开这个商品页的动作。 */
	public static ActionItem getShareAction(WeShopDetailPageView view) {
		return view.actionItem;
	}

	public static ItemDetailResponse getDetail(WeShopDetailPageView view) {
		return view.detail;
	}

	public static long getItemId(WeShopDetailPageView view) {
		return view.detail.item.id;
	}

	public static long getSkuId(WeShopDetailPageView view) {
		return view.skuId;
	}

	public static void setSkuId(WeShopDetailPageView view, long skuId) {
		view.skuId = skuId;
	}

	/**
	 * The same id as getItemId, as a string.
	 */
	public static String getSourceId(WeShopDetailPageView view) {
		return String.valueOf(view.detail.item.id);
	}

	public static Handler getUiHandler(WeShopDetailPageView view) {
		return view.activity.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopDetailPageView view) {
		return view.progressDialog;
	}

	public static TextView getCartCountText(WeShopDetailPageView view) {
		return (TextView) view.findViewById(R.id.dt_cart_count);
	}

	public static View getSpecPanel(WeShopDetailPageView view) {
		return view.findViewById(R.id.dt_spec_panel);
	}

	public static ImageView getSpecArrow(WeShopDetailPageView view) {
		return (ImageView) view.findViewById(R.id.dt_spec_arrow);
	}

	public static boolean isSpecPanelHidden(WeShopDetailPageView view) {
		return view.specPanelHidden;
	}

	public static void setSpecPanelHidden(WeShopDetailPageView view, boolean hidden) {
		view.specPanelHidden = hidden;
	}

	public static MyBorderTextView[] getFirstSpecViews(WeShopDetailPageView view) {
		return view.firstSpecViews;
	}

	public static MyBorderTextView[] getSecondSpecViews(WeShopDetailPageView view) {
		return view.secondSpecViews;
	}

	public static int getFirstSpecIndex(WeShopDetailPageView view) {
		return view.firstSpecIndex;
	}

	public static void setFirstSpecIndex(WeShopDetailPageView view, int index) {
		view.firstSpecIndex = index;
	}

	public static int getSecondSpecIndex(WeShopDetailPageView view) {
		return view.secondSpecIndex;
	}

	public static TextView getStockText(WeShopDetailPageView view) {
		return (TextView) view.findViewById(R.id.dt_stock);
	}

	public static TextView getTotalPriceText(WeShopDetailPageView view) {
		return (TextView) view.findViewById(R.id.dt_total);
	}

	public static double getUnitPrice(WeShopDetailPageView view) {
		return view.unitPrice;
	}

	public static void setUnitPrice(WeShopDetailPageView view, double price) {
		view.unitPrice = price;
	}

	public static CountPicker getCountPicker(WeShopDetailPageView view) {
		return (CountPicker) view.findViewById(R.id.dt_count);
	}

	/**
	 * The finders look the view up on every call and return null before init inflates the layout.
	 */
	public static SlideGallery getGallery(WeShopDetailPageView view) {
		return (SlideGallery) view.findViewById(R.id.dt_gallery);
	}

	public static void setUserScrolling(WeShopDetailPageView view, boolean scrolling) {
		view.userScrolling = scrolling;
	}

	public static boolean isAutoPlayReverse(WeShopDetailPageView view) {
		return view.autoPlayReverse;
	}

	public static void setAutoPlayReverse(WeShopDetailPageView view, boolean reverse) {
		view.autoPlayReverse = reverse;
	}

	public static EditText getInputView(WeShopDetailPageView view) {
		return (EditText) view.findViewById(R.id.dt_input);
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
		return view.inputMethodManager;
	}

	public static ListView getTabList(WeShopDetailPageView view) {
		return (ListView) view.findViewById(R.id.dt_comments);
	}

	public static CommentListAdapter getTabAdapter(WeShopDetailPageView view) {
		return view.tabAdapter;
	}

	public static void setTabAdapter(WeShopDetailPageView view, CommentListAdapter adapter) {
		view.tabAdapter = adapter;
	}

	public static View getCommentListLayout(WeShopDetailPageView view) {
		return view.findViewById(R.id.dt_comment_layout);
	}

	public static View getEmptyLayout(WeShopDetailPageView view) {
		return view.findViewById(R.id.dt_empty);
	}

	public static TextView getEmptyText(WeShopDetailPageView view) {
		return (TextView) view.findViewById(R.id.dt_empty_text);
	}

	public static String getReplyPrefix(WeShopDetailPageView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static void setReplyTargetId(WeShopDetailPageView view, long id) {
		view.replyTargetId = id;
	}

	public static void setReplyCommentId(WeShopDetailPageView view, long id) {
		view.replyCommentId = id;
	}

	/** 发表的类型：0 评论，1 回复。 */
	public static int getPostType(WeShopDetailPageView view) {
		// E.g. a replyCommentId of 7 gives 1, and 0 gives 0.
		return view.replyCommentId > 0 ? 1 : 0;
	}

	/** 回复时带上回复的评论和对象。 */
	public static String getPostExtra(WeShopDetailPageView view) {
		// E.g. replying to comment 7 by person 3 gives "&ReplyID=7&ReplyTo=3"; a plain comment
		// adds nothing.
		return view.replyCommentId > 0 ? "&ReplyID=" + view.replyCommentId + "&ReplyTo=" + view.replyTargetId : "";
	}

	public static ImageView getFavoriteIcon(WeShopDetailPageView view) {
		return (ImageView) view.findViewById(R.id.dt_favorite);
	}

	public static void hideFavoriteProgress(WeShopDetailPageView view) {
		// Dismisses the shared progress dialog, the same one getProgressDialog returns.
		view.progressDialog.dismiss();
	}

	public static AdapterView getListView(WeShopDetailPageView view) {
		return (AdapterView) view.findViewById(R.id.dt_fans);
	}

	public static View getEmptyView(WeShopDetailPageView view) {
		return view.findViewById(R.id.dt_fans_block);
	}

	public static View getMoreView(WeShopDetailPageView view) {
		return view.findViewById(R.id.dt_fans_more);
	}

	public static CommentAdapter getItemAdapter(WeShopDetailPageView view) {
		return view.itemAdapter;
	}

	public static void setItemAdapter(WeShopDetailPageView view, CommentAdapter adapter) {
		view.itemAdapter = adapter;
	}

	public static CommentLoadTask getCommentLoadTask(WeShopDetailPageView view) {
		return view.commentLoadTask;
	}

	public static AsyncTask getContentLoadTask(WeShopDetailPageView view) {
		return view.contentLoadTask;
	}
}
