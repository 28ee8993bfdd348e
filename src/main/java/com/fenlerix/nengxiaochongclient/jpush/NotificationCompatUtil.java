/*
 * Defines the app's notification channel groups and channels, and helps check and open their
 * system settings. createNotificationChannels registers the two groups first, then builds one
 * NotificationChannel per descriptor from getChannels. getChannels picks the _MI id set when
 * SystemUtil.isXiaomi() is true and the plain id set otherwise. getChannelId applies the same
 * choice, so a ChannelType always maps to the set that was created on this device.
 * isNotificationChannelEnabled and openNotificationChannelSetting both check the app-wide switch
 * before looking at a single channel.
 */
package com.fenlerix.nengxiaochongclient.jpush;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.fenlerix.nengxiaochongclient.BaseApplication;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知渠道工具类
 * 1.先创建渠道分组
 * 2.创建渠道
 */
public class NotificationCompatUtil {
    public static final String CAMERA_CHANNEL_ID = "cameraChannelId";
    public static final String CAMERA_CHANNEL_DESC = "充电桩摄像头检测到有活动发生通知";
    public static final String CAMERA_CHANNEL_NAME = "监控检测通知";
    public static final String DEVICE_STATE_CHANNEL_ID = "deviceStateChannelId";
    /**
     * These names and descriptions are resolved from string resources through
     * BaseApplication.getAppContext() once, when the class is first loaded, and not on each call.
     */
    public static final String DEVICE_STATE_CHANNEL_NAME = BaseApplication.getAppContext().getString(R.string.充电桩状态通知);
    public static final String DEVICE_STATE_CHANNEL_DESC = BaseApplication.getAppContext().getString(R.string.充电桩状态通知说明);
    public static final String ORDER_CHANNEL_ID = "orderStateChannelId";
    public static final String ORDER_CHANNEL_NAME = "订单状态通知";
    public static final String ORDER_CHANNEL_DESC = "订单处于待处理时通知";

    /**
     * Alternate channel ids used in place of the three ids above whenever SystemUtil.isXiaomi() is
     * true.
     */
    public static final String CAMERA_CHANNEL_ID_MI = "140809";
    public static final String DEVICE_STATE_CHANNEL_ID_MI = "121803";
    public static final String ORDER_CHANNEL_ID_MI = "136266";

    public static final String DEFAULT_CHANNEL_ID = "defaultChannelId";
    public static final String DEFAULT_CHANNEL_NAME = BaseApplication.getAppContext().getString(R.string.默认消息);
    public static final String DEFAULT_CHANNEL_DESC = BaseApplication.getAppContext().getString(R.string.默认消息);
    public static final int DEFAULT_CHANNEL_IMPORTANCE = NotificationManager.IMPORTANCE_DEFAULT;

    private static final String PERSONAL_GROUP_ID = "personalGroupId";
    private static final String PERSONAL_GROUP_NAME = "我的场站的设备";
    private static final String SHARE_GROUP_ID = "shareGroupId";
    private static final String SHARE_GROUP_NAME = "接受共享的设备";

    /**
     * Channels keep the group object itself, and createNotificationChannels passes its id to
     * setGroup, so these ids must match the registered groups.
     */
    private static final NotificationChannelGroup personalGroup = new NotificationChannelGroup(PERSONAL_GROUP_ID, PERSONAL_GROUP_NAME);
    private static final NotificationChannelGroup shareGroup = new NotificationChannelGroup(SHARE_GROUP_ID, SHARE_GROUP_NAME);
    private static final Channel defaultChannel = new Channel(DEFAULT_CHANNEL_ID, DEFAULT_CHANNEL_NAME);
    private static final Channel deviceStateChannel = new Channel(DEVICE_STATE_CHANNEL_ID, DEVICE_STATE_CHANNEL_NAME, DEVICE_STATE_CHANNEL_DESC, personalGroup);
    private static final Channel deviceStateChannel_MI = new Channel(DEVICE_STATE_CHANNEL_ID_MI, DEVICE_STATE_CHANNEL_NAME, DEVICE_STATE_CHANNEL_DESC, personalGroup);
    private static final Channel orderChannel = new Channel(ORDER_CHANNEL_ID, ORDER_CHANNEL_NAME, ORDER_CHANNEL_DESC, personalGroup);
    private static final Channel orderChannel_MI = new Channel(ORDER_CHANNEL_ID_MI, ORDER_CHANNEL_NAME, ORDER_CHANNEL_DESC, personalGroup);
    private static final Channel cameraChannel = new Channel(CAMERA_CHANNEL_ID, CAMERA_CHANNEL_NAME, CAMERA_CHANNEL_DESC, personalGroup);
    private static final Channel cameraChannel_MI = new Channel(CAMERA_CHANNEL_ID_MI, CAMERA_CHANNEL_NAME, CAMERA_CHANNEL_DESC, personalGroup);
    /**
     * List.of is wrapped in an ArrayList, so this list is mutable; createNotificationGroup
     * registers its entries in order.
     */
    private static final List<NotificationChannelGroup> groups = new ArrayList<>(List.of(personalGroup, shareGroup));

