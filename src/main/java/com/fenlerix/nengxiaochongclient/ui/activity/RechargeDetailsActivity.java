/*
 * Shows the details of one charging or discharging order: its ids, status, amounts, start and end
 * times, stop reason, contact phone and process curves. An order id comes from a serialized
 * "DataBean" extra or from notification extras, and is passed to the presenter's getOrderDetail.
 * The public setData method renders an OrderDetailBean. It stores the device type and phone number
 * in fields that the click handlers and the stop-reason lookup read later, and builds either one
 * AC chart or three DC charts. Every chart goes through the same helpers in the same order:
 * legend, X axis, Y axis with its unit label, data, marker, then common settings.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.example.base.MMKVBase;
import com.example.base.utils.TimeUtil;
import com.example.base.utils.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.renveto.sdk.bean.EWSDeviceType;
import com.alvevik.quickstart.utils.AppManager;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.OrderDetailBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivityRechargeDetailsBinding;
import com.fenlerix.nengxiaochongclient.ui.model.RechargeDetailsModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.RechargeDetailsPresenter;
import com.fenlerix.nengxiaochongclient.utils.CopyToClipboard;
import com.fenlerix.nengxiaochongclient.utils.ReflectionUtil;
import com.fenlerix.nengxiaochongclient.utils.Util;
import com.fenlerix.nengxiaochongclient.widget.CustomMarkerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 充电详情 界面
 */
public class RechargeDetailsActivity extends BaseActivity<RechargeDetailsPresenter, RechargeDetailsModel> implements View.OnClickListener {
    /**
     * Set in getBinding, and every other method reads views through it. Those methods therefore
     * need getBinding to have run first.
     */
    private ActivityRechargeDetailsBinding mBinding;
    /**
     * Starts as DC. setData replaces it from the device name. getStopReason and the AC/DC chart
     * choice then read it.
     */
    private EWSDeviceType type = EWSDeviceType.DC;
    /**
     * Line colours by data-set position: index 0 is the first curve, 1 the second, and 2 only the
     * third curve of the AC chart.
     */
    private final int[] colors = new int[]{Color.parseColor("#FF3B87F7"), Color.parseColor("#FFFFB46D"), Color.parseColor("#FFF97EE6")};//设置图表中的线的颜色
    // 联系手机号
    private String phoneNumber;
    private String sourceFormat = "yyyy-MM-dd'T'HH:mm:ss";


    @Override
    public ActivityRechargeDetailsBinding getBinding() {
        mBinding = ActivityRechargeDetailsBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this activity and to the model, so detail requests can go
        // through mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView qmuiQQFaceView = mBinding.topBar.setTitle(getString(R.string.充电详情));
        qmuiQQFaceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        qmuiQQFaceView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        // The title size is 18 passed through Utils.dip2px before it reaches setTextSize.
        qmuiQQFaceView.setTextSize(Utils.dip2px(this, 18));
        //左侧 图标（按钮） 的点击事件
        QMUIAlphaImageButton leftImageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        // A raw pixel padding applied on all four sides of the back button, which enlarges its
        // touch area around the icon.
        int padding = 30;
        leftImageButton.setPadding(padding, padding, padding, padding);
        // The top-bar back button goes through onBack, the same path as the hardware back key in
        // onKeyDown.
        leftImageButton.setOnClickListener(v -> onBack());
        //tradeId 由充电订单跳转
        OrderDetailBean orderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra("DataBean");
        // When the screen is opened from an order, the bean's numeric id is turned into a string
        // and requested. Without the extra, nothing is loaded here.
        if (orderDetailBean != null) {
            getOrderDetail(String.valueOf(orderDetailBean.getId()));
        }
        // Runs after the DataBean check, so an intent that carries both sources triggers two
        // detail requests.
        handleIntent();
        setListeners();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent otherwise keeps returning the intent that first launched the activity, so
        // handleIntent would read stale extras.
        setIntent(intent);
        handleIntent();
    }

    private void handleIntent() {
        //tradeId 由通知栏进入
        if (getIntent() != null) {
            // This local type is the notification kind string, and it shadows the device-type
            // field of the same name.
            String type = getIntent().getStringExtra("notificationType");
            // Only these two notification kinds load an order. Any other value, or a missing
            // extra, leaves the screen unchanged.
            if ("chargeCompleted".equals(type) || "orderPending".equals(type)) {
                String tradeId = getIntent().getStringExtra("tradeId");
                Log.e("RechargeDetailsActivity", "通知tradeId：" + tradeId);
                getOrderDetail(tradeId);
            }
        }
    }

