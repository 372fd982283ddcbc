/*
 * Rounds dp times density to the nearest pixel by adding 0.5 before truncating: 10 dp at density
 * 2.75 gives 28.
 */
package com.obvodor.app.app.widget.verificationcodeinputview;

import android.content.Context;

/**
 * dp to pixels for the screen of the given context.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
