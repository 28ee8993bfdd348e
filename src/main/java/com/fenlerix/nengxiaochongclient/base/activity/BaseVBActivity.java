/*
 * Applies the activity setup of BaseActivity to screens built on BaseViewBindingActivity, where T
 * is the binding type. The setup is AppManager registration, a title-less portrait window, a
 * translucent light status bar and wrapping the context in MultiLanguages. It runs inside the
 * parent's beforeSetContentView hook, and each created activity logs its class name.
 */
package com.fenlerix.nengxiaochongclient.base.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

import com.hjq.language.MultiLanguages;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.alvevik.quickstart.base.BaseViewBindingActivity;
import com.alvevik.quickstart.utils.AppManager;

public abstract class BaseVBActivity <T extends ViewBinding>  extends BaseViewBindingActivity<T>{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tag "BaseActivity" is the same one BaseActivity uses, so both kinds of screen show
        // up under one log filter.
        Log.e("BaseActivity", this.getClass().getSimpleName());
    }

    @Override
    public void beforeSetContentView(){
        super.beforeSetContentView();
        // The parent's own preparation runs first, and then this activity is added to the
        // AppManager stack.
        AppManager.getAppManager().addActivity(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 不显示程序的标题栏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }

}
