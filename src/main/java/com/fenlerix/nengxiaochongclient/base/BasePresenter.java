package com.fenlerix.nengxiaochongclient.base;

import android.content.Context;

/**
 * Presenter base: holds the screen (view) and its model. The screen sets mContext, then calls
 * setVM(this, mModel); onDestroy drops the requests still running.
 */
public abstract class BasePresenter<V, M> {
    public Context mContext;
    public V mView;
    public M mModel;
    public RxManager mRxManage = new RxManager();

    public void setVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
        onStart();
    }

    /**
     * Runs once the view and model are set.
     */
    public void onStart() {
    }

    public void onDestroy() {
        mRxManage.clear();
    }
}
