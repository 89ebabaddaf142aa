package util;

/**
 * Holds two untyped values in final fields that are set once at construction.
 */
public class ValuePair {
    public final Object first, second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
