/*
 * Restyles a tab's title on each selection change: the selected title is rebuilt as a spanned
 * string with bold and 1.2x size over its whole length, and an unselected title goes back to plain
 * text.
 */
package com.obvodor.app.app.widget;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.google.android.material.tabs.TabLayout;

/**
 * Shows the selected tab's title bigger and bold; the other tabs plain.
 */
public class TabBigOnTabSelectedListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getText() == null) return;
        SpannableString text = new SpannableString(tab.getText().toString());
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new RelativeSizeSpan(1.2f), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tab.setText(text);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getText() == null) return;
        // toString drops the spans set in onTabSelected, and that is what undoes the bold and the
        // size.
        tab.setText(tab.getText().toString());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
