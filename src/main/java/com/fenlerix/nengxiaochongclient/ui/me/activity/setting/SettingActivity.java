/*
 * Settings screen whose rows each open a screen or a dialog through one onClick that switches on
 * view id. The language choice is saved through MultiLanguages and restarts the app process. The
 * region choice is written to MMKV from the list that areaDate receives. updateVersion handles the
 * version answer. Cache size comes from walking the internal and external cache trees; clearing
 * deletes their contents but keeps the directories themselves. The update red dot is first set
 * from a stored version and then by each check's answer.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity.setting;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.alvevik.quickstart.utils.ToastUtil;
import com.example.base.MMKVBase;
import com.example.base.utils.Utils;
import com.hjq.language.MultiLanguages;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.BuildConfig;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.EntranceBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivitySettingBinding;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.model.SettingModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.SettingPresenter;
import com.fenlerix.nengxiaochongclient.widget.UpgradeDialog;
import com.fenlerix.nengxiaochongclient.widget.dialog.PickerBottomDialog;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 设置：消息通知、权限、广告、关于我们、协议、语言、地区、清除缓存、检查更新、注销账号、退出登录。
 */
public class SettingActivity extends BaseActivity<SettingPresenter, SettingModel> implements View.OnClickListener {
    private ActivitySettingBinding mBinding;

