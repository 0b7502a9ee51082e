/*
 * Reads the template type, 0 when missing, and builds a product block even when the key is absent.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 列表项的显示模板：type 1为商品。
 */
public class ItemTemplate implements Serializable {
	public int type;
	public TemplateProduct product;

	public ItemTemplate(JSONObject json) {
		type = json.optInt("type");
		product = new TemplateProduct(ItemDetailResponse.object(json, "product"));
	}
}