    private void getOrderDetail(String orderDetailBean) {
        // A null or empty id is ignored, so no request reaches the presenter.
        if (!TextUtils.isEmpty(orderDetailBean))
            mPresenter.getOrderDetail(orderDetailBean);
    }

    private void setListeners() {
        // 点击手机号弹出拨打/复制菜单
        mBinding.tvPhoneValue.setOnClickListener(this);
        // 点击眼睛图标切换手机号明文/脱敏显示
        mBinding.ivEye.setOnClickListener(v -> {
            // The selected state of the eye icon is the only record of plain versus masked
            // display. Toggling it and then redrawing keeps the text in step with the icon.
            mBinding.ivEye.setSelected(!mBinding.ivEye.isSelected());
            updatePhoneDisplay();
        });

        // 订单id  充电站名称   设备id  设备别名
        mBinding.tvOrderIdValue.setOnClickListener(this);
        // These value fields, like the phone field, use this activity's onClick. The four here
        // show their full text in a dialog.
        mBinding.tvStationNameValue.setOnClickListener(this);
        mBinding.tvDeviceIdValue.setOnClickListener(this);
        mBinding.tvDeviceNameValue.setOnClickListener(this);
    }

    private void updatePhoneDisplay() {
        // An empty number or the "--" placeholder both show "--", whatever the eye state.
        if (TextUtils.isEmpty(phoneNumber) || "--".equals(phoneNumber)) {
            mBinding.tvPhoneValue.setText("--");
        } else {
            // 根据眼睛图标状态显示脱敏或明文
            if (mBinding.ivEye.isSelected()) {
                // 明文显示
                mBinding.tvPhoneValue.setText(phoneNumber);
            } else {
                // 脱敏显示（前三位****后四位）
                mBinding.tvPhoneValue.setText(maskPhone(phoneNumber));
            }
        }
    }

    /**
     * 脱敏
     *
     * @param phone：手机号
     * @return 前三位****后四位
     */
    private String maskPhone(String phone) {
        // Keeps the first three and last four characters. For example, "12345678901" becomes
        // "123****8901".
        if (phone != null && phone.length() >= 7) {
            return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        }
        // Strings shorter than seven characters, and null, are returned unchanged.
        return phone;
    }

