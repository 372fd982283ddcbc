// Stand-in for MVPArms (com.jess.arms): turns layout tags into screen-adapting views of a
// third-party layout library. This app ships no such library, so there is never a view to
// convert and the caller falls back to normal inflation.
package com.jess.arms.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ThirdViewUtil {

    private ThirdViewUtil() {
    }

    public static View convertAutoView(String name, Context context, AttributeSet attrs) {
        // MVPArms converts layout tags here when AutoLayout is configured.
        return null;
    }
}
