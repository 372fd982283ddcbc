/*
 * Shows a popup with four linked wheels for building, unit, floor and room. The wheels are filled
 * from a tree of ResultBean nodes, where each node's getChildList feeds the next wheel down.
 * makeContentView fills every wheel from index 0 down the tree. The selection listeners rewrite
 * the shared unitList, floorList and roomList fields and reset the lower wheels to 0 whenever an
 * upper wheel changes. Confirm joins the four selected names with "-" and hands them, with the
 * room id, to the Callback before dismissing.
 */
package com.obvodor.app.app.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.qqtheme.framework.popup.BasicPopup;
import cn.qqtheme.framework.widget.WheelView;

import com.blankj.utilcode.util.LogUtils;
import com.obvodor.app.R;
import com.obvodor.app.house.mvp.model.entity.EstateBuildTreeEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HouseTreeDialog extends BasicPopup {
    TextView tvBack;
    WheelView wvBuilding;
    WheelView wvUnit;
    WheelView wvFloor;
    WheelView wvRoom;
    TextView tvConfirm;
    /**
     * Filled with numeric labels by initData and set back to null in onDismiss.
     */
    String[] Building;
    String[] Unit;
    String[] Floor;
    String[] Room;

    /**
     * Top level of the tree; a building's children are units, a unit's are floors, and a floor's
     * are rooms.
     */
    List<EstateBuildTreeEntity.ResultBean> buildingList;

    Activity activity;
    Callback callback;
    EstateBuildTreeEntity houseTreeEntity;

    /**
     * Stretches the dialog window to full width with height wrapping its content, then keeps the
     * tree and the activity for makeContentView.
     */
    public HouseTreeDialog(Activity context, EstateBuildTreeEntity houseTreeEntity, Callback callback) {
        super(context);
        this.callback = callback;
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        this.houseTreeEntity = houseTreeEntity;
        this.activity = context;
    }

    @Override
    protected View makeContentView() {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.house_number_dialog, null);
        tvBack = inflate.findViewById(R.id.tvBack);
        wvBuilding = inflate.findViewById(R.id.wvBuilding);
        wvUnit = inflate.findViewById(R.id.wvUnit);
        wvFloor = inflate.findViewById(R.id.wvFloor);
        wvRoom = inflate.findViewById(R.id.wvRoom);
        tvConfirm = inflate.findViewById(R.id.tvConfirm);
        // The result must hold at least one building, because buildingList.get is called with the
        // selected index 0 below.
        buildingList = houseTreeEntity.getResult();
        wvBuilding.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int position) {
                LogUtils.e("楼层的数据", "" + position);
                // Unit, floor and room lists are re-read at index 0, matching the wheels that are
                // then reset to index 0.
                unitList = buildingList.get(position).getChildList();
                // Index 0 is read without a size check, so a building with no units, or a first
                // unit with no floors, throws here.
                floorList = unitList.get(0).getChildList();
                roomList = floorList.get(0).getChildList();
                selectUnit = 0;
                selectFloor = 0;
                wvUnit.setItems(unitList);
                wvUnit.setSelectedIndex(0);

                wvFloor.setItems(floorList);
                wvFloor.setSelectedIndex(0);

                wvRoom.setItems(getRoomList(roomList));
                wvRoom.setSelectedIndex(0);
            }
        });
        wvBuilding.setTextColor(activity.getResources().getColor(R.color.app_gray99), activity.getResources().getColor(R.color.app_primay_5dd5c8));
        wvBuilding.setTextSize(17);
        wvBuilding.setLabel("号楼", false);
        wvBuilding.setItems(buildingList);
        wvBuilding.setDividerColor(activity.getResources().getColor(R.color.app_grayed));
        wvBuilding.setOffset(2);
        wvBuilding.setUseWeight(true);
        wvBuilding.setSelectedIndex(0);
        wvBuilding.setCycleDisable(true);
        wvBuilding.setLineSpaceMultiplier(3);
        // The building wheel was just set to index 0, so this reads the first building's units.
        unitList = buildingList.get(wvBuilding.getSelectedIndex()).getChildList();

        wvUnit.setItems(unitList);
        wvUnit.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int position) {
                // The unit picked last; a building change resets it to 0.
                selectUnit = position;
                // Changing the unit refreshes the floor wheel and the room wheel from the first
                // floor.
                floorList = unitList.get(position).getChildList();
                wvFloor.setItems(floorList);
                wvFloor.setSelectedIndex(0);
                selectFloor = 0;
                // A unit with no floors gives a null roomList, which getRoomList turns into an
                // empty room wheel.
                roomList = (floorList == null || floorList.isEmpty()) ? null : floorList.get(0).getChildList();
                wvRoom.setItems(getRoomList(roomList));
                wvRoom.setSelectedIndex(0);
            }
        });
        wvUnit.setTextColor(activity.getResources().getColor(R.color.app_gray99), activity.getResources().getColor(R.color.app_primay_5dd5c8));
        wvUnit.setLabel("单元", false);
        wvUnit.setDividerColor(activity.getResources().getColor(R.color.app_grayed));
        wvUnit.setOffset(2);
        wvUnit.setUseWeight(true);
        wvUnit.setSelectedIndex(0);
        wvUnit.setCycleDisable(true);
        wvUnit.setTextSize(17);
        wvUnit.setLineSpaceMultiplier(3);
        // Starts the floor wheel from the first unit, since the unit wheel was set to index 0
        // above.
        floorList = unitList.get(wvUnit.getSelectedIndex()).getChildList();
        wvFloor.setItems(floorList);
        wvFloor.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int position) {
                LogUtils.e("户室的数据", position + "\n"+
                        wvFloor.getSelectedIndex()
                        + "\n" + new Gson().toJson(roomList)
                );

                // The floor picked last; a building or unit change resets it to 0.
                selectFloor = position;

                // Reads the wheel's own selected index instead of position, so this relies on the
                // two matching when the listener fires.
                roomList = floorList.get(wvFloor.getSelectedIndex()).getChildList();
                List<EstateBuildTreeEntity.ResultBean> roomList1 = getRoomList(roomList);

                wvRoom.setItems(roomList1);
                wvRoom.setSelectedIndex(0);
            }
        });
        wvFloor.setTextColor(activity.getResources().getColor(R.color.app_gray99), activity.getResources().getColor(R.color.app_primay_5dd5c8));
        wvFloor.setLabel("层", false);
        wvFloor.setDividerColor(activity.getResources().getColor(R.color.app_grayed));
        wvFloor.setOffset(2);
        wvFloor.setUseWeight(true);
        wvFloor.setSelectedIndex(0);
        wvFloor.setCycleDisable(true);
        wvFloor.setTextSize(17);
        wvFloor.setLineSpaceMultiplier(3);

        // If floorList is null or empty, the exception is caught and roomList keeps its earlier
        // value, null on first build, so the room wheel below comes out empty.
        try {
            roomList = floorList.get(wvFloor.getSelectedIndex()).getChildList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EstateBuildTreeEntity.ResultBean> roomList1 = getRoomList(roomList);
        wvRoom.setItems(roomList1);
        wvRoom.setTextColor(activity.getResources().getColor(R.color.app_gray99), activity.getResources().getColor(R.color.app_primay_5dd5c8));
        wvRoom.setLabel("室", false);
        wvRoom.setDividerColor(activity.getResources().getColor(R.color.app_grayed));
        wvRoom.setOffset(2);
        wvRoom.setUseWeight(true);
        wvRoom.setSelectedIndex(0);
        wvRoom.setCycleDisable(true);
        wvRoom.setTextSize(17);
        wvRoom.setLineSpaceMultiplier(3);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Builds the label from each wheel's selected item, for example building "1",
                    // unit "2", floor "3" and room "01" give "1-2-3-01". The id comes from the
                    // same selected room. If the room wheel is empty, get throws, the exception is
                    // caught, and the callback is skipped but the dialog still closes.
                    callback.confirm(buildingList.get(wvBuilding.getSelectedIndex()).getName() + "-"
                            + unitList.get(wvUnit.getSelectedIndex()).getName() + "-"
                            + floorList.get(wvFloor.getSelectedIndex()).getName()
                            + "-" + getRoomList(roomList).get(wvRoom.getSelectedIndex()).getName(), getRoomList(roomList).get(wvRoom.getSelectedIndex()).getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dismiss();
            }
        });
        return inflate;
    }

    // Returns a new list holding the same entries; empty when the input is null or empty.
    private List<EstateBuildTreeEntity.ResultBean> getRoomList(List<EstateBuildTreeEntity.ResultBean> roomList) {
        // A fresh list on every call, so each wheel gets its own list object rather than the
        // tree's child list.
        List<EstateBuildTreeEntity.ResultBean> roomList1 = new ArrayList<>();

        if (roomList != null && roomList.size() > 0) {
            for (int i = 0; i < roomList.size(); i++) {
                EstateBuildTreeEntity.ResultBean entity = new EstateBuildTreeEntity.ResultBean();
                roomList1.add(roomList.get(i));
            }
        }

        return roomList1;
    }

    private int selectUnit = 0;
