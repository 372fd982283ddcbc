/*
 * Drives a KeyboardView in the activity that types into whichever plate cell is bound through
 * setEditText. The cell at index 0 gets the province keyboard and every other cell gets the
 * number-or-letter keyboard, chosen from the index in the cell's tag each time the keyboard is
 * shown or a key is pressed. A key press replaces the bound cell's text. The delete key clears
 * that cell or, when it is already empty, asks CarNumberInputLayout to clear the previous cell.
 * hideSoftInputMethod stops the system keyboard from appearing for the bound cell.
 */
package com.obvodor.app.app.widget.carnumberinput;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.obvodor.app.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class KeyboardUtil {
    private KeyboardView mKeyboardView;
    private Keyboard provinceKeyboard, numberKeyboard;
    private EditText mEdit;
    /**
     * True while numberKeyboard is shown, false while provinceKeyboard is shown.
     */
    private boolean isNumber = false;
    private Activity mActivity;
    private CarNumberInputLayout carNumberInputLayout;

    public KeyboardUtil(Activity mActivity, int keyboardViewId) {
        this.mActivity = mActivity;
        provinceKeyboard = new Keyboard(mActivity, R.xml.province_abbreviation);
        numberKeyboard = new Keyboard(mActivity, R.xml.number_or_letters);
        mKeyboardView = (KeyboardView) mActivity.findViewById(keyboardViewId);
        mKeyboardView.setEnabled(true);
        mKeyboardView.setPreviewEnabled(false);
        // listener is set by a field initializer, so it is already assigned when the constructor
        // body runs, even though it is declared below.
        mKeyboardView.setOnKeyboardActionListener(listener);
        changeKeyboard(isNumber);
    }

    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Shift with no bound cell toggles between the keyboards; with a bound cell, it
            // restores the keyboard for that cell's position.
            if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                if (mEdit == null) {
                    changeKeyboard(!isNumber);
                } else {
                    int position = Integer.parseInt(String.valueOf(mEdit.getTag()));
                    changeKeyboard(position != 0);
                }

                return;
            }

            if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                if (mEdit == null) {
                    return;
                }
                int position = Integer.parseInt(String.valueOf(mEdit.getTag()));
                // Delete on an empty cell steps back and clears the previous cell; on a filled
                // cell it clears only this one.
                if (TextUtils.isEmpty(mEdit.getText())) {
                    if(carNumberInputLayout!=null){
                        carNumberInputLayout.removeForward(position);
                    }
                } else {
                    changeKeyboard(position != 0);
                    mEdit.setText("");
                }
                return;
            }

            if (mEdit == null) {
                return;
            }

            int position = Integer.parseInt(String.valueOf(mEdit.getTag()));
            // Any other key writes its code as one character, replacing the cell's text. The
            // layout's watcher then moves focus to the next cell, whose focus listener calls
            // showKeyboard to pick that cell's keyboard.
            changeKeyboard(position > 0);
            mEdit.setText(Character.toString((char) primaryCode));
        }

        @Override
        public void onPress(int primaryCode) {

        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onText(CharSequence text) {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }
    };


    public void setEditText(EditText editText) {
        mEdit = editText;
    }

    private void changeKeyboard(boolean isAlpha) {
        isNumber = isAlpha;
        if (isAlpha) {
            mKeyboardView.setKeyboard(numberKeyboard);
        } else {
            mKeyboardView.setKeyboard(provinceKeyboard);
        }
    }

    public boolean isShow(){
        return mKeyboardView.getVisibility() == View.VISIBLE;
    }

    public void showKeyboard() {
        int visibility = mKeyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            mKeyboardView.setVisibility(View.VISIBLE);
        }

        if (mEdit == null) {
            return;
        }
        int position = Integer.parseInt(String.valueOf(mEdit.getTag()));
        changeKeyboard(position != 0);
    }

    public void hideKeyboard() {
        if (mKeyboardView.getVisibility() == View.VISIBLE) {
            // INVISIBLE keeps the keyboard's space in the layout.
            mKeyboardView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 隐藏系统键盘
     */
    public void hideSoftInputMethod() {
        if (mEdit == null) {
            return;
        }

        // Besides the window-wide mode, turns off the soft keyboard on focus for this EditText,
        // through reflection on a method name chosen by API level. Where no name applies or the
        // method is missing, the TYPE_NULL input type is used instead; other reflection failures
        // are only logged.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        int currentVersion = Build.VERSION.SDK_INT;
        String methodName = null;
        if (currentVersion >= 16) {
            // 4.1
            methodName = "setShowSoftInputOnFocus";
        } else if (currentVersion >= 14) {
            // 4.0
            methodName = "setSoftInputShownOnFocus";
        }

        if (methodName == null) {
            mEdit.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(mEdit, false);
            } catch (NoSuchMethodException e) {
                mEdit.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    public void setCarNumberInputLayout(CarNumberInputLayout carNumberInputLayout) {
        this.carNumberInputLayout = carNumberInputLayout;
    }
}
