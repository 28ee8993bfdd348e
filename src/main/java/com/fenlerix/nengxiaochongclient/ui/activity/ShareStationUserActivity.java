/*
 * Lists the users a station (type 1) or device (type 2) has been shared with, lets each one be
 * removed, and opens HomeShareStationActivity for the same id from a top-bar button. initView
 * reads the title, type and id extras, builds the top bar and adapter, wires the delete click to
 * the presenter, then calls getData. queryDataResult fills the adapter from a fetched list, and
 * its handling depends on the type.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.StationShareUsers;
import com.fenlerix.nengxiaochongclient.databinding.ActivityShareStationUserBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.ShareStationUserAdapter;
import com.fenlerix.nengxiaochongclient.ui.home.HomeShareStationActivity;
import com.fenlerix.nengxiaochongclient.ui.model.ShareStationUserModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.ShareStationUserPresenter;

import java.util.List;

/**
 * 设备共享用户
 */
public class ShareStationUserActivity extends BaseActivity<ShareStationUserPresenter, ShareStationUserModel> implements View.OnClickListener {
    private ActivityShareStationUserBinding mBinding;
    /**
     * 1 means station and 2 means device. Any other value makes getData and deleteItem do nothing,
     * and the title shows the station text for every type except 2.
     */
    private int type;
    /**
     * Id of the shared station or device, from extra "id". Every presenter call and the share
     * screen use it.
     */
    private String id_2;
    private ShareStationUserAdapter adapter;
    /**
     * Text button on the right of the top bar. Whether its text is empty is the only state
     * getDeleteAllType reads.
     */
    private TextView tvRight;

    /**
     * id_1 is stored under "id" and read back into id_2 by initView.
     */
    public static void startActivity(Context context, String title, String id_1, int type) {
        Intent intent = new Intent(context, ShareStationUserActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id_1);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public ActivityShareStationUserBinding getBinding() {
        mBinding = ActivityShareStationUserBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        // Defaults to 2, so a missing extra is treated as a device.
        type = getIntent().getIntExtra("type", 2);
        id_2 = getIntent().getStringExtra("id");
        initTopBar(title);
        adapter = new ShareStationUserAdapter(type);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(adapter);
        // tv_delete must be registered, otherwise the adapter never reports clicks on it to the
        // child click listener.
        adapter.addChildClickViewIds(R.id.tv_delete);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.tv_delete) {
                    // A null item shows the failure message instead of sending a delete.
                    StationShareUsers.Data item = (StationShareUsers.Data) adapter.getItem(position);
                    if (item != null) {
                        deleteItem(String.valueOf(item.getId()));
                    } else {
                        showMsg(getString(R.string.失败));
                    }
                }
            }
        });
        getData();
    }

    private void initTopBar(String title) {
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        // Chosen by type == 2, so every other type gets the station title.
        QMUIQQFaceView tvTitle = mBinding.topBar.setTitle(type == 2 ? R.string.共享设备成员列表 : R.string.共享场站成员列表);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color333));
        tvTitle.setTextSize(Utils.dip2px(this, 18));

        QMUIAlphaImageButton imageBtn = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageBtn.setPadding(30, 30, 30, 30);
        imageBtn.setOnClickListener(v -> finish());
        // Built in code with empty text and a trailing share-code icon, so it shows only the icon.
        tvRight = new TextView(mContext);
        tvRight.setText("");
        tvRight.setTextSize(15);
        tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
        tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_share_code), null);
        tvRight.setCompoundDrawablePadding(Utils.dip2px(mContext, 7));
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.CENTER_VERTICAL);
        params1.rightMargin = Utils.dip2px(mContext, 16);
        tvRight.setLayoutParams(params1);
        // Gives the view the id R.id.tv_right, which onClick matches to open the share screen.
        mBinding.topBar.addRightView(tvRight, R.id.tv_right);
        tvRight.setOnClickListener(this);
    }

    private void deleteItem(String id) {
        // The station and device deletes are separate presenter calls, both keyed by the owning id
        // and the user's id.
        if (type == 1) {
            mPresenter.deleteSharedStationUser(id_2, id);
        } else if (type == 2) {
            mPresenter.deleteSharedDeviceUser(id_2, id);
        }
    }

    public void getData() {
        if (type == 1) {
            mPresenter.getStationShare(id_2);
        } else if (type == 2) {
            mPresenter.getShareDeviceUse(id_2);
        }
    }

    public void queryDataResult(List<StationShareUsers.Data> list) {
        // For stations the first element is dropped, e.g. three entries show entries 1 and 2. The
        // list must then have at least one element, or subList throws.
        if (type == 1) {
            adapter.setList(list.subList(1, list.size()));
        } else if (type == 2) {
            adapter.setList(list);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_right) {
            // Forwards the same id and type, so the share screen works on the station or device
            // listed here.
            HomeShareStationActivity.startActivity(this, id_2, type);
        }
    }

    private void selectDeleteAll() {
        // Redraws tvRight for its current mode: non-empty text gets the select-all label and no
        // icon, while empty text stays empty and gets the modify icon.
        if (getDeleteAllType() > 0) {
            //不是全选
            tvRight.setText(getString(R.string.全选));
            tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else {
            tvRight.setText("");
            tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_modify), null);
        }
    }

    private int getDeleteAllType() {
        // Trimmed text is used, so text made only of whitespace also returns 0.
        if (TextUtils.isEmpty(tvRight.getText().toString().trim())) {
            //全选
            return 0;
        }
        //不是全选
        return 1;
    }
}
