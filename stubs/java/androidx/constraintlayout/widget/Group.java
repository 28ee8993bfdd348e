// Stand-in for androidx.constraintlayout (an AAR); it does no constraint solving.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows or hides together the views of its parent named in app:constraint_referenced_ids: they
 * take the group's visibility when it is set and when the group is attached.
 */
public class Group extends View {
    private final String[] referenced;

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
        String ids = "";
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).endsWith("constraint_referenced_ids")) ids = attrs.getAttributeValue(i);
        }
        referenced = ids.isEmpty() ? new String[0] : ids.split(",");
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyVisibility();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyVisibility();
    }

    private void applyVisibility() {
        if (!(getParent() instanceof ViewGroup) || referenced == null) return;
        ViewGroup parent = (ViewGroup) getParent();
        for (String name : referenced) {
            int id = getResources().getIdentifier(name.trim(), "id", getContext().getPackageName());
            View view = id == 0 ? null : parent.findViewById(id);
            if (view != null) view.setVisibility(getVisibility());
        }
    }
}
