/*
 * A FrameLayout that treats the children inflated from XML as the page content and lays an empty
 * page and an error page over them; showContent, showEmpty and showError make exactly one of the
 * three visible. The setters return this so calls can be chained.
 */
package com.obvodor.app.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a page's content (its children in the layout) and switches between that content, an empty
 * page (image and text) and an error page (text; a tap calls the retry listener).
 */
public class LoadingLayout extends FrameLayout {

    /**
     * Filled once in onFinishInflate; children added later are not counted as content and are left
     * untouched by show.
     */
    private final List<View> contentViews = new ArrayList<>();
    private LinearLayout emptyView;
    private ImageView emptyImage;
    private TextView emptyText;
    private TextView errorView;
    private OnClickListener retryListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This runs only after inflation from XML, and it creates the views that the setters and show
     * use, so the layout must be inflated before any of them is called.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are collected before the empty and error pages are added, so those two never
        // count as content.
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
        emptyView = new LinearLayout(getContext());
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER);
        emptyImage = new ImageView(getContext());
        emptyText = new TextView(getContext());
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setText("暂无数据");
        emptyView.addView(emptyImage);
        emptyView.addView(emptyText);
        errorView = new TextView(getContext());
        errorView.setGravity(Gravity.CENTER);
        errorView.setText("加载失败，点击重试");
        // The listener is read at tap time, so setRetryListener may be called before or after this
        // point.
        errorView.setOnClickListener(v -> {
            if (retryListener != null) retryListener.onClick(v);
        });
        // Added last, so within the FrameLayout they draw above the content and cover it fully.
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    public LoadingLayout setEmptyImage(int resId) {
        emptyImage.setImageResource(resId);
        return this;
    }

    public LoadingLayout setEmptyText(String text) {
        emptyText.setText(text);
        return this;
    }

    public LoadingLayout setErrorText(String text) {
        errorView.setText(text);
        return this;
    }

    public LoadingLayout setRetryListener(OnClickListener listener) {
        this.retryListener = listener;
        return this;
    }

    public void showContent() {
        show(true, false, false);
    }

    public void showEmpty() {
        show(false, true, false);
    }

    public void showError() {
        show(false, false, true);
    }

    private void show(boolean content, boolean empty, boolean error) {
        for (View view : contentViews) {
            view.setVisibility(content ? VISIBLE : GONE);
        }
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        errorView.setVisibility(error ? VISIBLE : GONE);
    }
}
