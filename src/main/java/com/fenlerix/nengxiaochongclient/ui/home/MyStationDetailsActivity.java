/*
 * Shows one station's details: device count, name, address and shared members, and offers
 * switching to another owned station, sharing, renaming and deleting. initView builds the member
 * adapter first. switchStation then saves the chosen stationId to MMKV and requests the station
 * info and its shared users, and the public update methods write results into the binding.
 * stationId is the state every action reads: the popup switcher replaces it, and rename, member
 * removal, share and delete all act on its current value. Removing a member or the station only
 * sends a request; the screen changes later, in refreshDeleteSuccess or deleteStationSuccess.
 */
package com.fenlerix.nengxiaochongclient.ui.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.base.MMKVBase;
import com.example.base.base.EventMsg;
import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfo;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;
import com.fenlerix.nengxiaochongclient.bean.StationShareUsers;
import com.fenlerix.nengxiaochongclient.databinding.ActivityMyStationDetailsBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.MeStationAdapter;
import com.fenlerix.nengxiaochongclient.ui.adapter.MemberUseAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.MyStationDetailsModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.MyStationDetailsPresenter;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStationDetailsActivity extends BaseActivity<MyStationDetailsPresenter, MyStationDetailsModel> implements View.OnClickListener {
    private ActivityMyStationDetailsBinding mBinding;
    /**
     * Source list for the switcher popup. Only entries whose owner ID matches the stored userId
     * are offered there.
     */
    public List<ResponseStationInfoList.StationData> mStationList = new ArrayList<>();
    private QMUIPopup mNormalPopup;
    private String stationId;
    private MemberUseAdapter adapter;
    private int mPosition;


    @Override
    public ActivityMyStationDetailsBinding getBinding() {
        mBinding = ActivityMyStationDetailsBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.我的场站));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleView.setTextSize(Utils.dip2px(this, 18));

        QMUIAlphaImageButton imageBtn = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageBtn.setPadding(30, 30, 30, 30);
        imageBtn.setOnClickListener(v -> finish());

        // The share button is given the id R.id.tv_right, which onClick matches together with
        // clShare.
        QMUIAlphaImageButton shareBtn = mBinding.topBar.addRightImageButton(R.mipmap.icon_share_code, R.id.tv_right);
        shareBtn.setPadding(40, 40, 40, 40);
        shareBtn.setOnClickListener(this);

        mBinding.tvStationSwitchName.setOnClickListener(this);
        mBinding.llStationName.setOnClickListener(this);
        mBinding.llDeviceManage.setOnClickListener(this);
        mBinding.clShare.setOnClickListener(this);
        mBinding.btnDelete.setOnClickListener(this);

        // Runs before switchStation so refreshList has an adapter to fill. While adapter is still
        // null, refreshList drops the rows it receives.
        initAdapter();

        // The station shown comes only from the stationId extra, which is null when the extra is
        // missing.
        stationId = getIntent().getStringExtra("stationId");
        switchStation();
        // Requests page 1 of the station list.
        mPresenter.getStationList(1);
    }

    private void initAdapter() {
        // Builds and wires the adapter once; later calls leave it as it is.
        if (adapter == null) {
            adapter = new MemberUseAdapter();
            mBinding.recyclerViewMember.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.recyclerViewMember.setAdapter(adapter);

            adapter.addChildClickViewIds(R.id.tv_delete);
            adapter.setOnItemChildClickListener((adapter, view, position1) -> {
                if (view.getId() == R.id.tv_delete) {
                    StationShareUsers.Data item;
                    // The row is read from the adapter's data at the clicked position, so the name
                    // in the dialog and the id sent belong to that row.
                    item = (StationShareUsers.Data) adapter.getData().get(position1);
                    // refreshDeleteSuccess reloads the members once the server confirms.
                    mPosition = position1;

                    WSModalDialog.builder(this)
                            .setTitle("移除成员")
                            .setMessage("确认移除成员“" + item.getName() + "”？")
                            .setConfirmText("移除")
                            .setConfirmColor(R.color.delete)
                            .setConfirmBgColor(R.color.colorF2)
                            .setOnConfirmListener((dialog, value) -> {
                                // The row is not removed here. It goes when
                                // refreshDeleteSuccess loads the members again.
                                mPresenter.deleteShareUser(String.valueOf(item.getId()), stationId);
                            }).show();
                }
            });
        }

    }


    /**
     * Fills the device counts, title, names and addresses from one station record. With three
     * devices, both count views show "3" followed by the 个设备 string; a null or empty device list
     * shows "0". An empty name puts the 我的场站 string in the title and leaves both name views blank.
     * An empty address becomes blank text.
     */
    public void updateStationInfo(ResponseStationInfo.Data data) {
        data.getUsers();

        List<?> devices = data.getDevices();
        if (devices == null || devices.isEmpty()) {
            mBinding.tvDeviceCount.setText("0" + getString(R.string.个设备));
            mBinding.tvItemDeviceCount.setText("0" + getString(R.string.个设备));
        } else {
            String count = String.valueOf(devices.size()) + getString(R.string.个设备);
            mBinding.tvDeviceCount.setText(count);
            mBinding.tvItemDeviceCount.setText(count);
        }

        String name = TextUtils.isEmpty(data.getName()) ? getString(R.string.我的场站) : data.getName();
        mBinding.topBar.setTitle(name);
        mBinding.tvStationSwitchName.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());

        mBinding.tvStationName.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
        mBinding.tvStationLocation.setText(TextUtils.isEmpty(data.getMapAddress()) ? "" : data.getMapAddress());
        String address = TextUtils.isEmpty(data.getDetailAddress()) ? "" : data.getDetailAddress();
        mBinding.etInputAddress.setText(address);
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id every click registered in initView, plus the llStationManage click
        // that the popup forwards.
        if (v.getId() == R.id.tvStationSwitchName) {
            showMeStationPop(v);
        } else if (v.getId() == R.id.llStationName) {
            showChangeStationNameDialog();
        } else if (v.getId() == R.id.llDeviceManage) {
            startActivity(new Intent(mContext, DeviceListActivity.class));
        } else if (v.getId() == R.id.btnDelete) {
            // The station is deleted only after confirmation; deleteStationSuccess then closes the
            // screen.
            WSModalDialog.builder(this)
                    .setTitle(getString(R.string.删除场站))
                    .setMessage(getString(R.string.deleteStationContent))
                    .setConfirmText(getString(R.string.delete))
                    .setConfirmColor(R.color.delete)
                    .setConfirmBgColor(R.color.colorF2)
                    .setOnConfirmListener((dialog, value) -> {
                        mPresenter.deleteStation(stationId);
                    }).show();
        } else if (v.getId() == R.id.tv_right || v.getId() == R.id.clShare) {
            // Type 1 opens the share screen for a station rather than a device.
            HomeShareStationActivity.startActivity(mContext, stationId, 1);
        }
    }


    private void showMeStationPop(View view) {
        // A new popup view and adapter are built on each open, so the list reflects mStationList
        // at the moment of the tap.
        View popView = View.inflate(mContext, R.layout.pop_me_station, null);
        RecyclerView recyclerView = popView.findViewById(R.id.recyclerViewStation);
        // Hides the divider and the management row that come with the popup layout.
        popView.findViewById(R.id.viewLine1).setVisibility(View.GONE);
        popView.findViewById(R.id.llStationManage).setVisibility(View.GONE);
        MeStationAdapter adapter = new MeStationAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        LinearLayout llStationManage = popView.findViewById(R.id.llStationManage);

        // The skin value builder is taken from a pool and must be released after use.
        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
        QMUISkinHelper.setSkinValue(popView, builder);
        builder.release();

        // The popup is 190 dp wide, anchored to the tapped view, shifted 40 dp left and dims the
        // screen behind it to 0.3.
        mNormalPopup =
                QMUIPopups.popup(this, QMUIDisplayHelper.dp2px(this, 190))
                        .preferredDirection(1)
                        .view(popView)
                        .edgeProtection(QMUIDisplayHelper.dp2px(this, 20))
                        .offsetX(-QMUIDisplayHelper.dp2px(this, 40))
                        .offsetYIfBottom(QMUIDisplayHelper.dp2px(this, 10))
                        .dimAmount(0.3f)
                        .arrow(false)
                        .animStyle(3)
                        .skinManager(QMUISkinManager.defaultInstance(this))
                        .onDismiss(() -> mNormalPopup.dismiss())
                        .show(view);

        llStationManage.setOnClickListener(this::onClick);

        // Keeps only the stations the current user owns. With no match, the popup list is empty.
        List<ResponseStationInfoList.StationData> filteredList = new ArrayList<>();
        for (int i = 0; i < mStationList.size(); i++) {
            if (isStationOwner(mStationList.get(i))) {
                filteredList.add(mStationList.get(i));
            }
        }

        // filteredList passes through moveTargetToFirst with the current stationId before setList.
        // Whatever order it leaves is both the order shown and the order item clicks index into.
        adapter.moveTargetToFirst(filteredList, stationId);
        adapter.setList(filteredList);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            //切换场站
            mNormalPopup.dismiss();
            // position indexes filteredList, the same list handed to setList, so the tapped row
            // maps to its own station id.
            stationId = filteredList.get(position).getId();
            switchStation();
        });

    }

    /**
     * Compares the userId saved in MMKV with the station's owner ID. A null owner ID gives false.
     */
    private boolean isStationOwner(ResponseStationInfoList.StationData stationData) {
        String currentUserId = MMKVBase.getInstance().getString("userId", "");
        return currentUserId.equals(stationData.getOwnerID());
    }


    /**
     * Stores the id under the stationId key before the requests, then loads the station info and
     * its shared members.
     */
    private void switchStation() {
        MMKVBase.getInstance().put("stationId", stationId);
        mPresenter.getStationInfo(stationId);
        mPresenter.getStationShareUser(stationId);
    }

    /**
     * Ignores a null record; otherwise it does the same as updateStationInfo.
     */
    public void updateStationList(ResponseStationInfo.Data data) {
        if (data == null)
            return;
        updateStationInfo(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        msg.getMsgId();
    }

    @Override
    protected boolean useEvent(boolean b) {
        return true;
    }


    private void showChangeStationNameDialog() {
        // The name is read from the view when the dialog opens, and the new input is compared
        // against this value.
        String stationName = mBinding.tvStationName.getText().toString();
        WSModalDialog.builder(this)
                .setTitle("修改场站名称")
                .setEditable(true)
                .setInputValue(stationName)
                .setMaxLength(20)
                .setPlaceholder("请输入场站名称")
                .setOnConfirmListener((dialog, value) -> {
                    String content = value;
                    // Empty or unchanged input shows a toast and returns before dismiss is called,
                    // so no request is sent.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showShortToast(mContext, getString(R.string.修改昵称内容不能为空));
                        return;
                    } else if (stationName.equals(content)) {
                        ToastUtil.showShortToast(mContext, getString(R.string.新旧昵称重复));
                        return;
                    }


                    dialog.dismiss();
                    // Location and address are sent as they are currently displayed, trimmed, so
                    // the name is the only value the update changes.
                    String location = mBinding.tvStationLocation.getText().toString().trim();
                    String address = mBinding.etInputAddress.getText().toString().trim();
                    mPresenter.putStationInfo(stationId, content, location, address);
                }).show();
    }

    /**
     * Updates all three places that show the name, the same views that updateStationInfo sets.
     */
    public void updateStationName(String stationName) {
        mBinding.tvStationSwitchName.setText(stationName);
        mBinding.tvStationName.setText(stationName);
        mBinding.topBar.setTitle(stationName);
    }


    public void deleteStationSuccess() {
        // Posts REFRESH_STATION_INFO before finishing so that subscribers can reload station data.
        EventBusHelper.postEvent(EventIndex.REFRESH_STATION_INFO);
        finish();
    }


    /**
     * Replaces the member rows rather than appending to them.
     */
    public void refreshList(List<StationShareUsers.Data> list) {
        // A null or empty result shows no rows.
        if (list == null)
            list = new ArrayList<>();
        if (adapter != null) {
            adapter.setList(list);
        }
    }

    public void refreshDeleteSuccess() {
        // The members are loaded again, so the rows shown are exactly those still shared.
        mPresenter.getStationShareUser(stationId);
    }
}
