/*
 * Binds each device in the home list to a row: product image, a status icon on a tinted badge, the
 * alias, an optional plug label, status text in a matching colour, a grey mask and an upgrade red
 * dot. Every status helper reads its fields from the item's clone plug when one is present and
 * from the device itself otherwise. The icon, text and colour lookups each split on isBleOnline:
 * BLE-online items are judged by bleState, bleMode, cc1 and the appointment flag, all others by
 * the server status and mode. The helpers only read the item, so convert can call them in any
 * order.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.base.MMKVBase;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.renveto.sdk.bean.EWSDeviceType;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.ResponseDeviceListBean;
import com.fenlerix.nengxiaochongclient.utils.FirmwaresUtil;

public class HomeDeviceAdapter extends BaseQuickAdapter<ResponseDeviceListBean.Data, BaseViewHolder> {

    private final static int LONG_PRESS_TIMEOUT = 700;

    private QMUIPopup mNormalPopup;

    public HomeDeviceAdapter() {
        // Each row inflates R.layout.item_home_device, and convert looks up its views by id, so
        // the layout must contain every id used below.
        super(R.layout.item_home_device);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ResponseDeviceListBean.Data item) {
        //图像显示
        ImageView ivDevice = helper.getView(R.id.iv_device);
        // The avatar URL is trimmed, so a whitespace-only value counts as empty and gets the
        // default blue icon without a Glide request.
        String imgUrl = item.getProduct().getAvatar().trim();
        if (!TextUtils.isEmpty(imgUrl)) {
            // The same blue icon serves as placeholder and error image, so a recycled row shows
            // the default icon rather than the previous item's image while its own loads or after
            // it fails.
            Glide.with(getContext()).load(imgUrl).placeholder(R.mipmap.icon_device_blue)
                    .error(R.mipmap.icon_device_blue).into(ivDevice);
        } else {
            ivDevice.setImageResource(R.mipmap.icon_device_blue);
        }

        //设备状态图标显示
        ImageView ivStatusIcon = helper.getView(R.id.ivStatusIcon);
        ivStatusIcon.setImageResource(getStatusIcon(item));
        // Only a GradientDrawable background is recoloured; any other background keeps its own
        // colour while the icon above it still changes.
        Drawable drawable = ivStatusIcon.getBackground();
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(getStatusColor(item, false));
        }

        //设备别名显示
        String deviceAlias = TextUtils.isEmpty(item.getAlias()) ? item.getProduct().getName() : item.getAlias();
        // The alias falls back to the product name when it is null or empty.
        helper.setText(R.id.tv_product, deviceAlias);

        //枪别名显示
        if (item.getClonePlug() != null) {
            // Both branches set the visibility, so a recycled row never keeps the plug label of
            // the item bound before it.
            helper.setVisible(R.id.llAliasContent, true);
            // The plug number is zero-based and is shown one-based and two digits wide before the
            // R.string.枪 text: number 0 gives "01", number 11 gives "12".
            String plugAlias = String.format("%02d", item.getClonePlug().getNumber() + 1) + getContext().getString(R.string.枪);
            helper.setText(R.id.plugAliasName, plugAlias);
        } else {
            helper.setGone(R.id.llAliasContent, true);
        }

        //设备状态文字显示
        TextView tvDeviceState = helper.getView(R.id.tvDeviceState);
        // getDeviceState returns a string resource id that is resolved here; the text colour comes
        // from the same helper as the badge, but with isForText true, which only changes the grey
        // chosen for server statuses 0 and 10.
        tvDeviceState.setText(getContext().getString(getDeviceState(item)));
        tvDeviceState.setTextColor(getStatusColor(item, true));

        //设备遮罩显示
        helper.setGone(R.id.maskView, !showMask(item));

        //固件更新判断
        changeUpgradeTip(helper, item);
    }

    /**
     * Shows the red dot only when FirmwaresUtil.is4GUpgradeTimeExceeded accepts the name, the name
     * is non-empty and the version stored under "device4GUpgradeRedDot" plus the name is above the
     * item's softVer; every other case hides it. Example: stored 12 with softVer 10 shows the dot,
     * stored 10 with softVer 10 hides it. With nothing stored, the default 0 hides the dot for any
     * softVer of 0 or more.
     */
    public void changeUpgradeTip(@NonNull BaseViewHolder helper, ResponseDeviceListBean.Data item) {
        String deviceNumber = item.getName();
        if (FirmwaresUtil.is4GUpgradeTimeExceeded(deviceNumber)) {
            if (!TextUtils.isEmpty(deviceNumber)) {
                // The empty-name check runs after FirmwaresUtil.is4GUpgradeTimeExceeded, so that
                // method also receives empty or null names.
                int redDotVersion = MMKVBase.getInstance().getInt("device4GUpgradeRedDot" + deviceNumber, 0);
                helper.setGone(R.id.dotDevice, redDotVersion <= item.getSoftVer());
            } else {
                helper.setGone(R.id.dotDevice, true);
            }
        } else {
            helper.setGone(R.id.dotDevice, true);
        }
    }

    //显示遮罩(离线和禁用状态下）
    private boolean showMask(ResponseDeviceListBean.Data item) {
        // A BLE-online item is never masked, whatever its server status; otherwise the mask shows
        // only for server status 0 or 10.
        if (item.isBleOnline()) return false;
        int deviceStatus = item.getClonePlug() == null ? item.getStatus() : item.getClonePlug().getStatus();
        return deviceStatus == 0 || deviceStatus == 10;
    }

    //获取设备状态文字
    private int getDeviceState(ResponseDeviceListBean.Data item) {
        // Returns a string resource id; whenever isBleOnline is true the BLE path decides, and the
        // server status is ignored.
        return item.isBleOnline() ? getDeviceStateBle(item) : getDeviceStateServer(item);
    }

    //根据服务器获取设备状态文字
    private int getDeviceStateServer(ResponseDeviceListBean.Data item) {
        // Reading from the clone plug when present makes a plug row show that plug's state rather
        // than the whole device's.
        int deviceStatus = item.getClonePlug() == null ? item.getStatus() : item.getClonePlug().getStatus();
        int deviceMode = item.getClonePlug() == null ? item.getMode() : item.getClonePlug().getMode();
        int resId;
        switch (deviceStatus) {
            case 0:
                resId = R.string.离线;
                break;
            case 1:
                resId = R.string.空闲;
                break;
            case 2:
                resId = R.string.预约;
                break;
            case 3:
                resId = R.string.已插枪;
                break;
            case 4:
                // For statuses 4 to 7 the mode picks the resource: mode 0 gives the first, any
                // other mode the second; all other statuses ignore the mode.
                resId = deviceMode == 0 ? R.string.充电中 : R.string.放电中;
                break;
            case 5:
                resId = deviceMode == 0 ? R.string.充电暂停 : R.string.放电暂停;
                break;
            case 6:
                resId = deviceMode == 0 ? R.string.快充完 : R.string.快放完;
                break;
            case 7:
                resId = deviceMode == 0 ? R.string.充电完成 : R.string.放电完成;
                break;
            case 8:
                resId = R.string.启动失败;
                break;
            case 9:
                resId = R.string.故障;
                break;
            case 10:
                resId = R.string.禁用;
                break;
            case 11:
                resId = R.string.升级中;
                break;
            // Any status outside 0 to 11 shows R.string.未知.
            default:
                resId = R.string.未知;
                break;
        }
        return resId;
    }


    //根据蓝牙获取设备状态文字
    private int getDeviceStateBle(ResponseDeviceListBean.Data item) {
        // isAc only gates the appointment branch below.
        boolean isAc = EWSDeviceType.getInstance(item.getName()).isACoACB();

        // The same four reads repeat in the BLE icon and colour helpers, so a change to where one
        // of these fields comes from must be made in all three methods.
        int bleState = item.getClonePlug() == null ? item.getBleState() : item.getClonePlug().getBleState();
        int bleMode = item.getClonePlug() == null ? item.getBleMode() : item.getClonePlug().getBleMode();
        int cc1 = item.getClonePlug() == null ? item.getCc1() : item.getClonePlug().getCc1();
        boolean bleAppointment = item.getClonePlug() == null ? item.isBleAppointment() : item.getClonePlug().isBleAppointment();

        int resId;
        // The cc1 == 0 test runs first, so state 2 with cc1 0 gives R.string.已插枪 even when an
        // appointment is set on an AC device; only state 2 with non-zero cc1 reaches the
        // appointment test, and failing both leaves state 2 to the switch.
        if (bleState == 2 && cc1 == 0) {
            resId = R.string.已插枪;
        } else if (bleState == 2 && bleAppointment && isAc) {
            resId = R.string.预约;
        } else {
            switch (bleState) {
                case 2:
                    resId = R.string.空闲;
                    break;
                case 3:
                    resId = R.string.故障;
                    break;
                case 4:
                    resId = bleMode == 0 ? R.string.充电中 : R.string.放电中;
                    break;
                case 5:
                    resId = bleMode == 0 ? R.string.充电完成 : R.string.放电完成;
                    break;
                // Any state other than 2 to 5, including 0 and 1, shows R.string.在线.
                default:
                    resId = R.string.在线;
                    break;
            }
        }
        return resId;
    }

    //获取图标
    private int getStatusIcon(ResponseDeviceListBean.Data item) {
        return item.isBleOnline() ? getStatusIconBle(item) : getStatusIconServer(item);
    }

    //根据服务器获取图标
    private int getStatusIconServer(ResponseDeviceListBean.Data item) {

        int deviceStatus = item.getClonePlug() == null ? item.getStatus() : item.getClonePlug().getStatus();
        int deviceMode = item.getClonePlug() == null ? item.getMode() : item.getClonePlug().getMode();

        int resId;
        // Statuses 0 and 10 share one icon, 6 and 7 share another, and status 5 uses a single
        // pause icon for both modes; only status 4 depends on the mode.
        switch (deviceStatus) {
            case 0:
            case 10:
                resId = R.mipmap.status_offline;
                break;
            case 1:
                resId = R.mipmap.status_idle;
                break;
            case 2:
                resId = R.mipmap.status_schedule;
                break;
            case 3:
                resId =  R.mipmap.status_plug_in;
                break;
            case 4:
                resId = deviceMode == 0 ? R.mipmap.status_charging : R.mipmap.status_discharging;
                break;
            case 5:
                resId = R.mipmap.status_pause;
                break;
            case 6:
            case 7:
                resId = R.mipmap.status_nearly_finished;
                break;
            case 8:
                resId = R.mipmap.status_fail;
                break;
            case 9:
                resId = R.mipmap.status_error;
                break;
            case 11:
                resId = R.mipmap.status_upgrading;
                break;
            default:
                resId = R.mipmap.status_unknown;
                break;
        }
        return resId;
    }

    //根据蓝牙获取图标
    private int getStatusIconBle(ResponseDeviceListBean.Data item) {
        boolean isAc = EWSDeviceType.getInstance(item.getName()).isACoACB();

        int bleState = item.getClonePlug() == null ? item.getBleState() : item.getClonePlug().getBleState();
        int bleMode = item.getClonePlug() == null ? item.getBleMode() : item.getClonePlug().getBleMode();
        int cc1 = item.getClonePlug() == null ? item.getCc1() : item.getClonePlug().getCc1();
        boolean bleAppointment = item.getClonePlug() == null ? item.isBleAppointment() : item.getClonePlug().isBleAppointment();

        int resId;
        // The precedence matches getDeviceStateBle, so icon and text agree: for state 2, cc1 0
        // wins over an appointment.
        if (bleState == 2 && cc1 == 0) {
            resId = R.mipmap.status_plug_in;
        } else if (bleState == 2 && bleAppointment && isAc) {
            resId = R.mipmap.status_schedule;
        } else {
            switch (bleState) {
                case 3:
                    resId = R.mipmap.status_error;
                    break;
                case 4:
                    resId = bleMode == 0 ? R.mipmap.status_charging : R.mipmap.status_discharging;;
                    break;
                case 5:
                    resId =  R.mipmap.status_nearly_finished;
                    break;
                // State 2 without plug-in or appointment has no case of its own and falls here,
                // sharing the idle icon with every unlisted state.
                default:
                    resId = R.mipmap.status_idle;
                    break;
            }
        }
        return resId;
    }

    //获取状态颜色
    private int getStatusColor(ResponseDeviceListBean.Data item, boolean isForText) {
        // isForText is only passed on; of the two paths, only the server path uses it.
        return item.isBleOnline() ? getStatusColorBle(item, isForText) : getStatusColorServer(item, isForText);
    }

    //根据服务器获取状态颜色
    private int getStatusColorServer(ResponseDeviceListBean.Data item, boolean isForText) {
        int deviceStatus = item.getClonePlug() == null ? item.getStatus() : item.getClonePlug().getStatus();
        int deviceMode = item.getClonePlug() == null ? item.getMode() : item.getClonePlug().getMode();
        int color;
        switch (deviceStatus) {
            case 0:
            case 10:
                // Statuses 0 and 10 are the only ones where isForText matters: text gets the
                // darker grey 89 and the badge the lighter 242, both fully opaque.
                int greyShade = isForText ? 89 : 242;
                color = Color.argb(255, greyShade, greyShade, greyShade);
                break;
            case 1:
                // Status 1 takes the theme colour resource as defined, alpha included.
                color = getContext().getResources().getColor(R.color.theme);
                break;
            case 2:
            case 3:
                // The argb colours here use alpha 153 of 255, about 60% opacity; statuses 2 and 3
                // share the colour that mode 0 gets in statuses 4 to 7.
                color = Color.argb(153, 20, 210, 131);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                color = deviceMode == 0 ? Color.argb(153, 20, 210, 131) : Color.argb(153, 253, 114, 63);
                break;
            case 8:
            case 9:
                color = Color.argb(153, 238, 64, 64);
                break;
            default:
                // Unlisted statuses, including 11, fall to this fallback colour.
                color = Color.argb(153, 209, 57, 237);
                break;
        }
        return color;
    }

    //根据蓝牙获取状态颜色
    private int getStatusColorBle(ResponseDeviceListBean.Data item, boolean isForText) {
        // isForText is unused on the BLE path, so text and badge always get the same colour.
        int color;
        boolean isAc = EWSDeviceType.getInstance(item.getName()).isACoACB();

        int bleState = item.getClonePlug() == null ? item.getBleState() : item.getClonePlug().getBleState();
        int bleMode = item.getClonePlug() == null ? item.getBleMode() : item.getClonePlug().getBleMode();
        int cc1 = item.getClonePlug() == null ? item.getCc1() : item.getClonePlug().getCc1();
        boolean bleAppointment = item.getClonePlug() == null ? item.isBleAppointment() : item.getClonePlug().isBleAppointment();

        if (bleState == 2 && cc1 == 0) {//已插枪
            color = Color.argb(153, 20, 210, 131);
        } else if (bleState == 2 && bleAppointment && isAc) {//预约  空闲状态下预约
            color = Color.argb(153, 20, 210, 131);
        } else {
            switch (bleState) {
                case 2://空闲
                    color = getContext().getResources().getColor(R.color.theme);
                    break;
                case 3:
                    color = Color.argb(153, 238, 64, 64);
                    break;
                case 4:
                case 5:
                    // On the BLE path, states 4 and 5 choose by bleMode: the first colour for
                    // mode 0, the second otherwise.
                    color = bleMode == 0 ? Color.argb(153, 20, 210, 131) : Color.argb(153, 253, 114, 63);
                    break;
                default:
                    // Unlisted states, such as 0, 1 and anything above 5, share the theme colour
                    // with idle state 2.
                    color = getContext().getResources().getColor(R.color.theme);
                    break;
            }
        }
        return color;
    }

    private boolean isEventBeHandled = false;

    private OnItemListener mListener;

    public void setOnItemListener(OnItemListener mListener) {
        this.mListener = mListener;
    }

    public interface OnItemListener {
        boolean onItemLongClick(View view, int pos);

        void onItemClick(View view, int pos);
    }

    private void onTouchListener(View view, ResponseDeviceListBean.Data item) {

        Runnable runnable = () -> {
            if (!isEventBeHandled) {
                if (mListener != null) {
                    isEventBeHandled = mListener.onItemLongClick(view, getItemPosition(item));
                }
            }
        };

        view.setOnTouchListener((view1, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isEventBeHandled = false;
                    view1.postDelayed(runnable, LONG_PRESS_TIMEOUT);
                    break;

                case MotionEvent.ACTION_UP:
                    view1.removeCallbacks(runnable);
                    if (!isEventBeHandled) {
                        isEventBeHandled = true;
                        if (mListener != null) {
                            mListener.onItemClick(view, getItemPosition(item));
                        }
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    if ((Math.abs(motionEvent.getX() - view1.getX()) > 10) ||
                            (Math.abs(motionEvent.getY() - view1.getY()) > 10)) {
                        view1.removeCallbacks(runnable);
                    }
                    break;
            }
            return true;
        });
    }
}