    /**
     * Builds a new list on each call with the device-state, order and camera channels. The list
     * holds either the three _MI variants or the three plain ones, never a mix.
     */
    private static List<Channel> getChannels() {
        List<Channel> list = new ArrayList<>();
        if (SystemUtil.isXiaomi()) {
            list.add(deviceStateChannel_MI);
            list.add(orderChannel_MI);
            list.add(cameraChannel_MI);
        } else {
            list.add(deviceStateChannel);
            list.add(orderChannel);
            list.add(cameraChannel);
        }
        return list;
    }

    /**
     * 创建渠道分组、渠道
     */
    public static void createNotificationChannels(Context context) {
        // Groups are created first because a channel's setGroup id must refer to a group the
        // system already knows.
        createNotificationGroup(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            List<Channel> channels = getChannels();
            List<NotificationChannel> list = new ArrayList<>();
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            for (Channel channel : channels) {
                String name = channel.getName();
                String description = channel.getDesc();
                int importance = channel.getImportance();
                NotificationChannelGroup group = channel.getGroup();
                NotificationChannel notificationChannel = new NotificationChannel(channel.getId(), name, importance);
                // An empty or null description leaves the channel description unset.
                if (!TextUtils.isEmpty(description)) {
                    notificationChannel.setDescription(description);
                }
                if (group != null) {
                    notificationChannel.setGroup(group.getId());
                }
                list.add(notificationChannel);
            }
            // All channels go to the system in one batch. Re-creating an existing id updates its
            // name and description but keeps the importance the user chose.
            notificationManager.createNotificationChannels(list);
        }
    }

    /**
     * 创建渠道分组
     * 渠道分组需在创建渠道前创建
     */
    public static void createNotificationGroup(Context context) {
        // Channel groups exist only from API 26, so below that this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            for (NotificationChannelGroup group : groups) {
                notificationManager.createNotificationChannelGroup(group);
            }
        }
    }

    /**
     * 创建通知渠道
     */
    public static void createNotificationChannel(Context context, Channel channel) {
        // Maps a single descriptor to a NotificationChannel the same way the batch method does for
        // each entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = channel.getName();
            String description = channel.getDesc();
            int importance = channel.getImportance();
            NotificationChannel notificationChannel = new NotificationChannel(channel.getId(), name, importance);
            if (!TextUtils.isEmpty(description)) {
                notificationChannel.setDescription(description);
            }
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public static String getChannelId(ChannelType channelType) {
        String channelId;
        // ORDER and CAMERA are mapped explicitly, and DEVICE_STATE falls to the default branch.
        // For example, CAMERA when isXiaomi() is true gives CAMERA_CHANNEL_ID_MI, and when it is
        // false gives CAMERA_CHANNEL_ID.
        switch (channelType) {
            case ORDER -> channelId = SystemUtil.isXiaomi() ? ORDER_CHANNEL_ID_MI : ORDER_CHANNEL_ID;
            case CAMERA -> channelId = SystemUtil.isXiaomi() ? CAMERA_CHANNEL_ID_MI : CAMERA_CHANNEL_ID;
            default -> channelId = SystemUtil.isXiaomi() ? DEVICE_STATE_CHANNEL_ID_MI : DEVICE_STATE_CHANNEL_ID;
        }
        return channelId;
    }

    /**
     * 判断当前该通知是否有权限展示
     */
    public static boolean isNotificationChannelEnabled(Context context, ChannelType channelType) {
        // Checks in order: false when app notifications are off as a whole; true below API 26,
        // where channels don't exist; false when the channel was never created; otherwise true
        // unless its importance is 0.
        boolean isNotificationEnabled = areNotificationsEnabled(context);
        if (!isNotificationEnabled) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        String channelId = getChannelId(channelType);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
        if (channel == null) {
            return false;
        } else {
            int importance = channel.getImportance();
            return importance != 0;//NotificationManager.IMPORTANCE_NONE
        }
    }

    /**
     * 跳转到通道设置页
     */
    public static void openNotificationChannelSetting(Activity activity, ChannelType channelType) {
        boolean areNotificationsEnabled = areNotificationsEnabled(activity);
        //如果通知都没开启，就跳转到通知设置页，去开启通知权限
        if (!areNotificationsEnabled) {
            openNotificationAppSetting(activity);
            return;
        }
        String packageName = activity.getPackageName();
        // The action string is the value of Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS.
        // NEW_TASK is needed so the settings screen can open in its own task.
        Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
            String channelId = getChannelId(channelType);
            intent.putExtra("android.provider.extra.CHANNEL_ID", channelId);
        } else {
            // Below API 26 there is no channel id to pass, so the package and uid go under the
            // app_package and app_uid keys instead.
            intent.putExtra("app_package", packageName);
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        }
        activity.startActivity(intent);
    }

    /**
     * 检查通知权限是否打开了
     */
    public static boolean areNotificationsEnabled(Context context) {
        // Reflects only the app-level switch; a single channel can still be off while this returns
        // true.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 跳转Notification设置页
     */
    public static void openNotificationAppSetting(Context context) {
        // From API 26 the EXTRA_APP_PACKAGE extra identifies the app; older versions are given the
        // app_package and app_uid keys instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            context.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getApplicationContext().getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(intent);
        }
    }

    /**
     * Abstract notification kinds; getChannelId turns each one into the concrete channel id for
     * this device.
     */
    public enum ChannelType {
        DEVICE_STATE, ORDER, CAMERA
    }
}
