/* Stand-in for androidx FragmentManager, never attached to a host. */
package androidx.fragment.app;

public class FragmentManager {
}
