/*
 * Refresh callback that asks the grid view to reload its content.
 */
package unnamed;

import cn.zhui.client75043.view.CListGridImgTxtView;

public final class GridLoadCallback implements RefreshCallback
{
private CListGridImgTxtView view;

public GridLoadCallback(CListGridImgTxtView gridView)
{
view = gridView;
}

public final void onReload()
{
CListGridImgTxtView.refresh(view);
}

}
