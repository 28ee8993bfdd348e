/*
 * Wraps the platform WifiManager behind a process-wide singleton that scans, reports the current
 * connection, classifies scan results by band and security, and saves, forgets or connects to
 * networks. getEncrypt() yields the labels that connectWifi() switches on, so the two must agree.
 * Saving and forgetting call WifiManager's save and forget methods through reflection, and any
 * failure there is printed and swallowed.
 */
package com.fenlerix.nengxiaochongclient.wifi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 封装系统的 WiFi 配置连接
 */

@SuppressLint("MissingPermission")
public class MyWifiManager {
    private Context context;
    private WifiManager manager;
    /**
     * volatile so the double-checked locking in getInstance() publishes a fully constructed
     * instance to other threads.
     */
    private static volatile MyWifiManager instance;

    private MyWifiManager(Context context) {
        // Holds the context from whichever caller created the singleton; the WifiManager itself
        // comes from the application context.
        this.context = context;
        if (manager == null) {
            manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
    }

    /**
     * Only the first caller's context is used; later contexts are ignored once the instance
     * exists.
     */
    public static MyWifiManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MyWifiManager.class) {
                if (instance == null) {
                    instance = new MyWifiManager(context);
                }
            }
        }

        return instance;
    }

    /**
     * 开始扫描可用的WiFi
     */
    public void startScan() {
        if (manager == null) return;
        // Wi-Fi is switched on first if it is off, so the scan request is not made with the radio
        // disabled.
        if (!manager.isWifiEnabled()) {
            manager.setWifiEnabled(true);
        }
        manager.startScan();
    }

    /**
     * 获得扫描到的WiFi信息
     */
    public List<ScanResult> getScanResults() {
        // Without fine location permission, an empty list is returned instead of querying the
        // system.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new ArrayList<>();
        }
        return manager.getScanResults();
    }

    /**
     * 获得已连接WiFi信息
     */
    public WifiInfo getConnectionInfo() {
        return manager.getConnectionInfo();
    }

    /**
     * 调用系统WiFi的save方法保存网络
     * 会在已保存接入点中多一个
     */
    public void saveNetworkByConfig(WifiConfiguration wifiConfiguration) {
        if (manager == null) return;

        try {
            // ActionListener is a nested WifiManager type, looked up by name to build the method
            // signature; null is then passed as the listener, so no result callback arrives.
            Class actionListener = Class.forName("android.net.wifi.WifiManager$ActionListener");
            Method save = manager.getClass().getDeclaredMethod("save", WifiConfiguration.class, actionListener);
            if (save != null) {
                save.setAccessible(true);
                save.invoke(manager, wifiConfiguration, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用系统WiFi的forget方法移除指定网络
     * 会在已保存接入点中移除一个
     */
    public void forgetNetwork(int netId) {
        if (manager == null) return;

        try {
            Class actionListener = Class.forName("android.net.wifi.WifiManager$ActionListener");
            // Same reflective pattern as saveNetworkByConfig, with the saved network's id as the
            // first argument.
            Method forget = manager.getClass().getDeclaredMethod("forget", int.class, actionListener);
            if (forget != null) {
                forget.setAccessible(true);
                forget.invoke(manager, netId, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 断开当前网络
     */
    public boolean disconnectNetwork() {
        // Returns false when the manager is null, otherwise the platform's disconnect result.
        return manager != null && manager.disconnect();
    }

    /**
     * 获取当前WiFi名称
     */
    public String getWiFiName() {
        WifiInfo wifiInfo = manager.getConnectionInfo();
        if (wifiInfo == null || wifiInfo.getSSID() == null) return null;

        // The platform reports SSIDs wrapped in double quotes; every quote is stripped, so "Home"
        // in quotes becomes Home.
        return wifiInfo.getSSID().replace("\"", "");
    }

    /**
     * 判断是否为2.4G频段
     */
    public boolean is2Dot4G(ScanResult result) {
        int frequency = result.frequency;
        // Both bounds are inclusive, in MHz. For example, 2437 is 2.4 GHz and 5180 falls in the 5
        // GHz range checked by is5G.
        return frequency >= 2400 && frequency <= 2500;
    }

    /**
     * 判断是否为5G频段
     */
    public boolean is5G(ScanResult result) {
        int frequency = result.frequency;
        return frequency >= 4900 && frequency <= 5900;
    }

    /**
     * 获得扫描结果的加密方式
     */
    public String getEncrypt(ScanResult scanResult) {
        if (manager == null) return "获取失败";
        String cap = scanResult.capabilities;
        if (TextUtils.isEmpty(cap)) return "获取失败";
        // WPA is tested before WEP and matches WPA2 too, so "[WPA2-PSK-CCMP][ESS]" yields "WPA".
        // Capabilities with neither marker are classed as having no password.
        if (cap.contains("WPA") || cap.contains("wpa")) return "WPA";
        if (cap.contains("WEP") || cap.contains("wep")) return "WEP";

        return "没密码";
    }

    /**
     * 打开WIFI
     */
    public boolean openWifi() {
        // Returns true without a call when Wi-Fi is already on; otherwise returns the platform's
        // result for turning it on.
        if (!manager.isWifiEnabled()) {
            return manager.setWifiEnabled(true);
        }

        return true;
    }

    /**
     * 连接到指定的WiFi
     */
    public void connectWifi(String ssid, String password, String encrypt) {
        // WifiConfiguration expects a plain-text SSID and passphrase in double quotes, so Home
        // becomes "Home" and the loop below compares against that quoted form.
        ssid = "\"" + ssid + "\"";
        password = "\"" + password + "\"";

        WifiConfiguration config = new WifiConfiguration();
        config.SSID = ssid;
        // The cases must match getEncrypt()'s labels; any other value, including its failure
        // label, configures an open network.
        switch (encrypt) {
            case "WEP":
                // WEP uses key slot 0 as the transmit key, with no key management and the WEP40
                // group cipher.
                config.wepKeys[0] = password;
                config.wepTxKeyIndex = 0;
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                break;
            case "WPA":
                // For WPA only the quoted passphrase is set.
                config.preSharedKey = password;
                break;
            default:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }

        // 添加到设备保存的网络配置列表中
        int netId = manager.addNetwork(config);

        // 找到该网络后断开当前连接，启用该网络并重连
        List<WifiConfiguration> configuredNetworks = manager.getConfiguredNetworks();

        // Uses the entry just added, or, if adding failed, the first saved entry whose quoted SSID
        // matches. It disconnects, enables it with attemptConnect true, then reconnects.
        for (WifiConfiguration wifiConfig : configuredNetworks) {
            if (wifiConfig.SSID != null && wifiConfig.SSID.equals(ssid)
                    && (netId == -1 || wifiConfig.networkId == netId)) {
                manager.disconnect();
                manager.enableNetwork(wifiConfig.networkId, true);
                manager.reconnect();
                break;
            }
        }
    }
}
