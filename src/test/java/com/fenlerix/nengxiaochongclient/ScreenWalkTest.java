/*
 * Walks a new user on a 360 x 740 dp screen through the agreement dialog, the login, the main tabs
 * and the settings row, using touches dispatched to the window instead of performClick. touch
 * asserts that the view is on screen, sends a DOWN and an UP at the view's centre, runs the main
 * looper, and fails if the DOWN was not consumed. checkControls walks each shown view tree, and
 * every clickable view that is not inside a scrolling container must pass the onScreen size and
 * bounds checks. TestWait calls between the steps let backend answers arrive and be handled before
 * the next check.
 */
package com.fenlerix.nengxiaochongclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlerix.nengxiaochongclient.ui.Login.LoginActivity;
import com.fenlerix.nengxiaochongclient.ui.Login.LoginTestBase;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.StartActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A user on a 360 x 740 dp phone goes from the first start through the login to the main tabs and a
 * row of the Me tab by touch alone: each control touched, and each control with a click listener on
 * the screens reached, has a size, lies on the screen (or in a list or scroll view) and takes the touch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends LoginTestBase {

    @Test
    public void eachControlOnTheWayInIsOnScreenAndTakesATouch() {
        // The password given here is the same one typed into etPassword below.
        newUser(ACCOUNT, "secret1");
        StartActivity start = open(StartActivity.class, null);
        // The start screen's agreement is expected to be the latest dialog; if there is none, the
        // next line fails with a null pointer.
        Dialog agreement = ShadowDialog.getLatestDialog();
        checkControls(agreement.getWindow().getDecorView());
        touch(agreement.findViewById(R.id.confirm_button));
        // Advancing the main looper clock by 500 ms lets delayed work posted after the confirm run
        // before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        LoginActivity login = open(LoginActivity.class, next(start));
        // The controls are checked only after the area list has loaded, so the screen is in its
        // final state.
        TestWait.until(() -> !login.areaList.isEmpty());
        checkControls(login.getWindow().getDecorView());
        // A touch cannot type, so each field is touched first to prove it takes the finger, and
        // its text is then set directly.
        touch(login.findViewById(R.id.etPhoneEmail));
        ((EditText) login.findViewById(R.id.etPhoneEmail)).setText(PHONE);
        touch(login.findViewById(R.id.etPassword));
        ((EditText) login.findViewById(R.id.etPassword)).setText("secret1");
        touch(login.findViewById(R.id.ivAgreement));
        // The agreement icon is touched before the login button so the login goes ahead.
        touch(login.findViewById(R.id.btnLogin));
        TestWait.settled();
        Intent toMain = next(login);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = open(MainActivity.class, toMain);
        TestWait.settled();
        ViewGroup tabs = main.findViewById(R.id.tabLayout);
        ViewPager2 pages = main.findViewById(R.id.viewpager);
        checkControls(main.getWindow().getDecorView());
        // Tab 2 is visited before tab 1; touching tab child i is expected to make ViewPager2 item
        // i current, and only tab 2 goes on to open SettingActivity from llSetting.
        for (int tab : new int[] {2, 1}) {
            touch(tabs.getChildAt(tab));
            TestWait.settled();
            assertEquals(tab, pages.getCurrentItem());
            checkControls(main.getWindow().getDecorView());
            if (tab == 2) {
                touch(main.findViewById(R.id.llSetting));
                Intent setting = next(main);
                assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
                checkControls(open(SettingActivity.class, setting).getWindow().getDecorView());
            }
        }
    }

    /** Touches the centre of the view through its window, as a finger does. */
    private static void touch(View view) {
        assertNotNull(view);
        int[] at = onScreen(view);
        View root = view.getRootView();
        // The touch point is the view's centre in window coordinates; for example, a view at (20,
        // 100) sized 200 x 48 is touched at (120, 124).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Only the DOWN's result is asserted, because a view that refuses the DOWN gets no UP or
        // click.
        boolean taken = root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A click runs from a runnable posted on UP, so the looper is idled to let the handler run
        // before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(name(view) + " takes no touch", taken);
    }

    /** Each shown view with a click listener has a size and lies within the window, or in a list or scroll view. */
    private static void checkControls(View view) {
        // A hidden view prunes its whole subtree.
        if (!view.isShown()) return;
        // Views inside lists or scroll views may lie beyond the window, so they skip the bounds
        // check.
        if (view.hasOnClickListeners() && !inScroller(view)) onScreen(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) checkControls(group.getChildAt(i));
        }
    }

    private static int[] onScreen(View view) {
        assertTrue(name(view) + " is not shown", view.isShown());
        assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        // The bounds are compared with the root view's size; for example, a view 48 px high at y
        // 1450 in a 1480 px window fails.
        assertTrue(name(view) + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
        return at;
    }

    private static boolean inScroller(View view) {
        // The walk stops at the first parent that is not a View, which is the top of the window's
        // hierarchy.
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof RecyclerView || p instanceof AbsListView) return true;
        }
        return false;
    }

    private static String name(View view) {
        // Views without an id are named by toString, so failure messages still identify them.
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }
}
