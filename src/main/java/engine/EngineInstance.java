/* Plain stand-in for the Flutter engine: a Dart runner, dropped when destroyed. */
package engine;

import android.content.Context;

import dart.DartRunner;

public class EngineInstance {
    public final DartRunner dartRunner = new DartRunner();

    /**
     * The context and arguments are neither used nor kept.
     */
    public EngineInstance(Context context, String[] args) {
    }

    /** A destroyed engine runs nothing. */
    public void destroy() {
        dartRunner.callback = null;
    }
}
