/*
 * Shows the closure-success page from its layout alone; it sets up no listeners and no presenter.
 */
package com.fenlerix.nengxiaochongclient.ui.me.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlerix.nengxiaochongclient.base.fragment.BaseFragment;
import com.fenlerix.nengxiaochongclient.databinding.FragmentCloseAccountSuccessBinding;
import com.fenlerix.nengxiaochongclient.ui.model.CloseAccountModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.CloseAccountPresenter;

/**
 * 账户注销成功
 */
public class CloseAccountFragmentSuccess extends BaseFragment<CloseAccountPresenter, CloseAccountModel, FragmentCloseAccountSuccessBinding> {

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public FragmentCloseAccountSuccessBinding getBinding(LayoutInflater inflater, ViewGroup container, boolean b) {
        // attachToParent is always false, whatever b holds, because the fragment system attaches
        // the returned root view to the container itself.
        return FragmentCloseAccountSuccessBinding.inflate(inflater, container, false);
    }
}
