/*
 * Shows the account-closure notice step. Its only behaviour is that the next button posts a
 * JUMP_POSITION event with position 1. It wires no presenter, so the page change is left to
 * whoever listens for that event.
 */
package com.fenlerix.nengxiaochongclient.ui.me.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.fenlerix.nengxiaochongclient.base.fragment.BaseFragment;
import com.fenlerix.nengxiaochongclient.databinding.FragmentCloseAccountBinding;
import com.fenlerix.nengxiaochongclient.ui.model.CloseAccountModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.CloseAccountPresenter;

/**
 * 关闭账户说明
 */
public class CloseAccountFragment extends BaseFragment<CloseAccountPresenter, CloseAccountModel, FragmentCloseAccountBinding> {

    @Override
    public void initPresenter() {
    }

    @Override
    public FragmentCloseAccountBinding getBinding(LayoutInflater inflater, ViewGroup container, boolean b) {
        return FragmentCloseAccountBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {

        mBinding.btnNext.setOnClickListener(v -> {
            // Position 1 is also what the risk step's back button posts, so both buttons lead to
            // the same step.
            EventBusHelper.postEvent(EventIndex.JUMP_POSITION, 1);
        });
    }
}
