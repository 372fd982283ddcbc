package com.obvodor.app.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.information.mvp.ui.activity.InformationDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * On the information tab an article opens its detail screen, which loads the article from the
 * backend stand-in; a comment sent there reaches every tab's list that holds the article (社区动态's does not); its
 * like stays when the article is opened again; the home's 社区头条 opens the same detail.
 */
@RunWith(AppTestRunner.class)
public class InformationDetailTest {

    @Test
    public void anArticleOpensItsDetail() {
        AppDriver.signIn("13800000001");
        MainActivity main = IndexFlow.main();
        main.findViewById(R.id.llMsg).performClick();
        AppDriver.idle();
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main, "冬季供暖小贴士")));

        IndexFlow.tapRow(main, "冬季供暖小贴士");
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof InformationDetailActivity);
        assertEquals("8001", detail.getIntent().getStringExtra("id"));
        assertTrue(AppDriver.waitUntil(() -> detail.findViewById(R.id.llBottom).isShown()));
        assertTrue(!detail.findViewById(R.id.tvClose).isShown()); // no 关闭 that does nothing

        detail.findViewById(R.id.llLike).performClick();
        assertTrue(AppDriver.waitUntil(() -> "1".contentEquals(((TextView) detail.findViewById(R.id.tvLikeNum)).getText())));
        detail.findViewById(R.id.llComment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etContent)).setText("谢谢提醒");
        dialog.findViewById(R.id.tvSend).performClick();
        assertTrue(AppDriver.waitUntil(() -> !dialog.isShowing()));
        detail.findViewById(R.id.ivLeft).performClick(); // ◀ leaves the article
        assertTrue(detail.isFinishing());
        AppDriver.backTo(main);
        View row = (View) IndexFlow.find(main.getWindow().getDecorView(), "冬季供暖小贴士").getParent();
        assertEquals("1", ((TextView) row.findViewById(R.id.tvComment)).getText().toString());
        // the other article, first in 社区动态's list (the position the detail was opened from), keeps its counts there and in 全部
        ViewGroup pages = main.findViewById(R.id.pager);
        int others = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            View other = IndexFlow.find(pages.getChildAt(i), "小区新增充电桩投入使用");
            if (other != null) {
                others++;
                assertEquals("0 0", ((TextView) ((View) other.getParent()).findViewById(R.id.tvComment)).getText() + " " + ((TextView) ((View) other.getParent()).findViewById(R.id.tvLike)).getText());
            }
        }
        assertEquals(2, others);
        // a like given on the detail is the user's own, counted when the article is opened again
        IndexFlow.tapRow(main, "冬季供暖小贴士");
        Activity again = AppDriver.next();
        assertTrue(AppDriver.waitUntil(() -> "1".contentEquals(((TextView) again.findViewById(R.id.tvLikeNum)).getText())));
        again.finish(); // the home's 社区头条 opens it too, with ◀ and no 关闭
        AppDriver.backTo(main);
        main.findViewById(R.id.llHome).performClick();
        IndexFlow.tapRow(main, "冬季供暖小贴士");
        Activity fromHome = AppDriver.next();
        assertTrue(fromHome instanceof InformationDetailActivity && fromHome.findViewById(R.id.ivLeft).isShown() && !fromHome.findViewById(R.id.tvClose).isShown());
    }
}
