/*
 * Normalises an amount field after each edit. afterTextChanged splits the text at the first dot
 * and cuts the integer and decimal parts to their limits. It writes the result back only when it
 * differs from the text, then calls the optional listener.
 */
package com.obvodor.app.app.utils;

import android.text.Editable;
import android.widget.EditText;

/**
 * Keeps an amount field to at most the given number of integer digits and decimal places (a
 * leading "." becomes "0."); the listener hears every change.
 */
public class DecimalInputTextWatcher extends TextWatcherImpl {

    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;
    private final Listener listener;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this(editText, integerDigits, decimalDigits, null);
    }

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits, Listener listener) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
        this.listener = listener;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        // Example with 3 integer digits and 2 decimal digits: "12345.678" splits into "12345" and
        // "678", is cut to "123" and "67", and becomes "123.67". Input ".5" first becomes "0.5".
        int dot = fixed.indexOf('.');
        String integer = dot < 0 ? fixed : fixed.substring(0, dot);
        // null marks text without a dot, so "12" stays without a dot, while "12." keeps its
        // trailing dot as an empty decimal part.
        String decimal = dot < 0 ? null : fixed.substring(dot + 1);
        if (integer.length() > integerDigits) {
            integer = integer.substring(0, integerDigits);
        }
        if (decimal != null && decimal.length() > decimalDigits) {
            decimal = decimal.substring(0, decimalDigits);
        }
        fixed = decimal == null ? integer : integer + "." + decimal;
        if (!fixed.equals(text)) {
            // The watcher is detached during the replace, so the edit does not call this method
            // again from inside itself.
            editText.removeTextChangedListener(this);
            s.replace(0, s.length(), fixed);
            editText.addTextChangedListener(this);
        }
        // The listener runs on every change, including changes that needed no fix.
        if (listener != null) {
            listener.onChange();
        }
    }

    public interface Listener {
        void onChange();
    }
}
