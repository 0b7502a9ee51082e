/*
 * A ListView with an XListFooter that loads the next page when the footer is tapped or when the
 * user drags up past 50 at the bottom. refresh uses the loading flag to block repeat loads, puts
 * the footer in state 2 and calls the RefreshCallback. stopLoadMore runs on setAdapter and on
 * every data change; it clears the flag and sets the footer to state 0 when noMoreData is set,
 * otherwise to state 3.
 */
package cn.zhui.client75043.component;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.RefreshCallback;
import unnamed.XListClickListener;
import unnamed.XListFooter;

/**
 * 带"加载更多"页脚的列表：点页脚，或在底部上拉后松开，加载下一页。
 */
public class XListView extends ListView {
	/** 已没有下一页。 */
	public boolean noMoreData;
	private XListFooter footer;
	private RefreshCallback loadMoreListener;
	private boolean loading;
	private float lastY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footer = new XListFooter(this, context);
		footer.setOnClickListener(new XListClickListener(this));
		addFooterView(footer);
		footer.setState(3);
	}

	/** 列表数据一变，上一页就算加载完了。 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		stopLoadMore();
		if (adapter != null)
			adapter.registerDataSetObserver(new DataSetObserver() {
				public void onChanged() {
					stopLoadMore();
				}
			});
	}

	public void setLoadMoreListener(RefreshCallback listener) {
		loadMoreListener = listener;
	}

	/** 加载下一页。 */
	public void refresh() {
		if (loading || noMoreData || loadMoreListener == null)
			return;
		loading = true;
		footer.setState(2);
		loadMoreListener.onReload();
	}

	/** 一页加载完后调用。 */
	public void stopLoadMore() {
		loading = false;
		footer.setBottomMargin(0);
		footer.setState(noMoreData ? 0 : 3);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastY = event.getRawY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && lastY >= 0) {
			// The drag adds half the finger movement to the footer margin. Margin 20 plus a 40px
			// upward move gives 40, which is below the 50 that switches the footer to state 1.
			int pull = footer.getBottomMargin() + (int) (lastY - event.getRawY()) / 2;
			lastY = event.getRawY();
			if (!loading && !noMoreData && getLastVisiblePosition() == getCount() - 1 && pull > 0) {
				footer.setBottomMargin(pull);
				footer.setState(pull > 50 ? 1 : 3);
			}
		} else {
			lastY = -1;
			if (footer.getBottomMargin() > 50)
				refresh();
			else if (!loading)
				stopLoadMore();
		}
		return super.onTouchEvent(event);
	}
}
