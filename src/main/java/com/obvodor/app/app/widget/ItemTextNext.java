/*
 * Builds a horizontal form row with a label on the left and, on the right, either a read-only text
 * or an editable field, chosen once by the isEdit attribute. The constructor converts default
 * sizes to pixels and lets XML attributes override them. It then creates both right-hand views,
 * styles them alike and adds only the chosen one. setTextRight, getTextRight and setTextColorRight
 * later route to whichever view was added, using the same isEdit flag, which no method changes
 * after construction. setHasNext toggles a right arrow icon on both right-hand views.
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

public class ItemTextNext extends LinearLayout {
    /**
     * These defaults are in dp or sp until the constructor converts them to pixels; for example 15
     * dp at density 2.0 becomes 30 px.
     */
    private int paddingLR = 15;
    private int midMargin = 20;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    /**
     * Fixed at construction; it decides which right-hand view is added to the layout and which one
     * the accessors read and write.
     */
    private boolean isEdit = false;
    private int textSize = 14;
    private TextView textLeft, textRight;
    private EditText editRight;
    private int leftSize, rightSize;
    private int leftColor, rightColor, hintColor;
    private String hint, textL, textR;
    /**
     * Resource id of the label icon, or -1 when the attribute is absent.
     */
    private int leftDrawable;
    private boolean isMust;
    private boolean hasNext;
    private int rightInput;

    public ItemTextNext(Context context) {
        this(context, null);
    }

    public ItemTextNext(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTextNext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: 14 sp with a scaled density of 2.0 gives 28 px, which below becomes the
        // fallback text size for both sides.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, dm);
        leftSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, dm);
        rightSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, dm);
        paddingLR = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingLR, dm);
        paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingTop, dm);
        paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingBottom, dm);
        midMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, midMargin, dm);
        leftColor = context.getResources().getColor(R.color.app_gray4e);
        rightColor = context.getResources().getColor(R.color.app_gray4e);
        hintColor = context.getResources().getColor(R.color.app_graye4);
        // Attributes are read by their position in the styleable array, and each fallback is the
        // pixel value computed above, so a missing attribute keeps the default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemTextNext);
        paddingLR = ta.getDimensionPixelSize(13, paddingLR);
        paddingTop = ta.getDimensionPixelSize(14, paddingTop);
        paddingBottom = ta.getDimensionPixelSize(12, paddingBottom);
        midMargin = ta.getDimensionPixelSize(11, midMargin);
        leftSize = ta.getDimensionPixelSize(9, textSize);
        rightSize = ta.getDimensionPixelSize(16, textSize);
        leftColor = ta.getColor(8, leftColor);
        rightColor = ta.getColor(15, rightColor);
        hint = ta.getString(2);
        textL = ta.getString(17);
        textR = ta.getString(18);
        leftDrawable = ta.getResourceId(0, -1);
        isMust = ta.getBoolean(6, false);
        hasNext = ta.getBoolean(1, false);
        isEdit = ta.getBoolean(4, false);
        boolean isBold = ta.getBoolean(7, false);
        // Every value is copied out before recycling, because the TypedArray must not be used
        // afterwards.
        ta.recycle();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(paddingLR, paddingTop, paddingLR, paddingBottom);
        textLeft = new TextView(context);
        textLeft.setGravity(Gravity.CENTER_VERTICAL);
        textLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize);
        textLeft.setSingleLine();
        textRight = new TextView(context);
        textRight.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        textRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
        textRight.setHint(hint);
        textRight.setHintTextColor(hintColor);
        textRight.setBackgroundColor(Color.parseColor("#ffffff"));
        if (isBold) {
            textRight.getPaint().setFakeBoldText(true);
        }
        // The edit field is built and styled even when isEdit is false, so setHasNext can update
        // both right-hand views without checking which one is attached.
        editRight = new EditText(context);
        editRight.setBackground(null);
        editRight.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        editRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
        editRight.setHint(hint);
        editRight.setHintTextColor(hintColor);
        editRight.setBackgroundColor(Color.parseColor("#ffffff"));
        textLeft.setTextColor(leftColor);
        textRight.setTextColor(rightColor);
        editRight.setTextColor(rightColor);
        // Required fields get a trailing asterisk, and the text is split into two spans, the label
        // and the final marker character, both colored with leftColor here; if textL is null the
        // concatenation yields the literal text null followed by the marker.
        if (isMust) {
            textL = textL + "*";
            SpannableStringBuilder style = new SpannableStringBuilder(textL);
            style.setSpan(new ForegroundColorSpan(leftColor), 0, textL.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(leftColor), textL.length() - 1, textL.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textLeft.setText(style);
        } else {
            textLeft.setText(textL);
        }
        // -1 means no icon attribute; bounds are set by hand because setCompoundDrawables draws
        // with whatever bounds the drawable already has.
        if (leftDrawable != -1) {
            Drawable drawable = context.getResources().getDrawable(leftDrawable);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textLeft.setCompoundDrawables(drawable, null, null, null);
            textLeft.setCompoundDrawablePadding(ConvertUtils.dp2px(5));
        }
        textRight.setText(textR);
        if (hasNext) {
            // One drawable instance is shared by both right-hand views, so the arrow appears on
            // whichever one ends up in the layout.
            Drawable drawableRight = context.getResources().getDrawable(R.mipmap.app_arrow_right_image);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            textRight.setCompoundDrawables(null, null, drawableRight, null);
            textRight.setCompoundDrawablePadding(ConvertUtils.dp2px(8));

            editRight.setCompoundDrawables(null, null, drawableRight, null);
            editRight.setCompoundDrawablePadding(ConvertUtils.dp2px(8));
        }
        editRight.setText(textR);
        // The label wraps its content and keeps midMargin pixels before the right-hand view,
        // which, added after it with MATCH_PARENT, takes the remaining width of the row.
        LayoutParams paramL = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        paramL.setMarginEnd(midMargin);
        addView(textLeft, paramL);
        if (isEdit) {
            LayoutParams paramET = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(editRight, paramET);
        } else {
            LayoutParams paramT = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(textRight, paramT);
        }
    }

    /**
     * Unlike the constructor, this also handles false by removing all compound drawables from both
     * right-hand views.
     */
    public void setHasNext(boolean hasNext){
        if (hasNext) {
            Drawable drawableRight = getResources().getDrawable(R.mipmap.app_arrow_right_image);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            textRight.setCompoundDrawables(null, null, drawableRight, null);
            textRight.setCompoundDrawablePadding(ConvertUtils.dp2px(8));

            editRight.setCompoundDrawables(null, null, drawableRight, null);
            editRight.setCompoundDrawablePadding(ConvertUtils.dp2px(8));
        } else {
            textRight.setCompoundDrawables(null, null, null, null);
            editRight.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setTextRight(CharSequence text) {
        if (isEdit)
            editRight.setText(text);
        else
            textRight.setText(text);
    }

    /**
     * Takes a color resource id, not a color value; it is resolved through the resources before
     * being applied to the active view.
     */
    public void setTextColorRight(int with) {
        if (isEdit)
            editRight.setTextColor(getResources().getColor(with));
        else
            textRight.setTextColor(getResources().getColor(with));
    }

    /**
     * Returns the active view's text trimmed of surrounding whitespace, so a field holding only
     * spaces gives an empty string.
     */
    public String getTextRight() {
        if (isEdit)
            return editRight.getText().toString().trim();
        else
            return textRight.getText().toString().trim();
    }

    /**
     * Throws UnsupportedOperationException when the row was built read-only, since the edit field
     * is then never attached to the layout.
     */
    public EditText getRightEditText() {
        if (!isEdit)
            throw new UnsupportedOperationException("isEdit为true才能使用此方法");
        return editRight;
    }
}
