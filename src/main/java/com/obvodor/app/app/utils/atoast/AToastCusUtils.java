/*
 * Shows a short toast through the application context, so no screen needs to be open.
 */
package com.obvodor.app.app.utils.atoast;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Points toast: the message, and the points earned when there are any ("+5积分"). The type
 * follows ToasCustUtils (1 success, 2 warning, 3 plain).
 */
public class AToastCusUtils {

    public static void showText(String text, int type, String integral) {
        // An empty or null integral shows the text alone; "Signed in" with "5" shows "Signed in
        // +5积分".
        String message = TextUtils.isEmpty(integral) ? text : text + " +" + integral + "积分";
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }
}
