/*
 * Records one visited address with two flags: content and web.
 */
package unnamed;

/**
 * 浏览记录的一条：地址；content为真时是内容页本身（不是网址）。
 */
public class HistoryItem {
	public String url;
	public boolean content;
	public boolean web;

	public HistoryItem(String url, boolean content, boolean web) {
		this.url = url;
		this.content = content;
		this.web = web;
	}
}
