// Stand-in for the vehicle plate keyboard (com.parkingwang:keyboard, an AAR).
package com.parkingwang.keyboard;

import android.widget.Button;

import com.parkingwang.keyboard.view.InputView;

/**
 * Ties the keyboard to its plate field; a bound type button switches new-energy plates on and off.
 * The bound proxy is told the plate's type on each switch and whenever the keyboard updates (a
 * field selected).
 */
public class KeyboardInputController {
    private final InputView input;

    KeyboardInputController(InputView input) {
        this.input = input;
    }

    public KeyboardInputController setDebugEnabled(boolean enabled) {
        return this;
    }

    public KeyboardInputController setSwitchVerify(boolean verify) {
        return this;
    }

    public KeyboardInputController bindLockTypeProxy(ButtonProxyImpl proxy) {
        input.setOnFieldSelected(() -> proxy.onNumberTypeChanged(input.isNewEnergy()));
        proxy.button.setOnClickListener(v -> {
            input.setNewEnergy(!input.isNewEnergy());
            proxy.onNumberTypeChanged(input.isNewEnergy());
        });
        return this;
    }

    /** The button that switches the plate type, told of each change. */
    public abstract static class ButtonProxyImpl {
        final Button button;

        public ButtonProxyImpl(Button button) {
            this.button = button;
        }

        public abstract void onNumberTypeChanged(boolean isNEV);
    }
}
