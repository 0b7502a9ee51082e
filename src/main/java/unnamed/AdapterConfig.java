package unnamed;

/**
 * 列表的显示设置，由列表页交给它的适配器；目前没有可设的项。
 */
public class AdapterConfig {
}
