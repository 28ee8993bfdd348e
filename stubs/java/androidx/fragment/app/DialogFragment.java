// Stand-in for androidx.fragment (an AAR that needs the rest of androidx).
package androidx.fragment.app;

/** A fragment shown as a dialog; dismissing it removes it from its activity. */
public class DialogFragment extends Fragment {
    public void dismiss() {
        if (host != null) host.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
