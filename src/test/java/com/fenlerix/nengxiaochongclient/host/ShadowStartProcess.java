package com.fenlerix.nengxiaochongclient.host;

import com.fenlerix.nengxiaochongclient.ui.activity.StartActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's process name. StartActivity reads it from /proc/self/cmdline, which on Android holds
 * the app's process name; here the process is the JVM, so the host answers as Android does for
 * the app's main process: with the package name.
 */
@Implements(StartActivity.class)
public class ShadowStartProcess extends ShadowActivity {
    @RealObject
    private StartActivity activity;

    @Implementation
    protected String getProcessName() {
        return activity.getPackageName();
    }
}
