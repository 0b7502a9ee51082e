/*
 * Builds the checkout screen from a ShopCartListResponse. bindData turns each shop's cart lines
 * into a group of CartRow text rows shown through OrderCartHolder, creates one empty SellerComment
 * per shop, and shows the goods amount as the starting total. Clicks on the receiver, the address
 * link and submit go to listener classes that work on this view through the static accessors.
 * OrderCartActivityResultListener, installed as the activity's result callback and given the
 * holder, works the same way. bindData must run once before any accessor, since they read activity
 * and cart.
 */
package cn.zhui.client75043.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import unnamed.CartRow;
import unnamed.LoadingDialog;
import unnamed.OrderCartActivityResultListener;
import unnamed.OrderCartAddressClickListener;
import unnamed.OrderCartDismissListener;
import unnamed.OrderCartHolder;
import unnamed.OrderCartReceiverClickListener;
import unnamed.OrderCartSubmitClickListener;
import unnamed.SellerComment;
import unnamed.ShopCartListResponse;

/**
 * 购物车结算：收货人、按店分组的商品和运费、合计、提交订单。
 */
public class WeShopOrderCartView extends LinearLayout {
	/** 每个店一组CartRow。 */
	public List shopGroups = new ArrayList();
	/** 第几个店 → 给这个店的留言。 */
	public HashMap<Integer, SellerComment> sellerComments = new HashMap<Integer, SellerComment>();
	private BaseActivity activity;
	private ShopCartListResponse cart;
	private LoadingDialog loadingDialog;
	/**
	 * Set through setReceiverId; kept apart from shippingReceiverId, which is an int.
	 */
	private long receiverId;
	private int shippingReceiverId;
	/**
	 * Starts as the goods amount in bindData; listeners then add to it, e.g. 120.5 plus 10 gives
	 * 130.5.
	 */
	private double totalPrice;
	private StringBuilder sellerCommentParams = new StringBuilder();

	public WeShopOrderCartView(Context context) {
		super(context);
	}

	public void bindData(BaseActivity activity, ShopCartListResponse cart) {
		this.activity = activity;
		this.cart = cart;
		inflate(activity, R.layout.weshop_order_cart, this);
		loadingDialog = LoadingDialog.create(activity);
		// Shops keep the response order, so the n-th group in shopGroups belongs to the n-th shop.
		for (ShopCartListResponse.CartShop shop : cart.shops) {
			ArrayList<CartRow> group = new ArrayList<CartRow>();
			for (ShopCartListResponse.CartLine line : shop.lines) {
				CartRow row = new CartRow();
				row.shopId = shop.shopId;
				row.shopName = shop.shopName;
				// Each line becomes one display string: title, a space, spec, two spaces, the text
				// from price.format(), then " × " and the quantity, e.g. quantity 2 ends in " ×
				// 2".
				row.goods = line.title + " " + line.spec + "  " + line.price.format() + " × " + line.num;
				group.add(row);
			}
			SellerComment comment = new SellerComment();
			comment.shopId = shop.shopId;
			// The key is the group count before this shop is added, which is the shop's index: the
			// first shop gets 0 and the second gets 1, matching its position in shopGroups.
			sellerComments.put(shopGroups.size(), comment);
			shopGroups.add(group);
		}
		OrderCartHolder holder = new OrderCartHolder(activity, shopGroups);
		((ListView) findViewById(R.id.oc_list)).setAdapter(holder);
		// Parsed from the cart's goods amount text; a value that is not a number throws
		// NumberFormatException here.
		totalPrice = getGoodsAmount(this);
		// Example: a goods amount of "58.5" shows as the prefix followed by "58.50".
		getTotalPriceView(this).setText(getPricePrefix(this) + String.format("%.2f", totalPrice));
		findViewById(R.id.oc_receiver).setOnClickListener(new OrderCartReceiverClickListener(this));
		findViewById(R.id.oc_address_link).setOnClickListener(new OrderCartAddressClickListener(this));
		findViewById(R.id.oc_submit).setOnClickListener(new OrderCartSubmitClickListener(this));
		OrderCartActivityResultListener listener = new OrderCartActivityResultListener(this, holder);
		// Installed before the default-receiver call below, so that call and later activity
		// results reach the same listener object.
		activity.resultCallback = listener;
		// 已有的默认收货人如同刚选中：显示出来并算运费。
		if (cart.receiver != null)
			listener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", cart.receiver));
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static ShopCartListResponse getCart(WeShopOrderCartView view) {
		return view.cart;
	}

	public static String getCartId(WeShopOrderCartView view) {
		return view.cart.cartId;
	}

	public static LoadingDialog getLoadingDialog(WeShopOrderCartView view) {
		return view.loadingDialog;
	}

	public static Handler getMainHandler(WeShopOrderCartView view) {
		return view.activity.handler;
	}

	public static TextView getReceiverInfoView(WeShopOrderCartView view) {
		return (TextView) view.findViewById(R.id.oc_receiver_info);
	}

	public static TextView getReceiverAddressView(WeShopOrderCartView view) {
		return (TextView) view.findViewById(R.id.oc_receiver_address);
	}

	public static View getNoReceiverView(WeShopOrderCartView view) {
		return view.findViewById(R.id.oc_no_receiver);
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView view, long receiverId) {
		view.receiverId = receiverId;
	}

	public static int getShippingReceiverId(WeShopOrderCartView view) {
		return view.shippingReceiverId;
	}

	public static void setShippingReceiverId(WeShopOrderCartView view, int receiverId) {
		view.shippingReceiverId = receiverId;
	}

	public static double getGoodsAmount(WeShopOrderCartView view) {
		// Parses the amount text on every call instead of using totalPrice, so it stays the
		// goods-only figure after other amounts have been added.
		return Double.parseDouble(view.cart.goodsAmount.value);
	}

	public static double getTotalPrice(WeShopOrderCartView view) {
		return view.totalPrice;
	}

	public static void setTotalPrice(WeShopOrderCartView view, double totalPrice) {
		view.totalPrice = totalPrice;
	}

	public static void addToTotalPrice(WeShopOrderCartView view, double amount) {
		// Accumulates. A caller that must not count an amount twice has to reset the total with
		// setTotalPrice first.
		view.totalPrice += amount;
	}

	public static TextView getTotalPriceView(WeShopOrderCartView view) {
		return (TextView) view.findViewById(R.id.oc_total);
	}

	public static String getPricePrefix(WeShopOrderCartView view) {
		// The label text followed by the goods amount's currency; the caller appends the number.
		return view.activity.getString(R.string.total) + view.cart.goodsAmount.currency;
	}

	public static String getReceiverName(WeShopOrderCartView view) {
		// cart.receiver may be null (bindData checks for that), and in that case this call throws
		// NullPointerException.
		return view.cart.receiver.receiverName;
	}

	public static String getReceiverTel(WeShopOrderCartView view) {
		// Uses the mobile number unless it equals the empty string; otherwise falls back to the
		// phone number.
		return view.cart.receiver.mobileNumber.equals("") ? view.cart.receiver.phoneNumber : view.cart.receiver.mobileNumber;
	}

	public static void appendSellerComment(WeShopOrderCartView view, String param) {
		// Appends with no separator, so any delimiter has to be part of param.
		view.sellerCommentParams.append(param);
	}

	public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.ok, new OrderCartDismissListener(view)).show();
	}
}
