/*
 * Submits a form when its button is clicked, by running the form's first action on the action view
 * with the view's current form parameters.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.view.ActionView;

public final class FormSubmitClickListener
	implements View.OnClickListener
{
	private ActionView view;
	/**
	 * Only its action list is read; the parameters come from the view instead.
	 */
	private ApiFormResult form;

	public FormSubmitClickListener(ActionView actionView, ApiFormResult formResult)
	{
		view = actionView;
		form = formResult;
	}
	
	public final void onClick(View v)
	{
		// Always runs the first action of form, so form.actions must not be empty. The params come
		// from the view's current form result.
		ActionView.runAction(view, ActionView.getActivity(view), form.actions.get(0), ActionView.getFormResult(view).formParams);
	}
}
