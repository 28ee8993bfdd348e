/*
 * Launch screen that continues only in the app's main process: it reads the process name and
 * finishes at once if that differs from the package name. The stored "isFirstStart" flag is
 * written true only when the user agrees, so when it is true the user has already agreed. In that
 * case Bugly is started and, after 500 ms, the main screen opens if a userId is stored, or the
 * login screen if not. Otherwise the app language is set and an agreement dialog is shown; its
 * buttons lead to onIsAgreeCallBack, and its links lead to onIsAgreementCallBack. Any exception
 * while setting up sends the user to login.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.viewbinding.ViewBinding;

import com.example.base.MMKVBase;
import com.hjq.language.MultiLanguages;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alvevik.quickstart.utils.AppManager;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.ClickableText;
import com.fenlerix.nengxiaochongclient.bugly.BuglyUtil;
import com.fenlerix.nengxiaochongclient.databinding.ActivityStartBinding;
import com.fenlerix.nengxiaochongclient.ui.Login.LoginActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.RichTextActivity;
import com.fenlerix.nengxiaochongclient.utils.Util;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StartActivity extends BaseActivity {

    /**
     * Assigned in getBinding; initView reads topBar from it.
     */
    private ActivityStartBinding mBinding;

    // Android 13 and later always deny storage writes, so storage is asked only below it.
    private String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    } : new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Kept so that onDestroy can dismiss the dialog if it is still showing, so it does not outlive
     * the activity.
     */
    private WSModalDialog mAgreementDialog;

    @Override
    public ViewBinding getBinding() {
        mBinding = ActivityStartBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        String processName = getProcessName();
        Log.e("TAG", "initView start, process: " + processName);
        
        // 不是主进程则直接结束
        if (!processName.equals(getPackageName())) {
            Log.e("TAG", "Not main process, finish immediately");
            finish();
            return;
        }
        
        try {
            mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
            // Defaults to false, so on a fresh install with no stored key the agreement path below
            // is taken.
            boolean isFirstStart = MMKVBase.getInstance().getBoolean("isFirstStart", false);
            Log.e("TAG", "initView: ======isFirstStart========" + isFirstStart);
            if (isFirstStart) {
                BuglyUtil.init();
                String userId = MMKVBase.getInstance().getString("userId");
                Log.d("mmkv userId ", userId + "");
                Log.e("TAG", "initView: ======userId========" + userId);
                // userId is read before the 500 ms wait, so a value stored during the wait is not
                // seen. A null or empty userId goes to login, and any other value goes to
                // MainActivity.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(userId)) {
                                    startActivity(new Intent(mContext, MainActivity.class));
                                } else {
                                    startActivity(new Intent(mContext, LoginActivity.class));
                                }
                                finish();
                            }
                        });
                    }
                }, 500);
            } else {
                // The app language is set only on the agreement path: Locale.CHINA when
                // Util.isChinese returns true, otherwise Locale.ENGLISH.
                Locale locale = Util.isChinese(StartActivity.this) ? Locale.CHINA : Locale.ENGLISH;
                MultiLanguages.setAppLanguage(mContext, locale);
                Log.e("TAG", "initView: showing agreement dialog");
                onShowDialog();
            }
        } catch (Exception e) {
            // Any exception in the block above lands here, including one from BuglyUtil.init or
            // from building the dialog, so the user is sent to login rather than left on the
            // launch screen.
            Log.e("TAG", "initView exception: ", e);
            e.printStackTrace();
            // 发生异常时直接跳转到登录页面
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        }
    }

    private void onShowDialog() {
        // Showing a dialog on an activity that is finishing or destroyed fails, so in that state
        // nothing is shown.
        if (isFinishing() || isDestroyed()) return;
        List<ClickableText> clickableTextList = new ArrayList<>();
        // Link 0 and link 1 pass their index as the source for RichTextActivity. The cancel button
        // reports 1, which means disagree, and the confirm button reports 2, which means agree.
        clickableTextList.add(new ClickableText(getString(R.string.注册协议), v -> onIsAgreementCallBack(0)));
        clickableTextList.add(new ClickableText(getString(R.string.隐私政策), v -> onIsAgreementCallBack(1)));
        mAgreementDialog = WSModalDialog.builder(this)
                .setTitle(getString(R.string.firstStartAgreementTitle))
                .setRichMessage(getString(R.string.首次启动协议), clickableTextList)
                .setMessageAlign(2)
                .setCancelText(getString(R.string.不同意))
                .setConfirmText(getString(R.string.同意))
                .setOnCancelListener(() -> onIsAgreeCallBack(1))
                .setOnConfirmListener((dialog, content) -> onIsAgreeCallBack(2))
                .show();
    }

    @Override
    public void onDestroy() {
        Log.e("TAG", "onDestroy called");
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the destroyed activity.
        if (mAgreementDialog != null && mAgreementDialog.isShowing()) {
            mAgreementDialog.dismiss();
        }
    }

    /**
     * 获取当前进程名称
     */
    private String getProcessName() {
        // The package name is the fallback. A missing file, or an empty one (readLine returns
        // null, so trim throws), both leave this value.
        String processName = getPackageName();
        try {
            try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/cmdline"))) {
                // cmdline ends its arguments with NUL characters. trim() strips them because NUL
                // is below a space, so "app\0" becomes "app" and compares equal to the package
                // name.
                processName = reader.readLine().trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("TAG", "getProcessName: " + processName + ", packageName: " + getPackageName());
        return processName;
    }

    private void checkPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        boolean isLogin = MMKVBase.getInstance().getBoolean("KEY_IS_LOGIN");
                        if (isLogin) {
                            startActivity(new Intent(mContext, MainActivity.class));
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                        finish();
                    } else {
                        // At least one permission is denied
                        ToastUtil.showShortToast(mContext, getResources().getString(R.string.denyPermission));
                    }
                });
    }

    /**
     * Type 1 means disagree and closes every activity. Any other value counts as agree: the flag
     * is stored, Bugly starts, and the user is routed by the stored userId, where an empty one
     * means login.
     */
    public void onIsAgreeCallBack(int Type) {
        if (Type == 1) {
            AppManager.getAppManager().finishAllActivity();
        } else {
            // The flag is stored before routing, so the next launch skips the dialog and takes the
            // direct path in initView.
            MMKVBase.getInstance().put("isFirstStart", true);
            BuglyUtil.init();
            // Routing is the same as in initView: userId is read now, and after 500 ms an empty
            // value leads to login, otherwise to MainActivity.
            String userId = MMKVBase.getInstance().getString("userId");
            new Handler().postDelayed(() -> runOnUiThread(() -> {
                if (!TextUtils.isEmpty(userId)) {
                    startActivity(new Intent(mContext, MainActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                finish();
            }), 500);
        }
    }

    public void onIsAgreementCallBack(int source) {//0：注册协议  1：隐私政策
        // StartActivity is not finished here, so leaving the document returns to the launch
        // screen.
        Intent intent = new Intent(this, RichTextActivity.class);
        intent.putExtra("source", source);
        startActivity(intent);
    }
}
