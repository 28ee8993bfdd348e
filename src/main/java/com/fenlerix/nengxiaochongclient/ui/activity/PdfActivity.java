/*
 * Shows a PDF named by the intent: the "url" extra is downloaded on a background AsyncTask through
 * PdfDownloader while a loading dialog is up, and the resulting file is rendered in the layout's
 * PDFView. The "name" extra becomes the title. onDestroy recycles the view and cancels the task,
 * so a download that ends after the screen closes is not drawn.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.example.base.utils.Utils;
import com.github.barteksc.pdfviewer.PDFView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.custom.PdfDownloader;
import com.fenlerix.nengxiaochongclient.databinding.ActivityPdfBinding;
import com.fenlerix.nengxiaochongclient.widget.LoadingDialog;

import java.io.File;
import java.lang.ref.WeakReference;

public class PdfActivity extends BaseActivity {


    private ActivityPdfBinding mBinding;


    @Override
    public ActivityPdfBinding getBinding() {
        mBinding = ActivityPdfBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView tvTitle = mBinding.topBar.setTitle(getString(R.string.用户手册));//标题
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color333));
        tvTitle.setTextSize(Utils.dip2px(this, 18));

        //设置返回按钮
        QMUIAlphaImageButton ivBack = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        ivBack.setPadding(30, 30, 30, 30);
        ivBack.setOnClickListener(view -> finish());

        // Replaces the title set from the string resource a few lines above with the caller's
        // "name" extra.
        tvTitle.setText(getIntent().getStringExtra("name"));

        String url = getIntent().getStringExtra("url");

         pdfDownloadTask = new PdfDownloadTask(this, mBinding.pdfView);
        pdfDownloadTask.execute(url);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBinding.pdfView != null) {
            mBinding.pdfView.recycle();
        }
        // Cancelling with true interrupts the download thread, and a cancelled AsyncTask calls
        // onCancelled instead of onPostExecute, so nothing is drawn into the recycled view.
        if (pdfDownloadTask != null) {
            pdfDownloadTask.cancel(true);
        }
    }

    private PdfDownloadTask pdfDownloadTask;

    private class PdfDownloadTask extends AsyncTask<String, Void, File> {

        /**
         * Weak references let onPostExecute find the context or view cleared and return without
         * rendering.
         */
        private WeakReference<Context> contextRef;
        private WeakReference<PDFView> pdfViewRef;

        public PdfDownloadTask(Context context, PDFView pdfView) {
            this.contextRef = new WeakReference<>(context);
            this.pdfViewRef = new WeakReference<>(pdfView);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDialog.showDialogForLoading((Activity) contextRef.get(), getString(R.string.loading_string), false);
        }

        @Override
        protected File doInBackground(String... urls) {
            // Only the first URL is used; any exception becomes a null result, which onPostExecute
            // treats as a failed download.
            try {
                PdfDownloader downloader = new PdfDownloader(contextRef.get());
                return downloader.downloadPdf(urls[0]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            Context context = contextRef.get();
            PDFView pdfView = pdfViewRef.get();

            // A null file closes the loading dialog and shows a toast; if only the context or view
            // is gone, the method returns without rendering.
            if (context == null || pdfView == null || file == null) {
                if (file == null) {
                    //下载失败时关闭加载框
                    LoadingDialog.cancelDialogForLoading();
                    Toast.makeText(PdfActivity.this, getString(R.string.下载失败), Toast.LENGTH_SHORT).show();
                }
                return;
            }

            pdfView.fromFile(file)
                    .enableAnnotationRendering(true)
                    .onRender(pages -> {
                        LoadingDialog.cancelDialogForLoading();
                    })
                    .load();
        }
    }

    private void loadPdfFromUrl(String url) {


    }
}