private int selectFloor = 0;
    /**
     * These hold the children of the current building, unit and floor. They are shared by the
     * listeners and the confirm handler and rewritten on each upper-wheel change, so confirm
     * indexes lists that match what the wheels show.
     */
    List<EstateBuildTreeEntity.ResultBean> unitList;
    List<EstateBuildTreeEntity.ResultBean> floorList;
    List<EstateBuildTreeEntity.ResultBean> roomList;


    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Lets BasicPopup finish its own dismiss handling before the label arrays are released.
        super.onDismiss(dialogInterface);
        Building = null;
        Unit = null;
        Floor = null;
        Room = null;
    }

    void initData() {
        // One loop of 100 fills all four arrays, with bounds checks for the shorter ones.
        // Buildings run "1" to "100", units "1" to "8" and floors "1" to "40". Rooms are
        // zero-padded by %02d, so i = 4 gives "05", up to "20".
        Building = new String[100];
        Unit = new String[8];
        Floor = new String[40];
        Room = new String[20];
        for (int i = 0; i < 100; i++) {
            if (i < 8) {
                Unit[i] = "" + (i + 1);
            }

            if (i < 20) {
                Room[i] = String.format("%02d", (i + 1));
            }
            if (i < 40) {
                Floor[i] = "" + (i + 1);
            }

            Building[i] = "" + (i + 1);
        }
    }

    /**
     * Gets the dash-joined building-unit-floor-room name and the selected room's id when the user
     * confirms.
     */
    public interface Callback {
        void confirm(String fullName, String roomId);
    }


}
