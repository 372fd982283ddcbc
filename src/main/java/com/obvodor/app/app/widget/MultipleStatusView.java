/*
 * Wraps one content child in a FrameLayout and switches between it and three status layouts for
 * empty, error and loading states. The constructor only reads which layouts to use.
 * onFinishInflate, which runs after XML inflation, takes the first child as the content and
 * inflates the status layouts as hidden siblings. Each show method first hides all four views
 * through hideAllViews and then makes one visible, so at most one is shown at a time. setEmptyText
 * and setRetryClick reach into the inflated status layouts by view id.
 */
package com.obvodor.app.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvodor.app.R;

public class MultipleStatusView extends FrameLayout {

    LayoutInflater mInflater;

    View mContentView;

    View mEmptyView;

    View mErrorView;

    View mLoadingView;

    int mEmptyResId;

    int mErrorResId;

    int mLoadingResId;

    public MultipleStatusView(Context context) {
        this(context, null, R.attr.styleMultipleStatusView);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.styleMultipleStatusView);
    }

    @SuppressLint({"CustomViewStyleable", "ResourceType"})
    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInflater = LayoutInflater.from(context);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView);

        // Each layout falls back to a bundled default when its attribute is not set; attributes
        // are read by their position in the styleable array.
        mEmptyResId = typedArray.getResourceId(0, R.layout.globle_multiple_layout_empty);
        mErrorResId = typedArray.getResourceId(1, R.layout.globle_multiple_layout_error);
        mLoadingResId = typedArray.getResourceId(2, R.layout.globle_multiple_layout_loading);

        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // With no children nothing is set up, leaving the content and all status views null.
        if (getChildCount() == 0) {
            return;
        }

        if (getChildCount() > 0) {
            // Only the first child counts as content; further XML children are not touched by the
            // show methods or hideAllViews.
            mContentView = getChildAt(0);
        }

        // The null check stops a second call from adding duplicates; inflating with this as parent
        // but without attaching gives the view FrameLayout params, and addView then stacks it
        // above the content.
        if (mEmptyResId != -1 && mEmptyView == null) {
            mEmptyView = mInflater.inflate(mEmptyResId, this, false);
            mEmptyView.setVisibility(GONE);
            addView(mEmptyView);
        }

        if (mErrorResId != -1 && mErrorView == null) {
            mErrorView = mInflater.inflate(mErrorResId, this, false);
            mErrorView.setVisibility(GONE);
            addView(mErrorView);
        }

        if (mLoadingResId != -1 && mLoadingView == null) {
            mLoadingView = mInflater.inflate(mLoadingResId, this, false);
            mLoadingView.setVisibility(GONE);
            addView(mLoadingView);
        }
    }

    /**
     * The null checks let this run even when some views were never created.
     */
    public void hideAllViews() {
        if (mContentView != null) {
            mContentView.setVisibility(GONE);
        }

        if (mEmptyView != null) {
            mEmptyView.setVisibility(GONE);
        }

        if (mErrorView != null) {
            mErrorView.setVisibility(GONE);
        }

        if (mLoadingView != null) {
            mLoadingView.setVisibility(GONE);
        }
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public View getErrorView() {
        return mErrorView;
    }

    /**
     * Needs onFinishInflate to have created the views; if the matching view is null, this and the
     * other show methods throw NullPointerException.
     */
    public void showEmptyLayout() {
        hideAllViews();
        mEmptyView.setVisibility(VISIBLE);
    }

    public void showErrorLayout() {
        hideAllViews();
        mErrorView.setVisibility(VISIBLE);
    }

    public void showContentLayout() {
        hideAllViews();
        mContentView.setVisibility(VISIBLE);
    }

    public void showLoadingLayout() {
        hideAllViews();
        mLoadingView.setVisibility(VISIBLE);
    }

    public void setEmptyText(String emptyStr) {
        if (mEmptyView != null) {
            // Looks for a TextView with id empty_text inside the empty layout; a layout without
            // one is left unchanged.
            TextView textView = mEmptyView.findViewById(R.id.empty_text);
            if (textView != null) {
                textView.setText(emptyStr);
            }
        }
    }

    /**
     * Binds the listener to the retry_button view when the error layout has one, otherwise to the
     * whole error layout, so a tap anywhere on it retries.
     */
    public void setRetryClick(OnClickListener listener) {
        if (mErrorView != null) {
            View retryView = mErrorView.findViewById(R.id.retry_button);
            if (retryView != null) {
                retryView.setOnClickListener(listener);
            } else {
                mErrorView.setOnClickListener(listener);
            }
        }
    }

}
