/*
 * Binds one charge or discharge order per row: device, station and product names, plug, start and
 * end times, energy, money, duration, stop reason and order id. Mode 0 selects the charge labels
 * and the theme colour; any other mode selects the discharge ones. convert stores the device type
 * found for the row in ewsDeviceType and passes it to getStopReason. getStopReason builds a string
 * resource name from that type and the reason code, and falls back to the bare code.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.base.MMKVBase;
import com.example.base.utils.TimeUtil;
import com.renveto.sdk.bean.EWSDeviceType;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.OrderDetailBean;
import com.fenlerix.nengxiaochongclient.ui.activity.RechargeRecordActivity;
import com.fenlerix.nengxiaochongclient.utils.Util;

import java.text.DecimalFormat;

public class RechargeRecordAdapter extends BaseQuickAdapter<OrderDetailBean, BaseViewHolder> {

    private EWSDeviceType ewsDeviceType;
    private int type;
    private String name;

    /**
     * The stored name is read once, at construction, so later changes to it are not seen by this
     * adapter.
     */
    public RechargeRecordAdapter(int type) {
        super(R.layout.item_recharge_record);
        this.type = type;
        name = MMKVBase.getInstance().getString("name");
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean item) {
        if (item.getDevice() != null) {
            // Kept in a field and cleared for a row without a device, whose stop reason then
            // shows the raw code.
            ewsDeviceType = EWSDeviceType.getInstance(item.getDevice().getName());
            helper.setText(R.id.tvDeviceName, item.getDevice().getName());
            if (item.getDevice().getStation() != null) {
                helper.setText(R.id.tvStation, item.getDevice().getStation().getName());
            } else {
                helper.setText(R.id.tvStation, "");
            }
            String alias = item.getDevice().getProduct().getName();
            helper.setText(R.id.tvAlias, alias);
        } else {
            ewsDeviceType = null;
            helper.setText(R.id.tvDeviceName, "");
            helper.setText(R.id.tvStation, "");
            helper.setText(R.id.tvAlias, "");
        }
        // The operated mark shows only for operated orders, and its background drawable follows
        // the mode.
        helper.setGone(R.id.operated, !item.isOperated());
        helper.setBackgroundResource(R.id.operated,
                item.getMode() == 0 ? R.drawable.shape_bg_operated_mark : R.drawable.shape_bg_operated_discharge_mark);
        // The plug index is zero-based, so plug 0 shows as 01枪 and plug 1 as 02枪.
        helper.setText(R.id.tvPlugName, "0" + (item.getPlug() + 1) + "枪");
        try {
            String fmTime = TimeUtil.convertDateFormat(item.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            helper.setText(R.id.tvStartTime, fmTime);
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tvStartTime, "");
        }
        // Only orders whose state is in RechargeRecordActivity.completeOrder show a formatted end
        // time; all others show --.
        if (RechargeRecordActivity.completeOrder.contains(item.getState())) {
            try {
                String fmTime = TimeUtil.convertDateFormat(item.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                helper.setText(R.id.tvEndTime, fmTime);
            } catch (Exception e) {
                e.printStackTrace();
                helper.setText(R.id.tvEndTime, "");
            }
        } else {
            helper.setText(R.id.tvEndTime, "--");
        }
        // Energy keeps three decimals and money keeps two, so 12.5 becomes 12.500 and 3.4 becomes
        // 3.40.
        DecimalFormat decimalFormat = new DecimalFormat("0.000");
        DecimalFormat decimalFormat2 = new DecimalFormat("0.00");
        // Each label and colour below is picked by the same mode check, so a row is either all
        // charge or all discharge.
        helper.setText(R.id.tvChargeText, getContext().getString(item.getMode() == 0 ? R.string.已充电量 : R.string.已放电量));
        helper.setText(R.id.tvAmount, decimalFormat.format(item.getTotalEnergy()) + getContext().getString(R.string.度));
        helper.setTextColor(R.id.tvAmount, getContext().getColor(item.getMode() == 0 ? R.color.theme : R.color.themeDischarge));
        helper.setText(R.id.tvCostText, item.getMode() == 0 ? "充电金额" : "放电金额");
        helper.setText(R.id.tvCost, decimalFormat2.format(item.getTotalMoney()) + getContext().getString(R.string.元));
        helper.setTextColor(R.id.tvCost, getContext().getColor(item.getMode() == 0 ? R.color.theme : R.color.themeDischarge));
        helper.setText(R.id.tvChargedTimeText, getContext().getString(item.getMode() == 0 ? R.string.充电时长 : R.string.放电时长));
        helper.setText(R.id.tvChargedTime, Util.convertToHoursAndMinutes(getContext(), item.getTotalTime()));

        String stopText = TextUtils.isEmpty(item.getStopReasonText()) ? String.valueOf(item.getStopReason()) : item.getStopReasonText();
        helper.setText(R.id.tvStopReason, getStopReason(ewsDeviceType, item.getStopReason()));
        helper.setText(R.id.tvOrderId, item.getOrderId());
    }


    /**
     * 构建停止原因文本的字符串资源标识符
     *
     * @param ewsDeviceType 设备类型
     * @param reasonCode 原因代码
     * @return 停止原因文本
     */
    private String getStopReason(EWSDeviceType ewsDeviceType, int reasonCode) {
        // Without a device type no resource can be chosen, so the reason is shown as the bare
        // number.
        if (ewsDeviceType == null) {
            return String.valueOf(reasonCode);
        }
        // The code is padded to three digits, and DC or AC is added by isDCoDCB. Code 7 on a
        // device where isDCoDCB is true gives StopReason007DC.
        String formattedReasonCode = String.format("%03d", reasonCode);
        String deviceSuffix = ewsDeviceType.isDCoDCB() ? "DC" : "AC";
        String resourceName = "StopReason" + formattedReasonCode + deviceSuffix;
        // getIdentifier looks the name up at run time and returns 0 when no such string exists. An
        // unlisted code therefore falls back to its number, for example 7.
        int resourceId = getContext().getResources().getIdentifier(resourceName, "string", getContext().getPackageName());
        return resourceId != 0 ? getContext().getString(resourceId) : String.valueOf(reasonCode);
    }
}
