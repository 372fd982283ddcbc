/*
 * Each setContent resets to the collapsed state, and render() rebuilds the text: short text
 * without the always-show option is shown whole, while any other text is trimmed or shown in full
 * and followed by a clickable link that flips the expanded flag, renders again and tells the
 * listener. Companion views follow the expanded flag on every render. The needExpend,
 * needAlwaysShowExpend, needSelf and colour setters take effect only at the next setContent or
 * link tap.
 */
package com.obvodor.app.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

/**
 * Text cut to a few lines with a "全文" link that expands it (and "收起" to cut it again). The
 * listener hears each expand or contract; the two companion views (e.g. signature and date) are
 * shown only while the text is expanded. With "always show expand" the link shows even when the
 * text fits (there is more to see than the text, e.g. pictures).
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 4;
    private static final String EXPAND = "全文";
    private static final String CONTRACT = "收起";

    private String content = "";
    private boolean expanded;
    private boolean needExpend = true;
    private boolean needAlwaysShowExpend;
    private boolean needSelf;
    private int selfTextColor = Color.parseColor("#5DD5C8");
    private TextView firstView, secondView;
    private OnExpandOrContractClickListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without a LinkMovementMethod the ClickableSpan added in render would not react to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setTextView(TextView firstView, TextView secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
        showCompanions();
    }

    public void setNeedAlwaysShowExpend(boolean needAlwaysShowExpend) {
        this.needAlwaysShowExpend = needAlwaysShowExpend;
    }

    public void setNeedExpend(boolean needExpend) {
        this.needExpend = needExpend;
    }

    /**
     * Shows the whole text in the link colour ("self" style) instead of the normal text colour.
     */
    public void setNeedSelf(boolean needSelf) {
        this.needSelf = needSelf;
    }

    public void setSelfTextColor(int selfTextColor) {
        this.selfTextColor = selfTextColor;
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        this.listener = listener;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        expanded = false;
        render();
    }

    private void render() {
        if (needSelf) {
            setTextColor(selfTextColor);
        }
        // split with -1 keeps trailing empty lines, so "a\nb\nc\nd\n" counts as five lines and is
        // long; text over 80 characters is long as well.
        boolean longText = content.split("\n", -1).length > COLLAPSED_LINES || content.length() > COLLAPSED_LINES * 20;
        // With needExpend off, the text is always shown whole and no link is added.
        if (!needExpend || (!longText && !needAlwaysShowExpend)) {
            setMaxLines(Integer.MAX_VALUE);
            setText(content);
            showCompanions();
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (expanded) {
            setMaxLines(Integer.MAX_VALUE);
            text.append(content).append(" ");
        } else {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(TextUtils.TruncateAt.END);
            String shown = content;
            // Long text keeps its first four lines, then at most 80 characters, and always gains
            // "…", even when those four lines already fit; short text shown only because of the
            // always-show option is left untouched.
            if (longText) {
                String[] lines = content.split("\n", -1);
                shown = TextUtils.join("\n", Arrays.copyOf(lines, Math.min(lines.length, COLLAPSED_LINES)));
                shown = shown.substring(0, Math.min(shown.length(), COLLAPSED_LINES * 20)) + "…";
            }
            text.append(shown).append(" ");
        }
        // The span covers only the appended link label, from start to the end of the text.
        int start = text.length();
        text.append(expanded ? CONTRACT : EXPAND);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !expanded;
                render();
                if (listener != null) {
                    // The listener hears the new state after the text has already been redrawn.
                    listener.onClick(expanded ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The link is drawn in selfTextColor without an underline, whatever needSelf is
                // set to.
                ds.setColor(selfTextColor);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
        showCompanions();
    }

    private void showCompanions() {
        // The companions are hidden while collapsed, and also when no link is used, since
        // setContent leaves expanded false.
        int visibility = expanded ? VISIBLE : GONE;
        if (firstView != null) firstView.setVisibility(visibility);
        if (secondView != null) secondView.setVisibility(visibility);
    }

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType status);
    }
}
