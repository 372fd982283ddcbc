/*
 * Walks the settings screens opened from the Mine tab: the row labels, clearing the cache, the
 * neighbour-message switch, feedback and the about page. Each sub-screen is opened from the
 * still-open settings screen, and the backend records are read to prove requests were made. A
 * final sign-in as another user and back checks that the switch state is kept per user.
 */
package com.obvodor.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.mine.mvp.ui.activity.AboutUsActivity;
import com.obvodor.app.mine.mvp.ui.activity.SetActivity;
import com.obvodor.app.index.IndexFlow;
import com.obvodor.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the Mine tab the user opens 设置, reads its rows, clears the cache, turns a message switch
 * off, sends feedback (an empty one is refused) and opens 关于我们.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {

    @Test
    public void settingsRowsFeedbackAndAbout() throws Exception {
        MainActivity main = MineFlow.mineTab("13800000001");
        main.findViewById(R.id.ivSetting).performClick();
        Activity set = AppDriver.next();
        assertTrue(set instanceof SetActivity);
        // Both the labels and the signed-in phone number must be visible; each failure reports
        // which row is missing.
        for (String row : new String[]{"手机号", "13800000001", "更换手机号", "消息设置", "意见反馈", "关于我们", "清除缓存", "退出登录"}) {
            assertTrue(row, IndexFlow.shows(set, row));
        }
        AppDriver.screenshot(set, "mine-settings.png");

        MineFlow.tap(set, "清除缓存");
        assertEquals("清理完成", MineFlow.toast());

        MineFlow.tap(set, "消息设置");
        Activity messages = AppDriver.next();
        // Without settling first, the stored-settings answer could land after the click and reset
        // the box.
        AppDriver.settle(); // the switches show what is stored before one is tapped: an answer landing after the tap would untick it
        CheckBox neighbor = messages.findViewById(R.id.cbNeighbor);
        assertEquals("邻里消息", neighbor.getText().toString());
        neighbor.performClick();
        // Whatever state the box had before the click, the backend's stored neighbour status must
        // match its state after it.
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(BackendServer.shared().items("msg/msgUserRegister")).contains("\"neighborStatus\":" + neighbor.isChecked())));

        MineFlow.tap(set, "意见反馈");
        Activity feedback = AppDriver.next();
        MineFlow.tap(feedback, "提交");
        // An empty submission is refused with a toast, and the screen stays open.
        assertEquals("请输入反馈内容", MineFlow.toast());
        ((EditText) feedback.findViewById(R.id.etContent)).setText("电梯按钮不灵");
        MineFlow.tap(feedback, "提交");
        assertTrue(AppDriver.waitUntil(feedback::isFinishing));
        // A successful submission closes the screen and stores the text in a feedback record.
        assertTrue(String.valueOf(BackendServer.shared().items("op/feedbackRecord")).contains("电梯按钮不灵"));

        MineFlow.tap(set, "关于我们");
        Activity about = AppDriver.next();
        assertTrue(about instanceof AboutUsActivity);
        assertTrue(IndexFlow.shows(about, "检查更新"));

        // the other phone signs in, then this one again: 消息设置 shows his own switch as he left it
        AppDriver.signIn("13800000002");
        AppDriver.signIn("13800000001");
        MineFlow.tap(set, "消息设置");
        CheckBox again = AppDriver.next().findViewById(R.id.cbNeighbor);
        // The newly opened switch must reload the first user's stored value, which equals the
        // state left on the earlier screen's checkbox.
        assertTrue(AppDriver.waitUntil(() -> again.isChecked() == neighbor.isChecked()));
    }
}
