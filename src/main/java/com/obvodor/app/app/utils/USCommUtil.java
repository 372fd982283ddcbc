/*
 * Static helpers for an Android app that handle back-press exit, keyboard hiding, plate and phone
 * checks, money, size and date text, image loading, and turning link strings into navigation. Two
 * static fields, exitTime and lastClickTime, hold process-wide state, so the double-back and
 * fast-click checks are shared by every caller. The date formatters all measure against
 * getWeeOfToday, the local midnight of the current day. Link handling runs routerJump into
 * handleRouter, which either builds an Intent or hands off to the mini-program helpers. The update
 * flow runs isUpdate through isAvilible to launchAppDetail or goBrowser, and loadOneImage measures
 * a bitmap before handing off to loadBorder1.
 */
package com.obvodor.app.app.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obvodor.app.R;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.api.ENVApi;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CustomDialog;
import com.obvodor.app.app.widget.HomeCommonDialog;
import com.obvodor.app.index.mvp.model.entity.HomeDataManager;
import com.obvodor.app.neighbor.mvp.ui.widget.ImageLoaderUtil;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.app.webviewmanager.mvp.ui.activity.TBSWebViewActivity;
import com.syvonix.lib.applet.client.FinAppClient;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.kd.charge.entrance.KdCharge;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class USCommUtil {
    /**
     * Minimum gap in milliseconds between two accepted clicks in isNotFastClick.
     */
    public static final int DELAY = 3000;
    /**
     * Time of the last press that showed the exit hint. It starts at 0, so the first press always
     * shows the hint because the current millis are far above 2000.
     */
    private static long exitTime = 0;

    /**
     * A press more than 2000 ms after the last hint shows the toast and restarts the window. A
     * press inside the window sends the HOME intent, which puts the app in the background without
     * finishing it. Example: a hint at t=10000 and a press at t=11500 (gap 1500) goes home, while
     * a press at t=12500 shows the hint again. exitTime is not reset after going home, so another
     * press inside the same window also goes home.
     */
    public static void doubleClickBackHome(Context context, String msg) {
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // NEW_TASK lets the start work when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            context.startActivity(intent);
        }
    }

    /**
     * Meant to be fed the focused view and a touch event. It only ever hides the keyboard, and
     * only when the touch lands outside an EditText.
     */
    public static void ToggleSoftKeyBoard(Activity activity, View v, MotionEvent event) {
        if (isShouldHideKeyboard(v, event)) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // With no input method service there is nothing to hide, so the touch is ignored.
            if (imm == null) {
                return;
            }
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * True only when v is an EditText and the touch is outside its rectangle. A null view or any
     * other view type gives false, so the keyboard stays as it is.
     */
    private static boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // The bounds are in window coordinates, so the event's X and Y must be in the same
            // space for the comparison to mean anything.
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            // Example: an EditText at left 0 with width 300 hides the keyboard for x=0 or x=300
            // but not for x=150.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event
                    .getY() < bottom);
        }
        return false;
    }

    /**
     * Reports location as on when either the GPS or the network provider is enabled, so
     * network-only location also returns true.
     */
    public static boolean isGPSOPened(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    /**
     * Time of the last accepted click for isNotFastClick. It starts at 0, so the first click is
     * always accepted.
     */
    private static long lastClickTime;

    public static boolean isCheckCarName(String str) {
        String regex = "^([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}(([0-9]{5}[DF])|([DF]([A-HJ-NP-Z0-9])[0-9]{4})))|"
                + "([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳]{1})$";
        return Pattern.compile(regex).matcher(str).matches();
    }

    /**
     * Stricter on the first character, which must be one of the listed region characters and not a
     * Latin letter. That is followed by one letter and 5 or 6 serial characters, so only 7 or 8
     * characters in total match.
     */
    public static boolean isCheckCarNameSimple(String carNo) {
        String chePattern = "^([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{1}[A-Z]{1}[A-HJ-NP-Z0-9]{5,6})$";
        return Pattern.compile(chePattern).matcher(carNo).matches();
    }

    /**
     * Resolves a color resource id to its ARGB int using the context's current resources.
     */
    public static int resId2Argb(Context context, int resId) {
        return context.getResources().getColor(resId);
    }

    /**
     * Any object is turned into a String and then a Double, so Integer 5 gives "5.00" and "3.456"
     * gives "3.46". A null or non-numeric value throws NumberFormatException.
     */
    public static String formatYMoney(Object ymoney) {
        DecimalFormat df = new DecimalFormat("0.00");
        return "" + df.format(Double.valueOf(String.valueOf(ymoney)));
    }

    /**
     * Only values strictly above 10000 are scaled down and given the "w" suffix. Examples: 25000
     * gives "2.50w", while 10000 stays "10000.00".
     */
    public static String fitFormatYMoney(Object ymoney) {
        DecimalFormat df = new DecimalFormat("0.00");
        Double ymoneys = Double.valueOf(String.valueOf(ymoney));
        if (ymoneys > 10000.0) {
            return df.format(ymoneys / 10000.0) + "w";
        } else {
            return "" + df.format(ymoneys);
        }
    }

    /**
     * The input is in cents and is divided by 100. Example: 1234 gives "12.34".
     */
    public static String formatFMoney(Object fmoney) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(Double.valueOf(String.valueOf(fmoney)) / 100.0);
    }

    /**
     * Splits a whole number of minutes into hours and minutes with integer division. Example: 135
     * gives 2 hours and 15 minutes. A non-integer value such as "1.5" throws
     * NumberFormatException.
     */
    public static String formatMDate(Object date) {

        Integer dateInt = Integer.valueOf(String.valueOf(date));

        return dateInt / 60 + "小时" + dateInt % 60 + "分";
    }

    /**
     * Steps up by 1024 per unit and returns at the first unit whose value is below 1. Below 1024
     * bytes the raw double is printed, so 512 gives "512.0Byte". Larger units round HALF_UP to two
     * places, so 1536 gives kiloByte 1.5 and "1.50KB".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // From 1024 GB upward everything stays in TB, because there is no larger unit.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * Returns whole seconds elapsed since a timestamp, parsed with TimeUtils' default pattern,
     * capped at 60. Examples: 45.9 s ago gives 45 and 90 s ago gives 60. A future timestamp gives
     * a negative number.
     */
    public static int getSecondDifferent(String date) {

        long time = TimeUtils.string2Millis(date);

        long timeDiff = TimeUtils.getNowMills() - time;

        if (timeDiff >= 60 * 1000) {
            return 60;
        }

        return (int) (timeDiff / 1000);
    }

    /**
     * Times at or after today's midnight, including future times, get the today label plus a
     * 24-hour HH:mm from %tR. Times in the 24 hours before midnight get the yesterday label.
     * Anything older gets the full year/month/day and time. Example: 30 minutes before midnight
     * falls in the yesterday branch, and 24 hours and 1 minute before midnight falls to the full
     * date. A parse failure returns null. Unlike getFormatDate4, a null input is not checked here.
     */
    public static String getFormatDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long time = sdf.parse(date).getTime();
            long todayTime = getWeeOfToday();
            if (time >= todayTime) {
                return String.format("今天%tR", time);
            } else if (time >= todayTime - 24 * 60 * 60 * 1000) {
                return String.format("昨天%tR", time);
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                return dateFormat.format(time);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same today and yesterday logic as getFormatDate, but older dates drop the year.
     */
    public static String getFormatDate3(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long time = sdf.parse(date).getTime();
            long todayTime = getWeeOfToday();
            if (time >= todayTime) {
                return String.format("今天%tR", time);
            } else if (time >= todayTime - 24 * 60 * 60 * 1000) {
                return String.format("昨天%tR", time);
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd HH:mm");
                return dateFormat.format(time);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds a space after the label and returns null for null input. For older dates, a year equal
     * to or later than the current year shows month/day with two spaces before the time, and an
     * earlier year shows the full date.
     */
    public static String getFormatDate4(String date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long time = sdf.parse(date).getTime();
            long todayTime = getWeeOfToday();
            if (time >= todayTime) {
                return String.format("今天 %tR", time);
            } else if (time >= todayTime - 24 * 60 * 60 * 1000) {
                return String.format("昨天 %tR", time);
            } else {
                // Both years are four-digit strings from the same yyyy pattern, so comparing them
                // as integers gives calendar order.
                if (Integer.parseInt(getYear(time)) >= Integer.parseInt(getCurrentYear())) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd  HH:mm");
                    return dateFormat.format(time);
                } else {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                    return dateFormat.format(time);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes a date-only string, so the parsed value is midnight of that day. Today's date
     * therefore equals todayTime and takes the first branch. Only the label or the date is
     * returned, with no time.
     */
    public static String getFormatDate1(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long time = sdf.parse(date).getTime();
            long todayTime = getWeeOfToday();
            if (time >= todayTime) {
                return "今天";
            } else if (time >= todayTime - 24 * 60 * 60 * 1000) {
                return "昨天";
            } else {
                if (Integer.parseInt(getYear(time)) >= Integer.parseInt(getCurrentYear())) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");
                    return dateFormat.format(time);
                } else {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                    return dateFormat.format(time);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Maps codes "1" through "9" to icons. Any other code returns -1, which the caller must check
     * before passing it to setImageResource. A null payType throws at the String switch. These
     * codes must stay in step with getPayTypeName.
     */
    public static int getPayTypeIcon(String payType) {
        int res = -1;
        switch (payType) {
            case "1":
                res = R.mipmap.pay_type_property_icon;
                break;
            case "2":
                res = R.mipmap.pay_type_carport_icon;
                break;
            case "3":
                res = R.mipmap.pay_type_electricity_icon;
                break;
            case "4":
                res = R.mipmap.pay_type_gas_icon;
                break;
            case "5":
                res = R.mipmap.pay_type_heating_icon;
                break;
            case "6":
                res = R.mipmap.pay_type_other_icon;
                break;
            case "7":
                res = R.mipmap.pay_type_security_icon;
                break;
            case "8":
                res = R.mipmap.pay_type_waste_icon;
                break;
            case "9":
                res = R.mipmap.pay_type_water_icon;
                break;
            default:
                break;
        }
        return res;
    }

    /**
     * Uses the same code table as getPayTypeIcon. Unknown codes give an empty string instead of a
     * marker value.
     */
    public static String getPayTypeName(String payType) {
        String name = "";
        switch (payType) {
            case "1":
                name = "物业费";
                break;
            case "2":
                name = "车位费";
                break;
            case "3":
                name = "电费";
                break;
            case "4":
                name = "燃气费";
                break;
            case "5":
                name = "取暖费";
                break;
            case "6":
                name = "其它";
                break;
            case "7":
                name = "保证金";
                break;
            case "8":
                name = "垃圾清理费";
                break;
            case "9":
                name = "水费";
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Midnight of the current day in the default time zone. Every today/yesterday split and range
     * check in this class uses it as the boundary.
     */
    private static long getWeeOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Four-digit year string, compared against getYear in the date formatters.
     */
    public static String getCurrentYear() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        Date curDate = new Date();
        return dateFormat.format(curDate);
    }


    /**
     * Dot-separated date, the same shape that isWithinCurrentTime parses.
     */
    public static String getCurrentDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        Date curDate = new Date();
        return dateFormat.format(curDate);
    }

    /**
     * SimpleDateFormat.format accepts a Number, so the long millis is formatted directly.
     */
    public static String getYear(long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        return dateFormat.format(millis);
    }

    /**
     * Produces the same yyyy-MM-dd HH:mm:ss shape that the getFormatDate variants parse.
     * getNowDate returns the identical format.
     */
    public static String getDate() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(d);
    }

    /**
     * Parses with one pattern and re-prints with another. Any exception, including a bad pattern
     * or a null input, gives "" instead of the null that the single-argument version returns.
     */
    public static String getFormatDate(String currentDate, String currentDateFormat, String showFormat) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(currentDateFormat);
            Date date = sdf.parse(currentDate);
            SimpleDateFormat sdf1 = new SimpleDateFormat(showFormat);
            return sdf1.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getNowDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }


    /**
     * Uses today's midnight rather than the current instant. The range is inclusive: today at the
     * start or end date counts as inside, so the whole end day is covered. Any parse failure gives
     * false.
     */
    public static boolean isWithinCurrentTime(String startTime, String endTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            Date curTime = new Date(getWeeOfToday());
            Date endD = sdf.parse(endTime);
            Date startD = sdf.parse(startTime);
            if ((curTime.getTime() > endD.getTime())) {
                return false;
            } else {
                if (curTime.getTime() >= startD.getTime() ) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Compares the current instant with midnight of the end date. It returns true from the first
     * moment of the end day onward, and false before it or on a parse failure.
     */
    public static boolean isWithinCurrentTime(String endTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            Date curTime = new Date();
            Date endD = sdf.parse(endTime);
            LogUtils.i("日期", curTime.getTime() + "-----" + endD.getTime());
            if (curTime.getTime() > endD.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true when today is past the end date, or falls within the window from two months
     * before the end up to the end. It is false only when the end is more than two months away,
     * when the input is null, or when a slash-separated date fails to parse.
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean isWithinTwoMonths(String endTime) {
        if (endTime == null) {
            return false;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            Date curTime = new Date(getWeeOfToday());
            Date endD = sdf.parse(endTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(endD);
            // Calendar.add clamps the day to the target month's length. For example, the 31st of a
            // month moved back two months into a 30-day month lands on the 30th.
            calendar.add(Calendar.MONTH, -2);
            Date startD = calendar.getTime();
            if ((curTime.getTime() > endD.getTime())) {
                return true;
            } else {
                if (isEffectiveDate(curTime, startD, endD)) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Calendar.after and before are strict, so the equality check first makes both ends of the
     * range count as inside.
     */
    public static boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        if (nowTime.getTime() == startTime.getTime()
                || nowTime.getTime() == endTime.getTime()) {
            return true;
        }
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);
        Calendar begin = Calendar.getInstance();
        begin.setTime(startTime);
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);
        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 0 gives "0", and 1 to 999 are shown as they are. 1000 to 99999 become thousands with one
     * truncated decimal, so 1250 gives "1.2k" and 99999 gives "99.9k". 100000 and above give
     * "10w+". Negative numbers return null.
     */
    public static String getFormatNum(int num) {
        if (num == 0) {
            return "0";
        } else if (num > 0 && num < 1000) {
            return "" + num;
        } else if (num >= 100000) {
            return "10w+";
        } else if (num >= 1000) {
            double fomatNum = num;
            DecimalFormat decimalFormat = new DecimalFormat("0.#");
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            return decimalFormat.format(fomatNum / 1000) + "k";
        } else {
            return null;
        }
    }

    /**
     * Only distances strictly over 1000 m switch to km, with one truncated decimal. Examples: 1550
     * gives "1.5km", while 1000 stays "1000m". Negative values stay in metres.
     */
    public static String getDistance(int distance) {
        if (distance > 1000) {
            double fomatNum = distance;
            DecimalFormat decimalFormat = new DecimalFormat("0.#");
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            return decimalFormat.format(fomatNum / 1000) + "km";
        }
        return distance + "m";
    }

    /**
     * Replaces the window's whole soft input mode with resize plus hidden, which also drops any
     * mode set before.
     */
    public static void hideSoftInput(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Accepts exactly eleven digits starting with 1. matches() covers the whole string, so extra
     * characters fail.
     */
    public static boolean isCheckPhone(String str) {
        String regex = "^1[\\d]{10}";
        return Pattern.compile(regex).matcher(str).matches();
    }

    /**
     * On the first call a random UUID is generated and stored under "app_uuid". Later calls return
     * the stored value, so the id lasts for as long as USSPUtil keeps it. An empty stored value is
     * treated as missing and replaced.
     */
    public static String getUUID() {
        String uuid = null;
        if (TextUtils.isEmpty(USSPUtil.getString("app_uuid"))) {
            uuid = UUID.randomUUID().toString();
            USSPUtil.putString("app_uuid", uuid);
        } else {
            uuid = USSPUtil.getString("app_uuid");
        }
        return uuid;
    }

    /**
     * Takes comma-separated day codes, where 0 is Sunday and 1 to 6 are Monday to Saturday.
     * Exactly seven entries give the every-day label whatever their content. Otherwise each known
     * code adds its label with a trailing space, and unknown codes are skipped. An empty string
     * splits into one empty entry and yields "".
     */
    public static String getWeekStr(String weeks) {
        if (weeks == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        String[] arr = weeks.split(",");
        if (arr.length == 7) {
            sb.append("每天");
        } else {
            if (arr.length > 0) {
                for (String str : arr) {
                    switch (str) {
                        case "1":
                            sb.append("周一 ");
                            break;
                        case "2":
                            sb.append("周二 ");
                            break;
                        case "3":
                            sb.append("周三 ");
                            break;
                        case "4":
                            sb.append("周四 ");
                            break;
                        case "5":
                            sb.append("周五 ");
                            break;
                        case "6":
                            sb.append("周六 ");
                            break;
                        case "0":
                            sb.append("周日 ");
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return sb.toString();
    }

    public static String phoneMiddleHide(String phone) {
        // replaceAll masks the middle four digits of every eleven-digit run, so "12345678901"
        // gives "123****8901". Shorter strings are returned unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }


    /**
     * An empty URL sets the default avatar right away. Otherwise the app component's image loader
     * draws a circular image and falls back to the same default on error.
     */
    public static void loadHeader(Context context, String headerUrl, ImageView ivHeader) {
        if (TextUtils.isEmpty(headerUrl)) {
            ivHeader.setImageResource(R.mipmap.mine_default_header);
        } else {
            ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context,
                    ImageConfigImpl.builder()
                            .url(headerUrl)
                            .errorPic(R.mipmap.mine_default_header)
                            .isCircle(true)
                            .imageView(ivHeader)
                            .build());
        }

    }

    /**
     * Loads through Glide with a radius-2 GlideRoundTransform. The same default image is used for
     * an empty URL, for the placeholder and for errors.
     */
    public static void loadPic(Context context, String pic, ImageView ivPic) {

        if (TextUtils.isEmpty(pic)) {
            ivPic.setImageResource(com.obvodor.app.R.drawable.default_img);
        } else {

            RequestOptions requestOptions = new RequestOptions()
                    .transform(new GlideRoundTransform(context, 2))
                    .placeholder(com.obvodor.app.R.drawable.default_img)
                    .error(com.obvodor.app.R.drawable.default_img);

            Glide.with(context)
                    .load(pic)
                    .apply(requestOptions)
                    .into(ivPic);
        }


    }


    /**
     * Same as loadPic, except the corner radius comes from the caller.
     */
    public static void loadBorder(Context context, String pic, int radius, ImageView ivPic) {

        if (TextUtils.isEmpty(pic)) {
            ivPic.setImageResource(com.obvodor.app.R.drawable.default_img);
        } else {

            RequestOptions requestOptions = new RequestOptions()
                    .transform(new GlideRoundTransform(context, radius))
                    .placeholder(com.obvodor.app.R.drawable.default_img)
                    .error(com.obvodor.app.R.drawable.default_img);

            Glide.with(context)
                    .load(pic)
                    .apply(requestOptions)
                    .into(ivPic);
        }


    }

    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    /**
     * There is no empty check here. pic goes to Glide as it is, and the caller chooses the
     * placeholder and error resources.
     */
    public static void loadBorder1(Context context, String pic, int radius, ImageView ivPic, int defaultResourse, int errorResourse) {


        RequestOptions requestOptions = new RequestOptions()
                .transform(new GlideRoundTransform(context, radius))
                .placeholder(defaultResourse)
                .error(errorResourse);

        Glide.with(context)
                .load(pic)
                .apply(requestOptions)
                .into(ivPic);


    }

    /**
     * An empty router returns null. Routes starting with "/" go to ARouter, always return null,
     * and show a toast if navigation throws. Other links are resolved by handleRouter. When the
     * link has isLogin=true in its query, it is resolved only if isLoginAndToOneLogin returns
     * true. Any mode other than 2 hands the Intent back for the caller to start.
     */
    public static Intent routerJump(Context context, String router, int openMode) {
        Intent actionIntent = null;

        if (StringUtils.isEmpty(router)) {
            return null;
        }
        LoginInfoManager.INSTANCE.setLoginJumpRouter(null); // a stored after-sign-in destination is used once, whatever the link opens
        if (router.startsWith("/")) {
            try {
                ARouter.getInstance().build(router).navigation();
            } catch (Exception e) {
                e.printStackTrace();
                ToasCustUtils.showText("未知链接" + router, 3);

            }
            return null;
        } else {


            if (Uri.parse(router).getBooleanQueryParameter("isLogin", false)) {
                // The cast requires the context to be a USBaseActivity, otherwise
                // ClassCastException. A false result leaves actionIntent null, so null is
                // returned.
                if (((USBaseActivity) context).isLoginAndToOneLogin()) {
                    actionIntent = handleRouter(context, router);
                }

            } else {
                actionIntent = handleRouter(context, router);
            }

            if (actionIntent == null) {
                return null;
            }
            // mode 2 starts the resolved intent right away
            if (openMode == 2) {
                try {
                    // setFlags replaces any flags already on the Intent.
                    actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(actionIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Covers any exception thrown while starting the Intent, including when no
                    // activity can handle it.
                    ToasCustUtils.showText("敬请期待", 3);
                }

            }
        }
        return actionIntent;
    }

    private static Intent handleRouter(Context context, String router) {
        Intent actionIntent = new Intent();

        if (router.startsWith("http://") || router.startsWith("https://")) {
            actionIntent.setClass(context, TBSWebViewActivity.class);
            actionIntent.putExtra("url", router);

        } else if (router.startsWith("sh://webview/carportmarket")) {
            actionIntent.setClass(context, TBSWebViewActivity.class);
            // The web URL is built from PARK_RENT_URL, the user name (replaced by a fixed value
            // when empty), the community id and the token, joined with slashes.
            actionIntent.putExtra("url", Api.PARK_RENT_URL + "index/" + (LoginInfoManager.INSTANCE.getUserName().equals("") ? "000000" : LoginInfoManager.INSTANCE.getUserName()) + "/" + LoginInfoManager.INSTANCE.getCommunityId() + "/" + LoginInfoManager.INSTANCE.getToken());
        } else if (router.startsWith("sh://kd")) {
            // Starts the KdCharge service directly with a fixed platform type and the user name as
            // the platform code. No Intent is produced.
            HashMap<String, String> params = new HashMap<>(16);
            params.put("platformType", "9000076");
            params.put("platformCode", LoginInfoManager.INSTANCE.getUserName());
            KdCharge.getInstance().startService(params);
            return null;
        } else if (router.startsWith("sh://miniprogram")) {
            try {
                Uri uri = Uri.parse(router);
                // The link's userName, path and id query values become the applet id, the page
                // path and the id passed on.
                jumpFlipMiniProgram(context, uri.getQueryParameter("userName"), uri.getQueryParameter("path"), uri.getQueryParameter("id"));
            } catch (Exception e) {
                e.printStackTrace();
                ToasCustUtils.showText("小程序跳转失败" + router, 3);
            }

            return null;
        } else if (router.startsWith("sh://") || router.startsWith("alipays://")) {
            // Complaint, visitor and access links are gated unless the community id equals one
            // fixed value. The gate reads the comAdvice flag from HomeDataManager's cached home
            // data.
            if (router.startsWith("sh://complaint")
                    || router.startsWith("sh://visitor")
                    || router.startsWith("sh://access")
            ) {

                if (!LoginInfoManager.INSTANCE.getCommunityId().equals("999999999")) {

                    boolean flag = false;

                    try {
                        if (HomeDataManager.INSTANCE.getHomeDataEntity() != null) {
                            flag = HomeDataManager.INSTANCE.getHomeDataEntity().getComAdvice().isFlag();
                        }
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                    }

                    // The dialog's confirm button routes to "/house/manager" and its cancel button
                    // does nothing. Either way no Intent is returned.
                    if (!flag) {
                        new HomeCommonDialog.Builder(context)
                                .setTitle("你还不是认证用户")
                                .setIconRes(R.mipmap.index_experience_icon)
                                .setCancelButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .setConfirmButton("去认证", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ARouter.getInstance().build("/house/manager").navigation();
                                    }
                                }).create().show();
                        return null;
                    }


                }

            }
            // Left as a plain ACTION_VIEW for the system to resolve, so whether it opens depends
            // on an installed handler.
            actionIntent.setAction(Intent.ACTION_VIEW);
            actionIntent.setData(Uri.parse(router));


        } else if (router.startsWith("wechat://miniprogram")) {
            try {
                Uri uri = Uri.parse(router);
                // A missing path is allowed, because jumpWechatMiniProgram only sets path when it
                // is non-null.
                jumpWechatMiniProgram(context, uri.getQueryParameter("userName"), uri.getQueryParameter("path"));
            } catch (Exception e) {
                e.printStackTrace();
                ToasCustUtils.showText("微信小程序跳转失败" + router, 3);
            }
            return null;
        } else {
            // Any scheme not listed above ends here with a toast and no Intent.
            ToasCustUtils.showText("当前社区暂未开通，敬请期待！", 3);
            return null;
        }

        return actionIntent;
    }

    /**
     * Builds an alipays startapp URI by joining appid, page and query directly. startActivity is
     * not guarded, so a missing handler throws to the caller.
     */
    public static void jumpAlipayMiniProgram(Context context, String appid, String page, String query) {
        Intent actionIntent = new Intent();
        actionIntent.setAction(Intent.ACTION_VIEW);
        actionIntent.setData(Uri.parse("alipays://platformapi/startapp?appId=" + appid + "&page=" + page + "&query=" + query));
        context.startActivity(actionIntent);
    }

    public static void jumpWechatMiniProgram(Context context, String userName, String path) {
        // A new IWXAPI is created on every call and the request is sent at once. The result of
        // sendReq is ignored.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        if (path != null) {
            req.path = path;
        }
        api.sendReq(req);
    }

    /**
     * Starts an applet through FinAppClient, using userId as the applet id. The query string
     * carries the signed-in user's token, ids, phone, nickname and avatar, plus the given id and
     * two base URLs, so the applet must read these exact keys.
     */
    public static void jumpFlipMiniProgram(Context context, String userId, String path, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("path", path);
        params.put("query", "token=" + LoginInfoManager.INSTANCE.getToken()
                + "&userId=" + LoginInfoManager.INSTANCE.getUserId()
                + "&phone=" + LoginInfoManager.INSTANCE.getUserName()
                + "&communityId=" + LoginInfoManager.INSTANCE.getCommunityId()
                + "&nickName=" + LoginInfoManager.INSTANCE.getNickName()
                + "&headerUrl=" + LoginInfoManager.INSTANCE.getHeaderUrl()
                + "&id=" + id
                + "&appUrl=" + ENVApi.APP_URL
                + "&h5Url=" + ENVApi.NEIGHBOR_H5_URL);
        FinAppClient.INSTANCE.getAppletApiManager().startApplet(context, userId, params);
    }


    /**
     * Opens the store details page for pkg, limited to the marketPkg app when one is given. Every
     * exception is swallowed, so callers never learn that it failed.
     */
    public static void launchAppDetail(Context context, String pkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(pkg)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + pkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Collects the package names of all installed packages and checks membership with a linear
     * search.
     */
    public static boolean isAvilible(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();

        List<PackageInfo> pinfo = pm.getInstalledPackages(0);

        List<String> pName = new ArrayList<String>();

        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }

        return pName.contains(packageName);
    }

    /**
     * Tries the markets in list order, opens this app's details page in the first one installed,
     * and stops. i == 10 is the last index of the eleven-entry list, so the browser fallback runs
     * only after every market is missing. Adding or removing entries means changing that number.
     */
    public static void isUpdate(Activity context, String appUrl) {
        List<String> marketList = new ArrayList<>();
        marketList.add("com.bbk.appstore");
        marketList.add("com.qihoo.appstore");
        marketList.add("com.oppo.market");
        marketList.add("com.baidu.appsearch");
        marketList.add("com.sogou.androidtool");
        marketList.add("com.huawei.appmarket");
        marketList.add("com.xiaomi.market");
        marketList.add("com.meizu.mstore");
        marketList.add("com.lenovo.leos.appstore");
        marketList.add("com.tencent.android.qqdownloader");
        marketList.add("com.sec.android.app.samsungapps");


        for (int i = 0; i < marketList.size(); i++) {
            boolean installedMarket = isAvilible(context, marketList.get(i));
            if (installedMarket) {
                try {
                    launchAppDetail(context, "com.obvodor.app", marketList.get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                    goBrowser(context, appUrl);
                }
                break;
            } else if (i == 10) {
                // no known market installed, fall back to the browser
                goBrowser(context, appUrl);
            }
        }
    }


    /**
     * Opens appUrl with ACTION_VIEW in a new task. A null or unparsable URL, or no browser, is
     * caught and ignored.
     */
    public static void goBrowser(Activity context, String appUrl) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.VIEW");
        try {
            Uri content_url = Uri.parse(appUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * One window for the whole process, shared by every caller. A click is accepted when more than
     * DELAY ms have passed since the last accepted one, and rejected clicks do not move the
     * window. Example: accepted at t, rejected at t+2000, accepted at t+3001.
     */
    public static boolean isNotFastClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        if (timeD > DELAY) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }

    public static String IDCardNumHandle(String str) {

        // Masks every word character that has a word character on both sides, so each run keeps
        // its first and last. Examples: "123456" gives "1****6". "ab-cd" is unchanged, because the
        // dash breaks the runs.
        return str.replaceAll("(?<=\\w{1})\\w(?=\\w{1})", "*");

    }

    /**
     * Replaces every character except the last with "*". Examples: "abc" gives "**c", a single
     * character is unchanged, and "" stays "".
     */
    public static String replaceNameX(String str) {

        int length = str.length();

        StringBuffer sb = new StringBuffer();
        int i = 0;


        // masks every character except the last one
        Matcher m = Pattern.compile(".{1}").matcher(str);
        while (m.find()) {
            i++;
            // The count is compared with String.length, so the skipped match is the final one, and
            // appendTail then copies it through unchanged.
            if (i == length) {
                continue;
            }
            m.appendReplacement(sb, "*");


        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Prints the exact decimal without exponent notation, so "1E+3" gives "1000". Invalid text
     * throws NumberFormatException.
     */
    public static String getMoney(String money) {
        BigDecimal bigMoney = new BigDecimal(money);
        return bigMoney.toPlainString();

    }

    public static String getDeciMoney(String money) {
        BigDecimal bigMoney = new BigDecimal(money);
        // Trailing zeros are stripped before printing, so "12.50" gives "12.5" and "100.00" gives
        // "100".
        return bigMoney.stripTrailingZeros().toPlainString();

    }

    public static void loadWrapImage(Context mContext, ImageView ivPic, String picUrl) {
        // Loads through ImageLoaderUtil and resizes the view only on success. A failed or
        // cancelled load leaves the view's size unchanged.
        ImageLoaderUtil.displayImage(mContext, ivPic, picUrl, ImageLoaderUtil.getPhotoImageOption(), new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                int width;
                int height;
                int bitmapWidth = loadedImage.getWidth();
                int bitmapHeight = loadedImage.getHeight();
                // Landscape images get a fixed 345x195 dp box. Portrait and square images get
                // 234x315 dp.
                if (bitmapHeight < bitmapWidth) {
                    width = ConvertUtils.dp2px(345);
                    height = ConvertUtils.dp2px(195);

                } else {
                    width = ConvertUtils.dp2px(234);
                    height = ConvertUtils.dp2px(315);
                }

                ViewGroup.LayoutParams layoutParams = ivPic.getLayoutParams();
                layoutParams.height = height;
                layoutParams.width = width;
                ivPic.setLayoutParams(layoutParams);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * Works in two stages. The bitmap is loaded once to read its shape and size the view, then
     * loadBorder1 loads the same URL again into the sized view with rounded corners and the post
     * placeholders. All widths start from screenWidth minus 30 dp.
     */
    public static void loadOneImage(Context context, ImageView ivPic, String pic, int screenWidth, TextView tvLongPic) {
        Glide.with(context)
                .asBitmap()
                .load(pic)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_img))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        int width;
                        int height;
                        int bitmapWidth = resource.getWidth();
                        int bitmapHeight = resource.getHeight();

                        // Example, assuming 30 dp is 90 px and screenWidth is 1080: the base is
                        // 990. An image more than three times taller than wide gets width 495 and
                        // height 618, and the long-picture label is shown. A landscape image gets
                        // 660x440. A 1000x1500 image gets 495x742.
                        if (bitmapHeight > bitmapWidth * 3) {
                            width = (screenWidth - ConvertUtils.dp2px(30)) / 2;
                            height = width * 5 / 4;
                            tvLongPic.setVisibility(View.VISIBLE);

                        } else if (bitmapHeight < bitmapWidth) {
                            width = (screenWidth - ConvertUtils.dp2px(30)) * 2 / 3;
                            height = width * 2 / 3;
                            tvLongPic.setVisibility(View.GONE);

                        } else {
                            width = (screenWidth - ConvertUtils.dp2px(30)) / 2;
                            // Multiplying before dividing keeps the integer aspect scaling
                            // accurate.
                            height = bitmapHeight * width / bitmapWidth;
                            tvLongPic.setVisibility(View.GONE);

                        }

                        ViewGroup.LayoutParams layoutParams = ivPic.getLayoutParams();
                        layoutParams.height = height;
                        layoutParams.width = width;
                        ivPic.setLayoutParams(layoutParams);

                        loadBorder1(context, pic, 4, ivPic, R.mipmap.neighbor_post_default_img, R.mipmap.neighbor_post_error_img);

                    }
                });
    }

    /**
     * Downloads on a new thread but joins it, so the calling thread blocks until the download
     * ends. It returns null when the connection fails or the data cannot be decoded.
     */
    public static Bitmap getBitmap(String url) {
        final Bitmap[] result = new Bitmap[1];
        Thread thread = new Thread(new Runnable() {
            public void run() {
                URL imageUrl = null;
                try {
                    imageUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection connection = (HttpURLConnection) imageUrl.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    result[0] = BitmapFactory.decodeStream(input);
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns whatever the worker has stored so far,
            // possibly null.
            Thread.currentThread().interrupt();
        }
        return result[0];
    }

    /**
     * flag 0 labels the action as saving a picture, and any other value labels it as saving a
     * video. The same flag is passed to FileUtils.downloadPicture.
     */
    public static void showSavePicOrVideoDialog(final Context context, String imageUrl, int flag) {

        CustomDialog mDialog = new CustomDialog(context, R.layout.sh_save_pic_dialog, new int[]{R.id.tvSave, R.id.tvCancle}, -1, false, true, Gravity.BOTTOM, true);
        mDialog.safetyShowDialog();

        TextView tvSave = mDialog.findViewById(R.id.tvSave);

        if (flag == 0) {
            tvSave.setText("保存图片");
        } else {
            tvSave.setText("保存视频");
        }

        mDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                if (view.getId() == R.id.tvCancle) {
                    mDialog.safetyHideDialog();
                } else if (view.getId() == R.id.tvSave) {
                    mDialog.safetyHideDialog();
                    // The context is cast to Activity for the permission calls. When the system
                    // advises showing a rationale, only a toast appears. Otherwise permission is
                    // requested with request code 0x11, and the download is not retried here after
                    // a grant.
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(((Activity) context),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ToasCustUtils.showText("您拒绝了存储权限，下载失败！", 2);
                        } else {
                            ActivityCompat.requestPermissions(((Activity) context),
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x11);
                        }
                    } else {
                        FileUtils.downloadPicture(context, imageUrl, flag);
                    }
                }
            }
        });

    }


    /**
     * An instance method, unlike the rest of the class, so it needs a USCommUtil object. Lines are
     * joined without newlines. A read error returns whatever text was collected before it.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Exactly eleven digits with any first digit, looser than isCheckPhone.
     */
    public static boolean is11Num(String num) {
        String regex = "^(\\d{11})$";
        return Pattern.compile(regex).matcher(num).matches();
    }

    /**
     * MD5 hex string of the password with a fixed prefix and suffix added. Anything comparing the
     * result must wrap the password the same way.
     */
    public static String passwordMD5ToString(String password) {
        return  EncodeUtils.encryptMD5ToString("2020" + password + "apppay");
    }
}
