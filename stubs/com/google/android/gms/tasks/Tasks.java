/* Stand-in for the Play-services tasks library: whenAllComplete. */
package com.google.android.gms.tasks;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.PendingTask;

public class Tasks {
    /** Completes with the list of the given tasks once every one of them has completed. */
    public static PendingTask whenAllComplete(PendingTask... tasks) {
        PendingTask all = new PendingTask();
        // Zero tasks: never completes, unlike the library.
        AtomicInteger left = new AtomicInteger(tasks.length);
        for (PendingTask task : tasks) {
            task.addCompleteListener(Runnable::run, done -> {
                if (left.decrementAndGet() == 0) {
                    all.complete(Arrays.asList(tasks), null);
                }
            });
        }
        return all;
    }
}
