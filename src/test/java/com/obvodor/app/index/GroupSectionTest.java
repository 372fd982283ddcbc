package com.obvodor.app.index;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obvodor.app.AppDriver;
import com.obvodor.app.AppTestRunner;
import com.obvodor.app.R;
import com.obvodor.app.ServiceFlow;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The home's group-buying section asks the shop's fixed address, which reaches the backend
 * stand-in: a start shows its goods side by side and no 网络不可用.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GroupSectionTest {

    @Test
    public void startShowsTheGroupGoods() throws Exception {
        // USSPUtil.clear runs before launch, so the start works from empty stored values.
        USSPUtil.clear();
        MainActivity main = IndexFlow.main();
        RecyclerView groups = main.findViewById(R.id.rvGroup);
        boolean shown = AppDriver.waitUntil(() -> groups.isShown() && groups.getAdapter().getItemCount() == 2);
        assertTrue(shown);
        assertTrue(IndexFlow.shows(groups, "东北大米 5kg"));
        ServiceFlow.layout(main); // both goods side by side, not one a screen wide
        // If each good were a screen wide, the second child's right edge would pass the list's
        // width, e.g. 2×width, or only one child would be laid out. So two children with the
        // second inside the width means side by side.
        assertTrue(groups.getChildCount() == 2 && groups.getChildAt(1).getRight() <= groups.getWidth());
        AppDriver.screenshot(main, "home-groups.png");
        assertFalse(ShadowToast.showedToast("网络不可用"));
    }
}
