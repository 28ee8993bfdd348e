/*
 * Walks the merchant account screens of the Me tab against the backend stub: an overview screen
 * that branches to private or enterprise registration, the private form with its validity wheel,
 * date and region pickers and SMS code, the enterprise form, and the error path when the account
 * query fails. The overview starts the forms for result, so each test opens the recorded intent by
 * hand and, where needed, feeds the form's result back. The private tests read verification codes
 * straight from the store, keyed by area code and mobile number, which is why the area code is put
 * into MMKV before each test. Submissions are checked through the merchant record the store keeps
 * per operator id.
 */
package com.fenlerix.nengxiaochongclient.ui.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.example.base.MMKVBase;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.TestWait;
import com.fenlerix.nengxiaochongclient.ui.activity.CCAActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.CPAActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.JoinUsActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import backendstub.Store;

/** F3–F5: the operator's merchant account from the Me tab, registered as private or enterprise account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class MerchantAccountTest extends RecordsTestBase {
    /**
     * The forms accept both card numbers: CARD is used for registration and OTHER_CARD for the
     * later card change and the enterprise account.
     */
    private static final String CARD = "6222020200112233446", OTHER_CARD = "6228480012345678903";

    @Before
    public void areaCode() {
        // kept by the login screen
        MMKVBase.getInstance().put("areaCode", "86");
    }

    private JoinUsActivity openJoinUs() {
        View tab = openMeTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llJoinUs).getVisibility());
        tab.findViewById(R.id.llJoinUs).performClick();
        JoinUsActivity joinUs = open(JoinUsActivity.class, shadowOf(main).getNextStartedActivity());
        // Waits for the overview's account query to finish, because what the screen shows depends
        // on whether an account exists.
        TestWait.settled();
        return joinUs;
    }

    /** A tap after a pause, as the screens drop taps that come too fast. */
    private static void tap(Activity activity, int id) {
        // Advancing the main looper by one second of fake time lets any tap-debounce window lapse
        // before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks the entry at the index on the bottom wheel that is showing. */
    private static void pickOnWheel(int index) {
        // Finds the open dialog that holds the wheel, sets its item and confirms through the
        // sheet's own button, so the form receives the choice as if it had been scrolled by hand.
        View sheet = dialogWith(R.id.wheelView).getWindow().getDecorView();
        ((WheelView) sheet.findViewById(R.id.wheelView)).setCurrentItem(index);
        sheet.findViewById(R.id.confirm_button).performClick();
    }

    private void sendCode(Activity form, String mobile) {
        synchronized (store) {
            // Removing any earlier code first means the wait below only ends on the code sent by
            // this tap, not on one left over from a previous send.
            store.codes.remove("86-" + mobile);
        }
        tap(form, R.id.tvGetVerifyCode);
        TestWait.until(() -> store.codes.containsKey("86-" + mobile));
        // The code is typed exactly as stored; a test that needs a wrong code alters the field
        // afterwards.
        type(form, R.id.etVerifyCode, store.codes.get("86-" + mobile));
    }

    private static ShadowActivity.IntentForResult nextForResult(Activity activity) {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void theOverviewOffersRegistrationAndThenTheChangeOfTheRegisteredAccount() {
        JoinUsActivity joinUs = openJoinUs();
        assertEquals(View.VISIBLE, joinUs.findViewById(R.id.llRegister).getVisibility());
        // Each option starts its form for result. Only the started intent is checked here; the
        // form itself is not opened.
        tap(joinUs, R.id.sovCca);
        assertEquals(CCAActivity.class.getName(), nextForResult(joinUs).intent.getComponent().getClassName());
        tap(joinUs, R.id.sovCpa);
        Intent cpa = nextForResult(joinUs).intent;
        assertEquals(CPAActivity.class.getName(), cpa.getComponent().getClassName());
        // With no account yet, the private form gets no data extra and so opens as a new
        // registration.
        assertNull(cpa.getStringExtra(JoinUsActivity.EXTRA_DATA));

        // Clearing the recorded requests first makes index 0 the request sent by the next tap.
        WXAPIFactory.SENT.clear();
        tap(joinUs, R.id.sovMiniPro);
        assertTrue(WXAPIFactory.SENT.get(0) instanceof WXLaunchMiniProgram.Req);
        tap(joinUs, R.id.tvCopyUrl);
        ClipboardManager clipboard = (ClipboardManager) joinUs.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("portal.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // once a private account is there, it can only be changed
        Store.Merchant account = new Store.Merchant();
        account.operatorId = me.id;
        account.personInfo = new LinkedHashMap<>(Map.of("name", "张三", "certType", "00", "certValidityType", "1", "cardNo", CARD));
        store.merchants.put(me.id, account);
        joinUs = openJoinUs();
        // With a private account present, the enterprise option is hidden and the private option
        // becomes a change entry. Its data extra carries the stored account, checked here through
        // the name.
        assertEquals(View.GONE, joinUs.findViewById(R.id.sovCca).getVisibility());
        assertEquals("修改对私账户信息", text(joinUs.findViewById(R.id.sovCpa), R.id.tvTitle));
        tap(joinUs, R.id.sovCpa);
        assertTrue(nextForResult(joinUs).intent.getStringExtra(JoinUsActivity.EXTRA_DATA).contains("张三"));
    }

    @Test
    public void aPrivateAccountIsRegisteredAndItsBankCardChanged() {
        JoinUsActivity joinUs = openJoinUs();
        tap(joinUs, R.id.sovCpa);
        ShadowActivity.IntentForResult started = nextForResult(joinUs);
        CPAActivity form = open(CPAActivity.class, started.intent);

        // An empty form fails on its first check, the owner's name, before anything is sent.
        tap(form, R.id.btnSubmit);
        assertEquals("请输入桩主的真实姓名", toast());

        type(form, R.id.et_name, "张三");
        type(form, R.id.et_id, "110101199001011234");
        // Wheel index 0 is a limited validity and index 1 is long-term, as the following steps
        // rely on.
        tap(form, R.id.bt_LegalIDValidityType);
        pickOnWheel(0);
        tap(form, R.id.start_date);
        pickDate(2020, 1, 1);
        tap(form, R.id.end_date);
        pickDate(2040, 3, 5);
        // long-term drops the picked end date; back to limited, it must be picked again
        tap(form, R.id.bt_LegalIDValidityType);
        pickOnWheel(1);
        tap(form, R.id.bt_LegalIDValidityType);
        pickOnWheel(0);
        // The placeholder shows that switching to long-term cleared the end date picked before.
        assertEquals("----年--月--日", text(form, R.id.end_date));
        tap(form, R.id.end_date);
        pickDate(2040, 3, 5);
        // The picked date 2040, 3, 5 shows unpadded here but is stored as 20400305, as asserted
        // after submission.
        assertEquals("2040年3月5日", text(form, R.id.end_date));
        type(form, R.id.et_bank_card, CARD);
        tap(form, R.id.bt_BankAddress);
        // The bank region is picked province first, then city, each tap going to whichever dialog
        // is showing.
        tapInDialog("广东省");
        tapInDialog("深圳市");
        assertEquals("广东省深圳市", text(form, R.id.bt_BankAddress));
        type(form, R.id.et_bank_phone, "13900000009");
        sendCode(form, "13900000009");
        tap(form, R.id.ivAgreement);
        tap(form, R.id.btnSubmit);
        // The form only finishes after the server has accepted the registration, so this wait also
        // covers the request.
        TestWait.until(form::isFinishing);

        Store.Merchant account = store.merchants.get(me.id);
        assertEquals("110101199001011234", account.personInfo.get("certNo"));
        assertEquals("20400305", account.personInfo.get("certEndDate"));
        // The area is stored under the city name picked above.
        assertEquals("深圳市", account.personInfo.get("areaId"));
        assertTrue(shadowOf(form).getResultIntent().getBooleanExtra("isSuccess", false));
        // Handing the form's result back to the overview makes the overview finish as well.
        shadowOf(joinUs).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertTrue(joinUs.isFinishing());

        // the change screen: name and ID stay as registered, the card must be a valid one
        joinUs = openJoinUs();
        tap(joinUs, R.id.sovCpa);
        form = open(CPAActivity.class, nextForResult(joinUs).intent);
        assertEquals("张三", text(form, R.id.et_name));
        // On the change screen the name is shown but cannot be edited.
        assertFalse(form.findViewById(R.id.et_name).isEnabled());
        // This number differs from OTHER_CARD only in its last digit, and the form refuses it with
        // a toast.
        type(form, R.id.et_bank_card, "6228480012345678900");
        tap(form, R.id.btnSubmit);
        assertEquals("请输入正确的银行卡号", toast());
        type(form, R.id.et_bank_card, OTHER_CARD);
        sendCode(form, "13900000009");
        String code = ((EditText) form.findViewById(R.id.etVerifyCode)).getText().toString();
        // Appending a digit gives a code the store does not match, so the server refuses it.
        type(form, R.id.etVerifyCode, code + "0");
        tap(form, R.id.btnSubmit);
        View submit = form.findViewById(R.id.btnSubmit);
        TestWait.until(submit::isEnabled); // a refused code leaves the form usable
        type(form, R.id.etVerifyCode, code);
        tap(form, R.id.btnSubmit);
        TestWait.until(form::isFinishing);
        // After the change, the stored card number is the new one.
        assertEquals(OTHER_CARD, store.merchants.get(me.id).personInfo.get("cardNo"));
    }

    @Test
    public void anEnterpriseAccountIsRegistered() {
        JoinUsActivity joinUs = openJoinUs();
        tap(joinUs, R.id.sovCca);
        CCAActivity form = open(CCAActivity.class, nextForResult(joinUs).intent);

        // An empty form fails on its first check, the company name.
        tap(form, R.id.btnSubmit);
        assertEquals("企业名称不能为空！", toast());

        String[][] fields = {{"et_CompanyName", "能效科技有限公司"}, {"et_BusinessLicenseNumber", "91330100MA2H000000"},
                {"et_regDetail", "文三路1号"}, {"et_LegalRepresentativeName", "李四"}, {"et_LegalIDCard", "330101198001011234"},
                {"et_ContactName", "王五"}, {"et_ContactNumber", "13900000008"}, {"et_CorporateAccount", OTHER_CARD},
                {"et_BranchName", "西湖支行"}};
        // The fields are found by resource name through getIdentifier, so each name in the table
        // must match an id in the form's layout.
        for (String[] f : fields) type(form, form.getResources().getIdentifier(f[0], "id", form.getPackageName()), f[1]);
        tap(form, R.id.bt_DocumentValidityType);
        // A long-term license needs only a start date.
        tapInDialog("长期");
        tap(form, R.id.bt_DocumentStartDate);
        pickDate(2018, 6, 1);
        tap(form, R.id.bt_RegisteredAddress);
        tapInDialog("浙江省");
        tapInDialog("杭州市");
        // A registered address takes three levels: province, city and district.
        tapInDialog("西湖区");
        assertEquals("浙江省杭州市西湖区", text(form, R.id.bt_RegisteredAddress));
        tap(form, R.id.bt_LegalIDValidityType);
        // A limited ID validity also needs an end date, which is left empty until after the bank
        // address check.
        tapInDialog("限期");
        tap(form, R.id.bt_IDStartDate);
        pickDate(2015, 2, 3);
        tap(form, R.id.btnSubmit);
        // Both the bank address and the ID end date are still missing here. The bank address is
        // checked first, so its failure is the one reported.
        assertEquals("银行所在地址不能为空！", toast());
        tap(form, R.id.bt_BankAddress);
        tapInDialog("上海市");
        // For this city the province and city entries carry the same name, and the field shows it
        // only once.
        tapInDialog("上海市");
        assertEquals("上海市", text(form, R.id.bt_BankAddress));
        tap(form, R.id.btnSubmit);
        assertEquals("法人证件有效期结束日期不能为空！", toast());
        tap(form, R.id.bt_IDEndDate);
        pickDate(2035, 2, 3);
        tap(form, R.id.btnSubmit);
        TestWait.until(form::isFinishing);

        Map<String, Object> company = store.merchants.get(me.id).enterprInfo;
        assertEquals("能效科技有限公司", company.get("regName"));
        // The long-term pick is stored as "1" and the start date 2018, 6, 1 as 20180601.
        assertEquals("1", company.get("licenseValidityType"));
        assertEquals("20180601", company.get("licenseBeginDate"));
        // The district is stored by the name picked in the dialog.
        assertEquals("西湖区", company.get("regDistrictId"));
        assertEquals("20350203", company.get("legalCertEndDate"));
        // Registering the enterprise also adds exactly one bank card record.
        assertEquals(1, store.merchants.get(me.id).bankCards.size());
    }

    @Test
    public void aFailedQueryClosesTheOverview() {
        View tab = openMeTab();
        // With the server stopped, the overview's account query fails.
        server.stop();
        tab.findViewById(R.id.llJoinUs).performClick();
        JoinUsActivity joinUs = open(JoinUsActivity.class, shadowOf(main).getNextStartedActivity());
        TestWait.until(() -> dialog() != null);
        // The registration block stays hidden when the query has failed.
        assertEquals(View.GONE, joinUs.findViewById(R.id.llRegister).getVisibility());
        assertEquals("很抱歉查询失败稍后再试", text(dialog().getWindow().getDecorView(), R.id.message_text));
        confirm(null);
        // Confirming the error dialog closes the overview.
        assertTrue(joinUs.isFinishing());
        // Starts a fresh stub server and puts it back into the inherited field, since this test
        // stopped the previous one.
        server = backendstub.BackendServer.start(0);
    }
}
