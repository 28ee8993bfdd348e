/*
 * Lets the user draw a detection rectangle over a still image and saves it to the device through
 * the Client singleton. initView registers the listener, fixes the draw view's coordinate space to
 * 1920 by 1080, asks for the stored rectangle and loads the background picture whose path came in
 * the intent. The confirm button reads the four drawn corners and sends them with setCarPosition.
 * Both the query reply and the save reply reach onTutkListener, which redraws the stored rectangle
 * from its left-top and right-bottom points; the save reply also shows a result dialog.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityVideoRectBinding;
import com.fenlerix.nengxiaochongclient.ijkplayer.Client;
import com.fenlerix.nengxiaochongclient.ijkplayer.bean.CarPositionControl;
import com.fenlerix.nengxiaochongclient.ijkplayer.listener.OnTutkListener;
import com.fenlerix.nengxiaochongclient.ijkplayer.widget.component.FixedRatioDrawView;
import com.fenlerix.nengxiaochongclient.ui.model.VideoRectModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.VideoRectPresenter;
import com.fenlerix.nengxiaochongclient.utils.BitmapUtils;
import com.fenlerix.nengxiaochongclient.widget.CommonDialog;

/**
 * 识别区域设置页
 */
public class VideoRectActivity extends BaseActivity<VideoRectPresenter, VideoRectModel> {

    private static final String TAG = "VideoRectangleActivity";
    private ActivityVideoRectBinding mBinding;

    /**
     * Filled from the intent by setBackground; when it is null, no background is set.
     */
    private String bitmapPath;

    public static void startActivity(Context context, String bitmapPath) {
        Intent activity = new Intent(context, VideoRectActivity.class);

        activity.putExtra("bitmapPath", bitmapPath);
        context.startActivity(activity);
    }

    @Override
    public ActivityVideoRectBinding getBinding() {
        mBinding = ActivityVideoRectBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        QMUIQQFaceView view = mBinding.topBar.setTitle(getString(R.string.识别区域设置));
        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view.setTextColor(ContextCompat.getColor(this, R.color.color333));
        view.setTextSize(Utils.dip2px(this, 18));

        QMUIAlphaImageButton button = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        button.setPadding(30, 30, 30, 30);
        button.setOnClickListener(v -> finish());

        // Registered before getCarPosition so the query reply has a receiver.
        Client.getInstance().setTutkListener(onTutkListener);

        // Corner values exchanged with the draw view are expressed against this 1920 by 1080
        // reference rather than screen pixels.
        mBinding.drawView.setReferenceResolution(1920, 1080);

        Client.getInstance().getCarPosition();

        setBackground();

        // 设置监听器
        mBinding.drawView.setOnRectangleDrawnListener(new FixedRatioDrawView.OnRectangleDrawnListener() {
            @Override
            public void onRectangleDrawn(int leftTopX, int leftTopY, int rightBottomX, int rightBottomY) {
                mBinding.drawView.getCornerPoints();
                Log.d("DrawInfo", "矩形区域: " + leftTopX + ", " + leftTopY + ", " + rightBottomX + ", " + rightBottomY);
            }
        });

        mBinding.certainBtn.setOnClickListener(v -> {
            // 获取角点信息
            int[][] corners = mBinding.drawView.getCornerPoints();
            String info = String.format(
                    "=== 参考分辨率: 1920 × 1080 ===\n\n" +
                            "矩形坐标 (整数):\n" +
                            "左上角: (%d, %d)\n" +
                            "右上角: (%d, %d)\n" +
                            "右下角: (%d, %d)\n" +
                            "左下角: (%d, %d)\n\n",
                    corners[0][0], corners[0][1], corners[1][0], corners[1][1], corners[2][0], corners[2][1], corners[3][0], corners[3][1]
            );

            // corners is ordered left-top, right-top, right-bottom, left-bottom, as the labels
            // above show. The Rect constructor takes left-bottom before right-bottom, so index 3
            // goes in before index 2.
            CarPositionControl.Rect.Point leftTop = new CarPositionControl.Rect.Point(corners[0][0], corners[0][1]);
            CarPositionControl.Rect.Point rightTop = new CarPositionControl.Rect.Point(corners[1][0], corners[1][1]);
            CarPositionControl.Rect.Point leftBottom = new CarPositionControl.Rect.Point(corners[3][0], corners[3][1]);
            CarPositionControl.Rect.Point rightBottom = new CarPositionControl.Rect.Point(corners[2][0], corners[2][1]);
            CarPositionControl.Rect rect = new CarPositionControl.Rect(leftTop, rightTop, leftBottom, rightBottom);

            // After saving, the rectangle on screen comes from onSetCarPositionResp, which redraws
            // it from the rect in the reply.
            Client.getInstance().setCarPosition(rect);
        });

    }

    private void setBackground() {
        try {
            bitmapPath = getIntent().getStringExtra("bitmapPath");

            // A missing path, or a file for which loadBitmapFromFile returns null, leaves the draw
            // view without a background.
            if (bitmapPath != null) {
                Bitmap bitmap = BitmapUtils.loadBitmapFromFile(bitmapPath);
                if (bitmap != null) {
                    mBinding.drawView.setBackgroundBitmap(bitmap);
                }
            }
        } catch (Exception e) {
        }
    }

    OnTutkListener onTutkListener = new OnTutkListener() {
        @Override
        public void onSetCarPositionResp(int mCpu, CarPositionControl.Rect rect) {
            Log.e(TAG, "onSetCarPositionResp: " + rect);
            runOnUiThread(() -> {
                if (rect != null) {
                    setPresetRectangle(rect.leftTop.x, rect.leftTop.y, rect.rightBottom.x, rect.rightBottom.y);

                    showDialog(getString(R.string.保存成功));
                } else {

                    showDialog(getString(R.string.保存失败));
                }
            });
        }

        @Override
        public void onQueryCarPositionResp(int mCpu, CarPositionControl.Rect rect) {
            Log.e(TAG, "onQueryCarPositionResp: " + rect);
            runOnUiThread(() -> {
                if (rect != null) {
                    setPresetRectangle(rect.leftTop.x, rect.leftTop.y, rect.rightBottom.x, rect.rightBottom.y);
                }
            });
        }
    };

    private void setPresetRectangle(int leftTopX, int leftTopY, int rightBottomX, int rightBottomY) {
        // Packs the two corners in the order left-top x, left-top y, right-bottom x, right-bottom
        // y. Example: (100, 200) and (900, 700) become {100, 200, 900, 700}.
        int[] info = new int[]{leftTopX, leftTopY, rightBottomX, rightBottomY};

        mBinding.drawView.setPresetRectangle(info);
    }

    public void showDialog(String tips) {
        // A single-button notice: the cancel text is null, cancelEnable is false, and the confirm
        // handler itself does nothing.
        new CommonDialog.Builder(this)
                .setTitle(tips)
                .setCancelStr(null)
                .cancelEnable(false)
                .setEnsureStr(getString(R.string.confirm))
                .setEnsureClick(dialog -> {

                })
                .show();
    }
}