    public void setData(OrderDetailBean orderDetailBean) {
        // A null bean leaves every field as it was.
        if (orderDetailBean == null) return;
        String name = orderDetailBean.getDevice().getName();
        if (TextUtils.isEmpty(name)) {
            // When the device has no name, the value stored under "name" in MMKV is used for both
            // the device type and the device id field.
            name = MMKVBase.getInstance().getString("name");
        }
        DecimalFormat formatter = new DecimalFormat("0.000");
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // Any exception inside this block stops the remaining fields and charts from being filled.
        // It is only printed, so the screen keeps whatever was set before the failing line.
        try {
            //设置订单信息
            type = EWSDeviceType.getInstance(name);
            // Stored for later use by the eye toggle, onCallPhone and makePhoneCall.
            phoneNumber = orderDetailBean.getUser().getPhone();
            // 更新手机号显示
            updatePhoneDisplay();

            mBinding.tvOrderIdValue.setText(orderDetailBean.getOrderId());
            //订单状态 0 创建 1 生效 2 失效 3 待处理 4 结算 5 取消 6 退款 默认 未知
            mBinding.tvOrderStatusValue.setText(getOrderStatus(orderDetailBean.getState()));
            mBinding.tvStationNameValue.setText(orderDetailBean.getDevice().getStation().getName());
            mBinding.tvDeviceIdValue.setText(name);
            mBinding.tvDeviceNameValue.setText(TextUtils.isEmpty(orderDetailBean.getDevice().getAlias()) ? "--" : orderDetailBean.getDevice().getAlias());
            // The plug index is zero-based. Plug 0 shows as "01枪" and plug 1 as "02枪".
            mBinding.tvPlugNameValue.setText("0" + (orderDetailBean.getPlug() + 1) + "枪");

            //充电信息
            mBinding.tvChargeDetails.setText(getString(orderDetailBean.getMode() == 0 ? R.string.充电信息 : R.string.放电信息));
            // 充电时长
            mBinding.tvChargedTime.setText(getString(orderDetailBean.getMode() == 0 ? R.string.充电时长 : R.string.放电时长));
            mBinding.tvChargedTimeValue.setText(Util.convertToHoursAndMinutes(this, orderDetailBean.getTotalTime()));
            // 已充电量
            mBinding.tvChargedAmount.setText(getString(orderDetailBean.getMode() == 0 ? R.string.已充电量 : R.string.已放电量));
            // Energy is shown with three decimals. For example, 12.3456 becomes "12.346" followed
            // by the 度 unit string.
            mBinding.tvChargedAmountValue.setText(formatter.format(orderDetailBean.getTotalEnergy()) + getString(R.string.度));
            // The plug-out time is shown only when its year parses as greater than 2023. Otherwise
            // the field keeps its layout text. A year that fails to parse throws into the catch
            // below.
            if (Integer.parseInt(TimeUtil.convertDateFormat(orderDetailBean.getPlugOutTime(), "yyyy")) > 2023) {
                mBinding.tvPlugOutTimeValue.setText(TimeUtil.convertDateFormat(orderDetailBean.getPlugOutTime(), "yyyy-MM-dd HH:mm"));
            }
            // SOC目标仅放电时显示
            mBinding.groupLimitSoc.setVisibility(orderDetailBean.getMode() == 0 ? View.GONE : View.VISIBLE);
            mBinding.tvLimitSocValue.setText(orderDetailBean.getParam() + "%");
            //停止原因
            String stopCode = getStopReason(type, orderDetailBean.getStopReason());
            // text为空使用 默认的提示文本显示
            mBinding.tvStopReason.setText(TextUtils.isEmpty(orderDetailBean.getStopReasonText()) ? getString(R.string.停止原因) : stopCode);
            // The label shows the default 停止原因 string when getStopReasonText() is empty, and
            // otherwise the text looked up from the numeric code. The value always shows the raw
            // code, so 7 appears as "7".
            mBinding.tvStopReasonValue.setText(orderDetailBean.getStopReason()+"");
            // 订单支付
            mBinding.tvOrderPaymentValue.setText(decimalFormat.format(orderDetailBean.getMode() == 0 ? (orderDetailBean.getTotalMoney().floatValue() - orderDetailBean.getOccupyMoney()) : (orderDetailBean.getTotalMoney().floatValue() + orderDetailBean.getOccupyMoney())));
            // 占枪费用
            mBinding.tvOccupyMoneyValue.setText((orderDetailBean.getMode() == 0 ? "" : "-") + decimalFormat.format(orderDetailBean.getOccupyMoney()));
            // 抵扣金额，充电才有
            mBinding.groupCouponPayment.setVisibility(orderDetailBean.getMode() == 0 ? View.VISIBLE : View.GONE);
            // 实际支付总额
            mBinding.tvActualAmountValue.setText(decimalFormat.format(orderDetailBean.getTotalMoney()));
            //充电开始时间
            String checkDateFormat = Util.isChinese(this) ? "MM月dd日" : "MM-dd";
            // The start day uses "MM月dd日" when Util.isChinese reports Chinese, and "MM-dd"
            // otherwise. The time of day is always "HH:mm".
            mBinding.tvStartDay.setText(TimeUtil.convertDateFormat(orderDetailBean.getStartTime(), checkDateFormat));
            mBinding.tvStartTime.setText(TimeUtil.convertDateFormat(orderDetailBean.getStartTime(), "HH:mm"));
            mBinding.tvStartSoc.setText("SOC：" + orderDetailBean.getStartSOC() + "%");
            //充电结束时间
            if (RechargeRecordActivity.completeOrder.contains(orderDetailBean.getState())) {
                // End day, time and SOC are filled only for states listed in
                // RechargeRecordActivity.completeOrder.
                mBinding.tvEndDay.setText(TimeUtil.convertDateFormat(orderDetailBean.getEndTime(), checkDateFormat));
                mBinding.tvEndTime.setText(TimeUtil.convertDateFormat(orderDetailBean.getEndTime(), "HH:mm"));
                mBinding.tvEndSoc.setText("SOC：" + orderDetailBean.getEndSOC() + "%");
            } else {
                // For unfinished orders only the end SOC is reset to "--". The end day and time
                // keep their previous text.
                mBinding.tvEndSoc.setText("SOC：" + "--");
            }
            //充电过程曲线
            mBinding.tvChargeCurve.setText(getString(orderDetailBean.getMode() == 0 ? R.string.充电过程曲线 : R.string.放电过程曲线));
            //根据设备类型显示交流或直流图表
            if (type.isACoACB()) {
                // AC-type devices get a single combined voltage, current and power chart, and
                // their SOC labels are not made visible here.
                mBinding.clAcChart.setVisibility(View.VISIBLE);
                generateVAChart(orderDetailBean);
            } else {
                // All other types show both SOC labels and the three DC charts.
                mBinding.tvStartSoc.setVisibility(View.VISIBLE);
                mBinding.tvEndSoc.setVisibility(View.VISIBLE);
                mBinding.llDcChart.setVisibility(View.VISIBLE);
                generateVoltageChart(orderDetailBean);
                generateCurrentChart(orderDetailBean);
                generateSocChart(orderDetailBean);
            }

        } catch (Exception e) {
            // The error is only printed, and partially filled fields stay as they are.
            e.printStackTrace();
        }
    }

