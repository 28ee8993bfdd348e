// Stand-in for the vehicle plate keyboard (com.parkingwang:keyboard, an AAR).
package com.parkingwang.keyboard;

/** Key layout settings; only kept. */
public class KeyboardEngine {
    public void setHideOKKey(boolean hide) {
    }
}
