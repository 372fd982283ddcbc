// Stand-in for WaveSideBar (com.gjiazhe.wavesidebar.WaveSideBar): a vertical bar of index letters;
// touching or dragging over it reports the letter under the finger.
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class WaveSideBar extends View {
    private static final String[] DEFAULT_INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private String[] indexItems = DEFAULT_INDEX_ITEMS;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentIndex = -1;
    private OnSelectIndexItemListener listener;

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    public WaveSideBar(Context context) {
        this(context, null);
    }

    /**
     * XML attributes reach only the View superclass here, while the real WaveSideBar also reads
     * its own styling attributes, such as text colour and size.
     */
    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setIndexItems(String... indexItems) {
        this.indexItems = indexItems;
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) Math.max(1, indexItems.length);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (paint.getTextSize() * 2 + getPaddingLeft() + getPaddingRight());
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec),
                resolveSize((int) (paint.getTextSize() * 1.5f * indexItems.length), heightMeasureSpec));
    }

    /**
     * This stub draws the letters in a straight column and only bolds the touched one; the real
     * bar pushes the letters near the finger outward in a wave.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexItems.length; i++) {
            float baseline = getPaddingTop() + h * i + h / 2 - (fm.ascent + fm.descent) / 2;
            paint.setFakeBoldText(i == currentIndex);
            canvas.drawText(indexItems[i], x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.length == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                index = Math.max(0, Math.min(indexItems.length - 1, index));
                if (index != currentIndex) {
                    currentIndex = index;
                    invalidate();
                    if (listener != null) listener.onSelectIndexItem(indexItems[index]);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentIndex = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
