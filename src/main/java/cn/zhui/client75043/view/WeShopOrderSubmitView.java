/*
 * Drives the confirmation screen for a single product. bindData fills in the title, unit price,
 * stock and quantity from OrderSubmitResponse, prepares a quantity dialog that holds a
 * CountPicker, and computes the first total. Listener classes for the quantity row, receiver
 * selection, activity results and dialog dismissal read and change the quantity, address, region,
 * charges and total through the static accessors. The total is computed in full only once, here.
 * After that it only moves through applyAmount and removeAmount or is replaced by setTotal, and
 * the caller has to redisplay it. bindData must run before any accessor that touches activity or
 * order.
 */
package cn.zhui.client75043.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.component.CountPicker;
import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OrderSubmitDismissListener;
import unnamed.OrderSubmitOwner;
import unnamed.OrderSubmitResponse;
import unnamed.PriceQueryResult;
import unnamed.ReceiverInfoResultListener;
import unnamed.ReceiverSelectClickListener;
import unnamed.ReceiverStatus;

/**
 * 确认单件商品的订单：商品、数量（点开数量框）、收货人（点选）、合计 = 单价×数量 − 优惠 + 运费。
 */
public class WeShopOrderSubmitView extends LinearLayout {
	private BaseActivity activity;
	private OrderSubmitResponse order;
	private LoadingDialog progressDialog;
	/**
	 * Built once in bindData and reused for every quantity edit.
	 */
	private Dialog quantityDialog;
	private int quantity;
	/**
	 * Flag kept for the listeners; bindData leaves it false.
	 */
	private boolean quantityChanged;
	private long addressId;
	/**
	 * Taken from the default receiver in bindData when the response has one; otherwise it stays 0
	 * until setRegionId is called.
	 */
	private int regionId;
	private ReceiverStatus receiverStatus;
	private PriceQueryResult priceResult;
	/**
	 * Copied from the response and added to the total.
	 */
	private double extraCharge;
	/**
	 * Copied from the response and subtracted from the total.
	 */
	private double deduction;
	private double total;

	public WeShopOrderSubmitView(Context context) {
		super(context);
	}

	public void bindData(BaseActivity activity, OrderSubmitResponse order) {
		this.activity = activity;
		this.order = order;
		inflate(activity, R.layout.weshop_order_submit, this);
		progressDialog = LoadingDialog.create(activity);
		((TextView) findViewById(R.id.os_title)).setText(order.product.title);
		// OptionItem serves here only as a label/value pair for the two-line options text: the
		// unit price label and price text, a line break, then the stock label and stock count.
		OptionItem price = new OptionItem(this);
		price.label = activity.getString(R.string.unit_price);
		price.value = order.product.price.format();
		OptionItem stock = new OptionItem(this);
		stock.label = activity.getString(R.string.stock);
		stock.value = String.valueOf(order.product.stock);
		((TextView) findViewById(R.id.os_options)).setText(price.label + ": " + price.value + "\n" + stock.label + ": " + stock.value);
		// The starting quantity comes from the response product and is written to both the text
		// and the picker, so the two agree.
		quantity = order.product.quantity;
		getQuantityText(this).setText(String.valueOf(quantity));
		quantityDialog = new Dialog(activity);
		quantityDialog.setTitle(R.string.quantity);
		quantityDialog.setContentView(R.layout.quantity_dialog);
		((CountPicker) quantityDialog.findViewById(R.id.qd_picker)).setValue(quantity);
		findViewById(R.id.os_quantity_row).setOnClickListener(new OrderSubmitOwner(this));
		// ReceiverStatus is told only whether the response included a default receiver.
		receiverStatus = new ReceiverStatus(order.receiver != null);
		getReceiverLayout(this).setOnClickListener(new ReceiverSelectClickListener(this));
		extraCharge = order.extraCharge;
		deduction = order.deduction;
		// Example: price "12.50", quantity 3, deduction 5 and extra charge 8 give 37.5 − 5 + 8 =
		// 40.5, shown as "40.50". A price text that is not a number throws NumberFormatException.
		total = Double.parseDouble(order.product.price.value) * quantity - deduction + extraCharge;
		getTotalText(this).setText(getTotalLabel(this) + String.format("%.2f", total));
		ReceiverInfoResultListener listener = new ReceiverInfoResultListener(this);
		// Set before the default receiver is passed in below, so that call and later activity
		// results reach the same listener.
		activity.resultCallback = listener;
		// 默认收货人的运费已算在应答里，先记下其地区，显示时不再询价。
		if (order.receiver != null) {
			regionId = order.receiver.regionId;
			listener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", order.receiver));
		}
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopOrderSubmitView view) {
		return view.activity.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopOrderSubmitView view) {
		return view.progressDialog;
	}

