// Stand-in for androidx.viewbinding (an AAR).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookup used by the generated bindings. */
public class ViewBindings {
    /** The first child (at any depth) with the id, not the root itself. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return (T) found;
        }
        return null;
    }
}
