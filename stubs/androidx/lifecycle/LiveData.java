/* Stand-in for androidx LiveData: the value, its pending post and its observers. */
package androidx.lifecycle;

import android.os.Looper;

import java.util.ArrayList;
import java.util.function.Consumer;

public class LiveData {
    /** not set */
    public static final Object k = new Object();
    /** lock */
    public final Object a = new Object();
    /** pending value */
    public Object f = k;
    /** data */
    public Object e = k;
    /** version */
    public int g;
    public final ArrayList<Consumer<Object>> observers = new ArrayList<>();

    public static void a(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
        }
    }

    /** Hands the data to each observer. */
    public void b(Object observer) {
        observers.forEach(o -> o.accept(e));
    }
}
