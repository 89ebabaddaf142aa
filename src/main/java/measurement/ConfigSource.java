/*
 * Mutable name-to-value map from which MeasurementConfig reads flag values.
 */
package measurement;

import java.util.HashMap;
import java.util.Map;

public class ConfigSource {
    public final Map<String, Object> values = new HashMap<>();
}
