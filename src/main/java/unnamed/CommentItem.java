/*
 * Parses one comment from JSON, with its author, text, date, kind flags and images. parseList
 * builds a list of them.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一条评论。
 */
public class CommentItem implements Serializable {
	public long commentId;
	public long targetId;
	public long userId;
	public String nickname;
	public String avatarUrl;
	public String content;
	public String date;
	/** 0 普通，1 店主，其他 买家。 */
	public int type;
	public boolean deletable;
	/**
	 * Never null; it stays empty when "images" is missing.
	 */
	public ArrayList<SourceItem> images = new ArrayList<SourceItem>();

	public CommentItem(JSONObject json) {
		commentId = json.optLong("commentId");
		targetId = json.optLong("targetId");
		userId = json.optLong("userId");
		nickname = json.optString("nickname");
		avatarUrl = json.optString("avatarUrl");
		content = json.optString("content");
		date = json.optString("date");
		type = json.optInt("type");
		// A missing key gives false.
		deletable = json.optBoolean("deletable");
		JSONArray array = json.optJSONArray("images");
		for (int i = 0; array != null && i < array.length(); i++)
			images.add(new SourceItem(array.optJSONObject(i)));
	}

	/**
	 * A null array gives an empty list. Entries keep their JSON order.
	 */
	public static ArrayList<CommentItem> parseList(JSONArray array) {
		ArrayList<CommentItem> items = new ArrayList<CommentItem>();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new CommentItem(array.optJSONObject(i)));
		return items;
	}
}
