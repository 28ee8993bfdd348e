/*
 * Fragment base whose view comes from a ViewBinding built by the subclass and kept in mBinding;
 * BaseFragment's hooks then run on that view.
 */
package com.alvevik.quickstart.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public abstract class BaseViewBindingFragment<T extends ViewBinding> extends BaseFragment {

    protected T mBinding;

    protected abstract T createViewBinding(LayoutInflater inflater, ViewGroup container);


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = createViewBinding(inflater, container);
        View root = mBinding.getRoot();
        // A clickable root keeps taps on empty areas from reaching views beneath the fragment.
        root.setClickable(true);
        return root;
    }
}
