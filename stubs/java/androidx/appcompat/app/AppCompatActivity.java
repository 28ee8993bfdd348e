// Stand-in for androidx.appcompat (an AAR that needs the rest of androidx).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/** Base of the app's activities; the framework Activity and FragmentActivity do the work. */
public class AppCompatActivity extends FragmentActivity {
}
