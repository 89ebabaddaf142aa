/*
 * Answers flag queries from the ConfigSource map, falling back to each flag's default value.
 */
package measurement;

public class MeasurementConfig {
    private final boolean standalone;
    public ConfigSource source = new ConfigSource();
    /** package names, comma-separated */
    public String uploadTargets = "";

    public MeasurementConfig(boolean standalone) {
        this.standalone = standalone;
    }

    public boolean isStandalone() {
        return standalone;
    }

    /**
     * The app argument is not consulted; every app gets the same value.
     */
    public boolean isEnabled(String app, FlagDefinition<Boolean> flag) {
        return value(flag);
    }

    public long getLong(String app, FlagDefinition<Long> flag) {
        return value(flag);
    }

    @SuppressWarnings("unchecked")
    private <V> V value(FlagDefinition<V> flag) {
        // The cast is unchecked. A stored value of the wrong type, for example Integer 5 under
        // upload_latency, fails with ClassCastException where the caller receives it.
        return flag.get((V) source.values.get(flag.name));
    }
}
