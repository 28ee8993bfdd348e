/*
 * Covers the older MeFragment menu, HelpFeedBackActivity and the repair, FAQ, feedback and contact
 * screens it opens. Form tests write PNG files into the app's external pictures folder, tap the
 * photo grid's add tile to have them picked, and submit. They then read the record the server
 * saved in the store and compare each uploaded file byte for byte with the file on disk. History
 * tests seed the store through addRecord and wait for the lists to fill; validation is checked
 * through the latest toast text.
 */
package com.fenlerix.nengxiaochongclient.ui.me.help;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.DeviceFirmwareUpdateActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.HelpFeedBackActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.RechargeRecordActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.UserManualActivity;
import com.fenlerix.nengxiaochongclient.ui.home.HomeTestBase;
import com.fenlerix.nengxiaochongclient.ui.me.activity.ShareManageActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback.CommonProblemActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback.ContactServiceActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback.HistoryRepairActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback.ProblemFeedBackActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback.ProblemFeedBackListActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback.RepairsActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.personal.PersonalDataActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backendstub.Store;

/** The help and feedback menu of the old Me tab and the repair and feedback forms it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class HelpFeedbackTest extends HomeTestBase {

    /**
     * getNextStartedActivity consumes the intent, so each call returns the one started after the
     * previous call's.
     */
    private static String nextScreen(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A photo in the app's pictures folder, the one the picture picker hands back. */
    private static File photo() throws Exception {
        // Width 20 gives this photo an older timestamp than the width-30 second.png, so it is the
        // one picked first.
        return photo("broken.png", 20);
    }

    /** A picture in the pictures folder, newer than those before it. */
    private static File photo(String name, int width) throws Exception {
        // The folder may not exist yet, so mkdirs runs before the file is written.
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File file = new File(pictures, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real PNG of width by 10 pixels, so the picker can decode it and its bytes can be
            // compared after upload.
            Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The timestamp is pushed width seconds ahead: width 20 gives now plus 20000 ms, width 30
        // now plus 30000 ms, so a wider picture counts as newer.
        file.setLastModified(System.currentTimeMillis() + width * 1000L);
        return file;
    }

    /** Taps the grid's add tile (the last cell) and waits for the picked photo to show. */
    private static void addPhoto(Activity form) {
        ViewGroup grid = form.findViewById(R.id.recyclerView);
        int before = grid.getChildCount();
        // The add tile is the last child; clicking its fiv view opens the picker, which is
        // expected to return the newest picture.
        grid.getChildAt(before - 1).findViewById(R.id.fiv).performClick();
        // The grid grows by one, the picked photo being inserted while the add tile stays last.
        TestWait.until(() -> grid.getChildCount() == before + 1);
    }

    @SuppressWarnings("unchecked")
    private void assertPicturesAre(Map<String, Object> record, File... photos) throws Exception {
        // The server keeps picture URLs; stripping server.baseUrl() leaves the path that keys
        // store.files.
        List<String> pictures = (List<String>) record.get("pictures");
        assertEquals(photos.length, pictures.size());
        for (int i = 0; i < photos.length; i++) {
            byte[] kept = store.files.get(pictures.get(i).substring(server.baseUrl().length()));
            // Order matters: the i-th URL must hold the bytes of the i-th photo given.
            assertArrayEquals(Files.readAllBytes(photos[i].toPath()), kept);
        }
    }

    @Test
    public void theOldMeTabsRowsOpenTheirScreens() {
        // A bare FragmentActivity hosts MeFragment, so the rows' intents are read from this host's
        // shadow.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.fenlerix.nengxiaochongclient.ui.me.fragment.MeFragment()).commitNowAllowingStateLoss();
        // rows[i] pairs with screens[i], each click being checked before the next.
        int[] rows = {R.id.cl_head, R.id.cl_share_manage, R.id.llRechargeRecord, R.id.llUserManual,
                R.id.cl_device_firmware_update, R.id.llSetting, R.id.cl_help_feedback};
        Class<?>[] screens = {PersonalDataActivity.class, ShareManageActivity.class, RechargeRecordActivity.class, UserManualActivity.class,
                DeviceFirmwareUpdateActivity.class, SettingActivity.class, HelpFeedBackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            host.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextScreen(host));
        }
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        HelpFeedBackActivity menu = open(HelpFeedBackActivity.class, new Intent());
        int[] rows = {R.id.cl_repairs, R.id.cl_common_problem, R.id.cl_opinion, R.id.cl_contact_service};
        Class<?>[] screens = {RepairsActivity.class, CommonProblemActivity.class, ProblemFeedBackActivity.class, ContactServiceActivity.class};
        for (int i = 0; i < rows.length; i++) {
            menu.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextScreen(menu));
        }
    }

    @Test
    public void aRepairIsSentWithItsPhotos() throws Exception {
        File photo = photo();
        RepairsActivity form = open(RepairsActivity.class, new Intent());
        form.findViewById(R.id.tv_right).performClick();
        // The top-bar right action opens the repair history.
        assertEquals(HistoryRepairActivity.class.getName(), nextScreen(form));

        type(form, R.id.iv_change_ter, "充电桩");
        type(form, R.id.tv_problem_description_content, "插枪后不充电");
        addPhoto(form);
        File second = photo("second.png", 30);
        addPhoto(form);
        form.findViewById(R.id.btnSubmit).performClick();
        // The form finishes only after the upload and the repair request, so isFinishing marks the
        // end of submission.
        TestWait.until(form::isFinishing);

        assertEquals(1, store.repairs.size());
        Map<String, Object> repair = store.repairs.get(0);
        // userId may arrive as any Number type, so it is compared through intValue.
        assertEquals(me.id, ((Number) repair.get("userId")).intValue());
        assertEquals("充电桩", repair.get("kind"));
        assertEquals("插枪后不充电", repair.get("describe"));
        assertPicturesAre(repair, photo, second);
    }

    @Test
    public void aRepairNeedsItsTypeDescriptionAndAPhoto() {
        RepairsActivity form = open(RepairsActivity.class, new Intent());
        form.findViewById(R.id.btnSubmit).performClick();
        // Each tap fills one more field and expects the next message: type first, then
        // description, then a photo.
        assertEquals("请输入反馈类型", ShadowToast.getTextOfLatestToast());
        type(form, R.id.iv_change_ter, "充电桩");
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请描述报修问题详情", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_problem_description_content, "插枪后不充电");
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请上传截图", ShadowToast.getTextOfLatestToast());
        // Pending work is let settle, so the empty store proves no repair was sent rather than
        // that it had not arrived yet.
        TestWait.settled();
        assertTrue(store.repairs.isEmpty());
    }

    /** A record of the user's, as the server keeps what the app sent. */
    private void addRecord(List<Map<String, Object>> into, Store.User user, String key, String value, String describe) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("userId", user.id);
        r.put(key, value);
        r.put("describe", describe);
        // Two picture URLs so that each history row can be checked for two thumbnails.
        r.put("pictures", List.of(server.baseUrl() + "/files/repairs/a.png", server.baseUrl() + "/files/repairs/b.png"));
        r.put("createdAt", "2024-05-01T10:20:30+08:00");
        // Records are appended under the store's lock, like every direct store write here.
        synchronized (store) {
            into.add(r);
        }
    }

    @Test
    public void repairHistoryShowsTheUsersRepairsPageByPage() {
        // One record of another user that must not appear, and 21 of mine, one more than the first
        // page of 20.
        addRecord(store.repairs, newUser("86-13800000009"), "kind", "其他", "not mine");
        for (int i = 1; i <= 21; i++) addRecord(store.repairs, me, "kind", "充电桩", "repair " + i);
        HistoryRepairActivity history = open(HistoryRepairActivity.class, new Intent());
        ViewGroup rows = history.findViewById(R.id.recyclerView);
        // The first page holds 20 rows, newest first, so repair 21 leads.
        TestWait.until(() -> rows.getChildCount() == 20);
        assertEquals("repair 21", text(rows.getChildAt(0), R.id.tv_feedback_content));
        assertEquals("Type:充电桩", text(rows.getChildAt(0), R.id.tv_type));
        // The hour is left open since the time is shown in the device's zone; only minutes and
        // seconds are fixed.
        assertTrue(text(rows.getChildAt(0), R.id.tv_time).matches("反馈时间:2024-05-01 \\d\\d:20:30"));
        assertEquals(2, ((ViewGroup) rows.getChildAt(0).findViewById(R.id.imgRecyclerView)).getChildCount());

        // A negative drag pulls upward to load more; the second page adds the one remaining
        // record, repair 1, as the 21st row.
        drag(history.findViewById(R.id.refreshLayout), -400);
        TestWait.until(() -> rows.getChildCount() == 21);
        assertEquals("repair 1", text(rows.getChildAt(20), R.id.tv_feedback_content));
    }

    @Test
    public void faqListsTheQuestionsOfItsType() {
        synchronized (store) {
            // The screen is expected to list the first two entries of the store and leave out this
            // entry of type 2.
            store.faqs.add(new LinkedHashMap<>(Map.of("type", 2, "question", "other type", "answer", "-")));
        }
        CommonProblemActivity faq = open(CommonProblemActivity.class, new Intent());
        ViewGroup rows = faq.findViewById(R.id.recycler_view);
        TestWait.until(() -> rows.getChildCount() == 2);
        assertEquals(store.faqs.get(0).get("question"), text(rows.getChildAt(0), R.id.tv_question));
        assertEquals(store.faqs.get(1).get("answer"), text(rows.getChildAt(1), R.id.tv_answer));
    }

    @Test
    public void feedbackIsSentWithItsTopicPhoneAndPhoto() throws Exception {
        File photo = photo();
        ProblemFeedBackActivity form = open(ProblemFeedBackActivity.class, new Intent());
        form.findViewById(R.id.tv_right).performClick();
        assertEquals(ProblemFeedBackListActivity.class.getName(), nextScreen(form));

        // Submitting empty first shows the topic is checked before anything else.
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("反馈主题不能为空", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) form.findViewById(R.id.recycler_type)).getChildAt(1).performClick();
        type(form, R.id.et_phone, "13800000001");
        type(form, R.id.et_problem_description_content, "App 闪退");
        form.findViewById(R.id.btnSubmit).performClick();
        // With topic, phone and text set, only the missing photo stops the submit.
        assertEquals("请上传截图", ShadowToast.getTextOfLatestToast());
        addPhoto(form);
        form.findViewById(R.id.btnSubmit).performClick();
        TestWait.until(form::isFinishing);

        assertEquals(1, store.opinions.size());
        Map<String, Object> opinion = store.opinions.get(0);
        assertEquals("功能故障", opinion.get("topic"));
        assertEquals("13800000001", opinion.get("phone"));
        assertEquals("App 闪退", opinion.get("describe"));
        assertPicturesAre(opinion, photo);
    }

    @Test
    public void feedbackHistoryShowsTheUsersFeedback() {
        addRecord(store.opinions, me, "topic", "产品建议", "more colours");
        addRecord(store.opinions, me, "topic", "其他问题", "thanks");
        ProblemFeedBackListActivity history = open(ProblemFeedBackListActivity.class, new Intent());
        ViewGroup rows = history.findViewById(R.id.recyclerView);
        TestWait.until(() -> rows.getChildCount() == 2);
        // Newest first: the record added last is the first row.
        assertEquals("thanks", text(rows.getChildAt(0), R.id.tv_feedback_content));
        assertEquals("Topic:产品建议", text(rows.getChildAt(1), R.id.tv_type));
    }

    @Test
    public void contactServiceShowsTheRegionsContactsAndItsWeChatCode() {
        ContactServiceActivity contact = open(ContactServiceActivity.class, new Intent());
        TestWait.until(() -> "400-000-0000".equals(text(contact, R.id.tv_phone_number)));
        assertEquals("service@example.com", text(contact, R.id.tv_server_email_value));
        // Tapping the WeChat row shows the QR image dialog, and tapping the image closes it.
        contact.findViewById(R.id.cl_server_wechat).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        qr.findViewById(R.id.iv_big_image).performClick();
        assertFalse(qr.isShowing());
    }
}
