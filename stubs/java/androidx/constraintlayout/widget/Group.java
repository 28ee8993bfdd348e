// Stand-in for androidx.constraintlayout (an AAR); the layouts here name no referenced ids.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain View standing for a group of views. */
public class Group extends View {
    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
