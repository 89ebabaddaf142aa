/*
 * Immutable record of the owning ActivityMonitor, an elapsed time in milliseconds and a timestamp.
 */
package measurement;

public class BackgroundEvent {
    public final ActivityMonitor owner;
    public final long elapsedMillis, timestamp;

    public BackgroundEvent(ActivityMonitor owner, long elapsedMillis, long timestamp) {
        this.owner = owner;
        this.elapsedMillis = elapsedMillis;
        this.timestamp = timestamp;
    }
}
