/*
 * Three-slot container tagged with an integer kind, plus a lazily created process-wide instance
 * whose first slot holds an engine loader.
 */
package shared;

import loader.EngineLoader;

public class Holder {
    private static Holder instance;
    public Object first, second, third;
    public final int kind;

    public Holder(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public Holder(int kind, boolean empty) {
        this.kind = kind;
    }

    /**
     * Synchronized, so concurrent first calls create only one instance, and every later call
     * returns that same object.
     */
    public static synchronized Holder instance() {
        if (instance == null) {
            instance = new Holder(new EngineLoader(), null, null, 0);
        }
        return instance;
    }
}