    @Override
    public ViewBinding getBinding() {
        mBinding = ActivitySettingBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        //标题
        QMUIQQFaceView tvTitle = mBinding.topBar.setTitle(getString(R.string.设置));
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color333));
        tvTitle.setTextSize(Utils.dip2px(this, 18));
        //返回
        QMUIAlphaImageButton imageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageButton.setPadding(30, 30, 30, 30);
        imageButton.setOnClickListener(v -> finish());

        mBinding.tvNotify.setOnClickListener(this);
        mBinding.tvPermission.setOnClickListener(this);
        mBinding.tvAd.setOnClickListener(this);
        mBinding.tvAboutUs.setOnClickListener(this);
        mBinding.tvUserProtocol.setOnClickListener(this);
        mBinding.tvPrivacyPolicy.setOnClickListener(this);
        mBinding.tvLanguage.setOnClickListener(this);
        mBinding.tvRegion.setOnClickListener(this);
        mBinding.tvClearCache.setOnClickListener(this);
        mBinding.tvCheckUpdate.setOnClickListener(this);
        mBinding.clCloseAccount.setOnClickListener(this);
        mBinding.btnLoginOff.setOnClickListener(this);

        mBinding.tvCheckUpdateMore.setText(BuildConfig.VERSION_NAME);
        // 上次查到的新版本比当前版本新时显示红点
        String appVersion = MMKVBase.getInstance().getString("appVersion", "");
        mBinding.redShape.setVisibility(!TextUtils.isEmpty(appVersion)
                && MainActivity.compareVersion(appVersion, BuildConfig.VERSION_NAME) > 0 ? View.VISIBLE : View.GONE);
        // The size is computed on the UI thread by walking both directory trees.
        showCacheSize();
    }

    @Override
    public void onClick(View v) {
        // One listener serves all twelve rows, which are told apart by id.
        int id = v.getId();
        if (id == R.id.tv_notify) {
            startActivity(MessageNotifyActivity.class);
        } else if (id == R.id.tv_permission) {
            startActivity(PermissionSettingActivity.class);
        } else if (id == R.id.tvAd) {
            startActivity(AdManagementActivity.class);
        } else if (id == R.id.tv_about_us) {
            startActivity(AboutUsActivity.class);
        } else if (id == R.id.tv_user_protocol) {
            // source 0 and 1 select the registration agreement and the privacy policy in
            // RichTextActivity.
            startActivity(new Intent(this, RichTextActivity.class).putExtra("source", 0));
        } else if (id == R.id.tv_privacy_policy) {
            startActivity(new Intent(this, RichTextActivity.class).putExtra("source", 1));
        } else if (id == R.id.tv_language) {
            PickerBottomDialog.builder(this)
                    .setTitle(getString(R.string.选择语言))
                    .setDataList(Arrays.asList("中文", "English"))
                    .setOnConfirmListener((dialog, position, content) -> checkLanguages(content))
                    .show();
        } else if (id == R.id.tv_region) {
            // Region picking continues in areaDate with the fetched list.
            mPresenter.getAreaData();
        } else if (id == R.id.tv_clear_cache) {
            WSModalDialog.builder(this)
                    .setTitle(getString(R.string.清除缓存))
                    .setMessage(getString(R.string.确定清除缓存吗))
                    .setOnConfirmListener((dialog, value) -> {
                        dialog.dismiss();
                        // Both cache trees are emptied; recomputing the size afterwards shows
                        // anything that could not be deleted.
                        deleteContents(getCacheDir());
                        deleteContents(getExternalCacheDir());
                        showCacheSize();
                    }).show();
        } else if (id == R.id.tv_check_update) {
            mPresenter.getWelcomePage();
        } else if (id == R.id.cl_close_account) {
            startActivity(CloseAccountActivity.class);
        } else if (id == R.id.btn_login_off) {
            WSModalDialog.builder(this)
                    .setTitle(getString(R.string.退出登录))
                    .setMessage(getString(R.string.确定退出登录吗))
                    .setOnConfirmListener((dialog, value) -> {
                        dialog.dismiss();
                        // Logout runs only after the confirmation.
                        mPresenter.loginOut();
                    }).show();
        }
    }

    /**
     * 地区列表返回后选择地区；选中的地区写入与登录页相同的键。
     */
    public void areaDate(List<ResponseAreaBean.AreaBean> data) {
        // labels stays index-aligned with data, so the picker position selects the same AreaBean.
        // Each label reads areaCode(country).
        List<String> labels = new ArrayList<>();
        for (ResponseAreaBean.AreaBean areaBean : data) {
            labels.add(areaBean.getAreaCode() + "(" + areaBean.getCountry() + ")");
        }
        PickerBottomDialog.builder(this)
                .setTitle(getString(R.string.国家地区))
                .setDataList(labels)
                .setOnConfirmListener((dialog, position, content) -> {
                    ResponseAreaBean.AreaBean areaBean = data.get(position);
                    // The server and MQTT broker credentials change with the region. Nothing here
                    // reconnects.
                    MMKVBase.getInstance().put("areaCode", areaBean.getAreaCode());
                    MMKVBase.getInstance().put("country", areaBean.getCountry());
                    MMKVBase.getInstance().put("server", areaBean.getServer());
                    MMKVBase.getInstance().put("mqttBroker", areaBean.getMqttBroker());
                    MMKVBase.getInstance().put("mqttUsername", areaBean.getMqttUsername());
                    MMKVBase.getInstance().put("mqttPassword", areaBean.getMqttPassword());
                    MMKVBase.getInstance().put("customerServicePhone", areaBean.getCustomerServicePhone());
                    MMKVBase.getInstance().put("customerServiceQRcode", areaBean.getCustomerServiceQRcode());
                    MMKVBase.getInstance().put("customerServiceEmail", areaBean.getCustomerServiceEmail());
                    mBinding.tvRegion.setText(content);
                }).show();
    }

    /**
     * 检查更新的结果：服务器版本比当前版本新时弹出升级对话框，否则提示已是最新版本。
     */
    public void updateVersion(EntranceBean.DataBean dataBean) {
        String version = dataBean.getVersion();
        // Unlike MainActivity.updateVersion, an answer that is not newer also clears the red dot
        // and shows a toast.
        if (TextUtils.isEmpty(version) || MainActivity.compareVersion(version, BuildConfig.VERSION_NAME) <= 0) {
            mBinding.redShape.setVisibility(View.GONE);
            ToastUtil.showShortToast(mContext, getString(R.string.已是最新版本));
            return;
        }
        mBinding.redShape.setVisibility(View.VISIBLE);
        UpgradeDialog.Builder builder = new UpgradeDialog.Builder(this);
        builder.setTitle(getString(R.string.版本) + " " + version);
        builder.setUpgradeClick(v -> {
            Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(market);
        }).show();
    }

    /**
     * 切换语言后重启应用，与登录页的语言选择相同。
     */
    private void checkLanguages(String content) {
        Locale appLanguage = MultiLanguages.getAppLanguage(mContext);
        // Only a locale equal to Locale.ENGLISH maps to "English"; any other locale reads as 中文.
        String lan = Locale.ENGLISH.equals(appLanguage) ? "English" : "中文";
        // Choosing the language already in use does nothing.
        if (content.equals(lan)) {
            return;
        }
        MultiLanguages.setAppLanguage(mContext, content.equals("中文") ? Locale.CHINA : Locale.ENGLISH);
        // The new task is started before killProcess, so the app comes back in the chosen
        // language; the restart waits 200 ms after setAppLanguage.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // Without a launch intent the language is saved, but nothing restarts.
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                Process.killProcess(Process.myPid());
            }
        }, 200);
    }

    private void showCacheSize() {
        // Either directory may be null, for example when external storage is unavailable; sizeOf
        // counts that as 0.
        long size = sizeOf(getCacheDir()) + sizeOf(getExternalCacheDir());
        mBinding.ivClearCacheMore.setText(Formatter.formatFileSize(this, size));
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles gives null for an unreadable directory, which then counts as 0.
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += sizeOf(child);
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        // A null dir, or a plain file for which listFiles gives null, ends the recursion.
        if (children == null) return;
        for (File child : children) {
            // Children go first, so each directory is empty by the time delete is called. delete's
            // result is not checked, so anything left over still shows in showCacheSize.
            deleteContents(child);
            child.delete();
        }
    }
}
