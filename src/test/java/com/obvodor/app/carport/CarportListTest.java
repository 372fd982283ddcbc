package com.obvodor.app.carport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.carport.mvp.ui.activity.CarportAddManagerActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportDetailActivity;
import com.obvodor.app.carport.mvp.ui.activity.CarportManagerListActivity;
import com.obvodor.app.carport.mvp.ui.activity.NewParkingSpaceActivity;
import com.obvodor.app.house.HouseFlow;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.mine.MineFlow;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Mine → 车位管理 lists the user's two spaces and the rejected application with its reason; its
 * audit page gives the reason and 重新提交 opens its stored form; a space's detail lists its
 * manager (by the phone the manager was added with); a second manager added there (after a
 * missing phone number once) is stored and listed, and deleting the first removes it; the space's
 * 缴费 opens its unpaid parking bill; the user's car checked in its 添加车辆 is listed with the
 * space, and is no longer offered there, and one taken off (删除) leaves the other's row; a lease authorised there (its dates labelled) shows its lessee, the list
 * shows the space rented out, and the lessee's lists it as rented, naming the owner as 出租人, with none of the owner's cars and managers; the manager he adds opens it as rented, with no manager section; he refuses the owner's recall (拒绝撤租) with the preset reason, then with 其他 and his words (其他 left empty sends nothing), the owner's detail showing each reason, then agrees to it and no longer lists it; the owner's manager opens it as the owner's, with the owner's cars. A second phone's user sees none of these spaces and cars, his expired lease
 * (seeded) with 删除车位, which takes it off his list, and the community's spaces for rent nearby. A
 * community that asks for four materials offers them on its form, whose 提交 checks it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CarportListTest {

    @Test
    public void listDetailAndManagers() throws Exception {
        Activity list = HouseFlow.mineRow(R.id.llMyCarport);
        assertTrue(list instanceof CarportManagerListActivity);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "B1-018") && HouseFlow.shows(list, "B1-019") && HouseFlow.shows(list, "购买合同照片不清晰")));
        AppDriver.screenshot(list, "carport_list.png");

        HouseFlow.tap(list, "B2-066");
        Activity rejected = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(rejected, "购买合同照片不清晰") && HouseFlow.shows(rejected, "重新提交")));
        AppDriver.screenshot(rejected, "carport_audit_failed.png");
        HouseFlow.tap(rejected, "重新提交");
        Activity form = AppDriver.next();
        assertTrue(form instanceof NewParkingSpaceActivity);
        RecyclerView photos = form.findViewById(R.id.rvAgreementPic);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(form, "B2-066") && HouseFlow.shows(form, "地下二层车库")
                && HouseFlow.shows(form, "李四") && photos.getAdapter().getItemCount() == 2
                && ((android.widget.ImageView) photos.getChildAt(0).findViewById(R.id.ivPic)).getDrawable() != null));
        AppDriver.screenshot(form, "carport_resubmit.png");

        HouseFlow.tap(list, "B1-018");
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof CarportDetailActivity);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(detail, "B1-018") && HouseFlow.shows(detail, "13800000005")));
        detail.findViewById(R.id.tvPay).performClick();
        Activity bills = AppDriver.next();
        RecyclerView billRows = bills.findViewById(R.id.recyclerView);
        assertTrue(AppDriver.waitUntil(() -> billRows.getAdapter().getItemCount() > 0));
        billRows.scrollToPosition(billRows.getAdapter().getItemCount() - 1); // the spaces' 停车费 below the house's bills
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(bills, "停车费")));
        AppDriver.screenshot(bills, "carport_bills.png");

        HouseFlow.tap(detail, "添加管理人");
        Activity add = AppDriver.next();
        assertTrue(add instanceof CarportAddManagerActivity);
        add.findViewById(R.id.btnSave).performClick();
        assertEquals("请输入正确的手机号码", String.valueOf(ShadowToast.getTextOfLatestToast()));
        ((EditText) add.findViewById(R.id.etPhone)).setText("13800000003");
        assertTrue(HouseFlow.find((View) add.findViewById(R.id.etPhone).getParent(), "手机号码") != null);
        ((EditText) add.findViewById(R.id.etName)).setText("赵六");
        AppDriver.idle();
        add.findViewById(R.id.btnSave).performClick();
        assertTrue(AppDriver.waitUntil(add::isFinishing));
        assertTrue(String.valueOf(BackendServer.shared().items("park/parkingSpaceManager")).contains("\"managerName\":\"赵六\""));
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(detail, "13800000003") && HouseFlow.shows(detail, "13800000005")));
        AppDriver.screenshot(detail, "carport_detail.png");

        AppDriver.settle(); // no later load's dialog comes after the confirm
        View first = HouseFlow.find(detail.getWindow().getDecorView(), "13800000005");
        ((View) first.getParent()).findViewById(R.id.tvDelete).performClick();
        AppDriver.idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("确定删除吗", String.valueOf(((android.widget.TextView) dialog.findViewById(R.id.tvContent)).getText()));
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> !HouseFlow.shows(detail, "13800000005")));
        assertFalse(String.valueOf(BackendServer.shared().items("park/parkingSpaceManager")).contains("周八"));

        HouseFlow.tap(detail, "添加车辆");
        Activity bind = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(bind, "冀B54321")));
        HouseFlow.tap(bind, "勾选");
        bind.findViewById(R.id.btnOneKey).performClick();
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(detail, "冀B54321")));
        HouseFlow.tap(detail, "添加车辆");
        Activity again = AppDriver.next();
        // with no car left to link, it offers the plate entry
        assertTrue(AppDriver.waitUntil(() -> again.findViewById(R.id.llPlateNumber).isShown()) && !HouseFlow.shows(again, "冀B54321"));
        // its bar's ◀ leaves it
        android.view.ViewGroup bar = again.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("返回".contentEquals(String.valueOf(bar.getChildAt(i).getContentDescription()))) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(again.isFinishing());
        // a typed plate is linked, and 我的车辆 then lists it too, once each, beside the car he had
        HouseFlow.tap(detail, "添加车辆");
        Activity typed = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> typed.findViewById(R.id.llPlateNumber).isShown()));
        ((com.parkingwang.keyboard.view.InputView) typed.findViewById(R.id.inputView)).updateNumber("冀E13579");
        typed.findViewById(R.id.btnSave).performClick();
        assertTrue(AppDriver.waitUntil(() -> typed.isFinishing() && HouseFlow.shows(detail, "冀E13579")));
        MainActivity owner = com.obvodor.app.index.IndexFlow.main();
        owner.findViewById(R.id.llMine).performClick();
        AppDriver.idle();
        owner.findViewById(R.id.llMyCar).performClick();
        Activity myCars = AppDriver.next();
        RecyclerView carRows = myCars.findViewById(R.id.recyclerView);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(myCars, "冀E13579") && HouseFlow.shows(myCars, "冀B54321") && carRows.getAdapter().getItemCount() == 2));
        AppDriver.screenshot(myCars, "carport_my_cars_linked.png");
        // 冀B54321 taken off the space (删除) leaves 冀E13579's row
        AppDriver.settle();
        ((View) HouseFlow.find(detail.getWindow().getDecorView(), "冀B54321").getParent()).findViewById(R.id.tvDelete).performClick();
        AppDriver.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(detail, "冀E13579") && !HouseFlow.shows(detail, "冀B54321")));
        // 授权出租 to 赵六 from a later date (he drags the start's year wheel on): his list and detail show it not yet in force (停用)
        HouseFlow.tap(detail, "授权出租");
        Activity later = AppDriver.next();
        later.findViewById(R.id.etStartTime).performClick();
        AppDriver.idle();
        View year = (View) HouseFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR))).getParent();
        for (int y = 0; y <= 200; y += 20) {
            year.dispatchTouchEvent(android.view.MotionEvent.obtain(0, y * 10L, y == 0 ? 0 : y == 200 ? 1 : 2, 50, 300 - y, 0));
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNext).performClick();
        AppDriver.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNext).performClick(); // its end picker's 完成
        ((EditText) later.findViewById(R.id.etPhone)).setText("13800000003");
        ((EditText) later.findViewById(R.id.etName)).setText("赵六");
        later.findViewById(R.id.btnSave).performClick();
        assertTrue(AppDriver.waitUntil(() -> later.isFinishing() && HouseFlow.shows(detail, "车位租赁时间")));
        Activity leases = spaces("13800000003");
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(leases, "B1-018") && HouseFlow.shows(leases, "停用")));
        AppDriver.screenshot(leases, "carport_lessee_later.png");
        HouseFlow.tap(leases, "B1-018");
        Activity notYet = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(notYet, "租用车位")) && !notYet.findViewById(R.id.tvAddCar).isClickable());
        AppDriver.screenshot(notYet, "carport_lessee_later_detail.png");
        // the owner withdraws it (撤租, 租赁未生效)
        AppDriver.signIn("13800000001");
        detail.findViewById(R.id.tvCancelRent).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(detail, "授权出租")));
        // 授权出租: the lease is stored with the space, whose detail then shows the lessee
        HouseFlow.tap(detail, "授权出租");
        Activity rent = AppDriver.next();
        HouseFlow.tap(rent, "请选择到期日期");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNext).performClick();
        ((EditText) rent.findViewById(R.id.etPhone)).setText("13800000002");
        ((EditText) rent.findViewById(R.id.etName)).setText("王五");
        // each date, the phone and the name beside its label
        assertTrue(HouseFlow.find((View) rent.findViewById(R.id.etStartTime).getParent(), "开始时间") != null
                && HouseFlow.find((View) rent.findViewById(R.id.etEndTime).getParent(), "到期时间") != null
                && HouseFlow.find((View) rent.findViewById(R.id.etPhone).getParent(), "承租人电话") != null
                && HouseFlow.find((View) rent.findViewById(R.id.etName).getParent(), "承租人姓名") != null);
        AppDriver.screenshot(rent, "carport_rent_authorize.png");
        rent.findViewById(R.id.btnSave).performClick();
        assertTrue(AppDriver.waitUntil(() -> rent.isFinishing() && HouseFlow.shows(detail, "王五") && HouseFlow.shows(detail, "车位租赁时间")));
        AppDriver.screenshot(detail, "carport_rented.png");
        // the list's row, rented out, no longer offers the owner's lock switch
        assertTrue(AppDriver.waitUntil(() -> {
            View row = HouseFlow.find(list.getWindow().getDecorView(), "B1-018");
            while (row.findViewById(R.id.flSwitch) == null) {
                row = (View) row.getParent();
            }
            return !row.findViewById(R.id.flSwitch).isShown();
        }));
        // the owner asks to recall it (申请撤租)
        AppDriver.settle();
        detail.findViewById(R.id.tvCancelRent).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // the lessee, signed in on the phone, lists it as rented
        Activity rented = spaces("13800000002");
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(rented, "B1-018") && HouseFlow.shows(rented, "租用车位")));
        AppDriver.screenshot(rented, "carport_lessee.png");
        // its detail names the owner who granted the lease as 出租人, and dials his phone
        HouseFlow.tap(rented, "B1-018");
        Activity leased = AppDriver.next();
        // with his own cars and managers, not the owner's
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(leased, "李四")) && !HouseFlow.shows(leased, "枫林物业")
                && !HouseFlow.shows(leased, "冀E13579") && !HouseFlow.shows(leased, "13800000003"));
        AppDriver.screenshot(leased, "carport_lessee_detail.png");
        leased.findViewById(R.id.llLessor).performClick();
        assertEquals("tel:13800000001", String.valueOf(org.robolectric.Shadows.shadowOf(leased.getApplication()).getNextStartedActivity().getData()));
        // he makes 赵六 its manager too (添加管理人), who then opens it as rented (租用车位, 租户子账号), with no manager section
        AppDriver.idle();
        HouseFlow.tap(leased, "添加管理人");
        Activity his = AppDriver.next();
        ((EditText) his.findViewById(R.id.etPhone)).setText("13800000003");
        ((EditText) his.findViewById(R.id.etName)).setText("赵六");
        his.findViewById(R.id.btnSave).performClick();
        assertTrue(AppDriver.waitUntil(() -> his.isFinishing() && HouseFlow.shows(leased, "13800000003")));
        // he refuses the recall (拒绝撤租), with the preset reason, then, asked again, with 其他 and his words
        // (其他 left empty sends nothing); 李四's detail shows each refusal's reason, and he asks again
        Activity lessees = space("13800000003");
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(lessees, "租用车位") && HouseFlow.shows(lessees, "李四")) && !HouseFlow.shows(lessees, "车位管理人"));
        AppDriver.screenshot(lessees, "carport_lessee_manager_detail.png");
        for (String reason : new String[]{"仍需使用该车位", "租期未到，车位还要用"}) {
            Activity asked = space("13800000002");
            AppDriver.settle();
            asked.findViewById(R.id.tvCancelRentConfirm).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
            android.app.Dialog refuse = ShadowDialog.getLatestDialog();
            refuse.findViewById(R.id.rbOther).performClick();
            refuse.findViewById(R.id.tvConfirm).performClick();
            assertEquals("请输入拒绝原因", String.valueOf(ShadowToast.getTextOfLatestToast()));
            assertTrue(String.valueOf(BackendServer.shared().items("park/parkingSpaceLessee")).contains("\"recallStatus\":\"1\""));
            if (reason.startsWith("仍")) {
                refuse.findViewById(R.id.rb1).performClick();
            } else {
                ((EditText) refuse.findViewById(R.id.etOther)).setText(reason);
            }
            refuse.findViewById(R.id.tvConfirm).performClick();
            assertTrue(AppDriver.waitUntil(asked::isFinishing));
            Activity own = space("13800000001");
            assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(own, reason)));
            AppDriver.screenshot(own, "carport_recall_refused.png");
            own.findViewById(R.id.tvCancelRent).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
            AppDriver.settle();
        }
        // he agrees to the recall (同意撤租): the space is no longer his
        Activity agreed = space("13800000002");
        AppDriver.settle();
        agreed.findViewById(R.id.tvCancelRentConfirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> agreed.isFinishing() && !HouseFlow.shows(rented, "B1-018")));
        // 赵六, whom the owner made its manager, lists and opens it as the owner's (业主自用), with no manager section
        Activity managed = spaces("13800000003");
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(managed, "B1-018") && HouseFlow.shows(managed, "业主自用")));
        AppDriver.screenshot(managed, "carport_manager.png");
        HouseFlow.tap(managed, "B1-018");
        Activity manages = AppDriver.next();
        // with the owner's cars
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(manages, "业主自用") && HouseFlow.shows(manages, "冀E13579")) && !HouseFlow.shows(manages, "车位管理人"));
        AppDriver.screenshot(manages, "carport_manager_detail.png");

        MainActivity other = MineFlow.mineTab("13800000002");
        other.findViewById(R.id.llMyCarport).performClick();
        Activity spaces = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(spaces, "枫林花园")));
        assertTrue(HouseFlow.find((View) HouseFlow.find(spaces.getWindow().getDecorView(), "0311-80000001").getParent(), "物业电话") != null);
        assertFalse(HouseFlow.shows(spaces, "B1-018") || HouseFlow.shows(spaces, "冀B54321"));
        // his lease of B1-019 ended on 2026/11/30: expired (已到期), its 删除 takes it off his list
        AppDriver.screenshot(spaces, "carport_lessee_expired_row.png");
        HouseFlow.tap(spaces, "B1-019");
        Activity expired = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> expired.findViewById(R.id.tvDeleteCarSpace) != null && expired.findViewById(R.id.tvDeleteCarSpace).isShown()) && !expired.findViewById(R.id.tvAddCar).isClickable());
        AppDriver.screenshot(expired, "carport_lease_expired.png");
        expired.findViewById(R.id.tvDeleteCarSpace).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> expired.isFinishing() && !HouseFlow.shows(spaces, "B1-019")));
        HouseFlow.tap(spaces, "附近租赁车位");
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(spaces, "B1-088") && HouseFlow.shows(spaces, "B1-090")));
        AppDriver.screenshot(spaces, "carport_near_rent.png");
        other.findViewById(R.id.llMyCar).performClick();
        Activity cars = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> cars.findViewById(R.id.btnBind).isShown()));
        assertFalse(HouseFlow.shows(cars, "冀B54321"));
    }

    @Test
    public void formAskingFourMaterials() throws Exception {
        Activity list = HouseFlow.mineRow(R.id.llMyCarport);
        RecyclerView rows = list.findViewById(R.id.rvCarport);
        assertTrue(AppDriver.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3));
        rows.scrollToPosition(2);
        // 翠竹苑 asks for the contract, the ID card and two more: its form offers them once a name is typed, and 提交 checks it
        assertTrue(AppDriver.waitUntil(() -> list.findViewById(R.id.etCarName) != null && HouseFlow.shows(list, "翠竹苑")));
        ((EditText) list.findViewById(R.id.etCarName)).setText("C-001");
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(list, "购车发票：") && HouseFlow.shows(list, "身份证人像面：")));
        AppDriver.idle();
        View form = list.findViewById(R.id.etCarName);
        while (!(form.getParent() instanceof RecyclerView)) {
            form = (View) form.getParent();
        }
        AppDriver.screenshot(form, "carport_relation_form.png");
        list.findViewById(R.id.tvRelationSure).performClick();
        assertEquals("请选择所属车库", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /** 车位管理 of the user signed in on the phone, from 我的. */
    private static Activity spaces(String phone) {
        AppDriver.signIn(phone);
        MainActivity main = com.obvodor.app.index.IndexFlow.main();
        main.findViewById(R.id.llMine).performClick();
        AppDriver.idle();
        main.findViewById(R.id.llMyCarport).performClick();
        return AppDriver.next();
    }

    /** B1-018's detail, opened from the phone's 车位管理. */
    private static Activity space(String phone) {
        Activity spaces = spaces(phone);
        assertTrue(AppDriver.waitUntil(() -> HouseFlow.shows(spaces, "B1-018")));
        HouseFlow.tap(spaces, "B1-018");
        return AppDriver.next();
    }
}
