/*
 * Mutable holder; type stays UrlType.NONE until the parser sets it.
 */
package unnamed;

/**
 * ApiClient.parseUrl的结果。
 */
public class UrlResult {
	public int type = UrlType.NONE;
	public String param = "";
	public boolean openInWebView;
}
