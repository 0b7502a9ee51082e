package unnamed;

import android.widget.BaseAdapter;

/**
 * 显示购物车数量的列表适配器的基类；CartCountTask取到数量后刷新它。
 */
public abstract class CartAdapter extends BaseAdapter {
}
