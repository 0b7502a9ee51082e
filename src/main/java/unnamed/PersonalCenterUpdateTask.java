package unnamed;

import android.view.View;

import cn.zhui.client75043.view.WeShopPersonalCenterView;

/**
 * Applies a successful HomePage fetch to the view. PersonalCenterLoadTask2 posts it to l(view).
 */
final class PersonalCenterUpdateTask implements Runnable {
	private PersonalCenterLoadTask2 task;
    private HomePage result;
    
    PersonalCenterUpdateTask(PersonalCenterLoadTask2 task, HomePage result) {
    	this.task = task;
    	this.result = result;
	}

	@SuppressWarnings("unchecked")
	public final void run() {
		WeShopPersonalCenterView.g(this.task.view).dismiss();
    	WeShopPersonalCenterView.c(this.task.view, this.result);
    	
		// There are three paths. When q(view) is above 1, only the first item of each group is
		// appended. When j(view) holds and t(view) is non-null, s is cleared and refilled with
		// every item. Otherwise every item is appended and a new adapter is set.
		if (WeShopPersonalCenterView.q(this.task.view) > 1) {
			// items.get(0) throws if a group has an empty item list.
			for (int i = 0; i < this.result.groups.size(); i++)
				WeShopPersonalCenterView.s(this.task.view).add(((ItemGroup) this.result.groups.get(i)).itemList.items.get(0));
			WeShopPersonalCenterView.c(this.task.view, WeShopPersonalCenterView.d(this.task.view, WeShopPersonalCenterView.s(this.task.view)));
			WeShopPersonalCenterView.t(this.task.view).notifyDataSetChanged();
		} else if (WeShopPersonalCenterView.j(this.task.view) && WeShopPersonalCenterView.t(this.task.view) != null) {
			WeShopPersonalCenterView.s(this.task.view).clear();
			for (int i = 0; i < this.result.groups.size(); i++)
				for (int n = 0; n < ((ItemGroup) this.result.groups.get(i)).itemList.items.size(); n++)
					WeShopPersonalCenterView.s(this.task.view).add(((ItemGroup) this.result.groups.get(i)).itemList.items.get(n));
	
			WeShopPersonalCenterView.c(this.task.view, WeShopPersonalCenterView.d(this.task.view, WeShopPersonalCenterView.s(this.task.view)));
			WeShopPersonalCenterView.t(this.task.view).options = WeShopPersonalCenterView.u(this.task.view);
			WeShopPersonalCenterView.t(this.task.view).notifyDataSetChanged();
			// The flag is reset only on the refill path.
			WeShopPersonalCenterView.a(this.task.view, false);
		} else {
			for (int i = 0; i < this.result.groups.size(); i++)
				for (int n = 0; n < ((ItemGroup) this.result.groups.get(i)).itemList.items.size(); n++)
					WeShopPersonalCenterView.s(this.task.view).add(((ItemGroup) this.result.groups.get(i)).itemList.items.get(n));
			WeShopPersonalCenterView.c(this.task.view, WeShopPersonalCenterView.d(this.task.view, WeShopPersonalCenterView.s(this.task.view)));
			WeShopPersonalCenterView.a(this.task.view, new PersonalCenterAdapter(this.task.view, WeShopPersonalCenterView.c(this.task.view), WeShopPersonalCenterView.u(this.task.view)));
	   	 	WeShopPersonalCenterView.f(this.task.view).setAdapter(WeShopPersonalCenterView.t(this.task.view));
		}
		
		// If s is empty, k is shown in place of f.
		if (WeShopPersonalCenterView.s(this.task.view).size() > 0) {
			WeShopPersonalCenterView.f(this.task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.k(this.task.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.k(this.task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.f(this.task.view).setVisibility(View.GONE);
		} 
	}
}
