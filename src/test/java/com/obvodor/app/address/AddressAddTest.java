/*
 * Drives the address book end to end against the shared BackendServer. add first shows that saving
 * with no name is refused, then fills the form, picks the area through the dialog's NumberPicker
 * and saves. shadowResume then pauses and resumes the list so it reloads. rows lays the
 * RecyclerView out to count its bound rows, row finds a row by its name view, and shows looks for
 * a text inside that row, so every check reads what the list actually binds. The server's
 * opc/userAddress collection holds every user's addresses: one seeded, plus two added, minus one
 * deleted, plus the second user's one gives 3.
 */
package com.obvodor.app.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.mine.MineFlow;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the Mine tab the user opens 收货地址 (his seeded one listed), adds two addresses (the area from the picker; once the
 * name is left empty), edits one, makes each the default in turn and deletes one; a second user
 * sees only their own.
 */
@RunWith(AppTestRunner.class)
public class AddressAddTest {

    @Test
    public void addTwoEditSetDefaultAndDelete() throws Exception {
        MainActivity main = MineFlow.mineTab("13800000001");
        main.findViewById(R.id.rlAddress).performClick();
        Activity list = AppDriver.next();
        RecyclerView rvAddress = list.findViewById(R.id.rvAddress);
        // The seeded address is the only row before anything is added.
        assertTrue(AppDriver.waitUntil(() -> rows(rvAddress) == 1 && shows(rvAddress, "李四", "河北省 石家庄市 长安区 枫林花园3号楼2单元202")));

        // Province indexes 0 and 2 set the picker's first and third entries; add checks the county
        // each gives by the ending of the area text.
        add(list, "王五", 0, "东城区");
        assertTrue(AppDriver.waitUntil(() -> rows(rvAddress) == 2));
        add(list, "赵六", 2, "越秀区");
        assertTrue(AppDriver.waitUntil(() -> rows(rvAddress) == 3));
        String stored = String.valueOf(BackendServer.shared().items("opc/userAddress"));
        // The stored records are checked by substring, so field order and the other fields do not
        // matter.
        assertTrue(stored, stored.contains("\"provinceName\":\"北京市\"") && stored.contains("\"countyId\":440104"));

        // edit the row of 王五: a new street
        row(rvAddress, "王五").findViewById(R.id.ivEdit).performClick();
        Activity edit = AppDriver.next();
        assertEquals("王五", ((EditText) edit.findViewById(R.id.etName)).getText().toString());
        ((EditText) edit.findViewById(R.id.etAddress)).setText("枫林花园2号楼");
        MineFlow.tap(edit, "保存");
        // The edit screen finishes itself once the save succeeds; the list is then brought back so
        // it reloads.
        assertTrue(AppDriver.waitUntil(edit::isFinishing));
        shadowResume(list);
        assertTrue(AppDriver.waitUntil(() -> shows(rvAddress, "王五", "北京市 北京市 东城区 枫林花园2号楼")));

        row(rvAddress, "王五").findViewById(R.id.tvDefault).performClick();
        assertTrue(AppDriver.waitUntil(() -> shows(rvAddress, "王五", "已设为默认")));
        // one default: making 赵六's the default takes it from 王五
        row(rvAddress, "赵六").findViewById(R.id.tvDefault).performClick();
        // Both halves are waited for together, so the check passes only once the list shows the
        // new default and the other row has lost it.
        assertTrue(AppDriver.waitUntil(() -> shows(rvAddress, "赵六", "已设为默认")
                && "设为默认".contentEquals(((TextView) row(rvAddress, "王五").findViewById(R.id.tvDefault)).getText())));

        row(rvAddress, "赵六").findViewById(R.id.tvDelate).performClick();
        // Delete asks for confirmation in a dialog; its confirm button is found by text in the
        // latest dialog's view tree.
        IndexFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(AppDriver.waitUntil(() -> rows(rvAddress) == 2));
        // One seeded plus two added, minus the deleted one, leaves 2 on the server.
        assertEquals(2, BackendServer.shared().items("opc/userAddress").size());

        // a second phone: its list holds only the address that user adds
        list.finish();
        // The first user's list has been finished, so main is the screen left to open the next
        // list from.
        AppDriver.signIn("13800000003");
        main.findViewById(R.id.rlAddress).performClick();
        Activity other = AppDriver.next();
        RecyclerView rvOther = other.findViewById(R.id.rvAddress);
        add(other, "孙七", 0, "东城区");
        // A row count of 1 shows that none of the first user's addresses are listed for the
        // second; shows, given the name as its text, only proves that the row exists.
        assertTrue(AppDriver.waitUntil(() -> rows(rvOther) == 1 && shows(rvOther, "孙七", "孙七")));
        // 3 is the 2 still stored for the first user plus the 1 just added: the server keeps both
        // users' addresses and each list filters.
        assertEquals(3, BackendServer.shared().items("opc/userAddress").size());
    }

    /** 添加 → the add screen: once with no name, then filled in with the area picked at province index. */
    private static void add(Activity list, String name, int province, String county) {
        MineFlow.tap(list, "添加");
        Activity add = AppDriver.next();
        // Saving with every field empty must give the name toast, so the name is the first field
        // the screen checks.
        MineFlow.tap(add, "保存");
        assertEquals("请输入收货人姓名", MineFlow.toast());
        ((EditText) add.findViewById(R.id.etName)).setText(name);
        ((EditText) add.findViewById(R.id.etPhone)).setText("13800000002");
        ((EditText) add.findViewById(R.id.etAddress)).setText("枫林花园1号楼1单元101");
        add.findViewById(R.id.llArea).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // wheel returns the first NumberPicker in depth-first order and only that wheel is set;
        // any others keep their current values.
        wheel(picker).setValue(province);
        IndexFlow.find(picker, "确定").performClick();
        // endsWith checks only the county at the end of the area text, whatever province and city
        // come before it.
        assertTrue(((TextView) add.findViewById(R.id.tvArea)).getText().toString().endsWith(county));
        MineFlow.tap(add, "保存");
        assertTrue(AppDriver.waitUntil(add::isFinishing));
        shadowResume(list);
    }

    /** The list screen comes back to the front (it reloads on resume). */
    private static void shadowResume(Activity list) {
        // Pausing and resuming through the instrumentation reruns onResume without recreating the
        // activity, so the RecyclerView the caller holds stays the shown one.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        AppDriver.idle();
    }

    public static NumberPicker wheel(View view) {
        // Depth-first: the first NumberPicker met, or null when the tree holds none.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int rows(RecyclerView rv) {
        // measure(0, 0) passes UNSPECIFIED specs for both axes; the child count after a 1080 by
        // 1920 layout is the number of rows bound to fill it.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildCount();
    }

    private static View row(RecyclerView rv, String name) {
        rows(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Each bound row's tvName is compared with contentEquals, which reads the CharSequence
            // directly; the first row with an equal name is returned.
            if (name.contentEquals(((TextView) rv.getChildAt(i).findViewById(R.id.tvName)).getText())) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + name);
    }

    private static boolean shows(RecyclerView rv, String name, String text) {
        return IndexFlow.find(row(rv, name), text) != null;
    }
}
