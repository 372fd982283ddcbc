// Stand-in for BigImageViewPager (cc.shinichi.library.tool.ui.PhoneUtil): screen width and dp-to-px.
package cc.shinichi.library.tool.ui;

import android.content.Context;

public class PhoneUtil {
    public static int getPhoneWid(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
