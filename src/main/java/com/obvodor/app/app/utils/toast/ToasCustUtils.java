/*
 * Shows a short or long toast through either overload; only an int above 2000 gives LENGTH_LONG,
 * so 3000 is long while 1, 2 or 2000 are short.
 */
package com.obvodor.app.app.utils.toast;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * App-wide toast. The type tells the kind of message: 1 success, 2 warning, 3 plain/error; a
 * message that reads as long (type Toast.LENGTH_LONG or a millisecond count above 2000) stays
 * longer.
 */
public class ToasCustUtils {

    public static void showText(String text, int type) {
        // Utils.getApp() supplies the application context, so this overload needs no Activity from
        // the caller.
        int duration = type > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast.makeText(Utils.getApp(), text, duration).show();
    }

    public static void showText(Context context, String text, int duration) {
        Toast.makeText(context, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
