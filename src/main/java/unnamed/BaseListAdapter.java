/*
 * Base adapter whose getView always delegates to the subclass's getItemView. getCount, getItem and
 * getItemId remain for subclasses to supply.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.zhui.client75043.BaseActivity;

/**
 * 列表适配器的基类：每行由子类的getItemView建出；界面、设置和数据由子类自己保存。
 */
public abstract class BaseListAdapter extends BaseAdapter {

	/**
	 * Stores none of its arguments, so each subclass must keep its own activity, config and items.
	 */
	public BaseListAdapter(BaseActivity activity, AdapterConfig config, List items) {
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
