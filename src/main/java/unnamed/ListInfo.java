package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一个列表：标题和行；随"ListInfo"传给BaseActivity。
 */
public class ListInfo implements Serializable {
	public ActionResult status;
	public String title;
	public ArrayList<GalleryRow> rowItems = new ArrayList<GalleryRow>();

	public ListInfo(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		title = json.optString("title");
		JSONArray array = json.optJSONArray("rowItems");
		for (int i = 0; array != null && i < array.length(); i++)
			rowItems.add(new GalleryRow(array.optJSONObject(i)));
	}
}
