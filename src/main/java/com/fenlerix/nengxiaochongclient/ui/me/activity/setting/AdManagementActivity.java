/*
 * Settings screen with a single switch for activity notifications, stored in MMKV. The listener
 * writes every change to storage, and initData then sets the switch from the stored value. If
 * nothing has been stored yet, the switch shows as on.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity.setting;

import android.graphics.Typeface;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.example.base.MMKVBase;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityAdManagementBinding;
import com.fenlerix.nengxiaochongclient.ui.model.AdManagemetModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.AdManagementPresenter;

//Advertisement Management Activity
public class AdManagementActivity extends BaseActivity<AdManagementPresenter, AdManagemetModel> {
    public static final String TAG = "AdManagementActivity";
    /**
     * Shared MMKV key for the activity-notification switch; it is public so other code can read
     * the same preference.
     */
    public static final String ACTIVITY_NOTIFY = "ACTIVITY_NOTIFY";
    ActivityAdManagementBinding mBinding;
    @Override
    public ViewBinding getBinding() {
        mBinding = ActivityAdManagementBinding.inflate(getLayoutInflater());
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
        QMUIQQFaceView tvTitle = mBinding.topBar.setTitle(getString(R.string.广告管理));
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color333));
        tvTitle.setTextSize(Utils.dip2px(this, 18));
        //返回
        QMUIAlphaImageButton imageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageButton.setPadding(30, 30, 30, 30);
        imageButton.setOnClickListener(v -> {
            finish();
        });
        // Activity notification switch
        mBinding.cbActivityNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                               @Override
                                               public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                                   // The listener is attached before initData, so
                                                   // setting the stored value there writes the same
                                                   // value back whenever it differs from the switch's
                                                   // starting state.
                                                   MMKVBase.getInstance().put(ACTIVITY_NOTIFY, b);
                                                   // The switch already holds b here, and
                                                   // CompoundButton ignores a setChecked that does not
                                                   // change the state, so this cannot cause a loop.
                                                   mBinding.cbActivityNotify.setChecked(b);
                                               }
                                           }
        );


        //从本地MMKV获取活动通知开关状态
        initData();
    }

    private void initData() {
        // Defaults to true, so a fresh install shows notifications as on.
        boolean getchickActivityNotify = MMKVBase.getInstance().getBoolean(ACTIVITY_NOTIFY, true);
        mBinding.cbActivityNotify.setChecked(getchickActivityNotify);

    }


}
