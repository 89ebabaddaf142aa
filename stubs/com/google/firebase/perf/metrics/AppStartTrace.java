/* Stand-in for the performance library's app start trace. */
package com.google.firebase.perf.metrics;

public class AppStartTrace {
    public Object resumeTime;
    public boolean resumeMissed;
}
