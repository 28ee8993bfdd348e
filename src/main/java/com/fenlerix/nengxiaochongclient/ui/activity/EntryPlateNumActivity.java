/*
 * Lets the user type a licence plate on a popup plate keyboard, choose new-energy or fuel vehicle
 * type, and submit the plate either to the charger over Bluetooth or to the server through the
 * presenter. initView reads the device address, id, plug number, device name and existing plate
 * list from the launch intent. onSubmit picks the channel from the BLE connection state for that
 * address. A Bluetooth reply arrives in onCharacterCallback, which filters it by address and plug,
 * parses it, then shows the result dialog. The activity registers itself as the BleHelper callback
 * in initView and onResume and clears it in onPause, so replies reach it while it is resumed.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.wandersnail.ble.Device;

import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.PopupKeyboard;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.renveto.sdk.bean.EWSDeviceType;
import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.ble.ControllerResponse;
import com.renveto.sdk.ble.WSRealTimeData;
import com.renveto.sdk.factory.WSMessageFactory;
import com.renveto.sdk.utils.WSBleData;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.ble.BleHelper;
import com.fenlerix.nengxiaochongclient.ble.callback.OnCharacterCallback;
import com.fenlerix.nengxiaochongclient.databinding.ActivityEntryPlateNumBinding;
import com.fenlerix.nengxiaochongclient.ui.model.EntryPlateNumModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.EntryPlateNumPresenter;
import com.fenlerix.nengxiaochongclient.widget.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Implements OnCharacterCallback so BleHelper can hand the raw characteristic bytes of each
 * notification to onCharacterCallback.
 */
public class EntryPlateNumActivity extends BaseActivity<EntryPlateNumPresenter, EntryPlateNumModel> implements View.OnClickListener, OnCharacterCallback {
    private static final String TAG = "EntryPlateNumActivity";
    private ActivityEntryPlateNumBinding mBinding;
    private String address;
    /**
     * Sent to the presenter as a string key by addPlateNumberServer; defaults to -1 when the extra
     * is absent.
     */
    private int id;
    /**
     * -1 means no plug was given; getPlugNo and isCurrentPlug both handle that value specially.
     */
    private int plugNo;
    /**
     * Passed to EWSDeviceType to choose between the DC and AC plate commands in addPlateNumber.
     */
    private String deviceName;
    /**
     * Mirrors the keyboard's current plate type through setVehicleTypeValue; the vehicle-type
     * sheet reads it to decide whether a switch is needed.
     */
    private boolean isNewEnergyType = true;   //是否是新能源类型
    /**
     * 选择车型弹框
     */
    private QMUIBottomSheet bottomSheet;
    private PopupKeyboard mPopupKeyboard;
    /**
     * Every argument goes into an extra under the key that initView reads back; plateList should
     * hold the plates already stored, because the server call resends the whole list with the new
     * plate appended.
     */
    public static void startActivity(Context context, String address,int id, int plugNo, String deviceName, ArrayList<String> plateList) {
        Intent intent = new Intent(context, EntryPlateNumActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("id", id);
        intent.putExtra("plugNo", plugNo);
        intent.putExtra("deviceName", deviceName);
        intent.putStringArrayListExtra("plateList", plateList);
        context.startActivity(intent);
    }
    @Override
    public ActivityEntryPlateNumBinding getBinding() {
        // The binding is cached in mBinding; every later method reaches its views through this
        // field.
        mBinding = ActivityEntryPlateNumBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Replaced by the intent extra in initView; addPlateNumberServer encodes each entry.
     */
    private List<String> plateList = new ArrayList<>();

    @Override
    public void initView() {
        QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.添加车辆));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleView.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton imageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageButton.setPadding(30, 30, 30, 30);
        imageButton.setOnClickListener(v -> finish());

        address = getIntent().getStringExtra("address");
        id = getIntent().getIntExtra("id", -1);
        plugNo = getIntent().getIntExtra("plugNo", -1);
        deviceName = getIntent().getStringExtra("deviceName");
        // Overwrites the empty list created at declaration with the list passed by startActivity.
        plateList = getIntent().getStringArrayListExtra("plateList");
        mBinding.clVehicleType.setOnClickListener(this::onClick);
        mBinding.btnSubmit.setOnClickListener(this::onClick);
        mBinding.tvThink.setOnClickListener(this::onClick);

        // The keyboard is bound to inputView with this activity as host, so typed characters fill
        // the plate fields.
        mPopupKeyboard=new PopupKeyboard(this);
        //设置一次车牌号组件 → 绑定键盘依赖关系 及  监听输入状态的变化
        mPopupKeyboard.attach(mBinding.inputView, this);

        //不显示按键气泡
        mPopupKeyboard.getKeyboardView().setShowBubble(false);
        //隐藏确定键
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(true);
        //开启键盘输入控制器，处理车牌输入交互逻辑控制、已选省份颜色切换逻辑实现等。
        mPopupKeyboard.getController()
                .setDebugEnabled(true)
                .setSwitchVerify(false)        //不开启识别切换验证
                .bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(mBinding.inputViewBtn) {
                    @Override
                    public void onNumberTypeChanged(boolean isNEV) {
                        // Called whenever the keyboard switches plate type through inputViewBtn,
                        // so the label and isNewEnergyType always follow the keyboard.
                        setVehicleTypeValue(isNEV);
                    }
                });

