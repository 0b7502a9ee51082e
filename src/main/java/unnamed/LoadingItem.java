package unnamed;

/**
 * 列表末尾"加载更多"的一行。
 */
public class LoadingItem {
}
