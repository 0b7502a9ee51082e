/*
 * Checks the signature inside a wallet result string against a key.
 */
package unnamed;

/**
 * 钱包的结果串："resultStatus={…};memo={…};result={订单串&sign=…}"；验证签名。
 */
public final class PayResultParser {
	private String raw;

	public PayResultParser(String raw) {
		this.raw = raw;
	}

	/** 0 签名对，1 不对。 */
	public int verify(String key) {
		int start = raw.indexOf("result={");
		int sign = raw.lastIndexOf("&sign=");
		// If "result={" is missing, or "&sign=" comes before it, the check fails.
		if (start < 0 || sign < start)
			return 1;
		// For "result={abc&sign=X}", the order is "abc", and X must equal the md5 of "abc" plus
		// the key.
		String order = raw.substring(start + 8, sign);
		String given = raw.substring(sign + 6, raw.lastIndexOf('}'));
		return DensityUtil.md5(order + key).equals(given) ? 0 : 1;
	}
}
