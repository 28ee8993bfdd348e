/*
 * Entry screen shown before login: it takes the area and language top bar from BaseLoginActivity,
 * asks the presenter for a welcome page, and shows it as a looping background video or as a
 * background image. The video player follows the activity lifecycle (pause, resume, release). The
 * login button closes this screen and opens LoginActivity.
 */
package com.fenlerix.nengxiaochongclient.ui.Login;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.alvevik.quickstart.utils.AppManager;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.databinding.ActivityEntranceBinding;
import com.fenlerix.nengxiaochongclient.ui.model.EntranceModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.EntrancePresenter;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;

public class EntranceActivity extends BaseLoginActivity<EntrancePresenter, EntranceModel> implements View.OnClickListener {

    /**
     * Set in getBinding and used for btnLogin, ivBgImg and videoView.
     */
    private ActivityEntranceBinding mBinding;

    @Override
    public ActivityEntranceBinding getBinding() {
        mBinding = ActivityEntranceBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        // The super call binds the presenter and requests area data before the welcome page is
        // fetched.
        super.initPresenter();
        mPresenter.setVM(this, mModel);

        mPresenter.getWelcomePage();
    }

    @Override
    public void initView() {
        super.initView();

        mBinding.btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnLogin) {
            // This screen is finished before LoginActivity starts, so back from login does not
            // return here.
            finish();
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /*
     * @param videoUrl
     * **背景视频
     * **/
    public void updateVideo(String videoUrl) {
        // Only one background is visible at a time: the image is hidden and the video shown. Each
        // call builds a new controller with error and prepare components.
        if (mBinding.ivBgImg.getVisibility() == View.VISIBLE) {
            mBinding.ivBgImg.setVisibility(View.GONE);
        }
        if (mBinding.videoView.getVisibility() == View.GONE) {
            mBinding.videoView.setVisibility(View.VISIBLE);
        }
        mBinding.videoView.setUrl(videoUrl);
        StandardVideoController controller = new StandardVideoController(this);
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new PrepareView(this));

        mBinding.videoView.setVideoController(controller);
        mBinding.videoView.setLooping(true);
        mBinding.videoView.setScreenScaleType(0);
        mBinding.videoView.start();

    }

    /*
     *@param imgUrl
     * **背景图片
     * **/
    public void updateImage(String imgUrl) {
        // Mirror of updateVideo: the image is shown, the video hidden, and Glide loads the URL.
        if (mBinding.ivBgImg.getVisibility() == View.GONE) {
            mBinding.ivBgImg.setVisibility(View.VISIBLE);
        }
        if (mBinding.videoView.getVisibility() == View.VISIBLE) {
            mBinding.videoView.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(imgUrl).into(mBinding.ivBgImg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The video is paused and resumed together with the activity and released on destroy.
        mBinding.videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.videoView.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.videoView.release();
    }

    @Override
    public void onBackPressed() {
        // The video view handles back first, and the activity handles it only if the view
        // declines.
        if (!mBinding.videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press finishes every activity through AppManager and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            AppManager.getAppManager().finishAllActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
