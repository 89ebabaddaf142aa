package autoscroll;

/**
 * Scroll speed over time: up from 0 to 1 after the start, down from stopValue to 0 after the stop.
 */
public class ScrollRamp {
    public long startTime, stopTime, lastTime;
    public float stopValue;
    public int rampUpDuration, rampDownDuration;
    public float velocityY;

    /**
     * A stopTime of 0 means not stopped. Example: with rampUpDuration 500, 250 ms after start
     * gives 0.5.
     */
    public float valueAt(long time) {
        if (stopTime > 0 && time >= stopTime) {
            return stopValue * (1 - Math.min(1f, (time - stopTime) / (float) rampDownDuration));
        }
        return Math.max(0f, Math.min(1f, (time - startTime) / (float) rampUpDuration));
    }
}
