/*
 * Builds a one-row form item: a left label and a right value laid out horizontally. Sizes, colors,
 * texts, padding, an optional left icon, a required-field star and a trailing arrow all come from
 * the ItemTextNext attributes. The constructor converts hard-coded dp and sp defaults to pixels
 * and lets any supplied attribute override them. It then creates a TextView and an EditText for
 * the right side and attaches one of them, picked by is_edit. The public setters write the right
 * text and color to both views, so callers need not know which one is shown.
 */
package com.obvodor.app.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.obvodor.app.R;

public class HoriLinearText extends LinearLayout {
    /**
     * Defaults in dp or sp; the constructor converts them to pixels in place before they serve as
     * attribute fallbacks.
     */
    private int paddingLR = 15;
    private int midMargin = 20;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    private int textSize = 14;
    private int leftSize, rightSize, leftColor, rightColor, hintColor;
    private String hint, textL, textR;
    private int leftDrawable;
    private boolean isMust, hasNext, isEdit, isRightBoad, isLeftBoad;

    private TextView textLeft, textRight;
    private EditText editRight;

    public HoriLinearText(Context context) {
        this(context, null);
    }

    public HoriLinearText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public HoriLinearText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //获取默认SP
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, dm);
        // These two results are replaced below by attribute reads that fall back to the converted
        // textSize, e.g. 14sp at a scaled density of 3 gives 42px.
        leftSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, dm);
        rightSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, dm);
        //获取默认
        paddingLR = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingLR, dm);
        paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingTop, dm);
        paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingBottom, dm);
        midMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, midMargin, dm);
        leftColor = context.getResources().getColor(R.color.app_gray4e);
        rightColor = context.getResources().getColor(R.color.app_gray4e);
        hintColor = context.getResources().getColor(R.color.app_graye4);
        //获取自定义属性值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemTextNext);
        //线性容器设置
        paddingLR = a.getDimensionPixelSize(R.styleable.ItemTextNext_padding_lr, paddingLR);
        // Attribute values arrive already in pixels; when one is absent the converted default
        // stays, e.g. paddingLR 15dp at density 3 is 45px and midMargin 20dp is 60px.
        paddingTop = a.getDimensionPixelSize(R.styleable.ItemTextNext_padding_top, paddingTop);
        paddingBottom = a.getDimensionPixelSize(R.styleable.ItemTextNext_padding_bottom, paddingBottom);
        midMargin = a.getDimensionPixelSize(R.styleable.ItemTextNext_padding_mid, midMargin);
        //获取文本属性
        leftSize = a.getDimensionPixelSize(R.styleable.ItemTextNext_left_textsize, textSize);
        rightSize = a.getDimensionPixelSize(R.styleable.ItemTextNext_right_textsize, textSize);
        //获取文本属性
        leftColor = a.getColor(R.styleable.ItemTextNext_left_textcolor, leftColor);
        rightColor = a.getColor(R.styleable.ItemTextNext_right_textcolor, rightColor);
        //获取文本属性
        hint = a.getString(R.styleable.ItemTextNext_hint);
        textL = a.getString(R.styleable.ItemTextNext_item_textL);
        textR = a.getString(R.styleable.ItemTextNext_item_textR);
        // -1 marks an unset left_drawableLR and is checked before any drawable is loaded.
        leftDrawable = a.getResourceId(R.styleable.ItemTextNext_left_drawableLR, -1);
        //获取是否必须
        isMust = a.getBoolean(R.styleable.ItemTextNext_item_must, false);
        // Each flag is false when its attribute is absent.
        hasNext = a.getBoolean(R.styleable.ItemTextNext_right_hasNext, false);
        isEdit = a.getBoolean(R.styleable.ItemTextNext_is_edit, false);
        isRightBoad = a.getBoolean(R.styleable.ItemTextNext_right_bold, false);
        isLeftBoad = a.getBoolean(R.styleable.ItemTextNext_left_bold, false);
        //回收垃圾
        a.recycle();

        //线性容器设置
        setOrientation(LinearLayout.HORIZONTAL);//水平
        setGravity(Gravity.CENTER_VERTICAL);//垂直居中
        // paddingLR is used for both the left and the right edge.
        setPadding(paddingLR, paddingTop, paddingLR, paddingBottom);

        textLeft = new TextView(context);
        textLeft.setGravity(Gravity.CENTER_VERTICAL);
        textLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize);
        textLeft.setSingleLine();
        textLeft.getPaint().setFakeBoldText(isLeftBoad);

        textRight = new TextView(context);
        textRight.setGravity(Gravity.CENTER_VERTICAL);
        textRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
        textRight.setHint(hint);
        textRight.setHintTextColor(hintColor);
        textRight.setBackgroundColor(Color.parseColor("#ffffff"));
        textRight.getPaint().setFakeBoldText(isRightBoad);

        editRight = new EditText(context);
        // Clearing the background first drops the default EditText background drawable; the white
        // fill below then matches the TextView.
        editRight.setBackground(null);
        editRight.setGravity(Gravity.CENTER_VERTICAL);
        editRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
        editRight.setHint(hint);
        editRight.setHintTextColor(hintColor);
        editRight.setBackgroundColor(Color.parseColor("#ffffff"));

        textLeft.setTextColor(leftColor);
        textRight.setTextColor(rightColor);
        editRight.setTextColor(rightColor);
        if (isMust) {
            // The star goes after the label: for textL "Name" the string is "Name*" of length 5,
            // so the first span covers 0–4 and the second covers the star at 4–5, both in
            // leftColor.
            String textDrawable=textL+"*";
            SpannableStringBuilder style=new SpannableStringBuilder(textDrawable);
            style.setSpan(new ForegroundColorSpan(leftColor),0,textDrawable.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(leftColor),textDrawable.length()-1,textDrawable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textLeft.setText(style);
        } else {
            textLeft.setText(textL);
        }
        if(leftDrawable!=-1){
            Drawable drawable = context.getResources().getDrawable(leftDrawable);
            // setCompoundDrawables draws only within explicit bounds, so the drawable is sized to
            // its minimum dimensions first; its default bounds are empty.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textLeft.setCompoundDrawables(drawable, null, null, null);
            textLeft.setCompoundDrawablePadding(ConvertUtils.dp2px(5));
        }
        textRight.setText(textR);
        //如果有箭头
        if(hasNext){
            // The same arrow drawable serves both right views, so the arrow appears whichever one
            // is_edit attaches.
            Drawable drawable = context.getResources().getDrawable(R.mipmap.app_arrow_right_image);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textRight.setCompoundDrawables(null, null, drawable, null);
            textRight.setCompoundDrawablePadding(ConvertUtils.dp2px(8));
            editRight.setCompoundDrawables(null, null, drawable, null);
            editRight.setCompoundDrawablePadding(ConvertUtils.dp2px(8));
        }

        // Both right views start with item_textR, so either one shows it.
        editRight.setText(textR);
        // The label wraps its content and keeps midMargin before the right view, which fills the
        // remaining width.
        LinearLayout.LayoutParams layparamL = new LinearLayout.LayoutParams (LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layparamL.setMarginEnd(midMargin);
        addView(textLeft, layparamL);

        // Both views are built, but only one is attached; the right-side setters below update
        // both.
        if (isEdit) {
            // 添加EditText组件
            addView(editRight, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            // 添加TextView组件
            addView(textRight, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

    }

    /**
     * Writes both right views, so getTextRight and getEditRight agree until the user types in the
     * EditText.
     */
    public void setTextRight(String text){
        textRight.setText(text);
        editRight.setText(text);
    }
    public void setTextLeft(String text){
        textLeft.setText(text);
    }
    /**
     * Takes a color resource id, not a color value, and resolves it for both right views.
     */
    public void setTextColorRight(int rccolor){
        textRight.setTextColor(getResources().getColor(rccolor));
        editRight.setTextColor(getResources().getColor(rccolor));
    }
    /**
     * Reads the TextView even when the EditText is the attached one; leading and trailing
     * whitespace is trimmed.
     */
    public String getTextRight(){
        return textRight.getText().toString().trim();
    }
    /**
     * Returns the typed value when is_edit is set; trimmed like getTextRight.
     */
    public String getEditRight(){
        return editRight.getText().toString().trim();
    }
}
