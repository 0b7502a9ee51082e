/*
 * Builds the account-management screen. It inflates accmanage, stores the list view on the
 * activity with a 1-pixel divider, and fills the list with four text rows. Taps on the rows go to
 * AccountItemClickListener, which opens the screen that matches each row's position.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client75043.ManageAccountActivity;
import cn.zhui.client75043.R;

public final class ManageAccountLayout extends RelativeLayout {
	final ManageAccountActivity activity;

	public ManageAccountLayout(final ManageAccountActivity activity,
			final Context context) {
		super(context);
		inflate(context, R.layout.accmanage, this);
		activity.listView = ((ListView) findViewById(R.id.listview));
		activity.listView.setDividerHeight(1);
		// The order of these four strings is the position contract that AccountItemClickListener's
		// switch relies on. Reordering either side means changing the other.
		ArrayAdapter adapter = new ArrayAdapter(activity,
				android.R.layout.simple_list_item_1, new String[] {
						activity.getString(R.string.setname),
						activity.getString(R.string.modifypwd),
						activity.getString(R.string.relogin_account),
						activity.getString(R.string.edit_accountinfo) });
		activity.listView.setAdapter(adapter);
		activity.listView.setOnItemClickListener(new AccountItemClickListener(this, activity));
		activity.setHeader(getResources().getString(R.string.login), null);
		this.activity = activity;
	}
}
