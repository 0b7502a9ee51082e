/*
 * A scrollable module page. It applies the page's background colour and image, then adds one
 * ModulePageLayout built from the page info.
 */
package cn.zhui.client75043.view;

import android.content.Context;
import android.widget.ScrollView;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.BackgroundImageTask;
import unnamed.ModulePage;

/**
 * 模块页。
 */
public class ModulePageView extends ScrollView {

	public ModulePageView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem item, ModulePage page) {
		// A colour of 0 leaves the background unset, and an empty image name starts no task.
		if (page.pageInfo.backgroundColor != 0)
			setBackgroundColor(page.pageInfo.backgroundColor);
		if (!page.pageInfo.backgroundImage.equals(""))
			new BackgroundImageTask(activity, this, page.pageInfo.backgroundImage).execute();
		// A ScrollView allows only one direct child, so bind must run only once per view.
		addView(new ModulePageLayout(activity, page.pageInfo));
	}
}
