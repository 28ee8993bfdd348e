/*
 * Immutable description of a notification channel: an id and a name, plus a description and a
 * group that the two-argument constructor leaves null. Importance is not stored; every instance
 * reports NotificationManager.IMPORTANCE_DEFAULT.
 */
package com.fenlerix.nengxiaochongclient.jpush;

import android.app.NotificationChannelGroup;
import android.app.NotificationManager;

/**
 * 通知渠道的定义：id、名称、说明、所属分组，重要程度为默认。
 */
public class Channel {
    private final String id;
    private final String name;
    private final String desc;
    private final NotificationChannelGroup group;

    public Channel(String id, String name) {
        this(id, name, null, null);
    }

    public Channel(String id, String name, String desc, NotificationChannelGroup group) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.group = group;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getImportance() {
        return NotificationManager.IMPORTANCE_DEFAULT;
    }

    public NotificationChannelGroup getGroup() {
        return group;
    }
}
