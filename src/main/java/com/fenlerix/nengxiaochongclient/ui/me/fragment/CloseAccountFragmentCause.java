/*
 * Lets the user pick a closure reason from a radio group, then moves on by posting JUMP_POSITION
 * with position 2. The checked-change listener stores the label of the chosen button in
 * closeAccountCause, and the presenter is left unwired.
 */
package com.fenlerix.nengxiaochongclient.ui.me.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.fenlerix.nengxiaochongclient.base.fragment.BaseFragment;
import com.fenlerix.nengxiaochongclient.databinding.FragmentCloseAccountCauseBinding;
import com.fenlerix.nengxiaochongclient.ui.model.CloseAccountModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.CloseAccountPresenter;

/**
 * 注销帐号原因
 */
public class CloseAccountFragmentCause extends BaseFragment<CloseAccountPresenter, CloseAccountModel, FragmentCloseAccountCauseBinding> {

    /**
     * Holds the text of the most recently checked radio button; it stays null until the user
     * checks one.
     */
    private String closeAccountCause;

    @Override
    public void initPresenter() {

    }

    @Override
    public FragmentCloseAccountCauseBinding getBinding(LayoutInflater inflater, ViewGroup container, boolean b) {
        return FragmentCloseAccountCauseBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {

        mBinding.rgCloseCause.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                Log.e("TAG", "onCheckedChanged: =====checkedId=====" + i);
                // The listener receives only the checked view's id, so the button is looked up
                // from the binding root to read its displayed text.
                RadioButton rb = mBinding.getRoot().findViewById(i);
                closeAccountCause = rb.getText().toString();
                Log.e("TAG", "==========" + closeAccountCause);
            }
        });

        // This runs once while the view is set up, so it holds the field's text at that moment and
        // not later edits.
        String toString = mBinding.etInputOther.getText().toString();

        mBinding.btnNext.setOnClickListener(v -> {
            EventBusHelper.postEvent(EventIndex.JUMP_POSITION, 2);
        });
    }
}
