/*
 * Parses a module's style with a default for every field. A null object is replaced by an empty
 * one, so all the defaults apply.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 模块单元的样式。
 */
public class ModuleStyle implements Serializable {
	/** 每行的单元数。 */
	public int columns;
	/** 1 列表，大于1为网格，3 单行文字；翻页时也是翻页动画。 */
	public int displayType;
	/** 1 居中，2 靠左，3 靠右。 */
	public int align;
	public int textColor;
	public int textColorSelected;

	public ModuleStyle(JSONObject json) {
		if (json == null)
			json = new JSONObject();
		columns = json.optInt("columns", 1);
		displayType = json.optInt("displayType", 1);
		align = json.optInt("align", 1);
		// Colors are ARGB ints, and both defaults are opaque because their top byte is FF.
		textColor = json.optInt("textColor", 0xFF333333);
		textColorSelected = json.optInt("textColorSelected", 0xFF1565C0);
	}
}
