/*
 * User centre of the shop. The constructor inflates the layout, shows the login user's name, wires
 * the settings, order filter and activity buttons, installs result and refresh callbacks on the
 * activity, posts an avatar load, and calls refresh. refresh starts two background threads: one
 * loads the order counts, the other fetches the user-centre page and posts showCards to the
 * handler. showCards fills the avatar, up to three product tiles and the first list item, then
 * starts the header animation. Helper classes reach shared state through the static accessors,
 * including pendingAction and shopData, which only they set. showMessage posts to the handler, so
 * any thread may call it.
 */
package cn.zhui.client75043.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.MyApplication;
import cn.zhui.client75043.R;
import cn.zhui.client75043.component.RoundImageView;
import unnamed.ApiClient;
import unnamed.DismissDialogListener;
import unnamed.DynamicItem;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType6ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.FirstItemClickListener;
import unnamed.HideAccountClickListener;
import unnamed.HomePage;
import unnamed.ListItemClickListener;
import unnamed.OrderCountLoader;
import unnamed.ProductClickListener;
import unnamed.ProgressAnimationTask;
import unnamed.SecondItemClickListener;
import unnamed.Shop;
import unnamed.ShopData;
import unnamed.ShopEntryClickListener;
import unnamed.ShopItem;
import unnamed.ThirdItemClickListener;
import unnamed.UserAvatarLoader;
import unnamed.LoginUserAvatarLoader;
import unnamed.UserHomepageClickListener;
import unnamed.UserInfo;
import unnamed.UserInfoActionListener;
import unnamed.UserInfoResultListener;

/**
 * 商城的用户中心：头像和名字、各状态订单数和订单按钮、推荐商品、条目、店铺入口和设置。
 */
public class WeShopUserInfoView extends LinearLayout {
	private BaseActivity activity;
	private int pendingAction;
	private ShopData shopData;
	private RoundImageView avatarView;
	private View header;

