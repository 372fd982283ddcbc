/*
 * An EditText that keeps the caret at the end of its text, so new input lands after the existing
 * character.
 */
package com.obvodor.app.app.widget.carnumberinput;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LastInputEditText extends AppCompatEditText {
    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context) {
        super(context);
    }

    /**
     * Any collapsed caret, such as one placed by a tap, is moved to the end; ranged selections are
     * left alone.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if(selStart == selEnd) {
            setSelection(getText().length());
        }
    }
}
