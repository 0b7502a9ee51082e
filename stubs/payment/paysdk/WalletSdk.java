// Stand-in for the wallet payment SDK: pay() answers like the SDK does, "not paid" (6001) unless a
// test's own call answerPaid(true) says otherwise. The result is signed with the key that the
// merchant server put into the order string.
package paysdk;

import java.security.MessageDigest;

public final class WalletSdk {
	private static boolean paid;

	/** Only a test calls this. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public static boolean isAvailable() {
		return true;
	}

	/** Blocks like the SDK, then answers "resultStatus={code};memo={…};result={orderInfo&sign=…}". */
	public static String pay(String orderInfo) {
		String key = "";
		for (String pair : orderInfo.split("&"))
			if (pair.startsWith("key="))
				key = pair.substring(4);
		String code = paid ? "9000" : "6001";
		return "resultStatus={" + code + "};memo={" + (paid ? "paid" : "not paid") + "};result={" + orderInfo + "&sign="
				+ md5(orderInfo + key) + "}";
	}

	static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
