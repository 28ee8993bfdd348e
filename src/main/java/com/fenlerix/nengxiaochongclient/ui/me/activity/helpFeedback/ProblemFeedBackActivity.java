/*
 * Collects a feedback report made of one of three category tiles, a phone number, a description
 * and one to six gallery images. The category tap handler stores the chosen name in `opinions`.
 * `submit` checks each input in turn and, if all pass, sends the local image paths to the
 * presenter's upload. `refreshUploadImg` then receives the uploaded image list and sends it with
 * the `opinions`, `phone` and `msg` that `submit` stored, so `submit` must run first.
 * `updateOpinionsSuccess` shows the returned message and closes the screen, while the top-bar text
 * button opens the feedback history list.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.base.utils.Utils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alvevik.quickstart.widget.recyclerview.GridSpaceItemDecoration;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.FeedbackBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivityProblemFeedBackBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.FeedbackTypeAdapter;
import com.fenlerix.nengxiaochongclient.ui.adapter.GridImageAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.ProblemFeedBackModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.ProblemFeedBackPresenter;
import com.fenlerix.nengxiaochongclient.ui.view.FullyGridLayoutManager;
import com.fenlerix.nengxiaochongclient.ui.view.GlideEngine;
import com.fenlerix.nengxiaochongclient.utils.ImageFileCompressEngine;
import com.fenlerix.nengxiaochongclient.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/*
 *  意见反馈页面
 */
public class ProblemFeedBackActivity extends BaseActivity<ProblemFeedBackPresenter, ProblemFeedBackModel> implements View.OnClickListener {

    /**
     * Set in `getBinding`; every view access below goes through it, so `getBinding` must run
     * before `initView` and `initListener`.
     */
    private ActivityProblemFeedBackBinding mBinding;
    /**
     * Kept as a field so `onDismiss` can close the dialog that `onPermissionDescription` created
     * in a separate callback.
     */
    private Dialog galleryDialog;
    /**
     * Current gallery selection, passed back to the picker as preselected data so reopening it
     * shows the earlier picks; each picker result replaces it.
     */
    private List<LocalMedia> picList = new ArrayList<>();
    private FeedbackTypeAdapter typeAdapter;
    /**
     * The three category entries; after any tap exactly one has its selected flag set.
     */
    private List<FeedbackBean> listArr = new ArrayList<>();
    /**
     * Name of the tapped category; stays null until a tile is tapped, which `submit` rejects.
     */
    private String opinions;
    /**
     * Written by `submit` and read later by `refreshUploadImg`, after the images finish uploading.
     */
    private String phone;
    private String msg;
    private RxPermissions rxPermissions;
    private GridImageAdapter mAdapter;

