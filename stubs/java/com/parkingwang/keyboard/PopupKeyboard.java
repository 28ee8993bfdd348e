// Stand-in for the vehicle plate keyboard (com.parkingwang:keyboard, an AAR).
package com.parkingwang.keyboard;

import android.app.Activity;
import android.content.Context;

import com.parkingwang.keyboard.view.InputView;
import com.parkingwang.keyboard.view.KeyboardView;

/** The plate keyboard of a screen, attached to its plate field. */
public class PopupKeyboard {
    private final KeyboardView keyboardView = new KeyboardView();
    private final KeyboardEngine engine = new KeyboardEngine();
    private KeyboardInputController controller;

    public PopupKeyboard(Context context) {
    }

    public void attach(InputView input, Activity activity) {
        controller = new KeyboardInputController(input);
    }

    public KeyboardView getKeyboardView() {
        return keyboardView;
    }

    public KeyboardEngine getKeyboardEngine() {
        return engine;
    }

    public KeyboardInputController getController() {
        return controller;
    }
}
