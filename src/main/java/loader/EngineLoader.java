/*
 * Creates and holds one AppInfo for each loader instance.
 */
package loader;

public class EngineLoader {
    public final AppInfo appInfo = new AppInfo();
}
