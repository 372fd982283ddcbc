// Stand-in for AndroidPicker (cn.qqtheme.framework.picker.TimePicker): an hour wheel (0-23) and a minute
// wheel (0-59); as in the library, the wheels and the selected values are two digits ("09", "02").
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public class TimePicker extends WheelPicker {
    private String hourLabel = "时", minuteLabel = "分";
    private int selectedHour, selectedMinute;
    private WheelView hourWheel, minuteWheel;

    public TimePicker(Activity activity) {
        super(activity);
    }

    public void setLabel(String hourLabel, String minuteLabel) {
        this.hourLabel = hourLabel;
        this.minuteLabel = minuteLabel;
    }

    public void setSelectedItem(int hour, int minute) {
        selectedHour = hour;
        selectedMinute = minute;
        if (hourWheel != null) {
            hourWheel.setSelectedIndex(hour);
            minuteWheel.setSelectedIndex(minute);
        }
    }

    public String getSelectedHour() {
        return twoDigits(hourWheel != null ? hourWheel.getSelectedIndex() : selectedHour);
    }

    public String getSelectedMinute() {
        return twoDigits(minuteWheel != null ? minuteWheel.getSelectedIndex() : selectedMinute);
    }

    private static String twoDigits(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) list.add(twoDigits(i));
        return list;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        hourWheel = createWheelView();
        hourWheel.setItems(numbers(24));
        hourWheel.setLabel(hourLabel);
        hourWheel.setSelectedIndex(selectedHour);
        minuteWheel = createWheelView();
        minuteWheel.setItems(numbers(60));
        minuteWheel.setLabel(minuteLabel);
        minuteWheel.setSelectedIndex(selectedMinute);
        layout.addView(hourWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(minuteWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return layout;
    }
}
