// Stand-in for androidx.fragment (an AAR that needs the rest of androidx).
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/** A batch of fragment changes that its FragmentManager runs on the main thread after commit. */
public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        fragment.containerId = containerViewId;
        fragment.tag = tag;
        ops.add(() -> manager.add(fragment));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(() -> manager.remove(fragment));
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        ops.add(() -> manager.setDetached(fragment, false));
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        ops.add(() -> manager.setDetached(fragment, true));
        return this;
    }

    /** At most STARTED or RESUMED here: a fragment held at STARTED is paused, not stopped. */
    public FragmentTransaction setMaxLifecycle(Fragment fragment, androidx.lifecycle.Lifecycle.State state) {
        int max = state.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED) ? Fragment.RESUMED : Fragment.STARTED;
        ops.add(() -> manager.setMaxState(fragment, max));
        return this;
    }

    public void commitNowAllowingStateLoss() {
        for (Runnable op : ops) op.run();
    }

    public int commitAllowingStateLoss() {
        manager.enqueue(() -> {
            for (Runnable op : ops) op.run();
        });
        return 0;
    }
}
