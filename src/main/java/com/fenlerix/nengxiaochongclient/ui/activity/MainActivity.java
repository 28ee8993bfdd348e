/*
 * Hosts the three bottom tabs over a pager that ignores swipes, and routes tapped push
 * notifications, scan results and presenter answers to the right tab. Notification extras go
 * through handleNotification to a presenter request. The device and camera answers are handled in
 * toCharge and updateCameraConfigParams. toCharge writes all of its MMKV keys before it switches
 * to the charge tab. Scanner results from onActivityResult and scan events from onEvent both meet
 * in onScanResult. The home page is reached through adapter index 0 and is only called once it is
 * attached.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.example.base.MMKVBase;
import com.example.base.base.EventMsg;
import com.example.base.utils.EventIndex;
import com.alvevik.quickstart.utils.ToastUtil;
import com.google.gson.Gson;
import com.fenlerix.nengxiaochongclient.BuildConfig;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;
import com.fenlerix.nengxiaochongclient.bean.DeviceInfoBean;
import com.fenlerix.nengxiaochongclient.bean.EntranceBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseDeviceListBean;
import com.fenlerix.nengxiaochongclient.bean.WSCameraConfigParam;
import com.fenlerix.nengxiaochongclient.databinding.ActivityMainBinding;
import com.fenlerix.nengxiaochongclient.ijkplayer.VideoActivity;
import com.fenlerix.nengxiaochongclient.jpush.NotificationType;
import com.fenlerix.nengxiaochongclient.ui.adapter.DynamicFragmentAdapter;
import com.fenlerix.nengxiaochongclient.ui.common.WebViewActivity;
import com.fenlerix.nengxiaochongclient.ui.fragment.HomeFragment;
import com.fenlerix.nengxiaochongclient.ui.model.MainModel;
import com.fenlerix.nengxiaochongclient.ui.me.activity.personal.ChangeAccountPwdActivity;
import com.fenlerix.nengxiaochongclient.ui.presenter.MainPresenter;
import com.fenlerix.nengxiaochongclient.utils.QrCodeUtil;
import com.fenlerix.nengxiaochongclient.utils.Util;
import com.fenlerix.nengxiaochongclient.widget.UpgradeDialog;
import com.fenlerix.nengxiaochongclient.widget.TabLayout.listener.OnTabSelectListener;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSWarnModalDialog;
import com.king.camera.scan.CameraScan;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：底部三个标签（首页、充电、我的），页面由 DynamicFragmentAdapter 提供。
 * Also the place scanned QR codes end up: HomeFragment starts the scanner from this activity, and
 * AddDeviceActivity posts its scan result as event 16.
 */
public class MainActivity extends BaseActivity<MainPresenter, MainModel> {
    /**
     * The request code HomeFragment starts the scanner with.
     */
    private static final int REQUEST_CODE_SCAN = 5;

    private ActivityMainBinding mBinding;
    /**
     * Null until initView runs; getHomeFragment checks for that.
     */
    private DynamicFragmentAdapter adapter;
    /**
     * The plug named by the last charge notification, for toCharge.
     */
    private int notifiedPlug;