        // Registers this activity to receive BLE characteristic data from the shared BleHelper.
        BleHelper.getInstance().setCallback(this);
    }

    /**
     * 显示车辆类型
     *
     * @param isNewEnergyType
     */
    private void setVehicleTypeValue(boolean isNewEnergyType) {
        this.isNewEnergyType = isNewEnergyType;
        // Shows the new-energy label when true and the fuel-vehicle label when false.
        mBinding.tvVehicleTypeValue.setText(isNewEnergyType ? R.string.新能源 : R.string.油车);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 直接点亮第一个车牌按键
        mBinding.inputView.performFirstFieldView();
        // Registers again on every resume because onPause clears the callback.
        BleHelper.getInstance().setCallback(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the callback so BLE data is not delivered while the screen is paused.
        BleHelper.getInstance().setCallback(null);
    }

    public boolean isBleConnState() {
        // Asks BleHelper about the stored address; onSubmit and getPlugNo both depend on this
        // value.
        return BleHelper.getInstance().getConnectionState(address);
    }

    /**
     * 获取当前插口号
     */
    private int getPlugNo() {
        // With no plug given the plug is 1 while the link to address is up and 0 otherwise; a
        // given plug, such as 2, is returned as is.
        if (plugNo == -1) {
            return isBleConnState() ? 1 : 0;
        }
        return plugNo;
    }

    private boolean isCurrentPlug(int responsePlugNum) {
        // plugNo -1 accepts a reply from any plug; otherwise only an exact match passes, so plugNo
        // 2 accepts only a response byte of 2.
        return -1 == plugNo || responsePlugNum == plugNo;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clVehicleType) {   //选择车辆类型，弹框
            showVehicleSelecte();
        } else if (v.getId() == R.id.btnSubmit) {   //提交
            // Only a complete plate is submitted; the log line below runs either way, printing the
            // number and the completed flag.
            boolean completed = mBinding.inputView.isCompleted(); //检查车牌是否完整
            String number = mBinding.inputView.getNumber(); //获取完整车牌号
            if (completed) {
                onSubmit(number);
            }

            Log.e(TAG, "车牌号: " + number + completed);
        } else if (v.getId() == R.id.tvThink) {   // 暂时不添加
            finish();
        }
    }

    private void onSubmit(String plate) {
        // A live BLE link to the device sends the plate to the charger; without one the plate goes
        // to the server.
        if (isBleConnState()) {
            addPlateNumber(plate);
        } else {
            addPlateNumberServer(plate);
        }
    }

    @Override
    public void onCharacterCallback(Device device, UUID serviceUuid, UUID characteristicUuid, byte[] value) {
        // An empty address turns off the device filter, so data from any device is processed.
        if (!TextUtils.isEmpty(address)) {
            if (!device.getAddress().equals(address)) return;
        }
        // 判断插口号
        if (-128 == value[2]) {
            // When byte 2 is -128, the plug number sits at index 94 and is checked only if the
            // frame is longer than 94 bytes; shorter frames of this kind pass the check.
            if (value.length > 94 && !isCurrentPlug(value[94]))
                return;
        } else if (!isCurrentPlug(value[7])) {
            return;
        }

        // Frames the factory cannot turn into a message are ignored.
        IWSMessage msg = WSMessageFactory.createBleData(value);
        if (msg == null) {
            return;
        }
        // Only message types 115 and 165 are handled; both are treated as a ControllerResponse
        // carrying a success flag.
        if (msg.getMessageType() == 115 || msg.getMessageType() == 165) {
            if (((ControllerResponse) msg).isSuccess()) {
                // 添加车辆成功
                ToastUtil.showShortToast(mContext, getString(R.string.成功));
                addResult(true);
                // After a success the event asks subscribers to query the plate numbers again, so
                // other screens can refresh.
                EventBusHelper.postEvent(EventIndex.NEED_QUERY_PLATE_NUM);
            } else {
                // 添加车辆失败
                ToastUtil.showShortToast(mContext, getString(R.string.失败));
                addResult(false);
            }
        }
    }


    /**
     * 通过弹框显示结果
     * @param isSuccess
     */
    private void showDialog(String msg,boolean isSuccess) {
        // The dialog has no cancel button and cannot be dismissed by cancelling; confirming closes
        // the screen only after a success, so after a failure the user stays on the screen and can
        // submit again.
        new CommonDialog.Builder(this)
                .setTitle(msg)
                .setCancelStr(null)
                .cancelEnable(false)
                .setEnsureStr(getString(R.string.confirm))
                .setEnsureClick((view) -> {
                    if (isSuccess) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * 添加结果
     *
     * @param isSuccess
     */
    public void addResult(boolean isSuccess) {
        // Maps the flag to a fixed message and passes the flag on, so the dialog knows whether
        // confirming should finish.
        String pop = isSuccess ? "添加车辆成功" : "添加车辆失败";

        showDialog(pop, isSuccess);
    }

    /**
     * 往充电桩添加车牌号
     *
     * @param vin
     */
    private void addPlateNumber(String vin) {
        // 根据设备类型获取不同车牌指令
        if (EWSDeviceType.getInstance(deviceName).isDCoDCB()) {
            // DC-type devices get the DC plate command; both branches build it from the device
            // encoding held by WSRealTimeData, the plug from getPlugNo and the plate text.
            byte[] byteDC = WSBleData.inputPlateDC(WSRealTimeData.getInstance().getDeviceEncode(), getPlugNo(), vin);
            BleHelper.getInstance().sendData(address, byteDC);
        } else {
            byte[] byteAc = WSBleData.getInputVin(WSRealTimeData.getInstance().getDeviceEncode(), getPlugNo(), vin);
            BleHelper.getInstance().sendData(address, byteAc);
        }
    }


    public void updateMqtt(List<String> list) {
    }

    /**
     * 通过服务器添加车牌号
     *
     * @param vin
     */
    public void addPlateNumberServer(String vin) {
        // Builds the full list to send: each stored plate, then the new one, Base64-encoded with
        // DEFAULT flags, so each string ends with a newline.
        List<String> list = new ArrayList<>();
        for (String plate : plateList) {
            byte[] encode = Base64.encode(plate.getBytes(), Base64.DEFAULT);
            list.add(new String(encode));
        }
        list.add(Base64.encodeToString(vin.getBytes(), Base64.DEFAULT));
        HashMap<String, Object> map = new HashMap<>();
        map.put("cmd", 1);
        map.put("plateList", list);
        // The device id goes to the presenter as a decimal string, along with the command map.
        mPresenter.plateList("" + id, map, 1);
    }

    /**
     * 展示车辆类型
     */
    private void showVehicleSelecte() {
        // The bottom sheet is built on first use and reused on later clicks.
        if (bottomSheet == null) {
            bottomSheet = new QMUIBottomSheet(this);
            View inflate = View.inflate(mContext, R.layout.pop_vehichl_type_selecte, null);
            QMUIPriorityLinearLayout.LayoutParams layoutParams = new QMUIPriorityLinearLayout.LayoutParams(QMUIPriorityLinearLayout.LayoutParams.MATCH_PARENT, QMUIPriorityLinearLayout.LayoutParams.WRAP_CONTENT);
            bottomSheet.addContentView(inflate, layoutParams);
            inflate.findViewById(R.id.tvNewEnergy).setOnClickListener(v -> {
                //新能源点击
                bottomSheet.dismiss();
                // Picking the type already in effect only closes the sheet.
                if (isNewEnergyType) {
                    return;
                }
                // The switch goes through the keyboard's bound type button instead of setting the
                // field directly, so the keyboard changes plate type and its proxy updates the
                // label.
                mBinding.inputViewBtn.performClick();
            });
            inflate.findViewById(R.id.tvICE).setOnClickListener(v -> {
                //燃油车点击
                bottomSheet.dismiss();
                if (!isNewEnergyType) {
                    return;
                }
                // Same approach as the new-energy choice: toggle through the keyboard button only
                // when the type actually changes.
                mBinding.inputViewBtn.performClick();
            });
            inflate.findViewById(R.id.tvCancel).setOnClickListener(v -> {
                bottomSheet.dismiss();  //取消选择
            });
        }

        bottomSheet.show();
    }
}
