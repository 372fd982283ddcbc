// Stand-in for the plate keyboard (com.parkingwang.keyboard.KeyboardInputController): joins the keyboard
// to its input view; switches between ordinary (7) and new-energy (8 characters) plates.
package com.parkingwang.keyboard;

import com.parkingwang.keyboard.view.InputView;

public class KeyboardInputController {
    private final InputView inputView;

    KeyboardInputController(InputView inputView) {
        this.inputView = inputView;
    }

    public void updateNumberLockType(String number, boolean lockNewEnergy) {
        inputView.setFieldCount(lockNewEnergy ? 8 : 7);
        inputView.updateNumber(number);
        inputView.performLastPendingFieldView();
    }
}
