/*
 * Checks the ad dialog that a push custom message brings up over the main screen. push hands a
 * JSON array of ads to the app through the push SDK and drains the main looper, and dialogWith
 * then finds the dialog by its image view. Tapping the image must close the dialog and start the
 * web page activity with the first ad's link. Tapping close must start nothing.
 */
package com.fenlerix.nengxiaochongclient.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.common.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jpush.android.api.JPushInterface;

/** An ad that arrives as a push custom message shows over the home tab; a tap opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AdDialogTest extends HomeTestBase {

    /** A custom message, as the push service hands it to the app's receiver. */
    private static void push(String json) {
        JPushInterface.deliverCustomMessage(RuntimeEnvironment.getApplication(), json);
        // The message is handled on the main looper, so the looper is idled before the dialog is
        // looked for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAdOpensItsWebPageWhenTapped() {
        MainActivity main = openMain();
        // Two ads arrive, but only the first ad's link is expected in the started page; its banner
        // points at the stub server's files.
        push("[{\"banner\":\"" + server.baseUrl() + "/files/ad.png\",\"linkType\":\"webView\",\"linkUrl\":\"https://example.com/sale\",\"remark\":\"sale\"},"
                + "{\"banner\":\"x\",\"linkType\":\"webView\",\"linkUrl\":\"https://example.com/second\"}]");
        // dialogWith returns the newest shown dialog that holds the image view, passing over
        // loading dialogs.
        Dialog ad = dialogWith(R.id.imageView);
        ad.findViewById(R.id.imageView).performClick();
        assertFalse(ad.isShowing());
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The link reaches the page through the "url" extra of the started intent.
        assertEquals("https://example.com/sale", page.getStringExtra("url"));
    }

    @Test
    public void closingTheAdOpensNothing() {
        MainActivity main = openMain();
        // The link type is miniPage, yet closing the dialog must start no activity at all.
        push("[{\"banner\":\"x\",\"linkType\":\"miniPage\",\"linkUrl\":\"pages/index\"}]");
        Dialog ad = dialogWith(R.id.imageView);
        ad.findViewById(R.id.ivClose).performClick();
        assertFalse(ad.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
