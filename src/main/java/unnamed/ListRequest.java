/*
 * Holds one mutable field, null until a caller sets the selected id.
 */
package unnamed;

/**
 * 网格列表的请求条件：选中的筛选图片的id。
 */
public class ListRequest {
	public String selectedId;
}
