package com.obvodor.app.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.obvodor.app.information.mvp.ui.activity.InformationDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * On the information tab an article opens its detail screen, which loads the article from the
 * backend stand-in.
 */
@RunWith(AppTestRunner.class)
public class InformationDetailTest {

    @Test
    public void anArticleOpensItsDetail() {
        MainActivity main = IndexFlow.main();
        main.findViewById(R.id.llMsg).performClick();
        assertTrue(AppDriver.waitUntil(() -> IndexFlow.shows(main, "冬季供暖小贴士")));

        IndexFlow.tapRow(main, "冬季供暖小贴士");
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof InformationDetailActivity);
        assertEquals("8001", detail.getIntent().getStringExtra("id"));
        assertTrue(AppDriver.waitUntil(() -> detail.findViewById(R.id.llBottom).isShown()));
    }
}
