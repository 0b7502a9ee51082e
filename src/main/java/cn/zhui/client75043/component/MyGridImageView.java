/*
 * When square is set, the width measure spec is also passed as the height spec, so the height is
 * measured under the same constraint as the width.
 */
package cn.zhui.client75043.component;

import android.content.Context;
import android.widget.ImageView;

/**
 * 网格里的图片；square为true时高度随宽度，保持正方形。
 */
public class MyGridImageView extends ImageView {
	private boolean square;

	public MyGridImageView(Context context, boolean square) {
		super(context);
		this.square = square;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
	}
}
