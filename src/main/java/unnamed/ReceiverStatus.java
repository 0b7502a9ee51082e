/*
 * Holds whether the user already has a delivery address.
 */
package unnamed;

/**
 * 用户是否已有收货地址。
 */
public class ReceiverStatus {
	public boolean exists;

	public ReceiverStatus(boolean exists) {
		this.exists = exists;
	}
}
