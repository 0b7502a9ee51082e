package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.WeShopLogisticView;

/**
 * Closes the dialog on any button; the constructor argument is not kept.
 */
public final class DismissDialogClickListener
  implements DialogInterface.OnClickListener
{
  public DismissDialogClickListener(WeShopLogisticView paramWeShopLogisticView)
  {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
