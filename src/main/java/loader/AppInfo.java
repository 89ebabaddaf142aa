/*
 * Exposes the fixed bundle path "flutter_assets".
 */
package loader;

public class AppInfo {
    public final String bundlePath = "flutter_assets";
}
