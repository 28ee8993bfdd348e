package com.fenlerix.nengxiaochongclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start command (not part of the test run): boots the Application from the manifest, starts
 * the launcher activity and prints what each screen shows. Taps given by view id name in
 * -Dapp.taps=a,b,... are made in turn, following the screens they open; -Dapp.qualifiers=zh-rCN
 * sets the device's language (and other resource qualifiers).
 * mvn -B -o test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false [-Dapp.taps=confirm_button]
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() {
        RuntimeEnvironment.setQualifiers(System.getProperty("app.qualifiers", "+"));
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (String tap : System.getProperty("app.taps", "").split(",")) {
            if (screen == null || tap.isEmpty()) continue;
            int id = app.getResources().getIdentifier(tap, "id", app.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            View view = dialog != null && dialog.isShowing() && dialog.findViewById(id) != null
                    ? dialog.findViewById(id) : screen.findViewById(id);
            System.out.println("\n> tap " + tap);
            view.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = open(next);
            } else {
                show(screen);
            }
        }
    }

    private Activity open(Intent intent) {
        String name = intent.getComponent().getClassName();
        System.out.println("\n== " + name);
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("   (this screen is not in the build yet)");
            return null;
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        show(activity);
        return activity;
    }

    private void show(Activity activity) {
        if (activity.isFinishing()) System.out.println("   (closing)");
        print(activity.getWindow().getDecorView(), "   ");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("   [dialog]");
                print(dialog.getWindow().getDecorView(), "     ");
            }
        }
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            System.out.println(indent + shadowOf((WebView) view).getLastLoadDataWithBaseURL().data.replaceAll("<[^>]+>", " ").trim());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