    /**
     * 获取停止原因
     */
    private String getStopReason(EWSDeviceType type, int stopCode) {

        // The code is zero-padded to three digits. For example, 7 gives "StopReason007DC" when
        // type.isDCoDCB() is true, and "StopReason007AC" otherwise.
        String key = String.format("%03d", stopCode);
        String resourceName = "StopReason" + key + (type.isDCoDCB() ? "DC" : "AC");
        // 查找资源
        int resourceId = getResources().getIdentifier(resourceName, "string", getPackageName());
        // getIdentifier returns 0 when no string resource has that name, so unknown codes fall
        // back to the generic 停止原因 text.
        if (resourceId != 0) {
            return getString(resourceId);
        } else {
            // 默认停止原因
            return getString(R.string.停止原因);
        }
    }

    /**
     * 直流堆图: 充电/放电过程实时电压和需求电压曲线图
     * 直流堆图: 充电/放电过程实时电流和需求电流曲线图
     * 直流堆图: 充电/放电过程SOC和功率曲线图
     */

    // 充电/放电过程实时电压和需求电压曲线图表
    private void generateVoltageChart(OrderDetailBean orderDetailBean) {
        // 获取图表实例
        LineChart chart = mBinding.voltageLineChart;
        // The same RealTimeData supplies the X labels, the axis formatter and the entries. Entry x
        // values are list indexes, so they line up with these labels by position.
        OrderDetailBean.RealTimeData realTimeDataX = orderDetailBean.getRealTimeData();
        List<String> timeList = getXValues(realTimeDataX);

        // Legend, X axis and Y axis are configured before setData.
        setLegend(chart);
        setXAxis(chart, realTimeDataX);
        // Also adds a "（V）" unit TextView into the frame with this id.
        setYAxis(chart, "（V）", R.id.voltage_chart_layout_id);

        // 设置数据
        LineData data = generateVoltageLineData(realTimeDataX);
        // 设置自定义的 MarkerView
        CustomMarkerView mv = new CustomMarkerView(this, timeList, "voltageAndDemand");
        // The marker receives the formatted time list and a key naming which values it shows.
        mv.setChartView(chart);
        chart.setMarker(mv);
        setCommonChart(chart);
        // Data is assigned last, after all the styling.
        chart.setData(data);
    }

    // 充电/放电过程实时电流和需求电流曲线图
    private void generateCurrentChart(OrderDetailBean orderDetailBean) {
        // 获取图表实例
        LineChart chart = mBinding.currentLineChart;
        // Same build order as the voltage chart, with current and demand-current series and an
        // ampere unit label.
        OrderDetailBean.RealTimeData realTimeDataX = orderDetailBean.getRealTimeData();
        List<String> timeList = getXValues(realTimeDataX);
        setLegend(chart);
        setXAxis(chart, realTimeDataX);
        setYAxis(chart, "（A）", R.id.current_chart_layout_id);

        // 设置数据
        LineData data = generateCurrentLineData(realTimeDataX);
        CustomMarkerView mv = new CustomMarkerView(this, timeList, "currentAndDemand");
        mv.setChartView(chart);
        chart.setMarker(mv);
        //图表基本设置
        setCommonChart(chart);
        chart.setData(data);

    }

    // 充电/放电过程SOC和功率曲线图
    private void generateSocChart(OrderDetailBean orderDetailBean) {
        // 获取图表实例
        LineChart chart = mBinding.socLineChart;
        // Same build order, with SOC and power series sharing one left axis labelled "（soc/kW）".
        OrderDetailBean.RealTimeData realTimeDataX = orderDetailBean.getRealTimeData();
        List<String> timeList = getXValues(realTimeDataX);
        setLegend(chart);
        setXAxis(chart, realTimeDataX);
        setYAxis(chart, "（soc/kW）", R.id.soc_chart_layout_id);

        // 设置数据
        LineData data = generateSocLineData(realTimeDataX);
        CustomMarkerView mv = new CustomMarkerView(this, timeList, "socAndPower");
        mv.setChartView(chart);
        chart.setMarker(mv);
        //图表基本设置
        setCommonChart(chart);
        chart.setData(data);
    }

