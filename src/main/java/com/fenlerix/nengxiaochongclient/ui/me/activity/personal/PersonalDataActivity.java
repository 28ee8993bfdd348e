/*
 * Shows and edits the user's avatar and nickname, and the presenter does the network work. Tapping
 * the avatar row opens a bottom sheet. The camera or gallery path crops and compresses one image,
 * shows it at once, and posts its cropped path as an UPLOAD_HEAD_IMG event, which onEvent passes
 * to the presenter for upload. refreshHeadImgSuccess forwards a non-empty url to changeUserImg,
 * and refreshHeadImg displays a url with a success dialog. The nickname dialog keeps the accepted
 * value in changeDeviceAlias until changeNameSuccess writes it to the screen, and a
 * NEED_UPDATE_USER_INFO event reloads the profile that saveUserInfo fills into the views.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity.personal;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.example.base.base.EventMsg;
import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.UserInfoBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivityPersonalDataBinding;
import com.fenlerix.nengxiaochongclient.ui.model.PersonalDataModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.PersonalDataPresenter;
import com.fenlerix.nengxiaochongclient.ui.view.GlideEngine;
import com.fenlerix.nengxiaochongclient.utils.ImageFileCompressEngine;
import com.fenlerix.nengxiaochongclient.utils.ImageFileCropEngine;
import com.fenlerix.nengxiaochongclient.widget.CommonDialog;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSWarnModalDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnClickListener itself, so the avatar and name rows wired in initListener share one
 * onClick dispatcher.
 */
public class PersonalDataActivity extends BaseActivity<PersonalDataPresenter, PersonalDataModel> implements View.OnClickListener {

    private ActivityPersonalDataBinding mBinding;
    private RxPermissions rxPermissions;
    private List<LocalMedia> picList = new ArrayList<>();
    /**
     * Holds the last bean passed to saveUserInfo, and keeps it even when that bean is null.
     */
    private UserInfoBean.InfoBean userInfo;
    /**
     * Shared by the camera and gallery permission-description listeners. Whichever explanation
     * dialog was created last is the one their onDismiss closes.
     */
    private Dialog galleryDialog;
    /**
     * Starts empty and is written only in the confirm listener of showChangeNickName.
     */
    String changeDeviceAlias = "";
    /**
     * Cropped path of the image most recently chosen from either the camera or the gallery.
     */
    private String avatar;

    @Override
    public ActivityPersonalDataBinding getBinding() {
        // Stored so that every later method reaches the views through mBinding.
        mBinding = ActivityPersonalDataBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // A zero thickness with a transparent color hides the top bar's bottom divider.
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView faceView = mBinding.topBar.setTitle(getString(R.string.personalData));
        faceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        faceView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        // dip2px turns 18 dp into pixels, so the title size follows screen density.
        faceView.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton imageBackButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        // The padding is in raw pixels, not dp: 30 on each side around the back icon.
        imageBackButton.setPadding(30, 30, 30, 30);
        imageBackButton.setOnClickListener(v -> finish());
        // Created here for the camera option in showSimpleBottomSheetList, which uses it only to
        // check whether the permission is already granted and never to request it.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected boolean useEvent(boolean use) {
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.clAddHead.setOnClickListener(this);
        mBinding.clName.setOnClickListener(this);
    }