	public WeShopUserInfoView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_userinfo, this);
		header = findViewById(R.id.uc_header);
		avatarView = (RoundImageView) findViewById(R.id.uc_avatar);
		((TextView) findViewById(R.id.uc_name)).setText(getUserInfo(this).name);
		findViewById(R.id.uc_settings).setOnClickListener(new HideAccountClickListener(this));
		findViewById(R.id.uc_filter_pay).setOnClickListener(new FilterType3ClickListener(this));
		findViewById(R.id.uc_filter_send).setOnClickListener(new FilterType4ClickListener(this));
		findViewById(R.id.uc_filter_receive).setOnClickListener(new FilterType5ClickListener(this));
		findViewById(R.id.uc_filter_comment).setOnClickListener(new FilterType6ClickListener(this));
		findViewById(R.id.uc_filter_refund).setOnClickListener(new FilterType8ClickListener(this));
		findViewById(R.id.uc_activity).setOnClickListener(new UserInfoActionListener(this));
		// From here on, results and reload requests delivered to the activity go through this
		// view.
		activity.resultCallback = new UserInfoResultListener(this);
		activity.refreshCallback = new unnamed.RefreshCallback() {
			public void onReload() {
				refresh(WeShopUserInfoView.this);
			}
		};
		activity.setHeader(activity.getString(R.string.user_centre), null);
		// Posted rather than run, so the avatar load runs after the constructor returns.
		activity.handler.post(new LoginUserAvatarLoader(this));
		// Called last, so every view it touches has already been found.
		refresh(this);
	}

	/** 重新取订单数和各卡片。 */
	public static void refresh(final WeShopUserInfoView view) {
		// The loading view is shown before both loads start, and nothing in this method hides it
		// again.
		getLoadingView(view).setVisibility(View.VISIBLE);
		// The two threads run in parallel, so counts and cards can arrive in either order.
		new Thread(new OrderCountLoader(view)).start();
		new Thread() {
			public void run() {
				try {
					final HomePage page = ApiClient.getHomePage(view.activity, "&UserCentre=1", 1, 20);
					// When the status is not success, the server's message is shown. Any
					// exception, including a network failure, shows load_failed instead. Calling
					// showMessage from this thread works because it posts to the handler.
					if (page.status.success)
						view.activity.handler.post(new Runnable() {
							public void run() {
								// showCards changes views, so it runs through the handler and not
								// on this thread.
								view.showCards(page.items);
							}
						});
					else
						showMessage(view, view.activity, page.status.message);
				} catch (Exception e) {
					showMessage(view, view.activity, view.activity.getString(R.string.load_failed));
				}
			}
		}.start();
	}

	/** 用户卡、商品组和条目组。 */
	private void showCards(ArrayList items) {
		for (Object item : items) {
			// Every item is cast to DynamicItem. One card can carry a user, a product group and a
			// list group, and each is handled on its own. A later card overrides the listeners set
			// by an earlier one.
			DynamicItem card = (DynamicItem) item;
			if (card.user != null) {
				new UserAvatarLoader(this, card, avatarView).run();
				findViewById(R.id.uc_homepage).setOnClickListener(new UserHomepageClickListener(this, card));
			}
			if (card.productGroup != null) {
				View.OnClickListener[] open = { new FirstItemClickListener(this, card), new SecondItemClickListener(this, card),
						new ThirdItemClickListener(this, card) };
				int[] ids = { R.id.uc_product_1, R.id.uc_product_2, R.id.uc_product_3 };
				for (int i = 0; i < ids.length; i++) {
					TextView tile = (TextView) findViewById(ids[i]);
					// For example, with 2 products tiles 1 and 2 are shown and tile 3 is
					// INVISIBLE, which keeps its space. With 4 products only the first 3 are
					// shown.
					tile.setVisibility(i < card.productGroup.products.size() ? View.VISIBLE : View.INVISIBLE);
					if (i < card.productGroup.products.size()) {
						tile.setText(card.productGroup.products.get(i).title + "\n" + card.productGroup.products.get(i).price.getDisplayText());
						tile.setOnClickListener(open[i]);
					}
				}
				findViewById(R.id.uc_more).setOnClickListener(new ProductClickListener(this, card));
			}
			// Only the first entry of a non-empty list group is shown.
			if (card.listGroup != null && card.listGroup.items.size() > 0) {
				TextView tile = (TextView) findViewById(R.id.uc_list_item);
				tile.setText(card.listGroup.items.get(0).title);
				tile.setOnClickListener(new ListItemClickListener(this, card));
			}
		}
		// The header is scrolled by its full height first, so the animation starts from that
		// offset.
		header.scrollTo(0, header.getHeight());
		// The task gets the height and a step of -(h/10+1). For h = 200 the step is -21. The +1
		// keeps the step at least -1 even when h is under 10; for h = 0 the step is -1.
		new ProgressAnimationTask(this).execute(new Integer[] { header.getHeight(), -(header.getHeight() / 10 + 1) });
	}

	/** 店铺和它的入口。 */
	public void showShop(Shop shop, ArrayList items) {
		((TextView) findViewById(R.id.uc_shop_name)).setText(shop.name);
		ViewGroup entries = (ViewGroup) findViewById(R.id.uc_shop_entries);
		// Old entries are removed first, so repeated calls do not stack duplicates.
		entries.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			// The entry is inflated with no parent, so its layout params come from addView. There,
			// width 0 with weight 1 splits the row evenly; 4 entries each take a quarter.
			TextView entry = (TextView) inflate(activity, R.layout.tab_item, null);
			entry.setText(((ShopItem) items.get(i)).title);
			entry.setOnClickListener(new ShopEntryClickListener(this, ((ShopItem) items.get(i)).action.actionId));
			entries.addView(entry, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
	}

	/** 消息框；可在任何线程调用。 */
	public static void showMessage(final WeShopUserInfoView view, final BaseActivity activity, final String message) {
		// The dialog is built with the activity argument, but it is posted through view.activity's
		// handler.
		view.activity.handler.post(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.prompt).setMessage(message)
						.setPositiveButton(R.string.ok, new DismissDialogListener(view)).show();
			}
		});
	}

	public static void scrollHeaderBy(WeShopUserInfoView view, int dy) {
		view.header.scrollBy(0, dy);
	}

	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopUserInfoView view) {
		return view.activity.handler;
	}

	public static void setPendingAction(WeShopUserInfoView view, int action) {
		view.pendingAction = action;
	}

	public static int getPendingAction(WeShopUserInfoView view) {
		return view.pendingAction;
	}

	/** "1"时选项菜单里不显示帐号一项。 */
	public static String getHideAccount(WeShopUserInfoView view) {
		// Returns the text of the hide_account string resource, not a setting stored on the view.
		return view.activity.getString(R.string.hide_account);
	}

	public static UserInfo getUserInfo(WeShopUserInfoView view) {
		// Ignores its argument and returns the global login user.
		return MyApplication.loginUser;
	}

	public static RoundImageView getAvatarView(WeShopUserInfoView view) {
		return view.avatarView;
	}

	public static View getLoadingView(WeShopUserInfoView view) {
		return view.findViewById(R.id.uc_loading);
	}

	public static TextView getWaitPayCountView(WeShopUserInfoView view) {
		return (TextView) view.findViewById(R.id.uc_count_pay);
	}

	public static TextView getWaitSendCountView(WeShopUserInfoView view) {
		return (TextView) view.findViewById(R.id.uc_count_send);
	}

	public static TextView getWaitReceiveCountView(WeShopUserInfoView view) {
		return (TextView) view.findViewById(R.id.uc_count_receive);
	}

	public static TextView getWaitCommentCountView(WeShopUserInfoView view) {
		return (TextView) view.findViewById(R.id.uc_count_comment);
	}

	public static TextView getRefundCountView(WeShopUserInfoView view) {
		return (TextView) view.findViewById(R.id.uc_count_refund);
	}

	public static ShopData getShopData(WeShopUserInfoView view) {
		return view.shopData;
	}

	public static void setShopData(WeShopUserInfoView view, ShopData shopData) {
		view.shopData = shopData;
	}

	public static View getShopLayout(WeShopUserInfoView view) {
		return view.findViewById(R.id.uc_shop);
	}
}
