/*
 * Immutable package name and flag pair that ServiceCall writes into its parcel.
 */
package measurement;

public class AppMetadata {
    public final String packageName;
    public final boolean flag;

    public AppMetadata(String packageName, boolean flag) {
        this.packageName = packageName;
        this.flag = flag;
    }
}
