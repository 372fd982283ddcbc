// Stand-in for the plate keyboard's input view (com.parkingwang.keyboard.view.InputView): a row of
// plate character cells (7, or 8 for a new-energy plate); tapping a cell selects it for the keyboard.
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class InputView extends LinearLayout {
    public interface OnFieldSelectedListener {
        void onSelected(int index);
    }

    private final List<TextView> fields = new ArrayList<>();
    private final List<OnFieldSelectedListener> selectedListeners = new ArrayList<>();
    private int selectedIndex = -1;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setFieldCount(7);
    }

    /** Makes the row {@code count} cells long, keeping what fits. */
    public void setFieldCount(int count) {
        String number = getNumber();
        removeAllViews();
        fields.clear();
        for (int i = 0; i < count; i++) {
            TextView field = new TextView(getContext());
            field.setGravity(Gravity.CENTER);
            field.setTextSize(18);
            field.setTextColor(Color.BLACK);
            field.setPadding(0, 24, 0, 24);
            final int index = i;
            field.setOnClickListener(v -> select(index));
            fields.add(field);
            addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        updateNumber(number);
    }

    public void addOnFieldSelectedListener(OnFieldSelectedListener listener) {
        selectedListeners.add(listener);
    }

    public void updateNumber(String number) {
        for (int i = 0; i < fields.size(); i++) {
            fields.get(i).setText(number != null && i < number.length() ? String.valueOf(number.charAt(i)) : "");
        }
        select(Math.min(selectedIndex, fields.size() - 1));
    }

    public String getNumber() {
        StringBuilder sb = new StringBuilder();
        for (TextView field : fields) sb.append(field.getText());
        return sb.toString();
    }

    public boolean isCompleted() {
        for (TextView field : fields) {
            if (field.getText().length() == 0) return false;
        }
        return true;
    }

    /** Selects the first empty cell (the last one when all are filled). */
    public void performLastPendingFieldView() {
        int index = fields.size() - 1;
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i).getText().length() == 0) {
                index = i;
                break;
            }
        }
        select(index);
    }

    /** Puts {@code text} in the selected cell and moves to the next one. */
    public void set(String text) {
        if (selectedIndex < 0) return;
        fields.get(selectedIndex).setText(text);
        if (selectedIndex < fields.size() - 1) select(selectedIndex + 1);
    }

    /** Empties the selected cell, or the one before it when it is already empty. */
    public void removeLast() {
        if (selectedIndex < 0) return;
        if (fields.get(selectedIndex).getText().length() == 0 && selectedIndex > 0) select(selectedIndex - 1);
        fields.get(selectedIndex).setText("");
    }

    private void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < fields.size(); i++) {
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(i == index ? 4 : 2, i == index ? Color.rgb(0x5d, 0xd5, 0xc8) : Color.LTGRAY);
            fields.get(i).setBackground(border);
        }
        if (index >= 0) {
            for (OnFieldSelectedListener l : selectedListeners) l.onSelected(index);
        }
    }
}
