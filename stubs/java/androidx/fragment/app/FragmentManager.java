// Stand-in for androidx.fragment (an AAR that needs the rest of androidx).
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps an activity's fragments: runs committed transactions on the main thread, moves each fragment
 * to its host's state and puts its view into the container with its id.
 */
public class FragmentManager {
    private final FragmentActivity host;
    private final List<Fragment> added = new ArrayList<>();
    private final List<Runnable> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int hostState = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : added) {
            if (tag != null && tag.equals(f.tag)) return f;
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    void enqueue(Runnable ops) {
        pending.add(ops);
        handler.post(this::executePendingTransactions);
    }

    public boolean executePendingTransactions() {
        // Unlike androidx, nothing here checks that this runs on the main thread.
        boolean any = !pending.isEmpty();
        while (!pending.isEmpty()) pending.remove(0).run();
        return any;
    }

    void add(Fragment f) {
        if (!added.contains(f)) added.add(f);
        f.host = host;
        move(f);
    }

    void remove(Fragment f) {
        added.remove(f);
        moveTo(f, Fragment.INITIALIZING);
    }

    void setDetached(Fragment f, boolean detached) {
        f.detached = detached;
        move(f);
    }

    void moveHost(int state) {
        executePendingTransactions();
        hostState = state;
        for (Fragment f : getFragments()) move(f);
    }

    void setMaxState(Fragment f, int state) {
        f.maxState = state;
        if (added.contains(f)) move(f);
    }

    private void move(Fragment f) {
        moveTo(f, Math.min(f.maxState, f.detached ? Math.min(hostState, Fragment.CREATED) : hostState));
    }

    private void moveTo(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case Fragment.INITIALIZING:
                    f.host = host;
                    f.onAttach(host);
                    // Saved state is never passed here, so onCreate, onCreateView and
                    // onViewCreated always get null.
                    f.onCreate(null);
                    f.event(Lifecycle.Event.ON_CREATE);
                    break;
                case Fragment.CREATED:
                    // A container id that matches no view gives a null container and a view left
                    // unplaced, where androidx throws IllegalArgumentException.
                    ViewGroup container = f.containerId != 0 ? host.findViewById(f.containerId) : null;
                    f.view = f.onCreateView(LayoutInflater.from(host), container, null);
                    if (f.view != null) {
                        if (f.view.getParent() instanceof ViewGroup) ((ViewGroup) f.view.getParent()).removeView(f.view);
                        if (container != null) container.addView(f.view);
                        f.onViewCreated(f.view, null);
                    }
                    break;
                case Fragment.VIEW_CREATED:
                    f.onStart();
                    f.event(Lifecycle.Event.ON_START);
                    break;
                default:
                    f.onResume();
                    f.event(Lifecycle.Event.ON_RESUME);
            }
            f.state++;
        }
        while (f.state > target) {
            switch (f.state) {
                case Fragment.RESUMED:
                    f.event(Lifecycle.Event.ON_PAUSE);
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    f.event(Lifecycle.Event.ON_STOP);
                    f.onStop();
                    break;
                case Fragment.VIEW_CREATED:
                    f.onDestroyView();
                    View v = f.view;
                    if (v != null && v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
                    f.view = null;
                    break;
                default:
                    f.event(Lifecycle.Event.ON_DESTROY);
                    f.onDestroy();
                    f.onDetach();
                    f.host = null;
            }
            f.state--;
        }
    }
}
