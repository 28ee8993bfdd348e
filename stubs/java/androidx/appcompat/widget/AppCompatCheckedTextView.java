// Stand-in for androidx.appcompat (an AAR that needs the rest of androidx).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/** A framework CheckedTextView. */
public class AppCompatCheckedTextView extends CheckedTextView {
    public AppCompatCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
