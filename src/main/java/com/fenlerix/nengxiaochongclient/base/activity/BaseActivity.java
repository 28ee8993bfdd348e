/*
 * Shared lifecycle for presenter/model activities. onCreate registers the activity with AppManager
 * and sets up a title-less portrait window with a translucent, light-mode status bar. It then
 * shows the subclass's view binding, gets the presenter and model from TUtil, and calls
 * initPresenter, initView and initListener in that order. onDestroy reverses this: it destroys the
 * presenter, clears the RxManager, leaves EventBus and removes the activity from AppManager.
 * Helpers start activities by class, show toasts, post delayed work to the main thread and report
 * whether the activity sits between onResume and onPause.
 */
package com.fenlerix.nengxiaochongclient.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.example.base.utils.TUtil;
import com.hjq.language.MultiLanguages;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.alvevik.quickstart.utils.AppManager;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.base.BasePresenter;
import com.fenlerix.nengxiaochongclient.base.RxManager;
import com.fenlerix.nengxiaochongclient.base.model.BaseModel;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    public RxManager mRxManager;
    public T mPresenter;
    public E mModel;
    public Context mContext;
    public ViewBinding mBinding;
    /**
     * Holds the useEvent result from onCreate so that onDestroy unregisters only when onCreate may
     * have registered.
     */
    private boolean event;

    /**
     * 获取布局绑定
     */
    public abstract ViewBinding getBinding();

    /**
     * 初始化presenter
     */
    public abstract void initPresenter();

    /***
     * 初始化view
     */
    public abstract void initView();

    /**
     * 使用event
     */
    protected boolean useEvent(boolean isUseEvent) {
        // onCreate passes false, so EventBus registration happens only if a subclass overrides
        // this to return true.
        return isUseEvent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRxManager = new RxManager();
        // This must come before setContentView, because Android rejects requestWindowFeature once
        // content has been added.
        doBeforeSetContentView();
        mBinding = getBinding();
        // getBinding must return a non-null binding, since its root view becomes the whole content
        // of the activity.
        setContentView(mBinding.getRoot());
        mContext = this;
        // Index 0 yields the presenter and index 1 the model, matching the order of the type
        // parameters T and E.
        mPresenter = (T) TUtil.getT(this, 0);
        mModel = (E) TUtil.getT(this, 1);
        // The presenter gets its context before initPresenter runs, so that hook can already use
        // it.
        if (mPresenter != null)
            mPresenter.mContext = this;
        // The subclass hooks run only after the binding, presenter and model fields are set.
        initPresenter();
        initView();
        initListener();
        event = useEvent(false);
        // The isRegistered check stops EventBus from throwing when the same subscriber would be
        // registered twice.
        if (event && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Log.e(TAG, this.getClass().getSimpleName());
    }

    private void doBeforeSetContentView() {
        AppManager.getAppManager().addActivity(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 不显示程序的标题栏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        // The status bar is made translucent and switched to light mode, which gives dark icons.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // This subclass hook runs last in the setup but still before setContentView, so it can
        // request more window features.
        onBeforeSetContentView();
    }

    /**
     * Set language when the app start
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with MultiLanguages makes every resource lookup in this
        // activity use the locale chosen in the app.
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }


    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // A null bundle simply means the Intent carries no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityNewTask(Class<?> cls) {
        startActivityNewTask(cls, null);
    }

    public void startActivityNewTask(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // NEW_TASK together with CLEAR_TASK removes the activities of the existing task, so the
        // started activity becomes the task's only one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showMsg(String msg) {
        ToastUtil.showShortToast(mContext, msg);
    }

    protected void delayDo(Runnable runnable, long delayMillis) {
        // The Handler is bound to the main looper, so the runnable runs on the UI thread even when
        // delayDo is called from another thread.
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.onDestroy();
        if (mRxManager != null)
            mRxManager.clear();
        if (event && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // This pairs with the addActivity call in doBeforeSetContentView, so the AppManager stack
        // no longer holds this activity.
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * This is true only between onResume and onPause; before the first onResume it is false.
     */
    private boolean isForeground = false;

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    public boolean isForeground() {
        return isForeground;
    }


    /**
     * This optional hook runs after initView, so the views already exist when listeners are
     * attached.
     */
    public void initListener() {

    }


    /**
     * 设置布局前的一些操作
     */
    public void onBeforeSetContentView() {

    }

}
