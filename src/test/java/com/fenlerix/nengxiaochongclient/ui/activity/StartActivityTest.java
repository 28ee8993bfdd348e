/*
 * Builds StartActivity and checks the agreement dialog it shows at start-up and where each choice
 * leads. Agreeing sets isFirstStart at once but opens login only after 500 ms of main-looper time,
 * while disagreeing finishes with nothing started. A start with isFirstStart already set and a
 * stored userId goes to the main screen after the same delay. The dialog's message holds clickable
 * links that each open RichTextActivity with their own source index.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Targets are compared as class-name strings against the component of each started intent.
     */
    private static final String LOGIN = "com.fenlerix.nengxiaochongclient.ui.Login.LoginActivity";
    private static final String MAIN = "com.fenlerix.nengxiaochongclient.ui.activity.MainActivity";

    private StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String nextStarted(StartActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when no activity was started, so tests can assert that nothing opened.
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * The dialog text follows the locale set by the qualifiers: zh-rCN here and en-rUS in the next
     * test, while tests without qualifiers run in the default locale.
     */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void freshStartShowsAgreementInChinese() {
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("用户协议与隐私政策", text(dialog, R.id.title_text));
        assertTrue(text(dialog, R.id.message_text).contains("《注册协议》和《隐私政策》"));
        assertEquals("同意", text(dialog, R.id.confirm_button));
        assertEquals("不同意", text(dialog, R.id.cancel_button));
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void freshStartShowsAgreementInEnglish() {
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("User Agreement and Privacy Policy", text(dialog, R.id.title_text));
        assertTrue(text(dialog, R.id.message_text).contains("Privacy Policy"));
        assertEquals("Agree", text(dialog, R.id.confirm_button));
    }

    @Test
    public void disagreeClosesTheApp() {
        StartActivity activity = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        assertTrue(activity.isFinishing());
        assertNull(nextStarted(activity));
        // Disagreeing must leave isFirstStart false, read with false as the default so an unset
        // flag also passes.
        assertFalse(MMKVBase.getInstance().getBoolean("isFirstStart", false));
    }

    @Test
    public void agreeStoresFlagAndOpensLoginAfterHalfASecond() {
        StartActivity activity = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertTrue(MMKVBase.getInstance().getBoolean("isFirstStart", false));
        // Nothing is started at the click itself; idleFor then advances the main-looper clock by
        // 500 ms, which runs the delayed start of login.
        assertNull(nextStarted(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(LOGIN, nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returningUserWithStoredIdGoesToMainScreen() {
        // With isFirstStart already true and userId 42 stored, the delayed start must go to MAIN
        // rather than login.
        MMKVBase.getInstance().put("isFirstStart", true);
        MMKVBase.getInstance().put("userId", "42");
        StartActivity activity = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(MAIN, nextStarted(activity));
    }

    @Test
    public void agreementLinksOpenRichTextWithSource() {
        StartActivity activity = start();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message_text);
        // getSpans returns the message's ClickableSpans, and the first two are clicked in turn.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        for (int source = 0; source < 2; source++) {
            links[source].onClick(message);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.fenlerix.nengxiaochongclient.ui.me.activity.setting.RichTextActivity",
                    next.getComponent().getClassName());
            // The source extra must equal the link's index, 0 then 1; the -1 default tells a
            // missing extra apart from 0.
            assertEquals(source, next.getIntExtra("source", -1));
        }
    }
}
