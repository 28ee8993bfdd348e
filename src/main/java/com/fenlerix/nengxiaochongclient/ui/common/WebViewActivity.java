/*
 * Shows a web page in a full-screen WebView under a top bar with a back button. Callers open it
 * through startActivity, passing a title and a URL as intent extras. initView sets up the bar and
 * the WebView, then reads both extras and starts the load. The WebViewClient callbacks call
 * showLoadingIndicator, so a loading dialog appears while a page loads and is cancelled when it
 * finishes.
 */
package com.fenlerix.nengxiaochongclient.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityWebViewBinding;
import com.fenlerix.nengxiaochongclient.widget.LoadingDialog;

public class WebViewActivity extends BaseActivity {

    private Dialog loadingDialog;
    private ActivityWebViewBinding mBinding;

    /**
     * The extra keys "title" and "url" must match the names read back at the end of initView.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    @Override
    public ActivityWebViewBinding getBinding() {
        mBinding = ActivityWebViewBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        // The title set here is replaced at the end of initView by the title extra, or by the app
        // name when that extra is null or empty.
        QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.personalData));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this,R.color.color333));
        titleView.setTextSize(Utils.dip2px(this,18));
        QMUIAlphaImageButton imageView = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageView.setPadding(30, 30, 30, 30);
        imageView.setOnClickListener((v)->finish());

        // The loading dialog is driven only by these two callbacks: it is shown when a page starts
        // loading and cancelled when the page finishes.
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 显示加载指示器
                showLoadingIndicator(true);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 隐藏加载指示器
                showLoadingIndicator(false);
            }
        });
        // Color 0 is fully transparent, so the layout behind the WebView shows through until the
        // page paints.
        mBinding.webView.setBackgroundColor(0);
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 设置自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        String title = getIntent().getStringExtra("title");
        titleView.setText(TextUtils.isEmpty(title)?getString(R.string.app_name):title);
        String url = getIntent().getStringExtra("url");
        // A null or empty url extra falls back to an empty string, so loadUrl is never given null.
        mBinding.webView.loadUrl(TextUtils.isEmpty(url)?"":url);
    }

    /**
     * 显示或隐藏加载指示器
     * @param show 是否显示加载指示器
     */
    private void showLoadingIndicator(boolean show) {
        // The null check stops a repeated onPageStarted from creating a second dialog while one is
        // already held in loadingDialog.
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.showLoadingDialog(this, getString(R.string.loading_string), false);
            }
        } else {
            LoadingDialog.cancelLoadingDialog(loadingDialog);
        }
    }
}
