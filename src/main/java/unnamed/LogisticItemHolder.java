/*
 * Per-row view references that LogisticAdapter fills after inflating a row and stores as its tag.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client75043.view.WeShopLogisticView;

public final class LogisticItemHolder
{
  TextView contentText;
  TextView dayLabel;
  RelativeLayout rowLayout;
  TextView timeText;

  LogisticItemHolder(WeShopLogisticView logisticView)
  {
  }
}
