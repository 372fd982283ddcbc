package com.obvodor.app.carport;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.carport.mvp.ui.activity.CarportBindCarActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportMyCarListActivity;
import com.obvodor.server.BackendServer;
import com.parkingwang.keyboard.view.InputView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Binding a car by its plate adds it to the user's cars, and the car list then shows it.
 */
@RunWith(AppTestRunner.class)
public class CarportAddCarTest {

    @Test
    public void addedPlateIsListed() throws Exception {
        USSPUtil.clear();
        BackendServer.shared().reset();
        String phone = "13800000001";
        AppDriver.signIn(phone);

        CarportBindCarActivity bind = AppDriver.open(new Intent(ApplicationProvider.getApplicationContext(), CarportBindCarActivity.class));
        ((InputView) bind.findViewById(R.id.inputView)).updateNumber("冀A12345");
        bind.findViewById(R.id.btnSave).performClick();
        assertTrue(AppDriver.waitUntil(bind::isFinishing));
        assertTrue(String.valueOf(BackendServer.shared().items("park/userCar")).contains("冀A12345"));

        CarportMyCarListActivity list = AppDriver.open(new Intent(ApplicationProvider.getApplicationContext(), CarportMyCarListActivity.class));
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        assertTrue(AppDriver.waitUntil(() -> recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 1));
    }
}
