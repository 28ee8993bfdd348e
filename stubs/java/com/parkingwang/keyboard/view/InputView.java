// Stand-in for the vehicle plate keyboard (com.parkingwang:keyboard, an AAR).
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The plate number field: the plate is typed into it; it is complete with 7 characters, or 8 for a
 * new-energy vehicle.
 */
public class InputView extends EditText {
    boolean newEnergy;
    private Runnable onFieldSelected;

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getNumber() {
        return getText().toString();
    }

    public boolean isCompleted() {
        return getNumber().length() == (newEnergy ? 8 : 7);
    }

    /** A new-energy plate (8 characters) or an ordinary one (7). */
    public void setNewEnergy(boolean newEnergy) {
        this.newEnergy = newEnergy;
    }

    public boolean isNewEnergy() {
        return newEnergy;
    }

    /** Told when a field is selected, as the keyboard then updates to the plate's type. */
    public void setOnFieldSelected(Runnable onFieldSelected) {
        this.onFieldSelected = onFieldSelected;
    }

    public void performFirstFieldView() {
        requestFocus();
        if (onFieldSelected != null) onFieldSelected.run();
    }
}