    /**
     * 交流堆图: 充电/放电过程实时电压、电流和功率曲线图
     */
    private void generateVAChart(OrderDetailBean orderDetailBean) {
        // 获取图表实例
        LineChart chart = mBinding.acLineChart;
        // Used only for AC-type devices. Three series share one left axis and one unit label.
        OrderDetailBean.RealTimeData realTimeDataX = orderDetailBean.getRealTimeData();
        List<String> timeList = getXValues(realTimeDataX);
        setLegend(chart);
        setXAxis(chart, realTimeDataX);
        setYAxis(chart, "（V/A/kW）", R.id.chart_layout_id);
        // 设置数据
        LineData data = generateAcLineData(realTimeDataX);
        CustomMarkerView mv = new CustomMarkerView(this, timeList, "voltageAndCurrentAndPower");
        mv.setChartView(chart);
        chart.setMarker(mv);
        //图表基本设置
        setCommonChart(chart);
        chart.setData(data);
    }


    // 填充充电/放电过程实时电压
    private LineData generateVoltageLineData(OrderDetailBean.RealTimeData realTimeDataX) {
        // A null RealTimeData yields an empty LineData, which also keeps getFieldEntryList from
        // being called with null.
        if (realTimeDataX == null) return new LineData();

        // The strings name fields of RealTimeData that are read by reflection. A name that does
        // not match gives an empty list instead of an error.
        List<Entry> voltageValues = getFieldEntryList(realTimeDataX, "voltage");
        List<Entry> demandValues = getFieldEntryList(realTimeDataX, "demandVoltage");

        // The data-set label becomes the legend text for this curve.
        LineDataSet dataSet1 = new LineDataSet(voltageValues, getString(R.string.电压));  // 电压数据
        dataSet1.setColor(colors[0]);  // 设置颜色
        setDateSet(dataSet1);
        // The measured curve uses the first colour and the voltage_gradient fill. The demand curve
        // below uses the second colour and current_gradient.
        setDataSetFill(dataSet1, colors[0], ContextCompat.getDrawable(this, R.drawable.voltage_gradient));

        LineDataSet dataSet2 = new LineDataSet(demandValues, getString(R.string.需求电压));  // 需求电压数据
        dataSet2.setColor(colors[1]);  // 设置颜色
        setDateSet(dataSet2);
        setDataSetFill(dataSet2, colors[1], ContextCompat.getDrawable(this, R.drawable.current_gradient));
        // 将两个数据集传递给 LineData
        return new LineData(dataSet1, dataSet2);
    }

    // 填充充电/放电过程实时电流
    private LineData generateCurrentLineData(OrderDetailBean.RealTimeData realTimeDataX) {
        // Same layout as the voltage data, built from the current and demandCurrent fields.
        if (realTimeDataX == null) return new LineData();
        List<Entry> currentValues = getFieldEntryList(realTimeDataX, "current");
        List<Entry> demandValues = getFieldEntryList(realTimeDataX, "demandCurrent");

        LineDataSet dataSet1 = new LineDataSet(currentValues, getString(R.string.电流));  // 电流数据
        dataSet1.setColor(colors[0]);  // 设置颜色
        setDateSet(dataSet1);
        setDataSetFill(dataSet1, colors[0], ContextCompat.getDrawable(this, R.drawable.voltage_gradient));

        LineDataSet dataSet2 = new LineDataSet(demandValues, getString(R.string.需求电流));  // 需求电流数据
        dataSet2.setColor(colors[1]);  // 设置颜色
        setDateSet(dataSet2);
        setDataSetFill(dataSet2, colors[1], ContextCompat.getDrawable(this, R.drawable.current_gradient));
        // 将两个数据集传递给 LineData
        return new LineData(dataSet1, dataSet2);
    }

    // 充电/放电过程 SOC 和实时功率
    private LineData generateSocLineData(OrderDetailBean.RealTimeData realTimeDataX) {
        // SOC and power are plotted on the same axis scale, with power as the second series.
        if (realTimeDataX == null) return new LineData();

        List<Entry> socValues = getFieldEntryList(realTimeDataX, "soc");
        List<Entry> powerValues = getFieldEntryList(realTimeDataX, "power");

        LineDataSet dataSet1 = new LineDataSet(socValues, getString(R.string.SOC));  // SOC数据
        dataSet1.setColor(colors[0]);  // 设置颜色
        setDateSet(dataSet1);
        setDataSetFill(dataSet1, colors[0], ContextCompat.getDrawable(this, R.drawable.voltage_gradient));

        LineDataSet dataSet2 = new LineDataSet(powerValues, getString(R.string.功率));  // 功率数据
        dataSet2.setColor(colors[1]);  // 设置颜色
        setDateSet(dataSet2);
        setDataSetFill(dataSet2, colors[1], ContextCompat.getDrawable(this, R.drawable.current_gradient));
        // 将两个数据集传递给 LineData
        return new LineData(dataSet1, dataSet2);
    }

