package com.fenlerix.nengxiaochongclient.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog base: the subclass inflates its binding, whose root is the dialog's view. initView is
 * left to the subclass to call once its binding exists.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * 获取布局绑定
     */
    protected abstract ViewBinding getBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    /**
     * 初始化view
     */
    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getBinding(inflater, container, savedInstanceState).getRoot();
    }
}
