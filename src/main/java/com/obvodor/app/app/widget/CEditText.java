/*
 * A numeric password field capped at six characters; it hands the text to a listener each time the
 * length reaches six, and the caller resets it with clearText.
 */
package com.obvodor.app.app.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.obvodor.app.app.utils.TextWatcherImpl;

/**
 * A six-digit payment password box: when the sixth digit is typed the finish listener gets the
 * password.
 */
public class CEditText extends AppCompatEditText {

    private static final int LENGTH = 6;
    private OnFinishListener onFinishListener;

    public CEditText(Context context) {
        this(context, null);
    }

    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter stops input past six characters, so the watcher below never sees more
        // than six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, so deleting and retyping the last digit reports again;
                // with no listener set nothing happens.
                if (s.length() == LENGTH && onFinishListener != null) {
                    onFinishListener.onFinish(s.toString());
                }
            }
        });
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void clearText() {
        // An empty text has length 0, so clearing never triggers the finish callback.
        setText("");
    }

    public interface OnFinishListener {
        void onFinish(String text);
    }
}