    @Override
    public ActivityProblemFeedBackBinding getBinding() {
        mBinding = ActivityProblemFeedBackBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // A transparent divider color hides the top bar's bottom line.
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.我要反馈));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleView.setTextSize(Utils.dip2px(this, 18));
        //创建一个透明imagebutton
        QMUIAlphaImageButton alphaBtn = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        alphaBtn.setPadding(30, 30, 30, 30);
        alphaBtn.setOnClickListener(v -> finish());
        //右边布局
        Button rightButton = mBinding.topBar.addRightTextButton(getString(R.string.反馈记录), R.id.tv_right);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        rightButton.setTextColor(ContextCompat.getColor(mContext, R.color.color1E96FF));
        rightButton.setOnClickListener(this);
        //反馈类型adapter
        typeAdapter = new FeedbackTypeAdapter();
        mBinding.recyclerType.setAdapter(typeAdapter);
        // Three columns, so the three categories fill one row; the decoration adds 10dp gaps both
        // ways.
        GridLayoutManager typeManager = new GridLayoutManager(this, 3);
        mBinding.recyclerType.addItemDecoration(new GridSpaceItemDecoration(
                3, Utils.dip2px(this, 10),
                Utils.dip2px(this, 10)));
        mBinding.recyclerType.setLayoutManager(typeManager);
        listArr.add(new FeedbackBean(getString(R.string.产品建议)));
        listArr.add(new FeedbackBean(getString(R.string.功能故障)));
        listArr.add(new FeedbackBean(getString(R.string.其他问题)));
        typeAdapter.setList(listArr);
        //提交
        mBinding.btnSubmit.setOnClickListener(this::onClick);

        mBinding.etPhone.getText().toString();
        mBinding.etProblemDescriptionContent.getText().toString();

        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Builds the image grid and its adapter, which `submit` later reads through
        // `mAdapter.getData()`.
        setFeedBackAdapter();
        //类型点选
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Single choice: only the tapped index is marked and its name stored, and all others
            // are cleared. For example, tapping position 1 after position 0 sets item 0 false and
            // item 1 true, and `opinions` becomes the second category name.
            for (int i = 0; i < listArr.size(); ++i) {
                if (position == i) {
                    listArr.get(i).setSele(true);
                    opinions = listArr.get(i).getClassifyName();
                } else {
                    listArr.get(i).setSele(false);
                }
            }
            // Full refresh, because both the old and the new selection change.
            typeAdapter.notifyDataSetChanged();
        });
    }

    //======================================================图片馈adapter===========================================================
    private void setFeedBackAdapter() {
        // Four-column vertical grid of picked images, with 8dp spacing added below.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(manager);
        //添加分割线
        mBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, Utils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // The limit of 6 matches the picker's `setMaxSelectNum(6)`, so the grid and the picker
        // agree.
        mAdapter.setSelectMax(6);
        mBinding.recyclerView.setAdapter(mAdapter);
    }


    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Images only and no camera tile, with Glide loading and file compression; the current
            // picks are preselected.
            PictureSelector.create(ProblemFeedBackActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setCompressEngine(new ImageFileCompressEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(6)
                    .setSelectedData(picList)
                    .isDisplayCamera(false)
                    .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                        @Override
                        public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                            // Shows the album permission explanation as a dialog with no buttons;
                            // its window is then stretched to the screen width and pinned to the
                            // top.
                            galleryDialog = new CommonDialog.Builder(fragment.getContext())
                                    .setTitle(getString(R.string.相册权限使用说明标题))
                                    .setContent(getString(R.string.相册权限使用说明))
                                    .noButton().show();
                            DisplayMetrics metrics = new DisplayMetrics();
                            // Reads the display width so the dialog spans the full screen.
                            getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            WindowManager.LayoutParams params = galleryDialog.getWindow().getAttributes();
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            params.width = metrics.widthPixels;
                            params.gravity = Gravity.TOP;
                            galleryDialog.getWindow().setAttributes(params);
                        }

                        @Override
                        public void onDismiss(Fragment fragment) {
                            // Guards the case where the dismiss callback comes with no dialog
                            // created.
                            if (galleryDialog != null) {
                                galleryDialog.dismiss();
                            }
                        }
                    })
                    .forResult(new OnResultCallbackListener<LocalMedia>() {

                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // Replaces rather than appends, so the grid shows exactly the picker's
                            // returned selection.
                            picList = result;
                            mAdapter.setList(picList);
                            Log.e("TAG", "onResult: =========result======" + result.toString());
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    };


    @Override
    public void onClick(View view) {
        // Routes clicks by view id for the submit button and the history button.
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.btnSubmit) {
            submit();
        } else if (i == R.id.tv_right) {
            startActivity(ProblemFeedBackListActivity.class);
        }
    }

    private void submit() {
        // Checks run in this order: category, phone, description, then images; the first failure
        // shows its message and stops.
        if (TextUtils.isEmpty(opinions)) {
            showMsg(getString(R.string.反馈主题不能为空));
            return;
        }
        // Trimmed, so a phone number of only spaces counts as empty.
        phone = mBinding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsg(getString(R.string.手机号不能为空));
            return;
        }
        msg = mBinding.etProblemDescriptionContent.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            showMsg(getString(R.string.请填写反馈问题的描述));
            return;
        }
        //--------------------------判断是否有图片 在决定是否能调用接口---------
        List<String> pathsList = new ArrayList<>();
        // Keeps only items with a non-empty real path; three picked images with one lacking a path
        // give two upload paths.
        for (LocalMedia localPic : mAdapter.getData()) {
            if (!TextUtils.isEmpty(localPic.getRealPath())) {
                pathsList.add(localPic.getRealPath());
            }
        }
        Log.e("TAG", "submit: ========pathList========" + pathsList.toString());
        // At least one screenshot is required before anything is sent.
        if (pathsList.size() > 0) {
            mPresenter.uploadImgFiles(pathsList);
        } else {
            showMsg(getString(R.string.请上传截图));
        }
    }

    /**
     * 图片上传成功后，提交意见反馈
     *
     * @param imgPathList 上传后的图片列表
     */
    public void refreshUploadImg(List<String> imgPathList) {
        // Uses the category, phone and text that the last successful `submit` stored, with the
        // server-side image list.
        mPresenter.submitOpinions(opinions, phone, msg, imgPathList);
    }

    /**
     * 提交意见反馈成功
     *
     * @param msg 提示信息
     */
    public void updateOpinionsSuccess(String msg) {
        // Shows the presenter's message, then closes the form.
        showMsg(msg);
        finish();
    }

}
