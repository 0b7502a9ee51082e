/*
 * Holds the views of one comment row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client75043.component.LayoutImageView;

/**
 * 评论行的视图。
 */
final class CommentViewHolder {
	ImageView avatar;
	ImageView tag;
	ImageView reply;
	TextView content;
	TextView nickname;
	TextView date;
	TextView delete;
	/**
	 * Holds the comment's pictures.
	 */
	LayoutImageView pictures;

	CommentViewHolder(CommentListAdapter adapter) {
	}
}
