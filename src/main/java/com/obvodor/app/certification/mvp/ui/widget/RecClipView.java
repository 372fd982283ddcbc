/*
 * Draws a translucent dark mask over the whole view with a clear rectangular window near the top,
 * then marks the window's four corners with short, rounded orange strokes. All sizes are fixed dp
 * values converted to pixels, and the geometry is recomputed from the view's current width and
 * height on every draw.
 */
package com.obvodor.app.certification.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * @description: 自定义的裁剪View, 只有是矩形
 */
public class RecClipView extends View {
    //扫描框的宽
    private int maskWidth = SizeUtils.dp2px(296);
    //扫描框的高
    private int maskHeight = SizeUtils.dp2px(296);

    //四个角的线宽度
    private int lineWidth = SizeUtils.dp2px(5);
    //四个角的线高度
    private int lineHeight = SizeUtils.dp2px(45);

    //扫描框的上边界
    private int marginTop = SizeUtils.dp2px(92);

    public RecClipView(Context context) {
        super(context);
    }

    public RecClipView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public RecClipView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        //画遮罩层
        Paint paintMask = new Paint();
        // Black with a partial alpha byte, so the content behind the view stays dimly visible.
        paintMask.setColor(Color.parseColor("#B3000000"));
        paintMask.setStyle(Paint.Style.FILL);

        Path path = new Path();
        // The outer rectangle runs clockwise and the window counter-clockwise, so under the
        // default non-zero winding fill the window stays unfilled and forms a hole in the mask.
        path.addRect(0, 0, width, height, Path.Direction.CW);
        // Centers the window horizontally with integer division; for example, a width of 1080 and
        // a maskWidth of 888 give left 96 and right 984.
        path.addRect((width - maskWidth) / 2, marginTop, (width + maskWidth) / 2, marginTop + maskHeight, Path.Direction.CCW);

        canvas.drawPath(path, paintMask);

        //画四个角
        Paint paintLine = new Paint();
        paintLine.setColor(Color.parseColor("#FD780F"));
        paintLine.setStyle(Paint.Style.STROKE);
        paintLine.setStrokeWidth(lineWidth);
        paintLine.setStrokeCap(Paint.Cap.ROUND);

        Path lines = new Path();
        // Each corner is one polyline whose legs are lineHeight long, running through the corner
        // point; the stroke is centered on the window edge, so half its width overlaps the mask.
        lines.moveTo((width - maskWidth) / 2, marginTop + lineHeight);
        lines.lineTo((width - maskWidth) / 2, marginTop);
        lines.lineTo((width - maskWidth) / 2 + lineHeight, marginTop);

        lines.moveTo((width + maskWidth) / 2 - lineHeight, marginTop);
        lines.lineTo((width + maskWidth) / 2, marginTop);
        lines.lineTo((width + maskWidth) / 2, marginTop + lineHeight);

        lines.moveTo((width + maskWidth) / 2, marginTop + maskHeight - lineHeight);
        lines.lineTo((width + maskWidth) / 2, marginTop + maskHeight);
        lines.lineTo((width + maskWidth) / 2 - lineHeight, marginTop + maskHeight);

        lines.moveTo((width - maskWidth) / 2 + lineHeight, marginTop + maskHeight);
        lines.lineTo((width - maskWidth) / 2, marginTop + maskHeight);
        lines.lineTo((width - maskWidth) / 2, marginTop + maskHeight - lineHeight);

        canvas.drawPath(lines, paintLine);
    }
}
