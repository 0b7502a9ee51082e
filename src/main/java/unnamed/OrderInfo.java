/*
 * A serializable pair of an order's title and the query parameters that identify that order.
 */
package unnamed;

import java.io.Serializable;

/**
 * 申诉的订单：标题和标识它的请求参数。
 */
public class OrderInfo implements Serializable {
	public String title;
	public String queryParams;

	public OrderInfo(String title, String queryParams) {
		this.title = title;
		this.queryParams = queryParams;
	}
}
