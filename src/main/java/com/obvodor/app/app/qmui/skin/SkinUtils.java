package com.obvodor.app.app.qmui.skin;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.Utils;
import com.obvodor.app.R;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Colours views from the skin attributes (R.attr.ctzh__skin_*): each call applies the colour the
 * current skin (or, without one, the view's theme) gives the attribute now, and records the
 * attribute with QMUI so a skin change recolours the view (not a shaped or bordered background on
 * a plain view, which QMUI's background rule would replace with a flat colour: it keeps its colours).
 */
public class SkinUtils {

    public static int getSkinColor(View view, int attr) {
        return QMUISkinHelper.getSkinColor(view, attr);
    }

    /**
     * A drawable that the view already has (a shape, a border, states) stays: a plain fill over it
     * would hide its border and a text in the same colour. Only a plain background takes the colour,
     * and only it is recorded for a skin change, whose background rule puts a flat colour in place.
     */
    public static void setBgColorSkin(View view, int bgAttr) {
        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
        if (view.getBackground() == null || view.getBackground() instanceof ColorDrawable) {
            view.setBackgroundColor(getSkinColor(view, bgAttr));
            builder.background(bgAttr);
        }
        apply(view, builder);
    }

    public static void setTextColorSkin(TextView view, int textAttr) {
        view.setTextColor(getSkinColor(view, textAttr));
        apply(view, QMUISkinValueBuilder.acquire().textColor(textAttr));
    }

    public static void setImageColorSkin(ImageView view, int tintAttr) {
        view.setColorFilter(getSkinColor(view, tintAttr));
        apply(view, QMUISkinValueBuilder.acquire().tintColor(tintAttr));
    }

    public static void setTextAndBackColorSkin(TextView view, int textAttr, int bgAttr) {
        view.setTextColor(getSkinColor(view, textAttr));
        view.setBackgroundColor(getSkinColor(view, bgAttr));
        apply(view, QMUISkinValueBuilder.acquire().textColor(textAttr).background(bgAttr));
    }

    public static void setBorderAndBackColorSkin(View view, int borderAttr, int bgAttr) {
        setBorderAndBack(view, getSkinColor(view, borderAttr), getSkinColor(view, bgAttr));
        apply(view, borderedBackground(view, QMUISkinValueBuilder.acquire().border(borderAttr), bgAttr));
    }

    /**
     * Text and border in one colour, over the given background.
     */
    public static void setTextAndBorderAndBackColorSkin(TextView view, int textAttr, int bgAttr) {
        view.setTextColor(getSkinColor(view, textAttr));
        setBorderAndBack(view, getSkinColor(view, textAttr), getSkinColor(view, bgAttr));
        apply(view, borderedBackground(view, QMUISkinValueBuilder.acquire().textColor(textAttr).border(textAttr), bgAttr));
    }

    /**
     * Text, border and background each in its own colour.
     */
    public static void setTextAndBorderAndBackColorSkin(TextView view, int textAttr, int borderAttr, int bgAttr) {
        view.setTextColor(getSkinColor(view, textAttr));
        setBorderAndBack(view, getSkinColor(view, borderAttr), getSkinColor(view, bgAttr));
        apply(view, borderedBackground(view, QMUISkinValueBuilder.acquire().textColor(textAttr).border(borderAttr), bgAttr));
    }

    /**
     * Text and border in their own colours, over white.
     */
    public static void setTextAndBorderAndWhiteBackColorSkin(TextView view, int textAttr, int borderAttr) {
        view.setTextColor(getSkinColor(view, textAttr));
        setBorderAndBack(view, getSkinColor(view, borderAttr), Color.WHITE);
        apply(view, QMUISkinValueBuilder.acquire().textColor(textAttr).border(borderAttr));
    }

    /**
     * Text and border in one colour, over white.
     */
    public static void setTextAndBorderAndWhiteBackColorSkin(TextView view, int textAttr) {
        setTextAndBorderAndWhiteBackColorSkin(view, textAttr, textAttr);
    }

    /**
     * Left drawable from a skin drawable attribute, tinted, with the text colour.
     */
    public static void setTextCompoundLeft(TextView view, int drawableAttr, int textAttr, int tintAttr) {
        Drawable left = QMUISkinHelper.getSkinDrawable(view, drawableAttr);
        if (left != null) {
            left = left.mutate();
            left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
            left.setTint(getSkinColor(view, tintAttr));
        }
        view.setCompoundDrawables(left, null, null, null);
        view.setTextColor(getSkinColor(view, textAttr));
        apply(view, QMUISkinValueBuilder.acquire().textCompoundLeftSrc(drawableAttr).textColor(textAttr).textCompoundTintColor(tintAttr));
    }

    /**
     * A bottom-sheet item in the skin's main colour.
     */
    public static CharSequence setItemColor(String text) {
        return colored(text, R.attr.ctzh__skin_main_color);
    }

    /**
     * A bottom-sheet cancel item in the skin's gray.
     */
    public static CharSequence setItemCancelColor(String text) {
        return colored(text, R.attr.ctzh__skin_gray99);
    }

    private static CharSequence colored(String text, int attr) {
        android.content.Context context = ActivityUtils.getTopActivity() != null ? ActivityUtils.getTopActivity() : Utils.getApp();
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(QMUIResHelper.getAttrColor(context, attr)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Keeps the background's shape (e.g. rounded corners from the layout) and changes its colours.
     */
    private static void setBorderAndBack(View view, int borderColor, int bgColor) {
        GradientDrawable drawable;
        if (view.getBackground() instanceof GradientDrawable) {
            drawable = (GradientDrawable) view.getBackground().mutate();
        } else {
            drawable = new GradientDrawable();
            view.setBackground(drawable);
        }
        drawable.setColor(ColorStateList.valueOf(bgColor));
        drawable.setStroke(ConvertUtils.dp2px(1), borderColor);
    }

    /**
     * QMUI's background rule puts a flat colour in place of a plain view's drawable, which would drop
     * the border that setBorderAndBack draws, so only a QMUIRoundButton, which keeps its drawable and
     * takes the colour, records it.
     */
    private static QMUISkinValueBuilder borderedBackground(View view, QMUISkinValueBuilder builder, int bgAttr) {
        return view instanceof QMUIRoundButton ? builder.background(bgAttr) : builder;
    }

    private static void apply(View view, QMUISkinValueBuilder builder) {
        QMUISkinHelper.setSkinValue(view, builder);
        builder.release();
    }
}
