/*
 * Settings screen with one switch that turns a charger's ground monitoring on or off. With
 * connectModel 0 it writes a framed command over BLE; with connectModel 1 it sends a command map
 * through the presenter. The checkbox is reverted on tap and only changes when a confirmation
 * arrives, either from BLE notifications in onCharacterCallback or from presenter results in
 * mqttDate. Pile, gun and the initial ground state come from intent extras, while the name,
 * address, plugNo and id come from MMKV. The BLE callback is registered in initView and cleared in
 * onDestroy.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import cn.wandersnail.ble.Device;

import com.example.base.MMKVBase;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;
import com.fenlerix.nengxiaochongclient.ble.BleHelper;
import com.fenlerix.nengxiaochongclient.ble.callback.OnCharacterCallback;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.fenlerix.nengxiaochongclient.databinding.ActivityAcdeviceSettingBinding;
import com.fenlerix.nengxiaochongclient.ui.model.ACDeviceSettingModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.ACDeviceSettingPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ACDeviceSettingActivity extends BaseActivity<ACDeviceSettingPresenter, ACDeviceSettingModel> implements OnCharacterCallback {

    private ActivityAcdeviceSettingBinding mBinding;
    private int pileInt = 1;
    private int gunInt = 1;
    private String address;
    /**
     * Defaults to -1 when the extra is missing, so a tap matches neither branch and only reverts
     * the checkbox.
     */
    private int connectModel;
    /**
     * Last confirmed ground state, 1 for on and 0 for off; a BLE status frame may also write other
     * byte values here.
     */
    private int Ground;
    @Override
    public ActivityAcdeviceSettingBinding getBinding() {
        mBinding = ActivityAcdeviceSettingBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initView() {
        QMUIQQFaceView commonTitleCenter = mBinding.topBar.setTitle(getString(R.string.设备配置));
        commonTitleCenter.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        commonTitleCenter.setTextColor(ContextCompat.getColor(this, R.color.color333));
        commonTitleCenter.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton imgbtn_left = mBinding.topBar.addLeftImageButton(
                R.mipmap.icon_back, R.mipmap.icon_back);
        imgbtn_left.setPadding(30, 30, 30, 30);
        imgbtn_left.setOnClickListener(v -> ACDeviceSettingActivity.this.finish());
        connectModel = getIntent().getIntExtra("connectModel", -1);
        pileInt = getIntent().getIntExtra("pileInt", 1);//桩号
        gunInt = getIntent().getIntExtra("gunInt", 1);//枪号
        Ground = getIntent().getIntExtra("Ground", 0);//监地
        String name = MMKVBase.getInstance().getString("name");
        address = MMKVBase.getInstance().getString("address");
        mBinding.tvDeviceNameValue.setText(name);
        // Any value other than 0 or 1 leaves the checkbox at its layout default.
        if (Ground == 0) {
            mBinding.cbGround.setChecked(false);
        }else if (Ground == 1){
            mBinding.cbGround.setChecked(true);
        }
        // Registered before the listener is attached, so status frames can update the checkbox
        // from the start; it is cleared in onDestroy.
        BleHelper.getInstance().setCallback(this);
        //监地cb点击
        mBinding.cbGround.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.e("TAG", "onCheckedChanged: =======isChecked======="+b);
                // Programmatic setChecked calls, such as those in mqttDate and
                // onCharacterCallback, arrive while the button is not pressed and are ignored
                // here, so only a real tap sends a command.
                if(!compoundButton.isPressed()){
                    return;
                }
                // Undoes the tap's visual change; the box flips only when the device confirms.
                mBinding.cbGround.setChecked(!b);
                Log.e("TAG", "onClick: ==============");
                if (connectModel == 0) {
                    // Requests the opposite of the confirmed state: Ground 1 sends type 0 (open),
                    // and anything else sends type 1 (close).
                    if (Ground == 1) {
                        setGround(pileInt, getPlugNo(), 0);
                    }else {
                        setGround(pileInt, getPlugNo(), 1);
                    }

                }else if(connectModel == 1) {
                    // Builds {cmd:1, params:[{number:1, value:plug}, {number:24, value:target}]};
                    // for example, Ground 0 gives target 1.
                    HashMap<String,Object> map = new HashMap<>();
                    map.put("cmd", 1);
                    List<Object> lists =  new ArrayList<>();
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("number", 1);
                    map1.put("value", getPlugNo());
                    Map<String, Object> map5 = new HashMap<>();
                    map5.put("number", 24);
                    int monitorGround = Ground == 0 ? 1 : 0;
                    map5.put("value", monitorGround);
                    lists.add(map1);
                    lists.add(map5);
                    map.put("params", lists);
                    Log.e("TAG", "initView: =======map====="+map.toString());
                    int id = MMKVBase.getInstance().getInt("id");
                    // The device id is read from MMKV and passed as a string; the target value
                    // goes along so the result can be applied later.
                    mPresenter.getDevInfoList(""+id, map,1,24, monitorGround);
                }
            }
        });
    }

    public boolean isBleConnState(){
        return BleHelper.getInstance().getConnectionState(address);
    }

    /**
     * A stored plugNo of -1 means none is chosen: it becomes 1 while BLE is connected to the
     * address and 0 otherwise.
     */
    private int getPlugNo(){
        int plugNo =  MMKVBase.getInstance().getInt("plugNo");
        if (plugNo == -1){
            return isBleConnState()? 1 : 0;
        }
        return plugNo;
    }

    /**
     * With no stored plug (-1) every plug number counts as current.
     */
    private boolean isCurrentPlug(int plugNo){
        int getPlugNo =  MMKVBase.getInstance().getInt("plugNo");
        if (-1 == getPlugNo || plugNo == getPlugNo){
            return true;
        }
        return false;
    }
    /**
     * 监地
     * @param pileNo
     * @param plugNo
     * @param type 0 断开监地 1 闭合监地
     */
    private void setGround(int pileNo, int plugNo, int type){
        // The frame is header 0x23, the length byte, command 0x36, the pile number as four
        // big-endian bytes, plug, type and tail 0x66, followed by a checksum, 11 bytes in all. For
        // example, pile 1 gives 00 00 00 01 at bytes 3 to 6.
        byte[] bytes1 = new byte[10];
        bytes1[0] = (byte) 0x23;//包头
        bytes1[1] = (byte) 0x0B;//长度
        bytes1[2] = (byte) 0x36;//命令码
        byte[] byData1 = HexUtil.intToByteBig(pileNo);
        bytes1[3] = byData1[0];
        bytes1[4] = byData1[1];
        bytes1[5] = byData1[2];
        bytes1[6] = byData1[3];
        bytes1[7] = (byte) plugNo;//枪号
        bytes1[8] = (byte) type;
        bytes1[9] = (byte) 0x66;//包尾

        // The checksum covers all 10 body bytes and is appended as the last byte, which is why the
        // copy is one byte longer.
        byte checkSum = HexUtil.sumCheck(bytes1, 10);
        byte[] allBytes1 = new byte[bytes1.length + 1];
        System.arraycopy(bytes1, 0, allBytes1, 0, bytes1.length);
        allBytes1[allBytes1.length - 1] = checkSum;
        Log.e("TAG33", "setSilence: ======allByte====="+ HexUtil.encodeHexStr(allBytes1));
        BleHelper.getInstance().sendData(address,allBytes1);
    }
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy so the BLE helper stops calling into a destroyed
        // activity's views.
        BleHelper.getInstance().clearCallback(this);
        super.onDestroy();
    }

    public void mqttDate(int devId, DevInfoBean.DataBean data, int valueId, int checkStatus) {
        // Only devId 1 is handled; other ids do nothing.
        switch (devId) {
            //监地
            case 1:
                // A result of 0 means success; a null data or result counts as failure.
                if (data != null && data.getResult() != null && data.getResult() == 0) {
                    ToastUtil.showShortToast(mContext, getString(R.string.成功));
                    // Ground takes checkStatus even when it is not 0 or 1, but the checkbox only
                    // changes for those two values.
                    if (valueId == 32) {
                        Ground = checkStatus;
                        if (checkStatus == 0) {
                            mBinding.cbGround.setChecked(false);
                        }else if (checkStatus == 1){
                            mBinding.cbGround.setChecked(true);
                        }
                    }
                } else {
                    ToastUtil.showShortToast(mContext, getString(R.string.失败));
                }
                break;
        }
    }
    @Override
    public void onCharacterCallback(Device device, UUID uuid, UUID uuid1, byte[] data) {
        // With no stored address, frames from any device are accepted.
        if(!TextUtils.isEmpty(address)) {
            if(!device.getAddress().equals(address)) {
                return;
            }
        }
        // Frames shorter than 9 bytes are dropped because later checks read index 8.
        if (data == null || data.length < 9) {
            return;
        }
        int plugNo = 0;
        // -128 is command byte 0x80 read as a signed byte; those frames carry the plug as a
        // little-endian int at bytes 91 to 94. A shorter 0x80 frame skips the plug filter.
        if (-128 == data[2]) {
            if(data.length > 94) {
                byte[] bytes = {data[91], data[92], data[93], data[94]};
                plugNo = HexUtil.bytes2IntLittle(bytes);
                if (!isCurrentPlug(plugNo)){
                    return;
                }
            }
        }else {
            if (!isCurrentPlug(data[7])){
                return;
            }
        }
        // Only frames with header 0x23 are acted on.
        if (data[0] == 0x23) {
            if (!isCurrentPlug(data[7])){
                return;
            }
            // A 0x54 status frame holds the ground state at byte 57, so length must exceed 57; for
            // example, byte 57 = 1 checks the box.
            if (data[2] == (byte) 0x54 && data.length > 57) {
                Log.e("TAG33", "setSilence: ======allByte====="+ HexUtil.encodeHexStr(data));
                Ground = data[57];
                if (Ground == 1) {
                    mBinding.cbGround.setChecked(true);
                }else {
                    mBinding.cbGround.setChecked(false);
                }
            }
            // Reply to setGround: byte 8 of 0 means failure and 1 means success; other values show
            // nothing and leave the checkbox unchanged.
            if (data[2] == (byte) 0x36) {//监地设置
                if (data[8] == (byte) 0x00) {
                    ToastUtil.showShortToast(mContext, getString(R.string.失败));
                } else if (data[8] == (byte) 0x01) {
                    ToastUtil.showShortToast(mContext, getString(R.string.成功));
                }
            }

        }
    }
}
