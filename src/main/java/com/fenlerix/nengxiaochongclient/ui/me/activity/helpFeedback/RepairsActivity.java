/*
 * Collects a repair request made of a typed station or type text, a problem description and one to
 * six gallery images. `submit` trims and checks the two text fields, gathers the images' real
 * paths and asks the presenter to upload them, or prompts for a screenshot if none exist.
 * `refreshUploadImgs` receives the uploaded image list and submits it with the `selectStation` and
 * `content` that `submit` stored, so it depends on a prior `submit`. The top-bar text button opens
 * the repair history screen.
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
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityRepairsBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.GridImageAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.RepairsModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.RepairsPresenter;
import com.fenlerix.nengxiaochongclient.ui.view.FullyGridLayoutManager;
import com.fenlerix.nengxiaochongclient.ui.view.GlideEngine;
import com.fenlerix.nengxiaochongclient.utils.ImageFileCompressEngine;
import com.fenlerix.nengxiaochongclient.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class RepairsActivity extends BaseActivity<RepairsPresenter, RepairsModel> implements View.OnClickListener {
    /**
     * Set in `getBinding`; all view access goes through it, so it must exist before `initView` and
     * `initListener`.
     */
    private ActivityRepairsBinding mBinding;
    /**
     * Held so `onDismiss` can close the dialog that `onPermissionDescription` built.
     */
    private Dialog galleryDialog;
    /**
     * Current gallery selection; it is preselected when the picker reopens and replaced by each
     * result.
     */
    private List<LocalMedia> picList = new ArrayList<>();
    /**
     * Trimmed text of `ivChangeTer`, stored by `submit` for the later `submitOpinions` call.
     */
    private String selectStation;
    private RxPermissions rxPermissions;
    private GridImageAdapter mAdapter;
    /**
     * Trimmed description, stored by `submit` and sent once the images upload.
     */
    private String content;

    @Override
    public ActivityRepairsBinding getBinding() {
        mBinding = ActivityRepairsBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.repairs));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleView.setTextSize(Utils.dip2px(this, 18));
        //创建一个透明imagebutton
        QMUIAlphaImageButton alphaBtn = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        alphaBtn.setPadding(30, 30, 30, 30);
        alphaBtn.setOnClickListener(v -> finish());
        //右边布局
        Button rightButton = mBinding.topBar.addRightTextButton(getString(R.string.historyRepairs), R.id.tv_right);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        rightButton.setTextColor(ContextCompat.getColor(mContext, R.color.color1E96FF));
        rightButton.setOnClickListener(this);
        rxPermissions = new RxPermissions(this);
        // The image grid is built during `initView`, so `mAdapter` exists before any submit.
        setFeedBackAdapter();
    }

    @Override
    public void initListener() {
        super.initListener();
        //提交
        mBinding.btnSubmit.setOnClickListener(this::onClick);
    }

    private void setFeedBackAdapter() {
        // Four-column vertical grid of picked images, with 8dp spacing added below.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(manager);
        //添加分割线
        mBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, Utils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // The limit of 6 matches the picker's maximum, so the grid and the picker agree.
        mAdapter.setSelectMax(6);
        mBinding.recyclerView.setAdapter(mAdapter);
    }


    /**
     * Runs when the grid's add cell is tapped and opens the gallery picker.
     */
    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Images only and no camera tile, one to six picks, Glide loading and file
            // compression; the current picks are preselected.
            PictureSelector.create(RepairsActivity.this)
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
                            // Shows the album permission explanation with no buttons, then widens
                            // it to the screen width and docks it at the top.
                            galleryDialog = new CommonDialog.Builder(fragment.getContext())
                                    .setTitle(getString(R.string.相册权限使用说明标题))
                                    .setContent(getString(R.string.相册权限使用说明))
                                    .noButton().show();
                            DisplayMetrics metrics = new DisplayMetrics();
                            // Screen width taken from the display metrics, used as the dialog
                            // width.
                            getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            WindowManager.LayoutParams params = galleryDialog.getWindow().getAttributes();
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            params.width = metrics.widthPixels;
                            params.gravity = Gravity.TOP;
                            galleryDialog.getWindow().setAttributes(params);
                        }

                        @Override
                        public void onDismiss(Fragment fragment) {
                            // Skips dismissal when no explanation dialog was ever created.
                            if (galleryDialog != null) {
                                galleryDialog.dismiss();
                            }
                        }
                    })
                    .forResult(new OnResultCallbackListener<LocalMedia>() {

                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // The returned list replaces the old selection rather than adding to
                            // it.
                            picList = result;
                            mAdapter.setList(picList);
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
        int i = view.getId();
        // Only the history button and submit are routed here; the back button finishes through its
        // own lambda.
        if (i == R.id.tv_right) {
            startActivity(HistoryRepairActivity.class);
        } else if (i == R.id.btnSubmit) {
            submit();
        }
    }

    private void submit() {
        // An empty or whitespace-only entry is rejected with the type prompt before the
        // description is read.
        selectStation = mBinding.ivChangeTer.getText().toString().trim();
        if (TextUtils.isEmpty(selectStation)) {
            showMsg(getString(R.string.请输入反馈类型));
            return;
        }
        // Trimmed, so a description of only spaces is refused.
        content = mBinding.tvProblemDescriptionContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showMsg(getString(R.string.请描述报修问题详情));
            return;
        }
        List<String> pathList = new ArrayList<>();
        // Items without a real path are skipped; two picks with one missing a path give a single
        // upload path.
        for (LocalMedia localPic : mAdapter.getData()) {
            if (!TextUtils.isEmpty(localPic.getRealPath())) {
                pathList.add(localPic.getRealPath());
            }
        }
        // Uploads only when at least one path exists; otherwise the user is asked for a
        // screenshot.
        if (pathList.size()>0) {
            Log.e("TAG", "******okhttp******: ======uploadImgFiles======"+pathList );
            mPresenter.uploadImgRepairsFiles(pathList);
        } else {
            showMsg(getString(R.string.请上传截图));
        }
    }

    /**
     * 图片上传成功后，提交报修信息
     *
     * @param imgList 上传后的图片列表
     */
    public void refreshUploadImgs(List<String> imgList) {
        Log.e("TAG", "submit: ======submitOpinions======" );
        // Sends the stored station text and description along with the uploaded image list.
        mPresenter.submitOpinions(selectStation, content, imgList);
    }
}
