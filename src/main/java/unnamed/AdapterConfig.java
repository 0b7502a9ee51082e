package unnamed;

/**
 * 列表的显示设置；这里只是传给列表适配器。
 */
public class AdapterConfig {
}
