// Stand-in for androidx.fragment (an AAR that needs the rest of androidx).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** A piece of a screen: its FragmentManager drives these callbacks and puts its view in a container. */
public class Fragment implements LifecycleOwner {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    int state = INITIALIZING;
    FragmentActivity host;
    int containerId;
    String tag;
    boolean detached;
    /** The furthest state its manager may move it to (FragmentTransaction.setMaxLifecycle). */
    int maxState = RESUMED;
    View view;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    void event(Lifecycle.Event e) {
        lifecycle.handleLifecycleEvent(e);
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public final Resources getResources() {
        return requireActivity().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    /** Added, with its view attached to a window and itself VISIBLE. */
    public final boolean isVisible() {
        return isAdded() && view != null && view.getWindowToken() != null && view.getVisibility() == View.VISIBLE;
    }

    public View getView() {
        return view;
    }

    public final String getTag() {
        return tag;
    }

    public final boolean isAdded() {
        // A detached fragment keeps its host here and so counts as added, while in androidx
        // isAdded is false once it is detached.
        return host != null;
    }

    public final boolean isResumed() {
        return state >= RESUMED;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    /**
     * Ignored here, unlike androidx, which stores the flag that gates this fragment's menu items.
     */
    public void setMenuVisibility(boolean menuVisible) {
    }

    public void startActivity(Intent intent) {
        // With no host this throws NullPointerException, where androidx throws
        // IllegalStateException.
        host.startActivity(intent);
    }

    /** The result comes back to this fragment's onActivityResult through its activity. */
    public void startActivityForResult(Intent intent, int requestCode) {
        host.startActivityFromFragment(this, intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
