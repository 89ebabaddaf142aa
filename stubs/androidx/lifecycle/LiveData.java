/* Stand-in for androidx LiveData: the value, its pending post and its observers. */
package androidx.lifecycle;

import android.os.Looper;

import java.util.ArrayList;
import java.util.function.Consumer;

public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public Object pendingData = NOT_SET;
    public Object data = NOT_SET;
    public int version;
    public final ArrayList<Consumer<Object>> observers = new ArrayList<>();

    public static void assertMainThread(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
        }
    }

    /** Hands the data to each observer. */
    public void dispatchingValue(Object observer) {
        // Ignores the argument; LiveData would notify only that observer.
        observers.forEach(o -> o.accept(data));
    }
}
