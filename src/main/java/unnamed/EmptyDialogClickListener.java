/*
 * Dialog button listener whose click does nothing; the login view passed to its constructor is
 * ignored and not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.WeShopLoginView;

public final class EmptyDialogClickListener
  implements DialogInterface.OnClickListener
{
  public EmptyDialogClickListener(WeShopLoginView loginView)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
