// Stand-in for androidx.constraintlayout (an AAR that needs the rest of androidx).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows and hides the views it names (constraint_referenced_ids, comma-separated id names) with
 * itself; it draws nothing.
 */
public class Group extends View {
    private final String[] referenced;

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
        String ids = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "constraint_referenced_ids");
        referenced = ids == null || ids.isEmpty() ? new String[0] : ids.split(",");
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (!(getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) getParent();
        for (String name : referenced) {
            int id = getResources().getIdentifier(name.trim(), "id", getContext().getPackageName());
            View v = id == 0 ? null : parent.findViewById(id);
            if (v != null) v.setVisibility(visibility);
        }
    }
}
