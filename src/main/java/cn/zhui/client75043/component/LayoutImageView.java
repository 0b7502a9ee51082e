/*
 * Shows up to nine 80x80 thumbnails of SourceItem images in one row. setImageResource clears the
 * row and collects every item's imageUrl. It then builds one Intent to BaseActivity carrying that
 * picture list and an ActionItem with actionId 200002. Each thumbnail gets a click listener chosen
 * by its position, and every listener is handed the same intent, item list and activity.
 */
package cn.zhui.client75043.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client75043.BaseActivity;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.SourceItem;
import unnamed.SourceItem0ClickListener;
import unnamed.SourceItem1ClickListener;
import unnamed.SourceItem2ClickListener;
import unnamed.SourceItem3ClickListener;
import unnamed.SourceItem4ClickListener;
import unnamed.SourceItem5ClickListener;
import unnamed.SourceItem6ClickListener;
import unnamed.SourceItem7ClickListener;
import unnamed.SourceItem8ClickListener;
import unnamed.SingleSourceItemClickListener;

/**
 * 一行图片（最多9张）；点第N张打开图片页，带上它的SourceID。
 */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(BaseActivity activity, List items) {
		removeAllViews();
		ArrayList<String> pictures = new ArrayList<String>();
		// Every URL is collected, not just the first nine, so the Pictures extra can hold more
		// entries than there are thumbnails.
		for (Object item : items)
			pictures.add(((SourceItem) item).imageUrl);
		ActionItem action = new ActionItem();
		action.actionId = 200002;
		Intent intent = new Intent(activity, BaseActivity.class).putExtra("Pictures", pictures).putExtra("ActionItem", action);
		// The cap: 12 items give 9 thumbnails with indices 0 to 8, and an empty list adds none.
		int size = Math.min(9, items.size());
		for (int i = 0; i < size; i++) {
			ImageView image = new ImageView(activity);
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, pictures.get(i), 80, 80), image,
					activity.defaultImage, 80, 80, null, 0);
			image.setOnClickListener(listener(i, size, intent, items, activity));
			addView(image, new LayoutParams(80, 80));
		}
	}

	/** 第i张的点击；只有一张时用SingleSourceItemClickListener。 */
	private View.OnClickListener listener(int i, int size, Intent intent, List items, BaseActivity activity) {
		// A lone thumbnail maps to -1 so it gets the single-item listener instead of the index-0
		// one. Because size is capped at 9, default is only ever reached with index 8.
		switch (size == 1 ? -1 : i) {
		case -1: return new SingleSourceItemClickListener(this, intent, items, activity);
		case 0: return new SourceItem0ClickListener(this, intent, items, activity);
		case 1: return new SourceItem1ClickListener(this, intent, items, activity);
		case 2: return new SourceItem2ClickListener(this, intent, items, activity);
		case 3: return new SourceItem3ClickListener(this, intent, items, activity);
		case 4: return new SourceItem4ClickListener(this, intent, items, activity);
		case 5: return new SourceItem5ClickListener(this, intent, items, activity);
		case 6: return new SourceItem6ClickListener(this, intent, items, activity);
		case 7: return new SourceItem7ClickListener(this, intent, items, activity);
		default: return new SourceItem8ClickListener(this, intent, items, activity);
		}
	}
}
