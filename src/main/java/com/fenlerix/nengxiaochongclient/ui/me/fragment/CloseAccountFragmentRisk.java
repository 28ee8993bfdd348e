/*
 * Final confirmation step of account closure. The back button returns to position 1 through
 * JUMP_POSITION. The next button opens a warning dialog whose confirm listener asks the presenter
 * to close the user. Of these four fragments, it is the only one that binds its presenter, handing
 * it the host activity and the model.
 */
package com.fenlerix.nengxiaochongclient.ui.me.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.fragment.BaseFragment;
import com.fenlerix.nengxiaochongclient.databinding.FragmentCloseAccountRiskBinding;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.CloseAccountActivity;
import com.fenlerix.nengxiaochongclient.ui.model.CloseAccountModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.CloseAccountPresenter;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSWarnModalDialog;

/**
 * 账户风险
 */
public class CloseAccountFragmentRisk extends BaseFragment<CloseAccountPresenter, CloseAccountModel, FragmentCloseAccountRiskBinding> {

    @Override
    public void initPresenter() {
        // The cast requires the host to be CloseAccountActivity; any other host throws
        // ClassCastException here.
        mPresenter.setVM((CloseAccountActivity) getActivity(), mModel);
    }

    @Override
    public FragmentCloseAccountRiskBinding getBinding(LayoutInflater inflater, ViewGroup container, boolean b) {
        return FragmentCloseAccountRiskBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {

        mBinding.btnBack.setOnClickListener(v -> {
            EventBusHelper.postEvent(EventIndex.JUMP_POSITION, 1);
        });

        mBinding.btnNext.setOnClickListener(v -> {
            WSWarnModalDialog.builder(mContext)
                    .setTitle(getString(R.string.提示))
                    .setMessage(getString(R.string.closeAccountRisk))
                    .setOnConfirmListener((dialog, input) -> {
                        // In this class, closeUser is reached only through this confirm listener,
                        // after the warning dialog has been shown.
                        mPresenter.closeUser();
                    })
                    .show();
        });
    }
}
