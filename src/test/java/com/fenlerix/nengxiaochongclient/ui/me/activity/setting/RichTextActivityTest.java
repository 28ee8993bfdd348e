/*
 * Opens RichTextActivity with different source extras and checks the top-bar title and the HTML
 * the WebView last loaded through loadDataWithBaseURL. Sources 0, 1 and 7 each must give a
 * different agreement. A second test switches the app language with MultiLanguages and expects the
 * English text of the same document. Activities are built directly with Robolectric, without a
 * shared base class.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenlerix.nengxiaochongclient.R;
import com.hjq.language.MultiLanguages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** A3: each agreement shows its own document, shipped with the app, in the app's language. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RichTextActivityTest {

    private static RichTextActivity open(int source) {
        // setup runs create, start and resume, so the document is already loaded when the test
        // reads it.
        return Robolectric.buildActivity(RichTextActivity.class, new Intent().putExtra("source", source)).setup().get();
    }

    private static String title(RichTextActivity activity) {
        ViewGroup topBar = activity.findViewById(R.id.topBar);
        // the back button, then the title
        return ((TextView) topBar.getChildAt(1)).getText().toString();
    }

    private static String document(RichTextActivity activity) {
        WebView content = activity.findViewById(R.id.tv_html_content);
        // Reads the data of the last loadDataWithBaseURL call recorded by the WebView's shadow; a
        // page loaded from a URL would not show up here.
        return shadowOf(content).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void eachSourceShowsItsOwnDocument() {
        RichTextActivity register = open(0);
        assertEquals("注册协议", title(register));
        assertTrue(document(register).contains("<h3>注册协议</h3>"));
        assertTrue(document(register).contains("注册时您提供手机号或邮箱"));

        RichTextActivity privacy = open(1);
        assertEquals("隐私政策", title(privacy));
        assertTrue(document(privacy).contains("能效宠只收集提供服务所需的信息"));

        RichTextActivity service = open(7);
        assertEquals("能效充共享充电服务协议", title(service));
        assertTrue(document(service).contains("您把自己的充电桩共享给他人使用时"));
    }

    @Test
    public void theDocumentFollowsTheAppLanguage() {
        // The language is set before the activity is built, so the document it loads at creation
        // is the English one.
        MultiLanguages.setAppLanguage(RuntimeEnvironment.getApplication(), Locale.ENGLISH);
        assertTrue(document(open(7)).contains("<h3>Shared Charging Service Agreement</h3>"));
    }
}