    @Override
    public ViewBinding getBinding() {
        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        adapter = new DynamicFragmentAdapter(this);
        // With user input off, only the tab bar and the methods below change pages.
        mBinding.viewpager.setUserInputEnabled(false);
        mBinding.viewpager.setAdapter(adapter);

        // The three arrays are index-aligned with the pager: tab position i shows page i, so 0 is
        // home and 1 is the charge page.
        String[] titles = {getString(R.string.首页), getString(R.string.充电), getString(R.string.我的)};
        int[] selectedIcons = {R.mipmap.main_tab_home_on, R.mipmap.main_tab_charge_on, R.mipmap.main_tab_me_on};
        int[] unselectedIcons = {R.mipmap.main_tab_home_off, R.mipmap.main_tab_charge_off, R.mipmap.main_tab_me_off};
        mBinding.tabLayout.setTabData(titles, selectedIcons, unselectedIcons);
        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // false jumps straight to the page, with no slide animation.
                mBinding.viewpager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mPresenter.getWelcomePage();
        mPresenter.updateToken(MMKVBase.getInstance().getString("token"));
        // Handles the notification that launched the activity; later ones arrive through
        // onNewIntent.
        handleNotification(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes a later getIntent return this notification rather than the one that
        // launched the activity.
        setIntent(intent);
        handleNotification(intent);
    }

    @Override
    protected boolean useEvent(boolean isUseEvent) {
        return true;
    }

    /**
     * A tapped charge notification opens its device; an event notification opens its recording; a
     * banner notification opens its page.
     */
    private void handleNotification(Intent intent) {
        // type may be null; each check calls equals on the constant, so a missing type matches no
        // branch.
        String type = intent.getStringExtra(NotificationType.NOTIFICATIONTYPE);
        // Banner notifications carry no device, so they are handled before the deviceId check.
        if (NotificationType.BANNER_WEBVIEW.equals(type)) {
            WebViewActivity.startActivity(this, intent.getStringExtra("title"), intent.getStringExtra("url"));
            return;
        }
        String deviceId = intent.getStringExtra("deviceId");
        // Charge and playback notifications with no deviceId are dropped here.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        if (NotificationType.CHARGE_STARTED.equals(type)) {
            // Stored before the request so toCharge can match it later; a missing extra gives 0.
            notifiedPlug = intent.getIntExtra("plug", 0);
            mPresenter.getDeviceInfo(deviceId);
        } else if (NotificationType.EVENT_PLAYBACK.equals(type)) {
            // Asks only for the four parameters named here; updateCameraConfigParams later
            // requires the UID and auth key among them.
            HashMap<String, Object> query = WSCameraConfigParam.getQueryConfigParam(0,
                    WSCameraConfigParam.DEVICE_UID, WSCameraConfigParam.DEVICE_AUTH_KEY,
                    WSCameraConfigParam.SOFT_VERSION, WSCameraConfigParam.HARD_VERSION);
            // The notification's timestamp goes along with the request.
            mPresenter.getCameraConfigParam(deviceId, query, 0, 0, intent.getStringExtra("timestamp"));
        }
    }

    /**
     * Shows page position and marks its tab. HomeFragment opens a device with 1, the charge page.
     */
    public void judgeKind(int position) {
        currentItem(position);
    }

    public void currentItem(int position) {
        // Both are set because moving the pager alone would leave the tab bar marking the old tab.
        mBinding.viewpager.setCurrentItem(position, false);
        mBinding.tabLayout.setCurrentTab(position);
    }

    public void updateTabTitle(int position, String title) {
        // position must be an existing tab index (0 to 2); it is not range-checked here.
        mBinding.tabLayout.getTitleView(position).setText(title);
    }

    private HomeFragment getHomeFragment() {
        // Page 0 is cast to HomeFragment; the result is null before initView has created the
        // adapter.
        return adapter == null ? null : (HomeFragment) adapter.getFragment(0);
    }

    /**
     * Reloads the home page for the station stored under "stationId".
     */
    public void updateHome() {
        HomeFragment home = getHomeFragment();
        // isAdded keeps the call away from a fragment that is not attached.
        if (home != null && home.isAdded()) {
            home.updateStation();
        }
    }

    public void hasPassword() {
        mPresenter.hasPassword();
    }

    /**
     * An account made by code or WeChat login has no password yet: offer to set one.
     */
    public void showSetPwdDialog() {
        WSModalDialog.builder(this)
                .setTitle(getString(R.string.Notice))
                .setMessage(getString(R.string.您还未设置登录密码是否前往设置))
                .setOnConfirmListener((dialog, input) -> {
                    dialog.dismiss();
                    // ChangeAccountPwdActivity is started by name while it is out of the build.
                    startActivity(new Intent(mContext, ChangeAccountPwdActivity.class));
                }).show();
    }

