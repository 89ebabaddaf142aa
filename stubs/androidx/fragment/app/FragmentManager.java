/* Stand-in for androidx FragmentManager host state. */
package androidx.fragment.app;

public class FragmentManager {
}
