package com.obvodor.app.complaint;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.complaint.mvp.ui.activity.ComplaintListActivity;
import com.obvodor.app.repairs.ui.activity.RepairsAddActivity;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A signed-in user opens 报事报修, adds a report from the list screen's form; the list then shows
 * it.
 */
@RunWith(AppTestRunner.class)
public class ComplaintSubmitTest {

    @Test
    public void submittedReportIsListed() throws Exception {
        USSPUtil.clear();
        BackendServer.shared().reset();
        Context context = ApplicationProvider.getApplicationContext();
        String phone = "13800000001";
        AppDriver.signIn(phone);

        ComplaintListActivity list = AppDriver.open(new Intent(context, ComplaintListActivity.class));
        list.findViewById(R.id.tvRight).performClick();
        Activity add = AppDriver.next();
        assertTrue(add instanceof RepairsAddActivity);
        ((EditText) add.findViewById(R.id.etContent)).setText("3号楼电梯按钮失灵");
        add.findViewById(R.id.tvRight).performClick();
        assertTrue(AppDriver.waitUntil(add::isFinishing));

        RecyclerView rvComplaint = list.findViewById(R.id.rvComplaint);
        assertTrue(AppDriver.waitUntil(() -> {
            rvComplaint.measure(0, 0);
            rvComplaint.layout(0, 0, 1080, 1920);
            TextView desc = rvComplaint.getChildCount() == 0 ? null : rvComplaint.getChildAt(0).findViewById(R.id.tvAdDesc);
            return desc != null && "3号楼电梯按钮失灵".equals(desc.getText().toString());
        }));
    }
}