	public static Dialog getQuantityDialog(WeShopOrderSubmitView view) {
		return view.quantityDialog;
	}

	public static OrderSubmitResponse.OrderProduct getProduct(WeShopOrderSubmitView view) {
		return view.order.product;
	}

	public static int getQuantity(WeShopOrderSubmitView view) {
		return view.quantity;
	}

	public static void setQuantity(WeShopOrderSubmitView view, int quantity) {
		view.quantity = quantity;
	}

	public static boolean isQuantityChanged(WeShopOrderSubmitView view) {
		return view.quantityChanged;
	}

	public static void setQuantityChanged(WeShopOrderSubmitView view, boolean changed) {
		view.quantityChanged = changed;
	}

	public static TextView getQuantityText(WeShopOrderSubmitView view) {
		return (TextView) view.findViewById(R.id.os_quantity);
	}

	public static long getAddressId(WeShopOrderSubmitView view) {
		return view.addressId;
	}

	public static void setAddressId(WeShopOrderSubmitView view, long addressId) {
		view.addressId = addressId;
	}

	public static int getRegionId(WeShopOrderSubmitView view) {
		return view.regionId;
	}

	public static void setRegionId(WeShopOrderSubmitView view, int regionId) {
		view.regionId = regionId;
	}

	public static ReceiverStatus getReceiverStatus(WeShopOrderSubmitView view) {
		return view.receiverStatus;
	}

	public static View getReceiverLayout(WeShopOrderSubmitView view) {
		return view.findViewById(R.id.os_receiver);
	}

	public static TextView getReceiverNameText(WeShopOrderSubmitView view) {
		return (TextView) view.findViewById(R.id.os_receiver_name);
	}

	public static TextView getReceiverPhoneText(WeShopOrderSubmitView view) {
		return (TextView) view.findViewById(R.id.os_receiver_phone);
	}

	public static TextView getReceiverAddressText(WeShopOrderSubmitView view) {
		return (TextView) view.findViewById(R.id.os_receiver_address);
	}

	public static View getNoReceiverView(WeShopOrderSubmitView view) {
		return view.findViewById(R.id.os_no_receiver);
	}

	public static void setPriceResult(WeShopOrderSubmitView view, PriceQueryResult result) {
		view.priceResult = result;
	}

	public static double getExtraCharge(WeShopOrderSubmitView view) {
		return view.extraCharge;
	}

	public static void setExtraCharge(WeShopOrderSubmitView view, double extraCharge) {
		view.extraCharge = extraCharge;
	}

	public static double getDeduction(WeShopOrderSubmitView view) {
		return view.deduction;
	}

	public static void setDeduction(WeShopOrderSubmitView view, double deduction) {
		view.deduction = deduction;
	}

	public static double getTotal(WeShopOrderSubmitView view) {
		return view.total;
	}

	public static void setTotal(WeShopOrderSubmitView view, double total) {
		view.total = total;
	}

	public static void applyAmount(WeShopOrderSubmitView view, double amount) {
		// Example: from 40.5, removeAmount 8 and then applyAmount 12 give 44.5. Neither call
		// updates the total text.
		view.total += amount;
	}

	public static void removeAmount(WeShopOrderSubmitView view, double amount) {
		view.total -= amount;
	}

	public static TextView getTotalText(WeShopOrderSubmitView view) {
		return (TextView) view.findViewById(R.id.os_total);
	}

	public static String getTotalLabel(WeShopOrderSubmitView view) {
		// Label text plus the product price's currency; the caller appends the number.
		return view.activity.getString(R.string.total) + view.order.product.price.currency;
	}

	public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, String message) {
		// The OK button's listener is given this view.
		new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.ok, new OrderSubmitDismissListener(view)).show();
	}
}
