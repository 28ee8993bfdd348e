package com.example.base.utils;

import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.BaseApplication;

/**
 * Short toast from anywhere, on the application context.
 */
public class ToastUitl {
    public static void showShort(String msg) {
        ToastUtil.showShortToast(BaseApplication.getAppContext(), msg);
    }
}
