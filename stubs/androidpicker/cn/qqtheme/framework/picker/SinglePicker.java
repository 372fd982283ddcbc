// Stand-in for AndroidPicker (cn.qqtheme.framework.picker.SinglePicker): one wheel of items; submit
// hands the selected index and item to the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public class SinglePicker<T> extends WheelPicker {
    private final List<T> items = new ArrayList<>();
    private String label = "";
    private int itemWidth = -1;
    private int selectedIndex = 0;
    private WheelView wheel;
    private OnItemPickListener<T> onItemPickListener;

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        if (items != null) this.items.addAll(items);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** Width of the wheel in dp. */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        if (wheel != null) wheel.setSelectedIndex(index);
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    public int getSelectedIndex() {
        return wheel != null ? wheel.getSelectedIndex() : selectedIndex;
    }

    public T getSelectedItem() {
        int index = getSelectedIndex();
        return index < items.size() ? items.get(index) : null;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(android.view.Gravity.CENTER);
        wheel = createWheelView();
        wheel.setItems(items);
        wheel.setLabel(label);
        wheel.setSelectedIndex(selectedIndex);
        int width = itemWidth > 0 ? dp(itemWidth) : LinearLayout.LayoutParams.MATCH_PARENT;
        layout.addView(wheel, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    public void onSubmit() {
        if (onItemPickListener != null && !items.isEmpty()) {
            onItemPickListener.onItemPicked(getSelectedIndex(), getSelectedItem());
        }
    }
}
