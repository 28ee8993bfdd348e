/*
 * Base fragment that stores the attached Context, runs initView, addListener and initData once its
 * view exists, and consumes every touch on its root view. toast shows a short centered message
 * through that Context.
 */
package com.alvevik.quickstart.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alvevik.quickstart.utils.ToastUtil;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment implements View.OnTouchListener {

  protected Context mContext;
  private View view;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    mContext = context;
  }


  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.view = getView();
    // Hooks run in this order, unlike BaseActivity, which calls initData before addListener.
    initView(this.view);
    view.setFocusable(true);
    view.setFocusableInTouchMode(true);
    addListener();
    initData();
    view.setOnTouchListener(this);
  }

  /**
   * 初始化View
   */
  public void initView(View view) {

  }

  /**
   * 添加监听
   */
  public void addListener() {
  }

  /**
   * 初始化数据
   */
  public void initData() {
  }

  /**
   * Needs mContext, which is set only in onAttach.
   */
  protected void toast(String message) {
    ToastUtil.showShortToastCenter(mContext, message);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    //防止滑动事件传递给下层recyclerview等
    return true;
  }
}
