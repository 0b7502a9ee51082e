/*
 * Dialog button listener that only closes the dialog it was clicked in; the logistic view given to
 * the constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.WeShopLogisticView;

public final class DismissDialogClickListener
  implements DialogInterface.OnClickListener
{
  public DismissDialogClickListener(WeShopLogisticView logisticView)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
