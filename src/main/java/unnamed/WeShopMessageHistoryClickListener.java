/*
 * A click listener whose click does nothing; the view given to its constructor is not kept.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopMessageHistroyListView;

public final class WeShopMessageHistoryClickListener
	implements View.OnClickListener
{
	public WeShopMessageHistoryClickListener(WeShopMessageHistroyListView view)
	{
	}

	public final void onClick(View v)
	{
	}
}
