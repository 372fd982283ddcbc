package com.obvodor.app.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.house.mvp.ui.activity.HouseVerifyCodeActivity;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The owner certifies a family member who is not yet certified: the member's phone gets a
 * 4-digit code, a 3-digit entry is refused, the code goes on to the real-name certification.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HouseVerifyCodeTest {

    @Test
    public void certifiesAMemberWithTheFourDigitCode() throws Exception {
        Activity list = HouseFlow.mineRow(R.id.llMyHouse);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "1号楼1单元101")));
        HouseFlow.tap(list, "1号楼1单元101");
        Activity owner = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(owner, "李小花")));
        androidx.recyclerview.widget.RecyclerView family = owner.findViewById(R.id.rvFamily);
        // getChildAt(0) is the first laid-out row of the family list, which is the uncertified
        // member here.
        family.getChildAt(0).findViewById(R.id.ivCertified).performClick();

        Activity verify = AppDriver.next();
        assertTrue(verify instanceof HouseVerifyCodeActivity);
        assertEquals("13800000002", ((EditText) verify.findViewById(R.id.etPhone)).getText().toString());
        verify.findViewById(R.id.btnGetCode).performClick();
        assertTrue(AppDriver.waitUntil(() -> BackendServer.shared().codeFor("13800000002") != null));
        String code = BackendServer.shared().codeFor("13800000002");
        assertEquals(4, code.length());

        ((EditText) verify.findViewById(R.id.etCode)).setText(code.substring(0, 3));
        verify.findViewById(R.id.btnNext).performClick();
        assertEquals("请输入4位数字验证码", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // Pending work from the refused attempt runs before the full code is typed, so the next
        // click is judged on its own.
        AppDriver.idle();
        ((EditText) verify.findViewById(R.id.etCode)).setText(code);
        verify.findViewById(R.id.btnNext).performClick();
        Activity certification = AppDriver.next();
        // The phone crosses to the next screen in the intent, not by being typed again.
        assertEquals("13800000002", certification.getIntent().getStringExtra("phone"));
    }
}
