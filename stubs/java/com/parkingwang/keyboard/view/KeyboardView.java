// Stand-in for the vehicle plate keyboard (com.parkingwang:keyboard, an AAR).
package com.parkingwang.keyboard.view;

/** The keys' view; the phone's own input types the plate here. */
public class KeyboardView {
    public void setShowBubble(boolean show) {
    }
}
