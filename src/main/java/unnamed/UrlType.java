/*
 * Int constants for UrlResult.type; NONE also serves as UrlResult's default.
 */
package unnamed;

public final class UrlType {
	public static final int NONE = 0;
	public static final int ACTION = 1;
	public static final int ACTIONGROUP = 2;
}
