/* Plain stand-in for the Flutter engine's Dart executor: keeps the callback it is asked to run. */
package dart;

import shared.Holder;

public class DartRunner {
    public Holder callback;

    /**
     * Only stores the callback, and a later call replaces the earlier one.
     */
    public void runCallback(Holder callback) {
        this.callback = callback;
    }
}
