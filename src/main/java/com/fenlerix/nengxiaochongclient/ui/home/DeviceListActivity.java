/*
 * Lists a station's devices in a RecyclerView and lets the user add, share or delete them.
 * setDataList refills dataList, the list the row handlers index by position, and deleteResult
 * reloads it after a delete. A long press on a row highlights it, blurs the window and opens a
 * popup with share and delete actions; dismissing the popup removes the blur and the highlight.
 * Delete, from the row button or the popup, goes through a confirm dialog before reaching the
 * presenter.
 */
package com.fenlerix.nengxiaochongclient.ui.home;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.ResponseDeviceListBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivityStationManageBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.DeviceListAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.DeviceListModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.DeviceListPresenter;
import com.fenlerix.nengxiaochongclient.utils.BlurryUtils;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;

import java.util.ArrayList;
import java.util.List;

public class DeviceListActivity extends BaseActivity<DeviceListPresenter, DeviceListModel> {
    private ActivityStationManageBinding mBinding;
    /**
     * Holds the latest long-press popup; the blur overlay's click handler dismisses it, so it must
     * be set whenever the overlay is showing.
     */
    private QMUIPopup mNormalPopup;
    private BlurryUtils blurOverlay;
    /**
     * The row handlers read this list by adapter position, so it has to stay in the same order as
     * the rows shown.
     */
    private List<ResponseDeviceListBean.Data> dataList = new ArrayList<>();
    private DeviceListAdapter adapter;