    // 交流堆图: 充电/放电过程实时电压、电流和功率曲线图
    private LineData generateAcLineData(OrderDetailBean.RealTimeData realTimeDataX) {
        // Three series built from three reflected fields. The third needs colors[2] and the
        // power_gradient drawable.
        if (realTimeDataX == null) return new LineData();
        List<Entry> voltageValues = getFieldEntryList(realTimeDataX, "voltage");
        List<Entry> currentValues = getFieldEntryList(realTimeDataX, "current");
        List<Entry> powerValues = getFieldEntryList(realTimeDataX, "power");

        LineDataSet dataSet1 = new LineDataSet(voltageValues, getString(R.string.电压));
        dataSet1.setColor(colors[0]);
        setDateSet(dataSet1);
        setDataSetFill(dataSet1, colors[0], ContextCompat.getDrawable(this, R.drawable.voltage_gradient));

        LineDataSet dataSet2 = new LineDataSet(currentValues, getString(R.string.电流));
        dataSet2.setColor(colors[1]);
        setDateSet(dataSet2);
        setDataSetFill(dataSet2, colors[1], ContextCompat.getDrawable(this, R.drawable.current_gradient));

        LineDataSet dataSet3 = new LineDataSet(powerValues, getString(R.string.功率));
        // Only the AC chart uses the third colour.
        dataSet3.setColor(colors[2]);
        setDateSet(dataSet3);
        setDataSetFill(dataSet3, colors[2], ContextCompat.getDrawable(this, R.drawable.power_gradient));

        return new LineData(dataSet1, dataSet2, dataSet3);
    }

    /**
     * Enables touch, drag, scaling and pinch zoom, so the marker views can be shown by touching
     * the chart.
     */
    private void setCommonChart(LineChart chart) {
        chart.getDescription().setEnabled(false);  // 禁用描述文字
        chart.setDrawGridBackground(false);       // 禁用背景网格
        chart.setTouchEnabled(true);              // 启用触摸交互
        chart.setDragEnabled(true);               // 启用拖动
        chart.setScaleEnabled(true);              // 启用缩放
        chart.setPinchZoom(true);
    }

    // 设置曲线颜色 和 下面的渐变填充效果
    private void setDataSetFill(LineDataSet dataSet, int colors, Drawable backgroundColor) {
        // Fill alpha 110 out of 255 is applied together with the colour and gradient drawable
        // given by the caller.
        dataSet.setDrawFilled(true);                // 启用填充
        dataSet.setFillAlpha(110);                  // 设置填充透明度
        dataSet.setFillColor(colors);         // 填充颜色
        dataSet.setFillDrawable(backgroundColor);   // 渐变效果
    }

    // 设置曲线模式
    private void setDateSet(LineDataSet dataSet) {
        // Smooth cubic curves with no point circles or value labels, so dense real-time samples
        // read as a line.
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setLineWidth(2f);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    }

