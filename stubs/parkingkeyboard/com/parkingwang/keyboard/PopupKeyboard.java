// Stand-in for the plate keyboard (com.parkingwang.keyboard.PopupKeyboard): a keyboard shown at the
// bottom of the activity while a plate cell is selected: province names for the first cell, letters
// for the second, letters and digits after; keys fill the selected cell of the attached InputView.
package com.parkingwang.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.parkingwang.keyboard.view.InputView;

public class PopupKeyboard {
    private static final String PROVINCES = "京津晋冀蒙辽吉黑沪苏浙皖闽赣鲁豫鄂湘粤桂琼渝川贵云藏陕甘青宁新";
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String DIGITS = "0123456789";
    private static final int KEYS_PER_ROW = 10;

    private final Context context;
    private LinearLayout keyboard;
    private InputView inputView;
    private KeyboardInputController controller;

    public PopupKeyboard(Context context) {
        this.context = context;
    }

    public void attach(InputView inputView, Activity activity) {
        this.inputView = inputView;
        controller = new KeyboardInputController(inputView);
        keyboard = new LinearLayout(context);
        keyboard.setOrientation(LinearLayout.VERTICAL);
        keyboard.setBackgroundColor(Color.rgb(0xee, 0xee, 0xee));
        keyboard.setVisibility(View.GONE);
        FrameLayout content = activity.findViewById(android.R.id.content);
        content.addView(keyboard, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        inputView.addOnFieldSelectedListener(this::showKeysFor);
    }

    public KeyboardInputController getController() {
        return controller;
    }

    private void showKeysFor(int index) {
        // Keys here depend only on the selected cell's index. The library's keyboard engine also
        // picks them from the plate type that the characters already entered suggest.
        String keys = index == 0 ? PROVINCES : index == 1 ? LETTERS : DIGITS + LETTERS;
        keyboard.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < keys.length(); i++) {
            if (i % KEYS_PER_ROW == 0) row = addRow();
            String key = String.valueOf(keys.charAt(i));
            row.addView(key(key, v -> inputView.set(key)));
        }
        LinearLayout last = addRow();
        last.addView(key("删除", v -> inputView.removeLast()));
        last.addView(key("完成", v -> keyboard.setVisibility(View.GONE)));
        keyboard.setVisibility(View.VISIBLE);
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(context);
        keyboard.addView(row);
        return row;
    }

    private Button key(String text, View.OnClickListener onClick) {
        Button button = new Button(context);
        button.setText(text);
        button.setAllCaps(false);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setPadding(0, 0, 0, 0);
        button.setOnClickListener(onClick);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }
}
