/*
 * Action callback that hands the grid view's current item list to its adapter.
 */
package unnamed;

import cn.zhui.client75043.view.CListGridImgTxtView;

public final class GridRefreshCallback
implements ActionCallback
{
private CListGridImgTxtView view;

public GridRefreshCallback(CListGridImgTxtView gridView)
{
view = gridView;
}

public final void onAction()
{
CListGridImgTxtView.getAdapter(view).setItems(CListGridImgTxtView.getItems(view));
}
}