    @Override
    public ActivityStationManageBinding getBinding() {
        mBinding = ActivityStationManageBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        //设置顶部标题
        QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.设备列表));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleView.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton animImageView = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        animImageView.setPadding(30,30,30,30);
        animImageView.setOnClickListener(v -> finish());

        // A 32dp-wide add icon is built in code and put in the top bar, centred vertically with a
        // 12dp right margin and 8dp side padding; it opens the same screen as ivAddStation.
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.add_device);
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Utils.dip2px(mContext, 32), ViewGroup.LayoutParams.MATCH_PARENT);
        ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_VERTICAL);
        ((RelativeLayout.LayoutParams) layoutParams).rightMargin = Utils.dip2px(mContext, 12);
        imageView.setLayoutParams(layoutParams);
        imageView.setPadding(Utils.dip2px(mContext, 8), 0, Utils.dip2px(mContext, 8), 0);
        mBinding.topBar.addRightView(imageView, R.id.tv_right);
        imageView.setOnClickListener(v -> startActivity(AddDeviceActivity.class));

        // The overlay covers the whole decor view; tapping it closes the popup, whose dismiss
        // callback then removes the blur.
        blurOverlay = new BlurryUtils(this, getWindow().getDecorView());
        blurOverlay.setOnClickListener(v -> mNormalPopup.dismiss());

        // The null check keeps the adapter and its handlers from being set up twice.
        if (adapter == null) {
            adapter = new DeviceListAdapter();
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.recyclerView.setAdapter(adapter);
            adapter.addData(dataList);
            adapter.addChildClickViewIds(R.id.tvDelete);
            // The position comes from the adapter, but the row is read from dataList, so the two
            // must hold the same rows.
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                ResponseDeviceListBean.Data data = dataList.get(position);
                if (view.getId() == R.id.tvDelete) {
                    showDeleteDialog(data);
                }
            });
            adapter.addChildLongClickViewIds(R.id.clContent);
            // Returning true consumes the long press.
            adapter.setOnItemChildLongClickListener((adapter, view, position) -> {
                showModifyDevicePop(view, dataList.get(position));
                return true;
            });
        }

        mBinding.ivAddStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AddDeviceActivity.class);
            }
        });
    }

    /**
     * The adapter must already exist, so this only works after initView. A null argument leaves an
     * empty list, and the same list object is handed to the adapter.
     */
    public void setDataList(List<ResponseDeviceListBean.Data> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        adapter.setList(dataList);
    }

    public void deleteResult() {
        // Refetches the whole list instead of removing the deleted row locally.
        mPresenter.getStationDeviceList(1);
    }


    /**
     * The row width is read first because the popup's horizontal offset depends on it. The alias
     * and station rows are hidden, and handlers are attached only to share and delete.
     */
    private void showModifyDevicePop(View view, ResponseDeviceListBean.Data data) {
        int viewWidth = view.getWidth();
        onPopupShow(view);
        blurOverlay.showBlur(view,null);
        @SuppressLint("InflateParams") View inflate = View.inflate(this, R.layout.pop_home_modify_device, null);
        LinearLayout floatWindow = inflate.findViewById(R.id.llShareDevice);
        LinearLayout deleteDevice = inflate.findViewById(R.id.llDeleteDevice);
        LinearLayout llChangeDeviceAlias = inflate.findViewById(R.id.llChangeDeviceAlias);
        LinearLayout llChangeDeviceStation = inflate.findViewById(R.id.llChangeDeviceStation);
        llChangeDeviceAlias.setVisibility(View.GONE);
        llChangeDeviceStation.setVisibility(View.GONE);
        // 若开启皮肤，则请在 inflate 布局后调用以下代码，将 root view 及其内部的 child view 的所有皮肤属性取出来保存到mSkinManager 里（注意：tag 要写为 SKIN_TAG_KEY 的值）
        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
        QMUISkinHelper.setSkinValue(inflate, builder);
        builder.release();
        int popupWidth = QMUIDisplayHelper.dp2px(this, 170);
        //根据弹窗宽度 popupWidth 和view的宽度 viewWidth 计算水平偏移
        int offsetX1 = -(viewWidth-popupWidth)/2;
        int offsetX = offsetX1;
        //修改默认属性
        mNormalPopup = QMUIPopups.popup(this, popupWidth) //将宽度修改为需求的宽度
                .preferredDirection(1)
                .view(inflate)
                .edgeProtection(QMUIDisplayHelper.dp2px(this, 20))
                .offsetX(offsetX) //修改坐标根据需求而定
                .offsetYIfBottom(QMUIDisplayHelper.dp2px(this, 10)) //修改坐标根据需求而定
                .offsetYIfTop(QMUIDisplayHelper.dp2px(this, 10)) //修改坐标根据需求而定
                .arrow(false)
                .animStyle(1)
                .skinManager(QMUISkinManager.defaultInstance(this))
                .shadow(true)
                .onDismiss(() -> {
                    blurOverlay.dismissBlur();
                    mNormalPopup.dismiss();
                    onPopupHide(view);
                })
                .show(view);

        floatWindow.setOnClickListener(v -> onShare(data.getId()));
        deleteDevice.setOnClickListener(v -> showDeleteDialog(data));
    }


    private void onPopupShow(View view) {
        // A white fill with 20dp corners highlights the pressed row. onPopupHide removes it by
        // setting the background to null, so any background the row had before is not restored.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setCornerRadius(QMUIDisplayHelper.dpToPx(20));
        view.setBackground(gradientDrawable);
    }

    private void onPopupHide(View view) {
        view.setBackground(null);
    }
    private void onShare(int deviceId) {
        // The id is passed as text along with 2, then the popup is dismissed so its callback
        // clears the blur.
        HomeShareStationActivity.startActivity(mContext, ""+deviceId, 2);
        if (mNormalPopup != null) {
            mNormalPopup.dismiss();
        }
    }

    public void showDeleteDialog(ResponseDeviceListBean.Data data) {
        // Shows the alias when one is set, otherwise the device name.
        String deviceName = TextUtils.isEmpty(data.getAlias()) ? data.getName() : data.getAlias();
        WSModalDialog.builder(this)
                .setTitle("删除设备")
                .setMessage("确认删除设备“" + deviceName + "”？")
                .setConfirmText(getString(R.string.delete))
                .setConfirmColor(R.color.delete)
                .setConfirmBgColor(R.color.colorF2)
                .setOnConfirmListener((dialog, view) -> {
                    // The id is sent to the presenter as a string.
                    String deviceId = data.getId() + "";
                    Log.e("TAG", "deleteDevice: =======id=======" + deviceId);
                    mPresenter.deleteDeviceToStation(deviceId);
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initView created the overlay; nulling the field
        // afterwards stops any later use.
        if (blurOverlay != null) {
            blurOverlay.destroy();
            blurOverlay = null;
        }
    }


}
