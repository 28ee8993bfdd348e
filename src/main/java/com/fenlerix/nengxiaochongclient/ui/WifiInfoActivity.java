/*
 * Shows a WiFi page with a title bar, a back button, a RecyclerView bound to a WIFIListAdapter,
 * and an add button that opens a dialog for entering a WiFi name and password. The dialog's
 * confirm button checks that both inputs are non-empty and shows a message for the first one that
 * is missing. A second dialog shows a success or failure message with a matching icon. Both
 * dialogs are kept in the single dialogPlus field, and their buttons dismiss through that field.
 */
package com.fenlerix.nengxiaochongclient.ui;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.base.utils.Utils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityStationManageBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.WIFIListAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.WifiInfoModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.WifiInfoPresenter;

public class WifiInfoActivity extends BaseActivity<WifiInfoPresenter, WifiInfoModel> {

    private ActivityStationManageBinding mBinding;

    private WIFIListAdapter wifiListAdapter = null;

    @Override
    public ActivityStationManageBinding getBinding() {
        // Caches the binding in mBinding as a side effect; this screen reuses the
        // ActivityStationManageBinding layout.
        return mBinding = ActivityStationManageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        //设置标题
        QMUIQQFaceView topTitle = mBinding.topBar.setTitle(getString(R.string.联网信息));
        topTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        topTitle.setTextColor(ContextCompat.getColor(this, R.color.color333));
        topTitle.setTextSize(Utils.dip2px(this, 18));

        //返回按钮
        QMUIAlphaImageButton imageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageButton.setPadding(30, 30, 30, 30);
        imageButton.setOnClickListener(v -> finish());

        // The guard creates and attaches the adapter only once; if initView ran again, the
        // existing adapter would be kept and the list would not be rebound.
        if (wifiListAdapter == null) {
            wifiListAdapter = new WIFIListAdapter();
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.recyclerView.setAdapter(wifiListAdapter);
        }

        mBinding.ivAddStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWIfiConnDialog();
            }
        });
    }

    /**
     * Each new dialog replaces this reference, and button listeners read it when clicked rather
     * than when created, so they act on the most recently created dialog.
     */
    private DialogPlus dialogPlus;

    private void showWIfiConnCallback(boolean isSuccess) {
        View view = View.inflate(mContext, R.layout.dialog_wifi_conn_callback, null);
        TextView tvContext = view.findViewById(R.id.tv_content);
        EditText tvEnsure = view.findViewById(R.id.tv_ensure);
        if (isSuccess) {
            tvContext.setText(R.string.连接成功);
            // In the relative-drawables call the second argument is the top slot, so the success
            // or failure icon appears above the message text.
            tvContext.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_wifi_conn_success), null, null);
        } else {
            tvContext.setText(R.string.连接失败);
            tvContext.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_wifi_conn_failed), null, null);
        }
        tvEnsure.setOnClickListener(v -> {
            if (dialogPlus.isShowing()) {
                dialogPlus.dismiss();
            }
        });
        ViewHolder holder = new ViewHolder(view);
        // 弹窗
        dialogPlus = DialogPlus.newDialog(mContext)
                .setContentHolder(holder)
                .setGravity(Gravity.CENTER)
                .setMargin(Utils.dip2px(mContext, 53), 0, Utils.dip2px(mContext, 53), 0)
                .create();
        dialogPlus.show();
    }

    //连接WIFI
    private void showWIfiConnDialog() {
        View view = View.inflate(mContext, R.layout.dialog_wifi_conn, null);
        EditText tvName = view.findViewById(R.id.et_name);
        EditText tvPwd = view.findViewById(R.id.et_pwd);
        TextView tvCancel = view.findViewById(R.id.tv_wifi_ca);
        TextView tvEnsure = view.findViewById(R.id.tv_wifi_que);

        ViewHolder holder = new ViewHolder(view);
        // 弹窗
        dialogPlus = DialogPlus.newDialog(mContext)
                .setContentHolder(holder)
                .setGravity(Gravity.CENTER)
                .setMargin(Utils.dip2px(mContext, 53), 0, Utils.dip2px(mContext, 53), 0)
                .create();
        // The dialog is shown before its listeners are set, but both happen in the same
        // main-thread call, so no click can be handled before the listeners exist.
        dialogPlus.show();

        tvCancel.setOnClickListener(v -> {
            if (dialogPlus.isShowing()) {
                dialogPlus.dismiss();
            }
        });
        tvEnsure.setOnClickListener(v -> {
            // Both inputs are trimmed, so a name or password made only of spaces counts as empty.
            String name = tvName.getText().toString().trim();
            String pwd = tvPwd.getText().toString().trim();
            // On either failed check the message is shown and the dialog stays open, because
            // neither branch dismisses it.
            if (TextUtils.isEmpty(name)) {
                showMsg(getString(R.string.wifi名称不能为空));
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                showMsg(getString(R.string.wifi密码不能为空));
            }
        });
    }
}
