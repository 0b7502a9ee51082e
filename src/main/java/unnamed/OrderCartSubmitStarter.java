/*
 * Each run starts a new thread running OrderCartSubmitRunnable. That runnable receives this
 * starter and, through it, the click listener.
 */
package unnamed;

/**
 * 在后台线程提交购物车订单。
 */
final class OrderCartSubmitStarter implements Runnable {
	final OrderCartSubmitClickListener clickListener;

	OrderCartSubmitStarter(OrderCartSubmitClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public final void run() {
		new Thread(new OrderCartSubmitRunnable(this)).start();
	}
}
