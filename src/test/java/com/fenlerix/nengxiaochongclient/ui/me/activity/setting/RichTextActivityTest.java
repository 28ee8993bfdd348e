package com.fenlerix.nengxiaochongclient.ui.me.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenlerix.nengxiaochongclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RichTextActivityTest {
    @Test
    public void showsThePrivacyPolicyForSourceOne() {
        Intent intent = new Intent().putExtra("source", 1);
        RichTextActivity activity = Robolectric.buildActivity(RichTextActivity.class, intent).setup().get();
        ViewGroup topBar = activity.findViewById(R.id.topBar);
        // the back button, then the title
        assertEquals("隐私政策", ((TextView) topBar.getChildAt(1)).getText().toString());
        WebView content = activity.findViewById(R.id.tv_html_content);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("<h3>隐私政策</h3>"));
    }
}
