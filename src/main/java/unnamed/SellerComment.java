package unnamed;

/**
 * 给一个店的留言。
 */
public class SellerComment {
	/**
	 * Pairs a shop id with comment text; the text starts empty.
	 */
	public long shopId;
	public String comment = "";
}
