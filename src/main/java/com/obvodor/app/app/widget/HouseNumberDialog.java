/*
 * Shows a full-width popup with four wheels for a house number: building 1–100, unit 1–8, floor
 * 1–40 and a two-digit room 01–20, each with a fixed label. makeContentView builds the arrays
 * through initData and configures all four wheels alike, each starting at its first entry. On
 * confirm it passes the four selected strings to the Callback and then closes. Dismissing the
 * popup drops the arrays.
 */
package com.obvodor.app.app.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.qqtheme.framework.popup.BasicPopup;
import cn.qqtheme.framework.widget.WheelView;

import com.obvodor.app.R;

public class HouseNumberDialog extends BasicPopup {
    TextView tvBack, tvConfirm;
    Callback callback;
    String[] Building, Unit, Floor, Room;
    WheelView
            wvBuilding,
            wvUnit,
            wvFloor,
            wvRoom;

    public HouseNumberDialog(Activity activity, Callback callback) {
        super(activity);
        this.callback = callback;
        //对话框宽度铺满屏幕
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    protected View makeContentView() {
        initData();
        View view = LayoutInflater.from(activity).inflate(R.layout.house_number_dialog, null);
        tvBack = view.findViewById(R.id.tvBack);
        wvBuilding = view.findViewById(R.id.wvBuilding);
        wvUnit = view.findViewById(R.id.wvUnit);
        wvFloor = view.findViewById(R.id.wvFloor);
        wvRoom = view.findViewById(R.id.wvRoom);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        // The label is set on the wheel only; the Callback receives the bare array entries.
        wvBuilding.setItems(Building);
        wvBuilding.setLabel("号楼");
        wvBuilding.setDividerColor(Color.parseColor("#dedede"));
        wvBuilding.setOffset(2);
        wvBuilding.setUseWeight(true);
        wvBuilding.setSelectedIndex(0);
        wvBuilding.setCycleDisable(true);
        wvBuilding.setTextSize(17f);
        wvBuilding.setLineSpaceMultiplier(3f);
        wvBuilding.setTextColor(Color.parseColor("#999999"), Color.parseColor("#333333"));
        wvUnit.setItems(Unit);
        wvUnit.setLabel("单元");
        wvUnit.setDividerColor(Color.parseColor("#dedede"));
        wvUnit.setOffset(2);
        wvUnit.setUseWeight(true);
        wvUnit.setSelectedIndex(0);
        wvUnit.setCycleDisable(true);
        wvUnit.setTextSize(17f);
        wvUnit.setLineSpaceMultiplier(3f);
        wvUnit.setTextColor(Color.parseColor("#999999"), Color.parseColor("#333333"));
        wvFloor.setItems(Floor);
        wvFloor.setLabel("层");
        wvFloor.setDividerColor(Color.parseColor("#dedede"));
        wvFloor.setOffset(2);
        wvFloor.setUseWeight(true);
        wvFloor.setSelectedIndex(0);
        wvFloor.setCycleDisable(true);
        wvFloor.setTextSize(17f);
        wvFloor.setLineSpaceMultiplier(3f);
        wvFloor.setTextColor(Color.parseColor("#999999"), Color.parseColor("#333333"));
        wvRoom.setItems(Room);
        wvRoom.setLabel("室");
        wvRoom.setDividerColor(Color.parseColor("#dedede"));
        wvRoom.setOffset(2);
        wvRoom.setUseWeight(true);
        wvRoom.setSelectedIndex(0);
        wvRoom.setCycleDisable(true);
        wvRoom.setTextSize(17f);
        wvRoom.setLineSpaceMultiplier(3f);
        wvRoom.setTextColor(Color.parseColor("#999999"), Color.parseColor("#333333"));
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrays are read before dismiss(), since onDismiss sets them to null and
                // reading them afterwards would throw a NullPointerException.
                callback.confirm(Building[wvBuilding.getSelectedIndex()]
                        , Unit[wvUnit.getSelectedIndex()]
                        , Floor[wvFloor.getSelectedIndex()]
                        , Room[wvRoom.getSelectedIndex()]);
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Arrays are rebuilt only by initData, which makeContentView calls.
        Building = null;
        Unit = null;
        Floor = null;
        Room = null;
    }

    void initData() {
        // One loop over the largest size fills all four arrays; the guards stop each shorter array
        // at its length, e.g. Unit at 8 and Room at 20.
        Building = new String[100];
        Unit = new String[8];
        Floor = new String[40];
        Room = new String[20];
        for (int i = 0; i < 100; i++) {
            if (i < 8) {
                Unit[i] = (i + 1) + "";
            }
            if (i < 20) {
                // %02d zero-pads to two digits: i = 0 gives "01" and i = 19 gives "20".
                Room[i] = String.format("%02d", i + 1);
            }
            if (i < 40) {
                Floor[i] = (i + 1) + "";
            }
            // The other wheels hold plain numbers, so building 7 is "7", not "07".
            Building[i] = (i + 1) + "";
        }
    }

    public static interface Callback {
        void confirm(String buildingCode, String unitCode, String FloorCode, String roomCode);
    }

}
