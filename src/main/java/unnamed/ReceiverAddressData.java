/*
 * Holds one delivery address: region ids, address text, receiver name, phone fields and a default
 * flag.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 一个收货地址。
 */
public class ReceiverAddressData implements Serializable {
	public int id;
	public int provinceId;
	public int cityId;
	public int districtId;
	public int regionId;
	public String address = "";
	public String fullAddress = "";
	public String receiverName = "";
	public String mobileNumber = "";
	public String postCode = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public boolean isDefault;

	/**
	 * The empty constructor leaves every id 0, every string empty and isDefault false, which suits
	 * a blank form.
	 */
	public ReceiverAddressData() {
	}

	/**
	 * Every key is optional: a missing id reads 0, a missing string reads empty and a missing
	 * isDefault reads false.
	 */
	public ReceiverAddressData(JSONObject json) {
		id = json.optInt("id");
		provinceId = json.optInt("provinceId");
		cityId = json.optInt("cityId");
		districtId = json.optInt("districtId");
		regionId = json.optInt("regionId");
		address = json.optString("address");
		fullAddress = json.optString("fullAddress");
		receiverName = json.optString("receiverName");
		mobileNumber = json.optString("mobileNumber");
		postCode = json.optString("postCode");
		areaCode = json.optString("areaCode");
		phoneNumber = json.optString("phoneNumber");
		phoneExt = json.optString("phoneExt");
		isDefault = json.optBoolean("isDefault");
	}
}
