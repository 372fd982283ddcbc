/*
 * Builds a row of single-character plate cells in a horizontal LinearLayout, with a small grey dot
 * after the second cell. Sizes, colours and the cell count come from XML attributes or setters,
 * but cells are created only after layout, because their size is derived from the container's
 * measured width. A cell that receives one character passes focus to the next cell, and deletes
 * pass focus back. Focusing a cell hands it to a KeyboardUtil, which shows a custom keyboard and
 * writes key presses into that cell.
 */
package com.obvodor.app.app.widget.carnumberinput;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.obvodor.app.R;

/**
 * 输入区布局
 */
public class CarNumberInputLayout extends RelativeLayout implements View.OnKeyListener {
    private final Context mContext;
    private LinearLayout mContainer;
    /**
     * A value of -1 means unset: fixed cell sizes apply only when both mWidth and mHeight are set,
     * and a -1 colour or text size leaves the EditText default.
     */
    private int mNumber, mWidth, mHeight, mDivideWidth, mTextColor, mTextSize, mBackground;
    private LastInputEditText[] mEditTexts;
    private KeyboardUtil keyboardUtil;
    /**
     * Per-cell text, used to fill the cells on each rebuild and updated after every change, so
     * setters that rebuild keep what was typed.
     */
    private String[] texts = {"冀", "A", "", "", "", "", "", ""};

    /**
     * 输入完成回调接口
     */
    private OnInputCompleteCallback mOnInputCompleteCallback = null;

