/*
 * Handles a pick in the dialog that lists a failed result's follow-up actions.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client75043.view.ActionView;

public final class ItemDialogClickListener
implements DialogInterface.OnClickListener
{
private ActionView view;
private CharSequence[] items;
private ActionResult result;

public ItemDialogClickListener(ActionView actionView,ActionResult actionResult, CharSequence[] dialogItems)
{
view = actionView;
result = actionResult;
items = dialogItems;
}


public final void onClick(DialogInterface dialog, int which)

{
// the actions come first, then the optional retry entry, then the quit entry
if (which < result.actions.size())
{
ActionDispatcher.dispatch(ActionView.getActivity(view), result.actions.get(which), null);
}
else if (which == result.actions.size() && (!result.noRetry))
{
ActionView.getLoadingDialog(view).show();
new Thread(ActionView.getLoader(view)).start();
}
else if (which == items.length - 1)
{
ActionView.getActivity(view).finish();
}

}

}
