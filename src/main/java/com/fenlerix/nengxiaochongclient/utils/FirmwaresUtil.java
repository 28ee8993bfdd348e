/*
 * Drives firmware upgrades by asking the server which firmware fits a device, keeping the entries
 * that have a download URL, downloading a package on a background thread, and sending a fixed BLE
 * start frame chosen by firmware name. It also reads the saved device record from MMKV and keeps a
 * per-device time there, so callers can tell when five minutes have passed since a 4G upgrade was
 * recorded.
 */
package com.fenlerix.nengxiaochongclient.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.base.MMKVBase;
import com.example.base.utils.CommonType;
import com.example.base.utils.Utils;
import com.google.gson.Gson;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.baserx.RxObserver;
import com.fenlerix.nengxiaochongclient.bean.FirmwaresBean;
import com.fenlerix.nengxiaochongclient.bean.ResponseDeviceListBean;
import com.fenlerix.nengxiaochongclient.ble.BleHelper;
import com.fenlerix.nengxiaochongclient.ui.model.SoftWareInfoModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FirmwaresUtil {
    private volatile static FirmwaresUtil INSTANCE;
    public static final String STATE_4G_UPDATE_HAS = "1";
    public static final String STATE_4G_UPDATE_NOT_HAS = "2";
    public static final int KIND_BLUE_TOOTH = 1;
    public static final int KIND_FOUR_G = 2;
    public UpdateState stateUpdate = UpdateState.UNKNOWN;

    private FirmwaresUtil() {
    }


    /**
     * Double-checked locking: the outer null check keeps later calls lock-free, the inner one
     * stops two threads that both saw null from each creating an instance, and volatile on
     * INSTANCE stops a thread from seeing a half-built object.
     */
    public static FirmwaresUtil getInstance() {
        if (INSTANCE == null) {
            synchronized (FirmwaresUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FirmwaresUtil();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Keywords are tested in the order MCU, DCDC, PFC, so a name containing both MCU and PFC gets
     * the MCU frame; the frame's text bytes go to the device with this MAC, and a null or empty
     * name sends nothing.
     */
    public static void sendFirst(String mac, String firmName) {
        if (TextUtils.isEmpty(firmName)) return;
        String hex = "";
        if (firmName.contains("MCU")) {
            hex = "#817F000000000000AA55AA55";
        } else if (firmName.contains("DCDC")) {
            hex = "#817F000000000000BB66BB66";
        } else if (firmName.contains("PFC")) {
            hex = "#817F000000000000CC77CC77";
        }
        Log.e("TAG", "sendFirst: =======hex======" + hex);
        BleHelper.getInstance().sendData(mac, hex.getBytes());
    }

    public enum UpdateState {
        UNKNOWN,     // 初始状态
        HAS_UPDATE,  // 有更新
        NO_UPDATE    // 无更新
    }

    /**
     * A success ret passes the data list to onSuccess, and any other ret still calls onSuccess but
     * with null, so listeners must treat null as no result; an error calls onFail and then shows a
     * toast that needs mContext for its string.
     */
    public static void haveUpdate(Context mContext, String deviceKind, int type, int fwType, String fwVer, HaveUpdateListener listener) {
        SoftWareInfoModel.getVersion(deviceKind, type, fwType, fwVer).subscribeWith(new RxObserver<FirmwaresBean>(mContext, false) {
            @Override
            protected void _onNext(FirmwaresBean firmwaresBean) {
                if (firmwaresBean.getRet() == CommonType.RESPONSE_SUCCESS) {
                    if (listener != null) {
                        listener.onSuccess(firmwaresBean.getData());
                    }
                } else {
                    if (listener != null) {
                        listener.onSuccess(null);
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                if (listener != null) {
                    listener.onFail();
                }
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.获取产品固件列表失败));
            }

            @Override
            protected void _onComplete() {
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            protected void _onSubscribe(Disposable disposable) {

            }
        });
    }

    /**
     * Every method has an empty default, so callers override only the ones they need.
     */
    public interface HaveUpdateListener {
        default void onSuccess(List<FirmwaresBean.DataBean> data) {

        }

        default void onFail() {

        }

        default void onComplete() {

        }
    }


    /**
     * The file name is the URL text between its first "com/" and any later one, e.g. "fw/a.bin"
     * after "com/" is saved as fw/a.bin under the directory from Utils.createPath.
     */
    public static void downLoadFile(Context activity, String url, DownloadUtil.OnDownloadListener onDownloadListener) {
        Log.e("TAG", "downLoadFile: =======url=======" + url);
        ThreadUtil.runOnBackThread(() -> {
            String[] s = url.split("com/");
            String fileName = s[1];
            Log.e("TAG", "downLoadFile: =======fileName=======" + fileName);
            String path = Utils.createPath(activity);
            Log.e("TAG", "downLoadFile: =======path=======" + path);
            DownloadUtil.get().download(url, path, fileName, onDownloadListener);
        });
    }

    /**
     * Null when nothing is saved under "deviceBean" or when Gson can't parse it.
     */
    public static ResponseDeviceListBean.Data getDeviceBean() {
        String deviceBeanJson = MMKVBase.getInstance().getString("deviceBean", "");
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(deviceBeanJson)) {
            try {
                return gson.fromJson(deviceBeanJson, ResponseDeviceListBean.Data.class);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("TAG", "getDeviceBean: 解析 deviceBean 失败", e);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns a new list of the entries whose URL is non-null, in their original order, empty when
     * there are none; data itself must not be null.
     */
    public static List<FirmwaresBean.DataBean.Firmware> get4GUpdateUrls(FirmwaresBean.DataBean data) {
        List<FirmwaresBean.DataBean.Firmware> firmwares = data.getFirmwares();
        List<FirmwaresBean.DataBean.Firmware> list = new ArrayList<>();
        if (firmwares == null || firmwares.isEmpty()) {
            return list;
        }
        for (FirmwaresBean.DataBean.Firmware firmware : firmwares) {
            if (firmware.getUrl() != null) {
                list.add(firmware);
            }
        }
        return list;
    }

    /**
     * The UDID is part of the key, so each device keeps its own time.
     */
    public static void cache4GUpgradeTime(String deviceUdid) {
        MMKVBase.getInstance().put("device4GUpgradeTime" + deviceUdid, System.currentTimeMillis());
    }

    /**
     * True when nothing is cached (default 0) or more than 5 * 60 * 1000 = 300000 ms have passed;
     * e.g. cached at 1000, a check at 301000 gives exactly 300000 and still returns false.
     */
    public static boolean is4GUpgradeTimeExceeded(String deviceUdid) {
        long first4GUpgradeTime = MMKVBase.getInstance().getLong("device4GUpgradeTime" + deviceUdid, 0);
        if (first4GUpgradeTime == 0) {
            return true;
        }
        return System.currentTimeMillis() - first4GUpgradeTime > 5 * 60 * 1000;
    }
}