    /**
     * The shared station was added.
     */
    public void showTipDialog() {
        WSWarnModalDialog.builder(this)
                .setTitle(getString(R.string.Notice))
                .setMessage(getString(R.string.共享场站已添加))
                .setShowCancel(false)
                .show();
    }

    /**
     * Offers the app store page when the server names a newer version than the one installed.
     */
    public void updateVersion(EntranceBean.DataBean dataBean) {
        String version = dataBean.getVersion();
        // A missing version, or one equal to or older than the installed one, returns with no
        // dialog. For example, server "1.2.0" against installed "1.2" compares equal.
        if (TextUtils.isEmpty(version) || compareVersion(version, BuildConfig.VERSION_NAME) <= 0) {
            return;
        }
        UpgradeDialog.Builder builder = new UpgradeDialog.Builder(this);
        builder.setTitle(getString(R.string.版本) + " " + version);
        builder.setUpgradeClick(v -> {
            Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(market);
        }).show();
    }

    /**
     * Dotted versions compared number by number: "1.0.10" is newer than "1.0.9".
     */
    public static int compareVersion(String a, String b) {
        // split takes a regex, hence the escaped dot.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // Runs to the longer length; missing parts count as 0, so "2.1" and "2.1.0" compare equal.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // The first part that differs decides the sign of the result.
            int d = Integer.compare(versionPart(x, i), versionPart(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int i) {
        try {
            // Non-digits are stripped first, so "3-beta" reads as 3. A part with no digits becomes
            // "", which parseInt rejects, and the catch turns it into 0, as it does for a number
            // too large for int.
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Opens the device from a notification on the charge page, with the same context a tap on its
     * home card stores. The plug comes from the notification.
     */
    public void toCharge(DeviceInfoBean.DataBean device) {
        // A null device leaves MMKV and the current tab unchanged.
        if (device == null) {
            return;
        }
        ResponseDeviceListBean.Data.Plug clonePlug = null;
        // A plug is picked only when the device has more than one. A single-plug device keeps
        // clonePlug null and is stored as plugNo -1. If several plugs carry notifiedPlug, the last
        // one wins.
        if (device.getPlugs() != null && device.getPlugs().size() > 1) {
            for (ResponseDeviceListBean.Data.Plug p : device.getPlugs()) {
                if (p.getNumber() == notifiedPlug) {
                    clonePlug = p;
                }
            }
        }
        // Set before serialising, so the stored deviceBean JSON carries the chosen plug or null.
        device.setClonePlug(clonePlug);
        MMKVBase mmkv = MMKVBase.getInstance();
        mmkv.put("deviceBean", new Gson().toJson(device));
        // A null MAC becomes ""; any other is upper-cased.
        String mac = device.getBtMac() == null ? "" : device.getBtMac().toUpperCase();
        // address is filled only while the device is online over BLE; macAddress always holds the
        // MAC.
        mmkv.put("address", device.isBleOnline() ? mac : "");
        mmkv.put("macAddress", mac);
        mmkv.put("tcpEndpoint", device.getTcpEndpoint());
        // The + "" stores productID and deviceId as strings; id is also stored as a number under
        // "id".
        mmkv.put("productID", device.getProductID() + "");
        mmkv.put("deviceId", device.getId() + "");
        String digits = device.getName() == null ? "" : device.getName().replaceAll("\\D", "");
        // kind is the first digit anywhere in the name: "AB7-22" gives digits "722" and kind 7. A
        // name with no digits gives 0.
        mmkv.put("kind", digits.isEmpty() ? 0 : Integer.parseInt(digits.substring(0, 1)));
        mmkv.put("name", device.getName());
        mmkv.put("deviceAlias", device.getAlias());
        mmkv.put("id", device.getId());
        // Without a product, the four product keys keep whatever an earlier device wrote.
        if (device.getProduct() != null) {
            mmkv.put("discharge", device.getProduct().getDischarge());
            mmkv.put("nameCharge", device.getProduct().getName());
            mmkv.put("gears", Util.getArrayToString(device.getProduct().getGears()));
            mmkv.put("tags", Util.getArrayToString(device.getProduct().getTags()));
        }
        // With no matching plug, the alias is stored as null and plugNo as -1.
        mmkv.put("plugAlias", clonePlug == null ? null : clonePlug.getAlias());
        mmkv.put("plugNo", clonePlug == null ? -1 : clonePlug.getNumber());
        // The tab switches only after every key above is written.
        judgeKind(1);
    }

    /**
     * A device bound from a scanned code: the home page reloads and then shows what was bound.
     */
    public void updateByScanAddDevice(String deviceName) {
        // Shows the home tab first, so the fragment updated below is the visible one.
        currentItem(0);
        HomeFragment home = getHomeFragment();
        if (home != null && home.isAdded()) {
            // The device type is set before updateStation, so it is already in place when the
            // reload runs.
            home.setUpDeviceType(HomeFragment.SCAN_ADD_DEVICE, deviceName);
            home.updateStation();
        }
    }

    /**
     * Keeps the camera's parameters and opens an event recording once its UID and licence key are known.
     */
    public void updateCameraConfigParams(int cameraType, DevInfoBean.DataBean configParam, int cameraPos, String timestamp) {
        // A null config or parameter list returns quietly, without the toast below.
        if (configParam == null || configParam.getParams() == null) {
            return;
        }
        // init runs before the puts on every call.
        WSCameraConfigParam.init();
        for (DevInfoBean.DataBean.ParamsBean param : configParam.getParams()) {
            // Parameters with a null number are skipped.
            if (param.getNumber() != null) WSCameraConfigParam.put(param.getNumber(), param.getValue());
        }
        String uid = String.valueOf(WSCameraConfigParam.get(WSCameraConfigParam.DEVICE_UID));
        String licenseKey = String.valueOf(WSCameraConfigParam.get(WSCameraConfigParam.DEVICE_AUTH_KEY));
        // If either value is empty, a toast is shown and no player opens.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(licenseKey)) {
            ToastUtil.showShortToast(mContext, getString(R.string.UID为空请重试));
            return;
        }
        VideoActivity.startActivity(mContext, uid, licenseKey, false, timestamp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's request code with RESULT_OK and data gets through; a cancelled scan
        // does nothing.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK && data != null) {
            onScanResult(CameraScan.parseScanResult(data));
        }
    }

    /**
     * MAIN delivers on the UI thread, which both branches need because they touch fragments and
     * dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg event) {
        // Event 16: a code scanned from AddDeviceActivity.
        if (event.getMsgId() == EventIndex.SCAN_ZX_CODE_RESULT) {
            onScanResult((String) event.getObj());
        } else if (event.getMsgId() == EventIndex.EXIT_LOGIN) {
            // the server answered 50015: the account logged in elsewhere
            HomeFragment home = getHomeFragment();
            if (home != null && home.isAdded()) {
                home.loginExpired();
            }
        }
    }

    /**
     * A shared station or device is accepted with its share code; a device code binds that device
     * to the current station.
     */
    private void onScanResult(String content) {
        QrCodeUtil.ScanPayload payload;
        try {
            // parse reports an unreadable code with IllegalArgumentException, which ends in a
            // toast.
            payload = QrCodeUtil.parse(content);
        } catch (IllegalArgumentException e) {
            ToastUtil.showShortToast(mContext, getString(R.string.qr_code_analyze_failed));
            return;
        }
        switch (payload.getType()) {
            case SHARE_STATION:
                mPresenter.addUserStation(payload.getFirstValue(), payload.getSecondValue());
                break;
            case SHARE_DEVICE:
                mPresenter.addUserDevice(payload.getFirstValue(), payload.getSecondValue());
                break;
            // Any other payload type is taken as a device code: the first value is the product key
            // and the second the device name. The device name also goes to addDeviceToStation as
            // its own argument.
            default:
                Map<String, Object> map = new HashMap<>();
                map.put("productKey", payload.getFirstValue());
                map.put("deviceName", payload.getSecondValue());
                mPresenter.addDeviceToStation(map, payload.getSecondValue());
                break;
        }
    }
}
