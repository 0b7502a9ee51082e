/*
 * A Gallery whose next and previous moves are posted to the view's queue. The bounds check runs
 * when the post executes, so a move past the first or last item does nothing.
 */
package cn.zhui.client75043.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 图片画廊；scrollNext/scrollPrevious可在任何线程调用，在界面线程翻到下一张或上一张。
 */
public class SlideGallery extends Gallery {

	public SlideGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollNext() {
		post(new Runnable() {
			public void run() {
				if (getSelectedItemPosition() < getCount() - 1)
					setSelection(getSelectedItemPosition() + 1, true);
			}
		});
	}

	public void scrollPrevious() {
		post(new Runnable() {
			public void run() {
				if (getSelectedItemPosition() > 0)
					setSelection(getSelectedItemPosition() - 1, true);
			}
		});
	}
}
