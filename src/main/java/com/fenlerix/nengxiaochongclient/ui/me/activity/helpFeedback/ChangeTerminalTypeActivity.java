/*
 * Shows the devices of one station, named in the intent, as a list under a top bar titled with the
 * station name. initView reads the stationId and stationName extras, builds the bar and the list,
 * and asks the presenter for the station's devices only when stationId is non-empty. The devices
 * come back through setDataList, which refills the activity's own list and hands it to the
 * adapter. Clicks on the submit button are routed by view id through onClick.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.ResponseDeviceListBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivityChangeTerminalTypeBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.ChangeTerminalTypeAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.ChangeTerminalTypeModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.ChangeTerminalTypePresenter;

import java.util.ArrayList;
import java.util.List;

public class ChangeTerminalTypeActivity extends BaseActivity<ChangeTerminalTypePresenter, ChangeTerminalTypeModel> implements View.OnClickListener {

    private ChangeTerminalTypeAdapter adapter;
    /**
     * Activity-owned copy of the rows; setDataList refills it in place, so the adapter always gets
     * this same list object.
     */
    private List<ResponseDeviceListBean.Data> dataList = new ArrayList<>();
    private ActivityChangeTerminalTypeBinding mBinding;

    @NonNull
    @Override
    public ActivityChangeTerminalTypeBinding getBinding() {
        // initView reaches every view through mBinding, so it relies on this having run first.
        mBinding = ActivityChangeTerminalTypeBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        String stationId = getIntent().getStringExtra("stationId");
        String stationName = getIntent().getStringExtra("stationName");
        //调整导航栏样式
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView qmuiqqFaceView = mBinding.topBar.setTitle(stationName);
        qmuiqqFaceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        qmuiqqFaceView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        qmuiqqFaceView.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton btnBack = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        btnBack.setPadding(30, 30, 30, 30);
        btnBack.setOnClickListener(v -> finish());

        // The button gets the id R.id.tv_right, which is the id onClick tests for in its
        // feedback-record branch.
        Button btn = mBinding.topBar.addRightTextButton(getString(R.string.反馈记录), R.id.tv_right);
        btn.setTextColor(ContextCompat.getColor(mContext, R.color.color1E96FF));
        btn.setTextSize(16);
        mBinding.btnSubmit.setOnClickListener(this::onClick);
        // The check keeps a repeated initView call from replacing the adapter and dropping its
        // rows.
        if (adapter == null) {
            adapter = new ChangeTerminalTypeAdapter();
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.recyclerView.setAdapter(adapter);
        }

        if (!TextUtils.isEmpty(stationId)) {
            // Without a station id nothing is requested, so the list stays empty.
            mPresenter.getStationDeviceList(stationId, 1);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
            finish();


        } else if (id == R.id.tv_right) {//反馈记录
            finish();

        } else if (id == R.id.btnSubmit) {//提交
            changTerminalSubmit();
        }
    }

    private void changTerminalSubmit() {

    }

    public void setDataList(List<ResponseDeviceListBean.Data> dataList) {
        // A null list is ignored and keeps the current rows, while an empty list clears them. The
        // rows are copied, so later changes to the caller's list don't reach the screen. adapter
        // is created in initView, which must run first.
        if (dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            adapter.setList(this.dataList);
        }
    }
}
