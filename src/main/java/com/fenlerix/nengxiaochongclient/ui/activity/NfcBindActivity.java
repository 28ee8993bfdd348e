/*
 * Lists, adds and removes the NFC cards bound to one charger plug, talking to the device over BLE
 * when it is connected and through the server otherwise. Each action checks isBleConnState at the
 * moment it runs, so a screen opened offline sends BLE commands once the link is up. Adding takes
 * three steps: an enable request, a card-read reply (BLE type 150 in onCharacterCallback or server
 * type 69 in onEvent) that opens a confirm dialog, then a confirm. On BLE, a type 151 or 153 reply
 * reporting success triggers a fresh list query. isCurrentPlug drops replies for other plugs, and
 * the shared nfcBindDialog tip sheet is closed whenever a result dialog appears.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.wandersnail.ble.Device;

import com.example.base.base.EventMsg;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.renveto.sdk.bean.EWSDeviceType;
import com.renveto.sdk.bean.IWSMessage;
import com.renveto.sdk.bean.WSMessageImpl;
import com.renveto.sdk.ble.ControllerResponse;
import com.renveto.sdk.ble.EnableBindNfcResp;
import com.renveto.sdk.ble.QueryNfcCardResp;
import com.renveto.sdk.ble.WSRealTimeData;
import com.renveto.sdk.factory.WSMessageFactory;
import com.fenlerix.nengxiaochongclient.ble.util.HexUtil;
import com.renveto.sdk.utils.WSBleData;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.ble.BleHelper;
import com.fenlerix.nengxiaochongclient.ble.callback.OnCharacterCallback;
import com.fenlerix.nengxiaochongclient.databinding.ActivityNfcBindBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.NfcBindAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.NfcBindModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.NfcBindPresenter;
import com.fenlerix.nengxiaochongclient.widget.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NfcBindActivity extends BaseActivity<NfcBindPresenter, NfcBindModel> implements OnCharacterCallback {


    /**
     * BLE address of the device; replies from any other address are ignored, but when this is null
     * or empty every device's replies pass the address check.
     */
    private String address;
    /**
     * Device id from the intent, -1 when absent; server requests send it as a decimal string, e.g.
     * 42 becomes "42".
     */
    private int id;

    /**
     * -1 when the extra is absent, which makes isCurrentPlug accept replies for every plug and
     * lets getPlugNo pick 1 or 0 by connection state.
     */
    private int plugNo;//插座编号
    /**
     * Passed to EWSDeviceType.getInstance to pick the device type used when parsing server event
     * bytes in onEvent.
     */
    private String deviceName;

    private NfcBindAdapter nfcBindAdapter;
    private ActivityNfcBindBinding mBinding;

    /**
     * Packs the four values under the keys initView reads back; the two int extras fall back to -1
     * there when missing.
     */
    public static void startActivity(Context mContext, String address, int id, int plugNo,
                                     String deviceName) {
        Intent intent = new Intent(mContext, NfcBindActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("id", id);
        intent.putExtra("plugNo", plugNo);
        intent.putExtra("deviceName", deviceName);
        mContext.startActivity(intent);
    }

    @Override
    protected boolean useEvent(boolean useEvent) {
        // Returns true whatever is passed in, so the screen is marked as using events, which the
        // @Subscribe handler onEvent depends on.
        return true;
    }

    @Override
    public ActivityNfcBindBinding getBinding() {
        // Kept in mBinding so initView can reach the top bar, the card list and the add button.
        mBinding = ActivityNfcBindBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        QMUIQQFaceView tvTitle = mBinding.topBar.setTitle(getString(R.string.NFC卡绑定));//标题
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color333));
        tvTitle.setTextSize(Utils.dip2px(this, 18));

        //设置返回按钮
        QMUIAlphaImageButton ivBack = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        ivBack.setPadding(30, 30, 30, 30);
        ivBack.setOnClickListener(view -> finish());

        // Everything below, including the first query, uses address, id and plugNo, so these must
        // be read before the listeners and the query.
        address = getIntent().getStringExtra("address");
        id = getIntent().getIntExtra("id", -1);
        plugNo = getIntent().getIntExtra("plugNo", -1);


        deviceName = getIntent().getStringExtra("deviceName");

        // Guards against a second adapter if initView runs again; the delete and add listeners
        // below are reattached each time.
        if (nfcBindAdapter == null) {
            nfcBindAdapter = new NfcBindAdapter();
            mBinding.bindRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.bindRecyclerView.setAdapter(nfcBindAdapter);
        }

        nfcBindAdapter.setOnClickDelete(new NfcBindAdapter.onClickDelete() {
            @Override
            public void onClickDelete(int position, String nfcStr) {
                // The path is chosen per tap: BLE deletion sends the card number itself, while the
                // server path sends the row position so the whole remaining list can be rebuilt.
                // An empty card string does nothing on either path.
                if (isBleConnState()) {
                    //蓝牙连接时通过蓝牙删除
                    if (!TextUtils.isEmpty(nfcStr))
                        deleteNfc(nfcStr);
                } else {
                    if (!TextUtils.isEmpty(nfcStr))
                        //蓝牙未连接时通过服务器删除
                        deleteNfcServer(position);
                }
            }
        });


        //添加Nfc卡
        mBinding.ivAddNfc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBleConnState()) {
                    enableBandNfc();//启用蓝牙发送数据
                } else {
                    enableBandNfcServer();//启用服务器发送数据
                }
                // The tip sheet opens right after the request goes out and stays until a read
                // reply dismisses it or the user closes it.
                showBindTipDialog();
            }
        });


        // BLE replies reach onCharacterCallback only if the callback is registered here, which
        // happens whether or not connected at startup.
        //绑定蓝牙
        BleHelper.getInstance().setCallback(this);
        // The first list load follows the same BLE-or-server choice; on BLE the answer arrives
        // later as a type 152 reply.
        if (isBleConnState()) {
            //获取绑定的Nfc卡
            queryNfc();
        } else {

            queryNfcServer();
        }

    }

    public boolean isBleConnState() {
        // Asked fresh on every call, so the answer can change between the click that starts an add
        // and the confirm that finishes it.
        return BleHelper.getInstance().getConnectionState(address);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops BLE replies from reaching the dialogs and
        // adapter of a closing screen.
        BleHelper.getInstance().clearCallback(this);
        super.onDestroy();
    }

    /**
     * 插座编号，为-1时蓝牙已连接返回1，否则返回0
     */
    private int getPlugNo() {
        // Example: plugNo -1 with the link up gives 1, with it down gives 0; plugNo 3 gives 3
        // either way.
        return plugNo == -1 ? (isBleConnState() ? 1 : 0) : plugNo;
    }


    /**
     * 判断是否是当前插孔的返回数据
     *
     * @param _plugNo 返回数据中的插孔编号
     */
    private boolean isCurrentPlug(int _plugNo) {
        // Example: with plugNo 2 a reply carrying 2 passes and one carrying 1 is dropped; with
        // plugNo -1 everything passes.
        return -1 == plugNo || _plugNo == this.plugNo;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg message) {
        // Message id 17 carries raw server bytes; byte index 6 is compared as the plug number
        // before parsing, so the array must hold at least seven bytes.
        if (message.getMsgId() == 17) {
            byte[] currentCmdMsg = message.getValue();
            if (!isCurrentPlug(currentCmdMsg[6])) return;
            IWSMessage iwsMessage = WSMessageFactory.createServerData(currentCmdMsg, EWSDeviceType.getInstance
                    (deviceName));
            if (iwsMessage == null) {
                return;
            }
            int serverDataType = iwsMessage.getMessageType();
            // Type 69 leads to the same confirm dialog as BLE type 150; the message body is the
            // card number, shown as upper-case hex.
            if (serverDataType == 69) {
                WSMessageImpl impl = (WSMessageImpl) iwsMessage;
                if (nfcBindDialog != null)//隐藏界面
                    nfcBindDialog.dismiss();
                showNewNfcDialog(HexUtil.encodeHexStr(impl.getMessageBody()).toUpperCase());
            }

        } else if (message.getMsgId() == EventIndex.BLE_DISCONNECT) {
            // Only logs when the disconnected address is this screen's device; no state changes,
            // since each later action rechecks isBleConnState.
            String addressEvent = (String) message.getObj();
            if (!TextUtils.isEmpty(address) && address.equals(addressEvent)) {
                //监听到断开连接
                Log.e("TAG", "蓝牙断开：" + addressEvent);

            }
        }
    }


    @Override
    public void onCharacterCallback(Device device, UUID uuidService, UUID uuidCharacter, byte[] cmdMsg) {
        // Filters run in order (address, then plug, then parsing), so messages for other devices
        // or plugs never reach the switch.
        if (!TextUtils.isEmpty(address) && !device.getAddress().equals(address)) {
            return;
        }
        // When byte index 2 is -128 the plug number is read from index 94, but only if the message
        // is longer than 94 bytes; shorter messages of that kind skip the plug check. Every other
        // message is checked at index 7.
        if (-128 == cmdMsg[2]) {

            //是否需要过滤
            if (cmdMsg.length > 94) {
                if (!isCurrentPlug(cmdMsg[94])) {
                    return;
                }
            }

        } else {
            if (!isCurrentPlug(cmdMsg[7])) {
                return;
            }
        }
        IWSMessage iwsMessage = WSMessageFactory.createBleData(cmdMsg);
        if (iwsMessage == null) {
            return;
        }
        final int type = iwsMessage.getMessageType();
        // Message types not listed here are ignored.
        switch (type) {
            case 150:
                if (nfcBindDialog != null)//隐藏界面
                    nfcBindDialog.dismiss();
                EnableBindNfcResp nfcResp = (EnableBindNfcResp) iwsMessage;
                // A failed read shows one of two notices: a duplicate card or a read failure.
                if (nfcResp.isSuccess()) {
                    //读卡成功
                    showNewNfcDialog(nfcResp.getNfcCardNo());
                } else {
                    if (nfcResp.isRepeat()) {
                        showDialog(getString(R.string.NFC卡号重复));
                    } else {
                        showDialog(getString(R.string.NFC卡号读取失败));
                    }

                }
                break;
            case 151:
            case 153:
                //删除或者确认绑定
                ControllerResponse ffControllerReply = (ControllerResponse) iwsMessage;
                // On success the list is queried again over BLE instead of being edited locally,
                // so the adapter shows what the device reports.
                if (ffControllerReply.isSuccess()) {
                    ToastUtil.showShortToast(mContext, getString(R.string.成功));
                    queryNfc();//更新NFC列表
                } else {
                    ToastUtil.showShortToast(mContext, getString(R.string.失败));
                }
                break;
            case 152:
                //查询NFC
                QueryNfcCardResp queryNfcCardResp = (QueryNfcCardResp) iwsMessage;
                // The card list from the reply replaces the adapter contents.
                if (queryNfcCardResp.isSuccess()) {
                    updateNfcList(queryNfcCardResp.getNfcCardNoList());
                    //显示
                    nfcBindAdapter.setList(queryNfcCardResp.getNfcCardNoList());
                } else {
                    ToastUtil.showShortToast(mContext, getString(R.string.失败));
                }
                break;
        }
    }


    /**
     * 查询NFC绑定
     */
    public void queryNfcServer() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cmd", 0);
        // Command 0 asks for the bound list; its answer goes through the presenter, not through
        // onCharacterCallback.
        mPresenter.nfcList(id + "", map, 0);
    }

    /**
     * 删除
     *
     * @param position
     */
    private void deleteNfcServer(int position) {
        // The request carries the full list minus the tapped row, not the removed card. Example:
        // rows A, B, C with position 1 send the Base64 forms of A and C, each converted from hex
        // to bytes first.
        List<String> stringList = new ArrayList<>();
        String nfcStr;
        for (int i = 0; i < nfcBindAdapter.getData().size(); i++) {
            if (i != position) {
                nfcStr = nfcBindAdapter.getData().get(i);
                String name1 = Base64.encodeToString(HexUtil.hexStringToBytes(nfcStr), Base64.DEFAULT);
                stringList.add(name1);
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("cmd", 1);
        map.put("nfcList", stringList);
        mPresenter.nfcList(id + "", map, 1);
    }

    /**
     * 增加
     *
     * @param cardNo
     */
    private void addNfcServer(String cardNo) {
        // Like deleteNfcServer, command 1 carries the whole list: every current row, each hex
        // string turned into bytes and then Base64, with the new card appended last.
        List<String> stringList = new ArrayList<>();
        for (String nfcStr : nfcBindAdapter.getData()) {
            String name = Base64.encodeToString(HexUtil.hexStringToBytes(nfcStr), Base64.DEFAULT);
            stringList.add(name);
        }
        String name = Base64.encodeToString(HexUtil.hexStringToBytes(cardNo), Base64.DEFAULT);
        stringList.add(name);
        HashMap<String, Object> map = new HashMap<>();
        map.put("cmd", 1);
        map.put("nfcList", stringList);
        mPresenter.nfcList(id + "", map, 1);
    }


    /**
     * 服务器绑定NFC卡--创建一个新的卡信息
     */
    private void enableBandNfcServer() {
        HashMap<String, Object> map = new HashMap<>();
        // Server-side counterpart of enableBandNfc, used when BLE is down; it sends command 7
        // together with the plug chosen by getPlugNo.
        map.put("plug", getPlugNo());
        map.put("cmd", 7);
        mPresenter.telecontrol(id + "", map);
    }

    /**
     * 更新卡号列表显示
     */
    public void updateNfcList(List<String> nfcCardNoList) {
        //显示
        nfcBindAdapter.setList(nfcCardNoList);
    }


    /**
     * 获取绑定的Nfc卡
     */
    private void queryNfc() {
        // Every BLE command here is built from the device encoding held in WSRealTimeData plus the
        // plug from getPlugNo and sent to this screen's address; this one is answered by a type
        // 152 reply in onCharacterCallback.
        byte[] currentCmdMsg = WSBleData.getBandNfc(WSRealTimeData.getInstance().getDeviceEncode(),
                getPlugNo());
        BleHelper.getInstance().sendData(address, currentCmdMsg);
    }


    /**
     * 删除某些NFC
     */
    private void deleteNfc(String nfcCard) {
        // Only the chosen card number is sent; a successful 151 or 153 reply then triggers
        // queryNfc to refresh the list.
        byte[] currentCmdMsg = WSBleData.deleteBandNfc(WSRealTimeData.getInstance().getDeviceEncode(),
                getPlugNo(), nfcCard);
        BleHelper.getInstance().sendData(address, currentCmdMsg);
    }


    /**
     * 启用新NFC卡将新的信息发送到硬件端
     */
    private void enableBandNfc() {
        byte[] currentCmdMsg = WSBleData.setEnableBandNfc(WSRealTimeData.getInstance().getDeviceEncode(),
                getPlugNo());
        BleHelper.getInstance().sendData(address, currentCmdMsg);
    }

    /**
     * 确认绑定新的NFC卡
     */
    private void confirmBandNfc() {
        // Carries only the plug, no card number; it is sent from the confirm dialog when BLE is
        // connected at the moment the user confirms.
        byte[] currentCmdMsg = WSBleData.confirmBandNfc(WSRealTimeData.getInstance().getDeviceEncode(),
                getPlugNo());
        BleHelper.getInstance().sendData(address, currentCmdMsg);
    }

    //绑定NFC对话框
    QMUIBottomSheet nfcBindDialog;

    private void showNewNfcDialog(String cardNo) {
        // Skips the dialog if the activity is closing, since a read reply can still arrive while
        // it finishes.
        if (!isFinishing() && !isDestroyed()) {
            if (nfcBindDialog != null)//隐藏界面
                nfcBindDialog.dismiss();
            String nfcStr = "";
            nfcStr = getString(R.string.是否将NFC卡) + cardNo + getString(R.string.绑定到当前充电桩);
            new CommonDialog.Builder(this)
                    .setTitle(getString(R.string.检测到新的NFC卡))
                    .setContent(nfcStr)
                    .setCancelStr(getString(R.string.取消))
                    .cancelEnable(false)
                    .setEnsureStr(getString(R.string.confirm))
                    .setEnsureClick((view) -> {
                        // The path is chosen when the user confirms, not when the card was read,
                        // so a link lost in between falls back to the server.
                        if (isBleConnState()) {
                            confirmBandNfc();
                        } else {
                            addNfcServer(cardNo);
                        }
                    })
                    .show();

        }
    }


    public void showDialog(String message) {
        if (!isFinishing() && !isDestroyed()) {
            if (nfcBindDialog != null)//隐藏界面
                nfcBindDialog.dismiss();
            // Single-button notice with no cancel option; confirming only closes it.
            new CommonDialog.Builder(this)
                    .setTitle(message)
                    .setCancelStr(null)
                    .cancelEnable(false)
                    .setEnsureStr(getString(R.string.confirm))
                    .setEnsureClick((view) -> {
                    })
                    .show();
        }
    }


    /**
     * 绑定Nfc卡提示信息
     */
    public void showBindTipDialog() {
        // Built lazily on first use; later calls only show the existing sheet. Touches outside
        // cannot close it, only the close icon or a result dialog.
        if (nfcBindDialog == null) {
            nfcBindDialog = new QMUIBottomSheet(this);
            View view = View.inflate(mContext, R.layout.dialog_nfc_bind_tip, null);
            QMUIPriorityLinearLayout.LayoutParams layoutParams = new QMUIPriorityLinearLayout.LayoutParams(-1, -2);
            nfcBindDialog.addContentView(view, layoutParams);
            view.findViewById(R.id.ivClose).setOnClickListener(v -> {
                nfcBindDialog.dismiss();
            });
            nfcBindDialog.setCanceledOnTouchOutside(false);
        }
        nfcBindDialog.show();
    }


}
