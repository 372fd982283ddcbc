package com.obvodor.app.address;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.address.mvp.ui.activity.AddAddressActivity;
import com.obvodor.app.address.mvp.ui.activity.AddressManagerActivity;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A signed-in user adds a delivery address; the address list then shows it.
 */
@RunWith(AppTestRunner.class)
public class AddressAddTest {

    @Test
    public void addedAddressIsListed() throws Exception {
        USSPUtil.clear();
        BackendServer.shared().reset();
        Context context = ApplicationProvider.getApplicationContext();
        String phone = "13800000001";
        AppDriver.signIn(phone);

        AddAddressActivity add = AppDriver.open(new Intent(context, AddAddressActivity.class));
        ((EditText) add.findViewById(R.id.etName)).setText("王五");
        ((EditText) add.findViewById(R.id.etPhone)).setText("13800000002");
        ((TextView) add.findViewById(R.id.tvArea)).setText("示例省 示例市 示例区");
        ((EditText) add.findViewById(R.id.etAddress)).setText("枫林花园1号楼1单元101");
        add.findViewById(R.id.tvSave).performClick();
        assertTrue(AppDriver.waitUntil(add::isFinishing));

        AddressManagerActivity list = AppDriver.open(new Intent(context, AddressManagerActivity.class));
        RecyclerView rvAddress = list.findViewById(R.id.rvAddress);
        assertTrue(AppDriver.waitUntil(() -> {
            rvAddress.measure(0, 0);
            rvAddress.layout(0, 0, 1080, 1920);
            TextView name = rvAddress.getChildCount() == 0 ? null : rvAddress.getChildAt(0).findViewById(R.id.tvName);
            return name != null && "王五".equals(name.getText().toString());
        }));
    }
}
