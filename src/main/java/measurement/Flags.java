/*
 * Holds the flag keys and their defaults. MeasurementConfig looks each key up in ConfigSource and
 * uses these defaults when a key is absent.
 */
package measurement;

public final class Flags {
    public static final FlagDefinition<Boolean> SGTM_BATCH_UPLOAD = new FlagDefinition<>("sgtm_batch_upload", false);
    /** ms */
    public static final FlagDefinition<Long> UPLOAD_LATENCY = new FlagDefinition<>("upload_latency", 5000L);
    /** ms: 30 days */
    public static final FlagDefinition<Long> TRIGGER_URI_MAX_AGE = new FlagDefinition<>("trigger_uri_max_age", 2592000000L);
}
