// Stand-in for AndroidPicker (cn.qqtheme.framework.widget.WheelView): a wheel of items, built on the
// framework's NumberPicker; items are strings, WheelItems (by name) or any object (by toString).
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.qqtheme.framework.entity.WheelItem;

public class WheelView extends NumberPicker {
    private final List<String> names = new ArrayList<>();
    private String label = "";
    private OnItemSelectListener onItemSelectListener;

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onItemSelectListener != null && !names.isEmpty()) onItemSelectListener.onSelected(newVal);
        });
        refresh(0);
    }

    public void setItems(String[] items) {
        setItems(items == null ? null : Arrays.asList(items));
    }

    public void setItems(List<?> items) {
        names.clear();
        if (items != null) {
            for (Object item : items) {
                names.add(item instanceof WheelItem ? ((WheelItem) item).getName() : String.valueOf(item));
            }
        }
        refresh(0);
    }

    private void refresh(int index) {
        String[] shown = new String[Math.max(1, names.size())];
        for (int i = 0; i < names.size(); i++) shown[i] = names.get(i) + label;
        if (names.isEmpty()) shown[0] = "";
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
        setValue(Math.max(0, Math.min(index, shown.length - 1)));
    }

    public void setSelectedIndex(int index) {
        setValue(Math.max(0, Math.min(index, getMaxValue())));
    }

    public int getSelectedIndex() {
        return getValue();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    public void setLabel(String label) {
        setLabel(label, true);
    }

    /** The label is written after each item's name. */
    public void setLabel(String label, boolean onlyShowCenterLabel) {
        // onlyShowCenterLabel is ignored here, so the label follows every row. AndroidPicker's
        // wheel puts it by the centre item alone when that flag is true.
        this.label = label == null ? "" : label;
        refresh(getValue());
    }

    public void setCycleDisable(boolean cycleDisable) {
        setWrapSelectorWheel(!cycleDisable);
    }

    /** The wheel draws all items in one colour: the focused one. */
    public void setTextColor(int textColorNormal, int textColorFocus) {
        setTextColor(textColorFocus);
    }

    /** Size in sp. */
    @Override
    public void setTextSize(float textSize) {
        super.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
    }

    // Drawing options of the original wheel that a NumberPicker has no counterpart for.
    public void setDividerColor(int color) {
    }

    public void setOffset(int offset) {
    }

    public void setUseWeight(boolean useWeight) {
    }

    public void setLineSpaceMultiplier(float multiplier) {
    }
}
