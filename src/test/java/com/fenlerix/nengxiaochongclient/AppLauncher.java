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

import backendstub.BackendServer;
import backendstub.Store;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start command (not part of the test run): starts the backend replacement on a free loopback
 * port, boots the Application from the manifest, starts the launcher activity and prints what each
 * screen shows. Steps given in -Dapp.taps=a,b,... are made in turn, following the screens they
 * open: a view id name taps that view, id=text types the text into it; -Dapp.qualifiers=zh-rCN
 * sets the device's language (and other resource qualifiers); -Dapp.account=86-13800000001:secret1
 * gives the backend replacement an account that registered before; -Dapp.push=message hands the
 * push stand-in a custom message after the steps.
 * mvn -B -o test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false [-Dapp.taps=confirm_button]
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() {
        BackendServer server = BackendServer.start(0);
        System.setProperty("api.host", server.baseUrl());
        String[] account = System.getProperty("app.account", "").split(":", 2);
        if (account.length == 2) {
            Store.User user = new Store.User();
            user.id = server.store().nextId("user");
            user.phone = account[0];
            user.password = account[1];
            server.store().users.put(user.id, user);
        }
        RuntimeEnvironment.setQualifiers(System.getProperty("app.qualifiers", "+"));
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (String tap : System.getProperty("app.taps", "").split(",")) {
            if (screen == null || tap.isEmpty()) continue;
            String[] step = tap.split("=", 2);
            int id = app.getResources().getIdentifier(step[0], "id", app.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            View view = dialog != null && dialog.isShowing() && dialog.findViewById(id) != null
                    ? dialog.findViewById(id) : screen.findViewById(id);
            if (step.length == 2) {
                System.out.println("\n> type " + step[1] + " into " + step[0]);
                ((TextView) view).setText(step[1]);
                continue;
            }
            System.out.println("\n> tap " + tap);
            view.performClick();
            settle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = open(next);
            } else {
                show(screen);
            }
        }
        String push = System.getProperty("app.push", "");
        if (screen != null && !push.isEmpty()) {
            System.out.println("\n> push message " + push);
            JPushInterface.deliverCustomMessage(app, push);
            settle();
            show(screen);
        }
    }

    /** Lets a second pass, in real time for requests on other threads and on the main looper's clock. */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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
        settle();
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
