package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.zhui.client75043.BaseActivity;

/**
 * 列表适配器的基类：每行由getItemView做出。
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected BaseActivity activity;
	protected AdapterConfig config;
	protected List list;

	public BaseListAdapter(BaseActivity activity, AdapterConfig config, List list) {
		this.activity = activity;
		this.config = config;
		this.list = list;
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
