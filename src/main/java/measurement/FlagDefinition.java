/*
 * Names a flag and its default value; get() falls back to the default only when the given value is
 * null.
 */
package measurement;

public class FlagDefinition<V> {
    public final String name;
    public final V defaultValue;

    public FlagDefinition(String name, V defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public V get(V value) {
        // For example, UPLOAD_LATENCY.get(null) gives 5000, and get(200L) gives 200.
        return value != null ? value : defaultValue;
    }
}
