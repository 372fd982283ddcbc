/*
 * A popup that lists CarportWeekEntity rows in a vertical RecyclerView. Back only closes it. Next
 * closes it and hands the adapter's current list to the SelectCallback given to the constructor.
 */
package com.obvodor.app.carport.mvp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qqtheme.framework.popup.BasicPopup;

import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.model.entity.CarportWeekEntity;
import com.obvodor.app.carport.mvp.ui.adapter.CarportWeekAdapter;

import java.util.List;

public class CarportWeekDialog extends BasicPopup {
    private List<CarportWeekEntity> list;
    TextView tvBack;
    RecyclerView rvWeek;
    Button btnNext;
    CarportWeekAdapter mAdapter;
    SelectCallback callback;

    /**
     * Stores the list and callback for makeContentView, which the base class calls to build the
     * view. It also makes the window full width and lets its height follow the content.
     */
    public CarportWeekDialog(List<CarportWeekEntity> weekEntities, Activity activity, SelectCallback callback) {
        super(activity);
        this.list = weekEntities;
        this.callback = callback;
        Window window = getWindow();
        WindowManager.LayoutParams windowLP = window.getAttributes();
        windowLP.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowLP.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(windowLP);
    }

    @Override
    protected View makeContentView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.carport_week_dialog, null);
        tvBack = view.findViewById(R.id.tvBack);
        rvWeek = view.findViewById(R.id.rvWeek);
        btnNext = view.findViewById(R.id.btnNext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvWeek.setLayoutManager(linearLayoutManager);
        mAdapter = new CarportWeekAdapter();
        // The rows come from the list given to the constructor, and Next reports whatever data the
        // adapter holds at the moment it is pressed.
        mAdapter.setNewInstance(list);
        rvWeek.setAdapter(mAdapter);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before calling back, so the callback runs with the popup already
                // closed. The constructor must receive a non-null callback, or this click throws.
                dismiss();
                callback.select(mAdapter.getData());
            }
        });
        return view;
    }

    public interface SelectCallback {
        void select(List<CarportWeekEntity> list);
    }
}
