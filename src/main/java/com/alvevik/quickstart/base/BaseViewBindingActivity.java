/*
 * Base activity that builds its screen from a ViewBinding created by the subclass, with the same
 * fixed startup order and keyboard hiding as BaseActivity. onCreate registers with AppManager,
 * runs beforeSetContentView, calls createViewBinding, installs the binding root, then runs
 * initView, initData and addListener. onDestroy unregisters it again. mBinding is therefore usable
 * from initView onward.
 */
package com.alvevik.quickstart.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.alvevik.quickstart.utils.AppManager;
import com.alvevik.quickstart.utils.ToastUtil;

/**
 * Viewbinding基类
 * @param <T>
 */
public abstract class BaseViewBindingActivity<T extends ViewBinding> extends AppCompatActivity {

    protected Context mContext;

    protected T mBinding;

    private View root;

    /**
     * Called once in onCreate after beforeSetContentView; the root of the returned binding becomes
     * the content view.
     */
    protected abstract T createViewBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        mContext = this;
        beforeSetContentView();
        mBinding = createViewBinding();
        root = mBinding.getRoot();
        setContentView(root);
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
        initView();
        initData();
        addListener();
    }

    /**
     * The default hides the title and locks portrait; a subclass that overrides this without
     * calling super loses both.
     */
    public void beforeSetContentView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void initView() {

    }

    public void initData() {
    }

    /**
     * 添加监听
     */
    public void addListener() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // On each ACTION_DOWN, a touch outside the focused EditText clears its focus and hides
            // the soft keyboard; the event is always passed on to normal dispatch.
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // point in EditText rect
                return false;
            } else {
                // Clearing the EditText's focus while the root stays focusable in touch mode lets
                // the root hold focus afterwards.
                if (root != null) {
                    EditText editText = (EditText) root.findFocus();
                    editText.clearFocus();
                    root.setFocusable(true);
                    root.setFocusableInTouchMode(true);
                }
                return true;
            }
        }
        // focused view is not an EditText
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null token, as from a view with no window, leaves the keyboard alone; HIDE_NOT_ALWAYS
        // hides it unless it was shown as forced.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * @param runnable 执行的代码
     * @param delay    延时的时间(毫秒)
     */
    protected void delayDo(Runnable runnable, long delay) {
        // Each call makes a new Handler on the main looper, so the runnable runs on the UI thread
        // after delay milliseconds.
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(runnable, delay);
    }

    protected void toast(String message) {
        ToastUtil.showShortToastCenter(mContext, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

}
