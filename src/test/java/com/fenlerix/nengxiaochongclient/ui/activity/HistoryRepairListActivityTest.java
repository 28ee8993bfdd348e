/*
 * Opens the repair history list and checks that its top bar shows the repairs title once and that
 * its back control finishes the screen.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenlerix.nengxiaochongclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The old repair history list (a twin of the repair history screen): a titled page with a back button. */
@RunWith(RobolectricTestRunner.class)
public class HistoryRepairListActivityTest {
    @Test
    public void showsItsTitleAndGoesBack() {
        HistoryRepairListActivity page = Robolectric.buildActivity(HistoryRepairListActivity.class).setup().get();
        ArrayList<View> titles = new ArrayList<>();
        // findViewsWithText collects every view under the top bar whose text matches the repairs
        // string, and exactly one must match.
        page.findViewById(R.id.topBar).findViewsWithText(titles, page.getString(R.string.repairs), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, titles.size());
        page.findViewById(R.mipmap.icon_back).performClick();
        assertTrue(page.isFinishing());
    }
}