    /**
     * sticky = true also delivers the latest sticky EventMsg at registration time. Every EventMsg
     * reaches both subscribers, and each one filters by id.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg eventMsg) {
        if (eventMsg.getMsgId() == EventIndex.UPLOAD_HEAD_IMG) {
            // Precondition: the payload under this id must be a String. The picker callbacks below
            // post the cropped image path here.
            String path = (String) eventMsg.getObj();
            Log.e("TAG", "onEvent: ========path=====" + path);
            mPresenter.uploadHeadImg(path);
        }
    }

    @Override
    public void onClick(View v) {
        // Compared through an if-else chain. An id that matches none of the branches does nothing.
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();

        } else if (i == R.id.clAddHead) {
            showSimpleBottomSheetList();

        } else if (i == R.id.clName) {
            showChangeNickName();

        }


    }

    private void showChangeNickName() {
        // Captured before the dialog opens. The confirm listener compares against this snapshot,
        // not against whatever the screen shows later.
        String nickName = mBinding.tvName.getText().toString();
        // Example with the name showing "Tom": submitting "" or "Tom" shows a toast and sends
        // nothing, while "Tommy" is stored, closes the dialog and sends the rename request.
        WSModalDialog.builder(this)
                .setTitle(getString(R.string.changedNickName))
                .setEditable(true)
                .setInputValue(nickName)
                .setMaxLength(20)
                .setPlaceholder(getString(R.string.请输入昵称))
                .setOnConfirmListener((dialog, value) -> {
                    // Stored only after validation because changeNameSuccess shows this field. It
                    // must still hold the submitted value when the server replies.
                    if (TextUtils.isEmpty(value)) {
                        // Returns before dismiss and before the request, so invalid input reaches
                        // neither the field nor the presenter.
                        ToastUtil.showShortToast(mContext, getString(R.string.修改昵称内容不能为空));
                        return;
                    }

                    if (nickName.equals(value)) {
                        ToastUtil.showShortToast(mContext, getString(R.string.新旧昵称重复));
                        return;
                    }
                    changeDeviceAlias = value;
                    dialog.dismiss();
                    mPresenter.changeUserNike(value);

                }).show();
    }

    public void changeNameSuccess() {
        // The reply may arrive after the screen has closed. This check skips touching views or
        // opening a dialog on a dead window.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        mBinding.tvName.setText(changeDeviceAlias);
        WSWarnModalDialog.builder(this)
                .setTitle("修改成功")
                .setMessage("昵称修改成功")
                .setShowCancel(false).show();
    }


    private void showSimpleBottomSheetList() {
        // A new sheet is built on each tap, so the listeners below close over this instance only.
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(PersonalDataActivity.this);
        // Inflated with a null parent. addContentView supplies the layout params instead.
        View view = LayoutInflater.from(PersonalDataActivity.this).inflate(R.layout.pop_photo, null);
        bottomSheet.addContentView(view, new QMUIPriorityLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        TextView tv_pop_taking = view.findViewById(R.id.tv_pop_taking);//拍照
        TextView tv_pop_photo = view.findViewById(R.id.tv_pop_photo);//就从相册选择
        TextView tv_pop_cancel = view.findViewById(R.id.tv_pop_cancel);//取消
        tv_pop_taking.setOnClickListener(v -> {
            bottomSheet.dismiss();
            // Only checks the current grant. When granted, the camera opens at once. Otherwise an
            // explanation dialog comes first, and its confirm opens the camera with a
            // permission-description listener attached.
            if (rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                // Both the compression engine and the crop engine run on the shot, and the result
                // callback reads the crop output.
                PictureSelector.create(this)
                        .openCamera(SelectMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .setCompressEngine(new ImageFileCompressEngine())
                        .setCropEngine(new ImageFileCropEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                Utils.addLog("个人资料onResult: =====拍照========" + result.size());
                                // An empty result, like onCancel, leaves the avatar and avatar
                                // field unchanged.
                                if (result.size() > 0) {
                                    LocalMedia localMedia = result.get(0);
                                    //图片路径
                                    avatar = localMedia.getCutPath();
                                    // Shows the local crop straight away, before any upload
                                    // happens. refreshHeadImg later loads the url it is given into
                                    // the same view.
                                    Glide.with(PersonalDataActivity.this).load(avatar)
                                            .placeholder(R.mipmap.icon_head)
                                            .into(mBinding.ivAddHead);
                                    // Routed through the event bus instead of calling the
                                    // presenter directly. onEvent above receives it on the main
                                    // thread and starts the upload.
                                    EventBusHelper.postEvent(EventIndex.UPLOAD_HEAD_IMG, avatar);
                                }
                            }

                            @Override
                            public void onCancel() {
                                // onCancel Callback
                            }
                        });
                bottomSheet.dismiss();
            } else {
                //记得要去开启权限哦
                WSModalDialog.builder(this)
                        .setTitle(getString(R.string.相机权限使用说明标题))
                        .setMessage(getString(R.string.相机权限使用说明))
                        .setOnConfirmListener((dialog, value) -> {
                            // Same camera pipeline as the granted branch, plus the description
                            // listener that explains the permission while it is being asked for.
                            PictureSelector.create(this)
                                    .openCamera(SelectMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .setCompressEngine(new ImageFileCompressEngine())
                                    .setCropEngine(new ImageFileCropEngine())
                                    .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                                        @Override
                                        public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                                            // The dialog has no buttons, so onDismiss below is
                                            // what closes it.
                                            galleryDialog = new CommonDialog.Builder(fragment.getContext()).setTitle(getString(R.string.相机权限使用说明标题)).setContent(getString(R.string.相机权限使用说明)).noButton().show();
                                            DisplayMetrics dm = new DisplayMetrics();
                                            // Screen width in pixels lets the dialog span the full
                                            // width while pinned to the top.
                                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                                            WindowManager.LayoutParams params = galleryDialog.getWindow().getAttributes();
                                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                            params.width = dm.widthPixels;
                                            params.gravity = Gravity.TOP;
                                            // The modified attributes must be written back for the
                                            // new size and gravity to apply.
                                            galleryDialog.getWindow().setAttributes(params);
                                        }

                                        @Override
                                        public void onDismiss(Fragment fragment) {
                                            // The null check covers onDismiss arriving when no
                                            // description dialog was ever created.
                                            if (galleryDialog != null) {
                                                galleryDialog.dismiss();
                                            }
                                        }
                                    })
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // Same handling as the granted camera path: preview
                                            // the crop, then post it for upload.
                                            if (!result.isEmpty()) {
                                                LocalMedia localMedia = result.get(0);
                                                //图片路径
                                                avatar = localMedia.getCutPath();
                                                Glide.with(PersonalDataActivity.this).load(avatar)
                                                        .placeholder(R.mipmap.icon_head)
                                                        .into(mBinding.ivAddHead);
                                                EventBusHelper.postEvent(EventIndex.UPLOAD_HEAD_IMG, avatar);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                            // onCancel Callback
                                        }
                                    });
                        }).show();
            }

        });
        tv_pop_photo.setOnClickListener(v -> {
            bottomSheet.dismiss();
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                    .setCompressEngine(new ImageFileCompressEngine())
                    .setCropEngine(new ImageFileCropEngine())
                    .setMinSelectNum(1)// 最小选择数量
                    .setMaxSelectNum(1)// 最大图片选择数量
                    .setImageSpanCount(4)// 每行显示个数
                    .isDisplayCamera(false)
                    .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                        @Override
                        public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                            galleryDialog = new CommonDialog.Builder(fragment.getContext()).setTitle(getString(R.string.相册权限使用说明标题)).setContent(getString(R.string.相册权限使用说明)).noButton().show();
                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                            WindowManager.LayoutParams params = galleryDialog.getWindow().getAttributes();
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            params.width = dm.widthPixels;
                            params.gravity = Gravity.TOP;
                            galleryDialog.getWindow().setAttributes(params);
                        }

                        @Override
                        public void onDismiss(Fragment fragment) {
                            if (galleryDialog != null) {
                                galleryDialog.dismiss();
                            }
                        }
                    })
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            Utils.addLog("TAGonResult: =====相册========" + result.size());
                            if (result.size() > 0) {
                                LocalMedia localMedia = result.get(0);
                                //图片路径
                                Log.e("TAG", "onResult: =========getPath======" + localMedia.getPath());
                                Log.e("TAG", "onResult: =========getCutPath======" + localMedia.getCutPath());
                                Log.e("TAG", "onResult: =========getCompressPath======" + localMedia.getCompressPath());
                                Log.e("TAG", "onResult: =========getRealPath======" + localMedia.getRealPath());
                                //图片路径
                                avatar = localMedia.getCutPath();
                                Glide.with(PersonalDataActivity.this).load(avatar)
                                        .placeholder(R.mipmap.icon_head)
                                        .into(mBinding.ivAddHead);
                                EventBusHelper.postEvent(EventIndex.UPLOAD_HEAD_IMG, avatar);
                            }
                        }

                        @Override
                        public void onCancel() {
                            // onCancel Callback
                        }
                    });


        });
        // Cancel only closes the sheet.
        tv_pop_cancel.setOnClickListener(v -> bottomSheet.dismiss());
        bottomSheet.show();
    }


    public void refreshHeadImgSuccess(String url) {
        // An empty or null url stops here, and changeUserImg is not called.
        if (!TextUtils.isEmpty(url)) {
            mPresenter.changeUserImg(url);
        }
    }


    public void refreshHeadImg(String url) {
        if(isFinishing() || isDestroyed()){
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // Replaces the local crop preview shown by the picker callbacks with the image at the
            // given url.
            Glide.with(this).load(url).into(mBinding.ivAddHead);
            WSWarnModalDialog.builder(this)
                    .setTitle("修改成功")
                    .setMessage("头像修改成功")
                    .setShowCancel(false).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Not sticky, unlike onEvent, so only events posted while this screen is registered trigger a
     * reload. For example, VerifyAccountActivity posts NEED_UPDATE_USER_INFO after binding WeChat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(EventMsg msg) {
        if (msg.getMsgId() == EventIndex.NEED_UPDATE_USER_INFO) {
            mPresenter.getUserInfo();
        }

    }


    public void saveUserInfo(UserInfoBean.InfoBean bean) {
        // Assigned before the null check. A null bean clears userInfo but leaves the views as they
        // were.
        userInfo = bean;
        if (bean != null) {
            Log.e("TAG", "saveUserInfo: =========bean=====" + bean.toString());
            // The Glide load is skipped once the activity is finishing or destroyed, but the name
            // and id below are still set.
            if (!isFinishing() && !isDestroyed() && !TextUtils.isEmpty(bean.getAvatar())) {
                Glide.with(mContext)
                        .load(bean.getAvatar())
                        .placeholder(R.mipmap.icon_head)
                        .into(mBinding.ivAddHead);
            }
            mBinding.tvName.setText(!TextUtils.isEmpty(bean.getName()) ? bean.getName() : "");
            // An id of 0 counts as missing and shows an empty field. An id of 1024 shows "1024".
            mBinding.tvAccountId.setText(bean.getId() != 0 ? String.valueOf(bean.getId()) : "");

        }
    }


}
