/*
 * Manages the list of 17-character VIN codes bound to a device, over either of two channels. When
 * a BLE connection to the stored address is up, the code sends query, add and delete frames and
 * parses the replies in onCharacterCallback. Otherwise it sends whitelist requests through the
 * presenter, with cmd 0 to read the list or cmd 1 to send a whole replacement list, and receives
 * the list back in updateMqtt. Both paths rebuild beans, which holds the decoded text shown in the
 * adapter, and oldVin, which holds the Base64 form, in the same order. The address must be loaded
 * from MMKV before isBleConnState is consulted.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.wandersnail.ble.Device;

import com.example.base.MMKVBase;
import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.renveto.sdk.ble.WSRealTimeData;
import com.renveto.sdk.utils.WSBleData;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.HomeDeviceBean;
import com.fenlerix.nengxiaochongclient.ble.BleHelper;
import com.fenlerix.nengxiaochongclient.ble.callback.OnCharacterCallback;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.fenlerix.nengxiaochongclient.databinding.ActivityVinBindListBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.VinBindAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.VinBindModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.VinBindPresenter;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class VinBindActivity extends BaseActivity<VinBindPresenter, VinBindModel> implements OnCharacterCallback {

    private ActivityVinBindListBinding mBinding;
    /**
     * BLE address from MMKV "address". isBleConnState and every send use it, and while it is
     * non-empty onCharacterCallback drops notifications from other devices.
     */
    private String address;
    /**
     * Re-read from MMKV "id" before most server requests.
     */
    private int deviceId;
    private VinBindAdapter vinBindCarAdapter;
    /**
     * Attached to unBindRecyclerView with an empty list; nothing shown here fills it afterwards.
     */
    private VinBindAdapter vinBindDeviceAdapter;
    private DialogPlus dialogPlus;
    /**
     * Rows shown in the bound list; each bean's deviceType field carries the VIN text.
     */
    private ArrayList<HomeDeviceBean> beans = new ArrayList<>();
    /**
     * Holds the Base64 strings as received from the server, or encoded from the device's BLE reply,
     * in the same order as beans.
     * Delete-by-position relies on that order.
     */
    private List<String> oldVin = new ArrayList<>();

    @Override
    public ActivityVinBindListBinding getBinding() {
        mBinding = ActivityVinBindListBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        final QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.VIN码绑定));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleView.setTextSize(Utils.dip2px(this, 18));
        final QMUIAlphaImageButton imageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageButton.setPadding(30, 30, 30, 30);
        imageButton.setOnClickListener(view -> finish());
        ImageView tvRight = new ImageView(this);
        tvRight.setImageResource(R.mipmap.add_device);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Utils.dip2px(mContext, 32), ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.rightMargin = Utils.dip2px(mContext, 12);
        tvRight.setLayoutParams(layoutParams);
        tvRight.setPadding(Utils.dip2px(mContext, 8), 0, Utils.dip2px(mContext, 8), 0);
        mBinding.topBar.addRightView(tvRight, R.id.tv_right);
        tvRight.setOnClickListener(view -> onAddVin());


        // Must be read before the isBleConnState calls below, since the connection check is keyed
        // by this address.
        address = MMKVBase.getInstance().getString("address");
        if (vinBindCarAdapter == null) {
            vinBindCarAdapter = new VinBindAdapter();
            mBinding.bindRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.bindRecyclerView.setAdapter(vinBindCarAdapter);
        }
        // Over BLE the tapped row's VIN text bytes go out in a delete frame. Without BLE the row
        // is removed by position from oldVin and the whole remaining list is sent with cmd 1,
        // which relies on oldVin matching the adapter's row order. Example: oldVin [A, B, C] and a
        // tap on row 1 send [A, C].
        vinBindCarAdapter.setOnClickDelete(new VinBindAdapter.onClickDelete() {
            @Override
            public void onClickDelete(int position, HomeDeviceBean homedeviceBean) {
                if (isBleConnState()) {
                    if (!TextUtils.isEmpty(homedeviceBean.getDeviceType())) {
                        byte[] bytes = homedeviceBean.getDeviceType().getBytes();
                        addOrDelete(1, getPlugNo(), bytes, false);
                    }
                } else {
                    Log.e("TAG", "onClickDelete: =======position====" + position);
                    deviceId = MMKVBase.getInstance().getInt("id");
                    // oldVin shrinks here before the request result is known; beans and the
                    // adapter are left unchanged at this point.
                    oldVin.remove(position);
                    Log.e("TAG", "onClickDelete: =======oldVin====" + oldVin);
                    final HashMap<String, Object> params = new HashMap<>();
                    params.put("cmd", 1);
                    params.put("vinList", oldVin);
                    mPresenter.whitelist("" + deviceId, params, 1);
                }
            }
        });


        if (vinBindDeviceAdapter == null) {
            vinBindDeviceAdapter = new VinBindAdapter();
            mBinding.unBindRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.unBindRecyclerView.setAdapter(vinBindDeviceAdapter);
            ArrayList<HomeDeviceBean> list = new ArrayList<>();
            vinBindDeviceAdapter.setList(list);
        }
        // Initial load: with BLE it registers for notifications and queries the device; otherwise
        // it asks the server with cmd 0.
        if (isBleConnState()) {
            BleHelper.getInstance().setCallback(this);
            queryVIN(1, getPlugNo());
        } else {
            deviceId = MMKVBase.getInstance().getInt("id");
            final HashMap<String, Object> params = new HashMap<>();
            params.put("cmd", 0);
            Log.e("TAG", "initView: ========id====" + deviceId);
            mPresenter.whitelist(deviceId + "", params, 0);
        }
    }

    /**
     * Example: exactly 5 entries shows a warning whose confirm leads on to input; 0–4 or 6–13
     * entries open input directly; 14 or more show a limit message.
     */
    private void onAddVin() {
        if (beans.size() == 5) {
            showDialog();
        } else if (beans.size() < 14) {
            showAddDeviceDialog();
        } else {
            showMsg(getString(R.string.设备只能添加5个VIN码));
        }
    }

    public boolean isBleConnState() {
        return BleHelper.getInstance().getConnectionState(address);
    }

    /**
     * A stored -1 means the plug is unset, and the value falls back to 1 when BLE is connected or
     * 0 when it is not.
     */
    private int getPlugNo() {
        int plugNo = MMKVBase.getInstance().getInt("plugNo");
        if (plugNo == -1)
            plugNo = isBleConnState() ? 1 : 0;
        return plugNo;
    }

    /**
     * A stored -1 accepts frames for any plug; otherwise only an exact match passes.
     */
    private boolean isCurrentPlug(int plug) {
        final int defPlug = MMKVBase.getInstance().getInt("plugNo");
        return -1 == defPlug || plug == defPlug;
    }

    /**
     * Posts NEED_QUERY_VIN for other listeners, then re-reads the server list with cmd 0.
     */
    public void resumeWhite() {
        EventBusHelper.postEvent(EventIndex.NEED_QUERY_VIN);
        deviceId = MMKVBase.getInstance().getInt("id");
        final HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 0);
        Log.e("TAG", "initView: ========id====" + deviceId);
        mPresenter.whitelist(deviceId + "", params, 0);
    }

    /**
     * Receives the server list of Base64 VINs and rebuilds beans and oldVin in the same order; a
     * null list leaves both empty and clears the display.
     */
    public void updateMqtt(List<String> vinList) {

        Log.e("TAG", "updateMqtt: =====vinList========" + vinList);

        beans.clear();
        oldVin.clear();

        if (vinList != null) {
            oldVin.addAll(vinList);
            for (String s : vinList) {
                // Decoded bytes become text with the platform default charset.
                byte[] decode = Base64.decode(s, Base64.DEFAULT);
                HomeDeviceBean homedeviceBean = new HomeDeviceBean();
                homedeviceBean.setDeviceType(new String(decode));
                beans.add(homedeviceBean);
            }
        }
        vinBindCarAdapter.setList(beans);
    }

    @Override
    public void onCharacterCallback(Device bluetoothDevice, UUID serviceUUID, UUID uuid, byte[] data) {
        // An empty stored address turns off device filtering.
        if (!TextUtils.isEmpty(address)) {
            if (!bluetoothDevice.getAddress().equals(address)) {
                return;
            }
        }
        // Frames whose byte 2 is -128 (0x80 as a signed byte) carry the plug as a little-endian
        // int in bytes 91–94 and are filtered only when at least 95 bytes long. All other frames
        // carry the plug in byte 7.
        if (-128 == data[2]) {
            if (data.length > 94 && !isCurrentPlug(HexUtil.bytes2IntLittle(new byte[]{data[91], data[92], data[93], data[94]}))) {
                return;
            }
        } else {
            if (!isCurrentPlug(data[7]))
                return;
        }
        // Only frames starting with 35 (0x23) are processed further; byte 2 then selects the reply
        // type.
        if (data[0] == 35) {
            if (!isCurrentPlug(data[7]))
                return;
            switch (data[2]) {
                case 84: //0x54
                    break;
                case 115: //0x73 添加车辆
                case 116: //0x74 删除车辆
                case 117: //0x75 查询车辆
                    // Byte 8 carries the result of the add, delete or query reply.
                    switch (data[8]) { //0=失败，1=成功
                        case 0:
                            // A failed query stays silent; a failed add or delete shows a toast.
                            if (data[2] != 117) {
                                ToastUtil.showShortToast(mContext, getString(R.string.失败));
                            }
                            break;
                        case 1:
                            // After a successful add or delete, the device is queried again so the
                            // list shows its stored state, and other listeners are told to
                            // re-query.
                            if (data[2] == 115 || data[2] == 116) {
                                ToastUtil.showShortToast(mContext, getString(R.string.成功));
                                queryVIN(1, getPlugNo());
                                EventBusHelper.postEvent(EventIndex.NEED_QUERY_VIN);
                            } else if (data[2] == 117) {
                                beans.clear();
                                oldVin.clear();
                                //得到除开所有数据的帧内容
                                final byte[] bytesValueOrg = new byte[data.length - 11];
                                System.arraycopy(data, 9, bytesValueOrg, 0, bytesValueOrg.length);
                                //循环 分割  根据17位字节分割
                                for (int i = 0; i < bytesValueOrg.length / 17; i++) {
                                    //每次分割的数据
                                    final byte[] bytes17 = new byte[17];
                                    // Integer division drops any tail shorter than 17 bytes.
                                    System.arraycopy(bytesValueOrg, i * 17, bytes17, 0, bytes17.length);
                                    //得到循环的vin码
                                    String s = new String(bytes17);
                                    //创建对象添加数据
                                    HomeDeviceBean homedeviceBean = new HomeDeviceBean();
                                    homedeviceBean.setDeviceType(s);
                                    beans.add(homedeviceBean);
                                    // Base64 of the raw bytes keeps oldVin in the same form as the
                                    // server list, so a later server-side delete by position still
                                    // lines up.
                                    oldVin.add(Base64.encodeToString(bytes17, Base64.DEFAULT));
                                }
                                //更新视图 清除原数据 添加新的
                                vinBindCarAdapter.setList(beans);
                            }
                            break;
                    }
                    break;
                default:
            }
        }
    }

    /**
     * Frame fields come from WSRealTimeData's current device encode and plug number.
     */
    private void queryVIN(int plugNo, int encode) {
        final byte[] queryVinCmd = WSBleData.getQueryVin(WSRealTimeData.getInstance().getDeviceEncode(), WSRealTimeData.getInstance().getPlugNo());
        BleHelper.getInstance().sendData(address, queryVinCmd);
    }

    /**
     * Frame layout: byte 0 is 0x23; byte 1 is the frame length plus one; byte 2 is 0x23 for add or
     * 0x24 for delete; bytes 3–6 hold plugNo big-endian; byte 7 holds encode; the VIN starts at
     * byte 8; a checksum is appended last. Indices 25 and 26 are fixed, so the VIN must be 17
     * bytes. Example: a 17-byte VIN gives 26 bytes with byte 1 = 27, and the checksum brings the
     * frame to 27 bytes.
     */
    private void addOrDelete(int plugNo, int encode, byte[] vin, boolean b) {
        final byte[] bytes = new byte[7 + 1 + 1 + vin.length];
        bytes[0] = 0x23;
        final int idxLen = bytes.length;
        bytes[1] = (byte) (idxLen + 1);
        if (b)//添加车辆
            bytes[2] = 0x23;
        else//删除车辆
            bytes[2] = 0x24;
        // Callers pass 1 here and the getPlugNo result as encode.
        final byte[] byteEncode = HexUtil.intToByteBig(plugNo);
        bytes[3] = byteEncode[0];
        bytes[4] = byteEncode[1];
        bytes[5] = byteEncode[2];
        bytes[6] = byteEncode[3];
        //枪号
        bytes[7] = (byte) encode;
        //VIN码
        System.arraycopy(vin, 0, bytes, 8, vin.length);
        bytes[25] = 102;
        // Checksum from HexUtil.sumCheck over all idxLen bytes built so far.
        final byte checkSum_ = HexUtil.sumCheck(bytes, idxLen);//校验
        // Copies the frame one byte longer so the checksum can sit at the end.
        final byte[] allByte = new byte[bytes.length + 1];//加上 "校验"
        System.arraycopy(bytes, 0, allByte, 0, bytes.length);
        allByte[26] = checkSum_;
        Log.e("TAG", "addOrDelete: ======allByte=====" + HexUtil.encodeHexStr(allByte));
        BleHelper.getInstance().sendData(address, allByte);
    }


    /**
     * Builds a DialogPlus from the dialog_comm layout, with success or failure text chosen by b,
     * and keeps it in dialogPlus.
     */
    private void showAddDeviceResultDialog(boolean b) {
        View view = View.inflate(mContext, R.layout.dialog_comm, null);
        final TextView title = view.findViewById(R.id.tv_title);
        title.setVisibility(View.VISIBLE);
        title.setText(getString(R.string.提示));
        final TextView plug_number = view.findViewById(R.id.et_content);
        plug_number.setText(b ? getString(R.string.设备添加成功) : getString(R.string.设备添加失败));
        final TextView cancel = view.findViewById(R.id.tv_cancel);
        cancel.setTextColor(ContextCompat.getColor(mContext, R.color.color_3B87F7));
        final TextView ensure = view.findViewById(R.id.tv_ensure);
        ensure.setTextColor(ContextCompat.getColor(mContext, R.color.color333));
        final ViewHolder holder = new ViewHolder(view);
        dialogPlus = DialogPlus.newDialog(mContext)
                .setContentHolder(holder)
                .setGravity(Gravity.CENTER)
                .setMargin(Utils.dip2px(mContext, 53), 0, Utils.dip2px(mContext, 53), 0)
                .create();
        dialogPlus.show();
    }

    /**
     * Shown when exactly 5 VINs exist; confirm continues to the normal input dialog.
     */
    private void showDialog() {

        WSModalDialog.builder(mContext)
                .setMessage("\u5145\u7535\u6869\u9ed8\u8ba4\u53ea\u652f\u63015\u4e2aVIN\u7801\u5f55\u5165\uff0c\u5982\u679c\u8981\u589e\u52a0\u523014\u4e2aVIN\u7801\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\u786e\u8ba4\u5f53\u524d\u5145\u7535\u6869\u7248\u672c\u5df2\u652f\u6301\u8be5\u529f\u80fd\u3002")
                .setConfirmText("\u786e\u8ba4\u589e\u52a0")
                .setOnConfirmListener((view, inputValue) -> {
                    showAddDeviceDialog();
                })
                .show();
    }

    /**
     * Input is capped at 17 characters and must be exactly 17. Over BLE it is sent as an add
     * frame. Otherwise a copy of oldVin plus the new Base64 entry is sent with cmd 1 as the full
     * replacement list, leaving oldVin itself unchanged.
     */
    private void showAddDeviceDialog() {
        WSModalDialog.builder(mContext)
                .setTitle(getString(R.string.VIN码绑定))
                .setEditable(true)
                .setInputValue("")
                .setMaxLength(17)
                .setPlaceholder(getString(R.string.请输入VIN码))
                .setOnConfirmListener((view, inputValue) -> {
                    if (TextUtils.isEmpty(inputValue)) {
                        showMsg(getString(R.string.VIN码不能为空));
                    } else if (inputValue.length() != 17) {
                        showMsg(getString(R.string.请输入17位VIN码));
                    } else {
                        if (isBleConnState()) {
                            byte[] vinBytes = inputValue.getBytes();
                            // Catches input that is 17 characters long but encodes to more than 17
                            // bytes, such as non-ASCII characters.
                            if (vinBytes.length != 17) {
                                showMsg(getString(R.string.请输入17位VIN码));
                                return;
                            }
                            addOrDelete(1, getPlugNo(), vinBytes, true);
                        } else {
                            final HashMap<String, Object> params = new HashMap<>();
                            params.put("cmd", 1);
                            List<String> temList = new ArrayList<>();
                            temList.addAll(oldVin);
                            // The new entry is appended last, matching the order in which the
                            // server list is rebuilt.
                            temList.add(Base64.encodeToString(inputValue.getBytes(), Base64.DEFAULT));
                            params.put("vinList", temList);
                            mPresenter.whitelist(deviceId + "", params, 1);
                        }

                        // The dialog is dismissed only on the valid path; both early exits keep it
                        // open with a message.
                        view.dismiss();
                    }
                })
                .show();
    }

}
