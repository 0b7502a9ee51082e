/*
 * Plain holder for one shop row.
 */
package unnamed;

/**
 * 结算页一个店的行：店名、商品和运费。
 */
public class CartRow {
	public long shopId;
	public String shopName;
	public String goods;
	/**
	 * These start as empty strings, while the other strings start as null.
	 */
	public String shippingTitle = "";
	public String shippingValue = "";
}
