/*
 * Fragment counterpart of the activity base. onCreateView inflates the binding once and keeps it
 * when the view is created again. It makes a fresh CompositeDisposable and RxManager, gets the
 * presenter and model from TUtil, may register with EventBus, and then calls initPresenter and
 * initView. onDestroyView disposes the tracked subscriptions and tears down the presenter and
 * RxManager. EventBus unregistration is left to onDestroy, so the subscription lasts for the
 * fragment's whole life rather than one view.
 */
package com.fenlerix.nengxiaochongclient.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.viewbinding.ViewBinding;

import com.example.base.utils.TUtil;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.base.RxManager;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel, B extends ViewBinding> extends Fragment implements LifecycleObserver {
    public RxManager mRxManager;
    public T mPresenter;
    public E mModel;
    protected B mBinding;
    protected Context mContext;
    /***
     * 初始化view
     */
    protected abstract void initView();
    /**
     * Set in onCreateView from useEvent; onDestroy unregisters only when this is true.
     */
    private boolean event;

    /**
     * 获取布局绑定
     */
    public abstract B getBinding(LayoutInflater inflater, ViewGroup container, boolean b);

    /**
     * 初始化presenter
     */
    public abstract void initPresenter();

    /**
     * 使用event
     */
    protected boolean useEvent(boolean isUseEvent) {
        // onCreateView passes false, so a subclass must override this to return true to receive
        // events.
        return isUseEvent;
    }

    /**
     * Gathers disposables through addCompositeDisposable. It is recreated in each onCreateView and
     * set to null in onDestroyView.
     */
    private CompositeDisposable mCompositeDisposable;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A binding kept from an earlier view is reused instead of being inflated again. It is
        // inflated without attaching to the container because the fragment manager attaches the
        // root that is returned.
        if (mBinding == null) {
            mBinding = getBinding(inflater, container, false);
        }
        mCompositeDisposable = new CompositeDisposable();
        mRxManager = new RxManager();
        mPresenter = (T) TUtil.getT(this, 0);
        mModel = (E) TUtil.getT(this, 1);
        if (mPresenter != null) {
            // The presenter gets the host activity as its context, not the fragment.
            mPresenter.mContext = getActivity();
        }
        // mContext comes from the root view, so it is set before initView and the toast helper
        // need it.
        mContext = mBinding.getRoot().getContext();
        event = useEvent(false);
        // Views that are created again hit this guard, and because onDestroyView does not
        // unregister, it prevents a second registration.
        if (event && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initPresenter runs before initView, after every field is set.
        initPresenter();
        initView();
        return mBinding.getRoot();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showShortToast(String msg) {
        ToastUtil.showShortToast(mContext, msg);
    }

    public void addCompositeDisposable(Disposable disposable) {
        // When the container is null, as it is after onDestroyView, the disposable is neither
        // stored nor disposed.
        if (mCompositeDisposable != null && disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        if (mCompositeDisposable != null) {
            // clear disposes every tracked subscription. Setting the field to null turns later
            // adds into no-ops until the next onCreateView.
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
        // onCreateView makes a new presenter and RxManager for the next view.
        if (mPresenter != null)
            mPresenter.onDestroy();
        if (mRxManager != null)
            mRxManager.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (event && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * This empty hook for raw byte data does nothing unless a subclass overrides it.
     */
    public void receiver(byte[] bytes) {

    }
}
