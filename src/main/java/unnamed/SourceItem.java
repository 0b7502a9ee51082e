package unnamed;

import java.io.Serializable;

/**
 * 图片条中的一项。
 */
public class SourceItem implements Serializable {
	public String sourceId = "";
}
