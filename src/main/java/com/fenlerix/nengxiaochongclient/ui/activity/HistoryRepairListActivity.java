/*
 * Shows the repair history screen with a styled title bar and a back button that finishes it.
 * getBinding inflates and caches the layout binding, and initPresenter links the presenter to the
 * view and the model. Only the title bar is configured here.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityHistoryRepairListBinding;
import com.fenlerix.nengxiaochongclient.ui.model.HistoryRepairDetailsModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.HistoryRepairDetailsPresenter;

/**
 * <b>@description: </b> 历史报修列表 <br>
 */
public class HistoryRepairListActivity extends BaseActivity<HistoryRepairDetailsPresenter, HistoryRepairDetailsModel> {

    ActivityHistoryRepairListBinding mBinding;
    @Override
    public ViewBinding getBinding() {
        // The binding is kept in mBinding so initView can reach the top bar.
        mBinding = ActivityHistoryRepairListBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity and the model before any presenter call is made.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Zero sizes and a transparent colour leave the top bar with no visible bottom divider.
        mBinding.topBar.updateBottomDivider(0,0,0,R.color.transparent);
        QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.repairs));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleView.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton imageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageButton.setPadding(30, 30, 30, 30);
        // The back button simply finishes the activity.
        imageButton.setOnClickListener(v -> finish());
    }
}
