/* Stand-in for androidx FragmentManager host state. */
package androidx.core.app;

public class N_2 {
}
