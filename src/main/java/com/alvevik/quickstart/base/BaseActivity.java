/*
 * Base activity that builds its screen in a fixed order and hides the soft keyboard when a touch
 * lands outside the focused text field. onCreate registers the activity with AppManager, runs
 * beforeSetContentView, installs the view from getRoot, then calls initView, initData and
 * addListener. onDestroy removes it from AppManager again. dispatchTouchEvent checks each
 * ACTION_DOWN against the focused EditText's bounds before normal dispatch.
 */
package com.alvevik.quickstart.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alvevik.quickstart.utils.AppManager;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

  protected Context mContext;
  private View root;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;
    AppManager.getAppManager().addActivity(this);
    // Runs before setContentView so subclasses can request window features, which Android only
    // accepts before content is added.
    beforeSetContentView();
    setContentView(root = getRoot());
    // The root can take focus in touch mode, so it can hold focus once an EditText gives it up.
    root.setFocusable(true);
    root.setFocusableInTouchMode(true);
    initView();
    initData();
    addListener();
  }

  public void beforeSetContentView() {

  }

  public abstract View getRoot();

  /**
   * 初始化View
   */
  public void initView() {
  }

  /**
   * 初始化数据
   */
  public void initData() {
  }

  /**
   * 添加监听
   */
  public void addListener() {
  }


  @Override
  public Resources getResources() {
    // Each call resets the resources to a default Configuration, so settings such as the user's
    // font scale are replaced by defaults.
    Resources res = super.getResources();
    Configuration configuration = new Configuration();
    configuration.setToDefaults();
    res.updateConfiguration(configuration, res.getDisplayMetrics());
    return res;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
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
      // Strict box test in window coordinates. For an EditText at (0,100) sized 200x50, a touch at
      // (50,120) keeps the keyboard, while a touch at (50,300) or exactly on an edge counts as
      // outside.
      if (event.getX() > left && event.getX() < right
          && event.getY() > top && event.getY() < bottom) {
        // point in EditText rect
        return false;
      } else {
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
    Handler handler = new Handler(getMainLooper());
    handler.postDelayed(runnable, delay);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    AppManager.getAppManager().removeActivity(this);
  }

}
