// Stand-in for androidx.core (an AAR).
package androidx.core.app;

import android.app.Activity;

/** Hands on to the framework Activity. */
public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