    public CarNumberInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // initViews must come first, because setDivideWidth and setGravity, called from initAttrs,
        // act on mContainer.
        initViews();
        initAttrs(attrs);
    }

    public CarNumberInputLayout(Context context) {
        this(context, null);
    }

    public CarNumberInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CarNumberInputLayout);

        // Indices are positions in the R.styleable.CarNumberInputLayout array; -1 marks an absent
        // attribute.
        mNumber = typedArray.getInt(4, -1);
        mWidth = typedArray.getDimensionPixelSize(7, -1);
        mHeight = typedArray.getDimensionPixelSize(3, -1);
        int divideWidth = typedArray.getDimensionPixelSize(2, -1);
        if (divideWidth != -1) {
            setDivideWidth(divideWidth);
        }

        mTextColor = typedArray.getColor(5, -1);
        mTextSize = typedArray.getDimensionPixelSize(6, 14);
        mBackground = typedArray.getResourceId(1, R.drawable.app_selector_number_input);
        int gravity = typedArray.getInt(0, -1);
        if (gravity != -1) {
            setGravity(gravity);
        }

        typedArray.recycle();
    }

    private void initViews() {
        LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mContainer = new LinearLayout(mContext);
        mContainer.setLayoutParams(containerParams);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        addView(mContainer);
    }

    /**
     * On a DEL key press in a cell, empties that cell and moves focus to the previous cell, found
     * from the index in the view's tag; returning false lets the event continue.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            EditText editText = (EditText) v;
            editText.setText("");
            if (editText.getText().toString().isEmpty()) {
                v.clearFocus();
                focusForward(Integer.parseInt(String.valueOf(v.getTag())));
            }
            return false;
        }
        return false;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Posted so that the cells are built after mContainer has been measured.
        mContainer.post(new Runnable() {
            @Override
            public void run() {
                initEditText();
            }
        });
    }

    private void initEditText() {
        // A count of zero or less, including the -1 default, builds no cells.
        if (mNumber <= 0) {
            return;
        }

        int maxEditWidth = mContainer.getMeasuredWidth();
        // Container width left per cell after the gaps: a 700px container with 8 cells and 4px
        // gaps gives (700 - 28) / 8 = 84.
        int realWidth = (maxEditWidth - mDivideWidth * (mNumber - 1)) / mNumber;
        mEditTexts = new LastInputEditText[mNumber];
        mContainer.removeAllViews();
        for (int i = 0; i < mNumber; i++) {
            LastInputEditText editText = new LastInputEditText(mContext);
            if (mWidth != -1 && mHeight != -1) {
                editText.setWidth(mWidth);
                editText.setHeight(mHeight);
            } else {
                LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(mDivideWidth - 2, realWidth, 1);
                editText.setLayoutParams(editParams);
            }
            if (mTextSize != -1) {
                editText.getPaint().setTextSize(mTextSize);
            }
            if (mTextColor != -1) {
                editText.setTextColor(mTextColor);
            }

            editText.setText(texts[i]);
            editText.setBackgroundResource(mBackground);
            // The tag holds the cell index, which onKey and KeyboardUtil parse back to find the
            // cell's position.
            editText.setTag(i);
            editText.setGravity(Gravity.CENTER);
            editText.setCursorVisible(false);
            editText.addTextChangedListener(new MyTextChangeWatcher(i));
            editText.setOnKeyListener(this);
            editText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Binds the custom keyboard to the focused cell and suppresses the system soft
                    // keyboard; nothing happens until a KeyboardUtil is set.
                    if (hasFocus) {
                        if(keyboardUtil==null){
                            return;
                        }
                        keyboardUtil.setEditText((EditText) v);
                        keyboardUtil.hideSoftInputMethod();
                        keyboardUtil.showKeyboard();
                    }
                }
            });
            mEditTexts[i] = editText;
            mContainer.addView(editText);
            // The dot follows the second cell, setting the first two cells apart from the rest.
            if (i == 1) {
                View view = new View(mContext);
                LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(6), ConvertUtils.dp2px(6));
                view.setLayoutParams(LayoutParams);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.OVAL);
                gradientDrawable.setColor(Color.parseColor("#939393"));
                view.setBackground(gradientDrawable);
                mContainer.addView(view);
            }
        }
    }

    public void setKeyboardUtil(KeyboardUtil keyboardUtil) {
        // Linked both ways so that KeyboardUtil can call removeForward when delete is pressed on
        // an empty cell.
        this.keyboardUtil = keyboardUtil;
        keyboardUtil.setCarNumberInputLayout(this);
    }

    /**
     * 输入框的个数(必须至少大于0个)
     */
    public void setNumber(int mNumber) {
        // Rebuilds the cells only when the value changes, by re-posting initEditText through
        // onFinishInflate.
        if (this.mNumber != mNumber) {
            this.mNumber = mNumber;
            onFinishInflate();
        }
    }

    public void setDivideWidth(int mDivideWidth) {
        if (mDivideWidth != this.mDivideWidth) {
            this.mDivideWidth = mDivideWidth;
            mContainer.setDividerDrawable(createDivideShape(mDivideWidth));
        }
    }

    /**
     * Unfilled shape used as the container's middle divider, so it only reserves mDivideWidth
     * pixels between children.
     */
    private Drawable createDivideShape(int mDivideWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(mDivideWidth, 0);
        return drawable;
    }

    public void setWidth(int mWidth) {
        if (this.mWidth != mWidth) {
            this.mWidth = mWidth;
            onFinishInflate();
        }
    }

    public void setHeight(int mHeight) {
        if (this.mHeight != mHeight) {
            this.mHeight = mHeight;
            onFinishInflate();
        }
    }

    @Override
    public void setGravity(int mGravity) {
        if (mContainer != null) {
            mContainer.setGravity(mGravity);
        }
    }

    /**
     * Joins every cell's text in order; mEditTexts is null until initEditText has run.
     */
    public String getCode() {
        StringBuilder stringBuilder = new StringBuilder();
        for (LastInputEditText editText : mEditTexts) {
            stringBuilder.append(editText.getText().toString());
        }
        return stringBuilder.toString();
    }

    /**
     * Focusing the first cell afterwards rebinds the keyboard to it through its focus listener.
     */
    public void clear() {
        for (int i = 0; i < mEditTexts.length; i++) {
            mEditTexts[i].setText("");
        }
        mEditTexts[0].requestFocusFromTouch();
    }

    public void setOnInputCompleteListener(OnInputCompleteCallback listener) {
        this.mOnInputCompleteCallback = listener;
    }

    /**
     * 输入回调接口
     */
    public interface OnInputCompleteCallback {
        void onInputCompleteListener(String pwd);
    }

    private class MyTextChangeWatcher implements TextWatcher {
        private int index;

        MyTextChangeWatcher(int _index) {
            index = _index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (index >= mNumber) {
                return;
            }
            if (TextUtils.isEmpty(s.toString())) {
                return;
            }
            // Keeps only the last character. That setText re-enters this method with one
            // character, which then moves focus on: "AB" becomes "B" and the next cell is focused.
            if (s.length() > 1) {
                mEditTexts[index].setText(s.subSequence(s.length() - 1, s.length()));
            } else {
                focusBackward(index);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            texts[index] = s.toString();
        }
    }

    /**
     * Moves focus to the previous cell; the first cell has no previous cell, so nothing happens.
     */
    public void focusForward(int index) {
        if (index == 0) {
            return;
        }
        mEditTexts[index].clearFocus();
        mEditTexts[index - 1].requestFocusFromTouch();
    }

    /**
     * Moves focus to the next cell: with 8 cells, index 6 focuses cell 7, while index 7, the last,
     * stays put.
     */
    public void focusBackward(int index) {
        if (index >= mNumber - 1) {
            //输入完成
            return;
        }
        mEditTexts[index].clearFocus();
        mEditTexts[index + 1].requestFocusFromTouch();
    }

    /**
     * Moves focus to the previous cell, then empties that cell.
     */
    public void removeForward(int index) {
        if (index == 0) {
            return;
        }
        focusForward(index);
        mEditTexts[index - 1].setText("");
    }
}
