/*
 * Tests the account center and the screens behind it, against the backend store and the shared me
 * user. Most flows pass through VerifyAccountActivity: verify requests a code, reads it from
 * store.codes and confirms, and the "type" extra picks where the screen leads next. next follows
 * each hop: it reads the intent the last screen started, checks its target and opens it.
 * Server-side changes are awaited on the user record; refusals made on the spot are read from the
 * latest toast.
 */
package com.fenlerix.nengxiaochongclient.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.base.MMKVBase;
import com.example.base.base.EventMsg;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.home.HomeTestBase;
import com.fenlerix.nengxiaochongclient.ui.me.activity.personal.AccountCenterActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.personal.BindNewPhoneActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.personal.ChangeAccountPwdActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.personal.ConfirmChangePwdActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.personal.PersonalDataActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.personal.VerifyAccountActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The account center and the screens it leads to: avatar, nickname, phone, email, password, WeChat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class AccountTest extends HomeTestBase {

    /**
     * Takes the latest intent started from the given screen, fails if it targets another class,
     * and creates that screen from it.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /**
     * The id must name an EditText, or the cast fails.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Asks for a code on the verify screen, enters the one the server sent to account. */
    private void verify(VerifyAccountActivity verify, String account) {
        verify.findViewById(R.id.tvGetVerifyCode).performClick();
        // The server keeps each code it sends under the account, so the test reads it back from
        // there.
        TestWait.until(() -> store.codes.containsKey(account));
        type(verify, R.id.etCode, store.codes.get(account));
        verify.findViewById(R.id.btnConfirm).performClick();
        // Lets the confirm request finish, so the next screen has already been started when
        // callers look for it.
        TestWait.settled();
    }

    private AccountCenterActivity accountCenter() {
        AccountCenterActivity center = open(AccountCenterActivity.class, new Intent());
        // The phone row fills once the account loads, so seeing the seeded user's number marks the
        // screen ready.
        TestWait.until(() -> "86-13800000001".equals(text(center, R.id.tv_bind_phone_value)));
        return center;
    }

    @Test
    public void accountCenterShowsTheAccountsAndOpensTheirScreens() {
        // Set on the user record before opening, so the center loads both from the server.
        me.email = "me@example.com";
        me.wechat = "wx-me";
        AccountCenterActivity center = accountCenter();
        assertEquals("me@example.com", text(center, R.id.tv_email_address_value));
        // A bound WeChat account shows only as bound, not by its id.
        assertEquals("已绑定", text(center, R.id.tv_other_account_value));

        center.findViewById(R.id.clHead).performClick();
        assertEquals(PersonalDataActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        center.findViewById(R.id.clPwd).performClick();
        assertEquals(ChangeAccountPwdActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        int[] rows = {R.id.clBindPhone, R.id.clEmail, R.id.clOtherAccount};
        String[] accounts = {"86-13800000001", "me@example.com", "86-13800000001"};
        for (int i = 0; i < rows.length; i++) {
            center.findViewById(rows[i]).performClick();
            Intent verify = shadowOf(center).getNextStartedActivity();
            // Rows map to verify types 1, 2 and 4: for i = 0, 1, 2 the expression gives 1, 2, and
            // then 4 because i + 1 is 3.
            assertEquals(i + 1 == 3 ? 4 : i + 1, verify.getIntExtra("type", 0));
            // Each row passes an account under the "phone" extra: the email for the email row, and
            // the phone number for the WeChat row.
            assertEquals(accounts[i], verify.getStringExtra("phone"));
        }
    }

    /** The picture the image view shows, or null when it shows none. */
    private static Bitmap shown(View tab, int id) {
        // Null also covers drawables that aren't bitmaps.
        Drawable d = ((ImageView) tab.findViewById(id)).getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPictureBecomesTheAvatarAndTheNicknameChanges() throws Exception {
        // Writes a 40 by 30 solid blue PNG named me.png into the app's external pictures folder,
        // creating the folder first if it is absent.
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.BLUE);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = openMain();
        View tab = meTab(main);
        tab.findViewById(R.id.cl_head).performClick();
        AccountCenterActivity center = next(main, AccountCenterActivity.class);
        TestWait.until(() -> "86-13800000001".equals(text(center, R.id.tv_bind_phone_value)));
        center.findViewById(R.id.clHead).performClick();
        PersonalDataActivity data = next(center, PersonalDataActivity.class);
        // Seeing the current nickname marks the personal data screen as loaded.
        TestWait.until(() -> me.name.equals(text(data, R.id.tvName)));

        data.findViewById(R.id.clAddHead).performClick();
        // The photo choice in the picker dialog takes the picture written above.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pop_photo).performClick();
        // The upload is done once the avatar address points under the server's avatar files;
        // removing the base URL from it gives the key that store.files uses.
        TestWait.until(() -> me.avatar.startsWith(server.baseUrl() + "/files/avatars/"));
        // the account center below hears the picked file too and uploads it as well
        assertTrue(store.files.containsKey(me.avatar.substring(server.baseUrl().length())));
        // A confirm dialog follows the upload; settled then lets the remaining requests finish.
        TestWait.until(() -> dialogWith(R.id.confirm_button) != null);
        TestWait.settled();
        // the Me header shows the uploaded picture, fetched from the server and decoded
        byte[] uploaded = store.files.get(me.avatar.substring(server.baseUrl().length()));
        Bitmap expected = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // The header must equal the uploaded bytes as decoded here, so a stale image or the
        // placeholder fails; it is polled because the image loads asynchronously.
        TestWait.until(() -> shown(tab, R.id.iv_head) != null && shown(tab, R.id.iv_head).sameAs(expected));
        // Pixel (15, 15) lies inside the 40 by 30 picture; thresholds rather than an exact blue
        // allow small colour shifts from re-encoding or scaling.
        int pixel = shown(tab, R.id.iv_head).getPixel(15, 15);
        assertTrue(Color.blue(pixel) > 240 && Color.red(pixel) < 16 && Color.green(pixel) < 16);

        // a picture the server does not hold leaves the placeholder
        me.avatar = server.baseUrl() + "/files/avatars/none.jpg";
        // Dragging down by 400 pixels refreshes the Me tab, which saves the new avatar address
        // locally under "userImageUrl".
        drag(tab.findViewById(R.id.refreshLayout), 400);
        TestWait.until(() -> me.avatar.equals(MMKVBase.getInstance().getString("userImageUrl")));
        // A full second is then allowed to pass, so a load that fails late has settled before the
        // placeholder is compared.
        long loaded = System.currentTimeMillis() + 1000;
        TestWait.until(() -> System.currentTimeMillis() > loaded);
        // The placeholder is the icon_head mipmap, taken as a bitmap for the same sameAs
        // comparison.
        Bitmap placeholder = ((BitmapDrawable) main.getDrawable(R.mipmap.icon_head)).getBitmap();
        assertTrue(shown(tab, R.id.iv_head).sameAs(placeholder));

        // the same name again is refused on the spot; a new one is saved
        data.findViewById(R.id.clName).performClick();
        confirm(me.name);
        // No wait is needed, because the duplicate check runs before any request.
        assertEquals("新旧昵称重复", ShadowToast.getTextOfLatestToast());
        confirm("小明");
        TestWait.until(() -> "小明".equals(me.name));
    }

    @Test
    public void aNewPhoneIsBoundAfterTheCurrentOneIsVerified() {
        // The area code is saved first; the typed 13900000009 is then expected to reach the server
        // as 86-13900000009.
        com.example.base.MMKVBase.getInstance().put("areaCode", "86");
        VerifyAccountActivity verify = open(VerifyAccountActivity.class,
                new Intent().putExtra("type", 1).putExtra("phone", "86-13800000001"));
        verify(verify, "86-13800000001");
        BindNewPhoneActivity bind = next(verify, BindNewPhoneActivity.class);
        TestWait.settled();

        type(bind, R.id.etPhone, "13900000009");
        bind.findViewById(R.id.btnNext).performClick();
        // Next moves to the code step; send then asks the server for a code to the new number.
        bind.findViewById(R.id.btnSendCode).performClick();
        TestWait.until(() -> store.codes.containsKey("86-13900000009"));
        type(bind, R.id.etCode, store.codes.get("86-13900000009"));
        bind.findViewById(R.id.btnConfirm).performClick();
        TestWait.until(() -> "86-13900000009".equals(me.phone));
    }

    @Test
    public void aNewEmailIsBoundAfterThePhoneIsVerified() {
        // Type 2 leads to the same bind screen, which is filled in here with an email.
        VerifyAccountActivity verify = open(VerifyAccountActivity.class,
                new Intent().putExtra("type", 2).putExtra("phone", "86-13800000001"));
        verify(verify, "86-13800000001");
        BindNewPhoneActivity bind = next(verify, BindNewPhoneActivity.class);

        type(bind, R.id.etEmail, "new@example.com");
        bind.findViewById(R.id.btnNext).performClick();
        bind.findViewById(R.id.btnSendCode).performClick();
        TestWait.until(() -> store.codes.containsKey("new@example.com"));
        type(bind, R.id.etCode, store.codes.get("new@example.com"));
        bind.findViewById(R.id.btnConfirm).performClick();
        TestWait.until(() -> "new@example.com".equals(me.email));
    }

    @Test
    public void aWrongCodeGetsNoToken() {
        VerifyAccountActivity verify = open(VerifyAccountActivity.class,
                new Intent().putExtra("type", 1).putExtra("phone", "86-13800000001"));
        verify.findViewById(R.id.tvGetVerifyCode).performClick();
        TestWait.until(() -> store.codes.containsKey("86-13800000001"));
        // Picks a code that is sure to differ from the one sent: 111111 if the server sent 000000,
        // otherwise 000000.
        type(verify, R.id.etCode, "000000".equals(store.codes.get("86-13800000001")) ? "111111" : "000000");
        verify.findViewById(R.id.btnConfirm).performClick();
        TestWait.settled();
        // A refused code starts no screen and leaves no verify token in the store.
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertTrue(store.verifyTokens.isEmpty());
    }

    @Test
    public void thePasswordChangesOnceBothEntriesMatchThenTheUserLogsInAgain() {
        AccountCenterActivity center = accountCenter();
        center.findViewById(R.id.clPwd).performClick();
        ChangeAccountPwdActivity change = next(center, ChangeAccountPwdActivity.class);
        // The phone-code route goes through verify before the new-password screen.
        change.findViewById(R.id.cl_tel_verify_code).performClick();
        VerifyAccountActivity verify = next(change, VerifyAccountActivity.class);
        verify(verify, "86-13800000001");
        ConfirmChangePwdActivity confirm = next(verify, ConfirmChangePwdActivity.class);

        type(confirm, R.id.etPassword, "newpass1");
        type(confirm, R.id.etPasswordRe, "newpass2");
        confirm.findViewById(R.id.btnConfirmPwd).performClick();
        assertEquals("请确保输入两次密码一致", ShadowToast.getTextOfLatestToast());
        // The mismatch is refused locally, so the user keeps the starting password.
        assertEquals("secret1", me.password);

        type(confirm, R.id.etPasswordRe, "newpass1");
        confirm.findViewById(R.id.btnConfirmPwd).performClick();
        TestWait.until(() -> "newpass1".equals(me.password));
        // After the change a dialog asks the user to log in again, and confirm accepts it.
        TestWait.until(() -> dialog() != null);
        confirm(null);
        // The login screen is started from the application context, so the intent is read from the
        // application rather than from the screen.
        assertEquals("com.fenlerix.nengxiaochongclient.ui.Login.LoginActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatIsBoundWithTheCodeWeChatAnswers() {
        VerifyAccountActivity verify = open(VerifyAccountActivity.class,
                new Intent().putExtra("type", 4).putExtra("phone", "86-13800000001"));
        // Type 4 verifies first and then tries to open WeChat sign-in.
        verify(verify, "86-13800000001");
        // no WeChat app here: the request stops at the prompt
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // the code WeChat's sign-in screen would hand back
        EventBus.getDefault().post(new EventMsg(1, "wx-code-7"));
        // The event carries type 1 and the code; once the app passes it on, the server binds it to
        // the user.
        TestWait.until(() -> "wx-code-7".equals(me.wechat));
    }

    @Test
    public void theCodeRouteChangesThePasswordWithTheCode() {
        synchronized (store) {
            // Seeds, under the store's lock, the code the server checks, matching the codeStr
            // passed below.
            store.codes.put("86-13800000001", "246810");
        }
        ConfirmChangePwdActivity confirm = open(ConfirmChangePwdActivity.class,
                new Intent().putExtra("source", 1).putExtra("codeStr", "246810"));
        type(confirm, R.id.etPassword, "newpass1");
        type(confirm, R.id.etPasswordRe, "newpass1");
        confirm.findViewById(R.id.btnConfirmPwd).performClick();
        TestWait.until(() -> "newpass1".equals(me.password));
    }
}
