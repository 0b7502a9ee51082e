/*
 * Keeps all four fields as raw strings, prices included; this class does no formatting and no
 * checking of them.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 商品模板：图片、名称（HTML）、价格和原价（"0"或空时不显示）。
 */
public class TemplateProduct implements Serializable {
	public String imageUrl;
	public String name;
	public String price;
	public String originalPrice;

	public TemplateProduct(JSONObject json) {
		imageUrl = json.optString("imageUrl");
		name = json.optString("name");
		price = json.optString("price");
		originalPrice = json.optString("originalPrice");
	}
}