    // 图例设置
    private void setLegend(LineChart chart) {
        // The legend sits at the top right in one horizontal row, with line-shaped keys.
        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);  // 水平排列
        legend.setYOffset(10f);  // 设置图例的Y轴位置，调整为适当的值
    }

    // X轴
    private void setXAxis(LineChart chart, OrderDetailBean.RealTimeData realTimeDataX) {
        // X labels go below the chart in grey, with no vertical grid lines.
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴标签位置
        xAxis.setDrawGridLines(false); // 不绘制 X 轴网格线
        xAxis.setDrawAxisLine(true);   // 绘制 X 轴线
        xAxis.setTextColor(Color.GRAY); // 设置 X 轴标签文字颜色
        // IndexAxisValueFormatter maps each entry's integer x to the label at that list position.
        // The list gets one "HH:mm" label per time string that converts without an exception.
        List<String> xValues = getXValues(realTimeDataX);
        // 设置 X 轴标签格式化器
        IndexAxisValueFormatter valueFormatter = new IndexAxisValueFormatter(xValues);

        xAxis.setValueFormatter(valueFormatter);
    }


    //设置Y轴
    private void setYAxis(LineChart chart, String label, int layoutId) {
        // Only the left axis is styled and used. The right axis is disabled at the end.
        YAxis yAxisLeft = chart.getAxisLeft();
        // 设置网格线样式
        yAxisLeft.setDrawGridLines(true);
        // 设置网格线类型为虚线  enableGridDashedLine(10f, 10f, 0f)：此方法启用虚线网格，参数分别为：
        // 10f：虚线的长度。
        // 10f：虚线的间隔。
        // 0f：虚线的相位（起始偏移量）
        yAxisLeft.enableGridDashedLine(10f, 10f, 0f);

        //Y轴文字颜色
        yAxisLeft.setTextColor(Color.GRAY); // 设置 Y 轴标签文字颜色
        // With granularity enabled, the interval between left-axis labels is kept at no less than
        // 10 units.
        yAxisLeft.setGranularity(10f);
        yAxisLeft.setGranularityEnabled(true);
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Passing true forces exactly six labels, spread evenly between the axis minimum and
        // maximum.
        yAxisLeft.setLabelCount(6, true); //显示个数 true则为标准个数 false则不一定
        // Always passes outside = true, so the unit label is placed from the chart's left edge.
        setYAxisUnit(chart, label, true, layoutId);
        //设置右侧 Y 轴不可见
        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setEnabled(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is handled on key down and consumed, so the default back handling does not also
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Uses AppManager's record of the previous activity. With none, MainActivity is started
     * instead of simply finishing, so the user does not leave the app from this screen.
     */
    private void onBack() {
        // 没有上一个页面时回到主页
        if (AppManager.getAppManager().preActivity() == null) {
            startActivity(MainActivity.class);
        } else {
            finish();
        }
    }

    // 在图表容器中Y轴顶部添加单位文本
    private void setYAxisUnit(LineChart chart, String label, boolean outside, int layoutId) {
        // Each call adds one new unit TextView to the container. It is never added to the chart
        // itself.
        TextView tvYAxis = new TextView(this);
        tvYAxis.setText(label);
        tvYAxis.setTextSize(10);
        tvYAxis.setTextColor(Color.GRAY);

        // 获取LineChart的实际大小
        Rect rect = new Rect();
        // getHitRect gives the chart's bounds in its parent's coordinates, and these are used as
        // margins within the same container.
        chart.getHitRect(rect);

        // 获取TextView的大小
        int width = tvYAxis.getMeasuredWidth();
        // The new TextView has not been measured yet, so its measured size reads 0 here.
        int height = tvYAxis.getMeasuredHeight();

        // 获取LineChart的图例的高度
        int legendHeight = (int) chart.getLegend().mNeededHeight;  // 获取图例的高度

        // 如果TextView的高度为0，则使用默认高度
        if (height == 0) {
            // The fallback height of 10 is subtracted from the top. For example, rect.top 40 with
            // a legend height of 30 gives a top margin of 40 − 10 + 30 = 60.
            height = 10;  // 使用默认值
        }

        // 设置TextView的位置到Y轴顶部并调整Y轴偏移量
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, // 宽度适应内容
                FrameLayout.LayoutParams.WRAP_CONTENT  // 高度适应内容
        );

        // 设置 TextView 的位置
        params.setMargins(
                outside ? rect.left : 0,  // 左侧外部距离
                rect.top - height + legendHeight,  // 将 TextView 放置在 Y 轴顶部，并让它靠近图例
                outside ? 0 : rect.right,  // 右侧外部距离
                0                       // 底部无外部距离
        );

        tvYAxis.setLayoutParams(params);

        // Gravity follows the outside flag: start-aligned when placed from the left edge,
        // end-aligned otherwise.
        if (outside) {
            tvYAxis.setGravity(Gravity.START | Gravity.TOP);
        } else {
            tvYAxis.setGravity(Gravity.END | Gravity.TOP);
        }

        // The layout id must name a FrameLayout that holds the chart, because
        // FrameLayout.LayoutParams are set on the label.
        FrameLayout container = findViewById(layoutId);
        container.addView(tvYAxis);
    }

    // 获取图表的 X 轴值（23:59、23:59、...总次数）
    private List<String> getXValues(OrderDetailBean.RealTimeData realTimeDataX) {
        List<String> xValues = new ArrayList<>();
        if (realTimeDataX != null) {
            List<String> timeData = realTimeDataX.getTime();
            if (timeData != null) {
                for (String time : timeData) {
                    // Each time is converted to "HH:mm" on its own. A time that throws is skipped,
                    // so the label list can be shorter than the time list.
                    try {
                        xValues.add(TimeUtil.convertDateFormat(time, "HH:mm"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Returns an empty list when the data or its time list is null.
        return xValues;
    }

    /**
     * Precondition: realTimeDataX is non-null, because getTime() is called outside the try block.
     */
    private List<Entry> getFieldEntryList(OrderDetailBean.RealTimeData realTimeDataX, String fieldName) {
        List<Entry> entries = new ArrayList<>();
        List<String> timeData = realTimeDataX.getTime();

        try {
            // ReflectionUtil.getField reads the named field, and the result is cast unchecked to a
            // list of floats.
            List<Float> fieldData = (List<Float>) ReflectionUtil.getField(realTimeDataX, fieldName);

            if (timeData != null && fieldData != null) {
                // Pairs stop at the shorter list. For example, five times and three values give
                // three entries at x = 0, 1 and 2.
                int minSize = Math.min(timeData.size(), fieldData.size());
                for (int i = 0; i < minSize; i++) {
                    // The x value is the sample index, not a timestamp. The axis formatter turns
                    // it back into a time label.
                    entries.add(new Entry(i, fieldData.get(i)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entries;
    }

    private String getOrderStatus(int state) {

        String mOrderStatus;

        // States 0 to 6 map to their named strings.
        switch (state) {
            case 0:
                mOrderStatus = getString(R.string.创建);
                break;
            case 1:
                mOrderStatus = getString(R.string.生效);
                break;
            case 2:
                mOrderStatus = getString(R.string.失效);
                break;
            case 3:
                mOrderStatus = getString(R.string.待处理);
                break;
            case 4:
                mOrderStatus = getString(R.string.结算);
                break;
            case 5:
                mOrderStatus = getString(R.string.取消);
                break;
            case 6:
                mOrderStatus = getString(R.string.退款);
                break;
            default:
                // Any other state, including negative values, shows the 未知 string.
                mOrderStatus = getString(R.string.未知);
        }
        return mOrderStatus;
    }

    @Override
    public void onClick(View view) {
        // Assumes that every view registered with this listener is a TextView.
        TextView tv = (TextView) view;
        String content = tv.getText().toString().trim();
        //显示手机号
        if (view.getId() == R.id.tvPhoneValue) {
            // The phone field ignores its displayed text and uses the stored phoneNumber, so a
            // masked display still offers the full number.
            onCallPhone();
        } else {
            // Empty and "--" values open no dialog.
            if (TextUtils.isEmpty(content) || "--".equals(content)) return;
            //显示订单Id  充电站名称  设备Id   设备别名
            new AlertDialog.Builder(this)
                    .setMessage(content)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    private void onCallPhone() {

        // With no usable number, the 未知 message is shown and no sheet opens.
        if (TextUtils.isEmpty(phoneNumber) || "--".equals(phoneNumber)) {
            showMsg(getResources().getString(R.string.未知));
            return;
        }
        // Strips a leading "+86-" from the field itself, so "+86-12345678901" becomes
        // "12345678901" for the sheet, the copy, the dial and later displays.
        if (phoneNumber.startsWith("+86-")) {
            phoneNumber = phoneNumber.substring(4);
        }
        QMUIBottomSheet mQmuiBottomSheet = new QMUIBottomSheet(this);
        // The pop_phone layout must contain tvPhone, tvCall, tvCopy and tvCancel, because each is
        // looked up and used without a null check.
        View popUpView = LayoutInflater.from(this).inflate(R.layout.pop_phone, null);
        mQmuiBottomSheet.addContentView(popUpView, new QMUIPriorityLinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ((TextView) popUpView.findViewById(R.id.tvPhone)).setText(phoneNumber);
        // Dialing and copying each close the sheet after acting.
        popUpView.findViewById(R.id.tvCall).setOnClickListener(v -> {
            makePhoneCall();
            mQmuiBottomSheet.dismiss();
        });
        popUpView.findViewById(R.id.tvCopy).setOnClickListener(v -> {
            // Copies the number with any "+86-" prefix already removed.
            CopyToClipboard.copyToClipboard(getApplicationContext(), phoneNumber);
            mQmuiBottomSheet.dismiss();
        });
        popUpView.findViewById(R.id.tvCancel).setOnClickListener(v -> mQmuiBottomSheet.dismiss());

        mQmuiBottomSheet.show();

    }


    /**
     * 打电话
     */
    private void makePhoneCall() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

}
