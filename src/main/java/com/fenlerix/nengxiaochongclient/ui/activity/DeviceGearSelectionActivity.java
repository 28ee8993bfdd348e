/*
 * Presents gear options as a single-choice list: tapping an unchecked row checks it and unchecks
 * every other checked row. It reuses the station-management layout and hides that layout's
 * add-station icon. The isCheck flag on each DeviceGearBean is the only selection state kept, and
 * no data is loaded into the adapter in this class.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.DeviceGearBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivityStationManageBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.GearSelectionAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.DeviceGearSelectionModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.DeviceGearSelectionPresenter;

public class DeviceGearSelectionActivity extends BaseActivity<DeviceGearSelectionPresenter, DeviceGearSelectionModel> {
    private ActivityStationManageBinding mBinding;
    private GearSelectionAdapter adapter;

    @Override
    public ActivityStationManageBinding getBinding() {
        return mBinding = ActivityStationManageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.挡位选择));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleView.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton backButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        backButton.setPadding(30, 30, 30, 30);
        backButton.setOnClickListener(view -> finish());

        // The layout's add-station icon is hidden on this screen.
        mBinding.ivAddStation.setVisibility(View.GONE);
        // The null check installs the layout manager, the adapter and the click listener only
        // once.
        if(adapter==null){
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            adapter=new GearSelectionAdapter();
            mBinding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    DeviceGearBean bean = (DeviceGearBean) adapter.getData().get(position);
                    // Tapping the row that is already checked returns early, so tapping it again
                    // cannot clear the selection.
                    if(bean.isCheck){
                        return;
                    }
                    // Every other row is checked in turn instead of tracking the last index, so
                    // even several checked rows end up as one; with row 1 checked, a tap on row 3
                    // unchecks 1, checks 3 and notifies both positions.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        DeviceGearBean other = (DeviceGearBean) adapter.getData().get(i);
                        if (i != position && other.isCheck) {
                            other.isCheck = false;
                            // Only rows whose flag actually changed are notified, each with its
                            // bean passed as the payload.
                            adapter.notifyItemChanged(i, other);
                        }
                    }
                    bean.isCheck = true;
                    adapter.notifyItemChanged(position,bean);
                }
            });
        }
    }
}
