// Stand-in for androidx.viewbinding (an AAR).
package androidx.viewbinding;

import android.view.View;

/** A generated binding: its root view. */
public interface ViewBinding {
    View getRoot();
}
