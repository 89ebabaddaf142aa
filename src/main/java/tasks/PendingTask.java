/*
 * One-shot task that completes at most once, with a result or an exception, and then runs its
 * listeners. A listener added after completion runs at once, and every listener hands the task to
 * its own executor. continueWith chains a new task that completes with the function's return
 * value, or with the exception the function throws.
 */
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;

public class PendingTask {
    public Object result;
    public Exception exception;
    private boolean complete;
    private final ArrayList<Runnable> listeners = new ArrayList<>();

    /** Completes the task unless it already has; says whether it did. */
    public boolean complete(Object result, Exception exception) {
        synchronized (this) {
            if (complete) {
                return false;
            }
            this.result = result;
            this.exception = exception;
            complete = true;
        }
        // Runs outside the lock; once complete is true, addCompleteListener stops appending, so
        // the list no longer grows while it is iterated.
        listeners.forEach(Runnable::run);
        return true;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public PendingTask continueWith(Executor executor, Function<PendingTask, Object> function) {
        PendingTask next = new PendingTask();
        addCompleteListener(executor, task -> {
            try {
                // A null exception makes next successful; if the function throws, next fails with
                // that exception instead.
                next.complete(function.apply(task), null);
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    public void addCompleteListener(Executor executor, Consumer<PendingTask> listener) {
        // Both paths go through this wrapper, so the listener always runs on the executor and
        // never directly on the calling thread.
        Runnable call = () -> executor.execute(() -> listener.accept(this));
        synchronized (this) {
            if (!complete) {
                listeners.add(call);
                return;
            }
        }
        call.run();
    }
}
