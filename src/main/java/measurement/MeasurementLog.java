/*
 * Component with four log channels at debug, info, verbose and error priority, all using the tag
 * "Measurement".
 */
package measurement;

import android.util.Log;

public class MeasurementLog extends Component {
    public final Channel debugLog = new Channel(Log.DEBUG), infoLog = new Channel(Log.INFO),
            verboseLog = new Channel(Log.VERBOSE), errorLog = new Channel(Log.ERROR);

    public MeasurementLog(MeasurementRuntime runtime) {
        super(runtime);
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void logWith(String message, Object value) {
            // Appends the value after a comma: logWith("x", 3) logs "x, 3".
            log(message + ", " + value);
        }

        public void logPair(Object first, Object second, String message) {
            // The message comes first even though it is the last argument: logPair(1, 2, "x") logs
            // "x, 1, 2".
            log(message + ", " + first + ", " + second);
        }
    }
}
