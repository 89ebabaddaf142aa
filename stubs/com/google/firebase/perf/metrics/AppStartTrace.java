/* Stand-in for the performance library's app start trace: y, the resume time; H, resume missed. */
package com.google.firebase.perf.metrics;

public class AppStartTrace {
    public Object y;
    public boolean H;
}
