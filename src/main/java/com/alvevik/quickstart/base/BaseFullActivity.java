/*
 * Activity base that drops the title bar and sets the fullscreen window flag in the hook
 * BaseActivity runs before setContentView.
 */
package com.alvevik.quickstart.base;

import android.view.Window;
import android.view.WindowManager;

/**
 * 全屏、无状态栏
 */
public abstract class BaseFullActivity extends BaseActivity {
  @Override
  public void beforeSetContentView() {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }
}
