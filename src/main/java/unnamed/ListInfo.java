/*
 * Parses a list response field by field, and each missing array key leaves its list empty.
 * categories go through ActionItem.parseList. The page info falls back to an empty object, so a
 * missing block reads as zero total and zero pages. title and notice default to empty strings when
 * absent.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一个列表：标题和行；随"ListInfo"传给BaseActivity。列表视图还用到其中的图片项、分类（相册）、
 * 筛选图片、没有内容时的提示和分页。
 */
public class ListInfo implements Serializable {
	public ActionResult status;
	public String title;
	public ArrayList<GalleryRow> rowItems = new ArrayList<GalleryRow>();
	public ArrayList<GalleryItem> galleryItems = new ArrayList<GalleryItem>();
	/**
	 * The only list not created here; its contents come from ActionItem.parseList.
	 */
	public ArrayList<ActionItem> categories;
	public ArrayList<ExtraItem> extraItems = new ArrayList<ExtraItem>();
	public String notice;
	public ListPageInfo pageInfo;

	public ListInfo(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		title = json.optString("title");
		JSONArray array = json.optJSONArray("rowItems");
		for (int i = 0; array != null && i < array.length(); i++)
			rowItems.add(new GalleryRow(array.optJSONObject(i)));
		array = json.optJSONArray("galleryItems");
		for (int i = 0; array != null && i < array.length(); i++)
			galleryItems.add(new GalleryItem(array.optJSONObject(i)));
		categories = ActionItem.parseList(json.optJSONArray("categories"));
		array = json.optJSONArray("extraItems");
		for (int i = 0; array != null && i < array.length(); i++)
			extraItems.add(new ExtraItem(array.optJSONObject(i)));
		notice = json.optString("notice");
		pageInfo = new ListPageInfo(ItemDetailResponse.object(json, "pageInfo"));
	}
}
