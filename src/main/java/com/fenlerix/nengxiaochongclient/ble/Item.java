/*
 * Tree node built on Node with a level, position and type; it carries a GATT service, a
 * characteristic and four flags that callers fill in and that start out false.
 */
package com.fenlerix.nengxiaochongclient.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import cn.wandersnail.adapter.tree.Node;

/**
 * 每个Node索引就是这个类了，上层用法跟List一样，都是取里面的某一项，而这一项在这里帮我们自己封装了
 */
public class Item extends Node<Item> {
    public BluetoothGattService service;
    public BluetoothGattCharacteristic characteristic;
    public boolean isService;
    public boolean hasReadProperty;
    public boolean hasWriteProperty;
    public boolean hasNotifyProperty;

    public Item(int level, int position, int type) {
        super(level, position, type);
    }
}
