/*
 * Draws a rounded-square outline and a small image that keeps circling along it, turned to face
 * the direction of travel. The init block builds the path once and caches its measured length. A
 * repeating animator sweeps progress from 0 to 1 every 1200 ms and invalidates the view, and
 * onDraw turns that fraction into a distance along the path. The animator is cancelled on detach
 * and restarted on attach, and the default measured size is a fixed 84dp square.
 */
package com.syvonix.lib.applet.modules.appletloadinglayout

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.syvonix.lib.applet.R

import org.jetbrains.anko.dip

class FinAppletLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint: Paint
    /**
     * These fixed 84dp sizes, not the laid-out size, set the path geometry and the default
     * measured size.
     */
    private val width: Int
    private val height: Int

    private val path: Path
    private val pathMeasure: PathMeasure
    private val pathLength: Float
    /**
     * position and tangent are buffers reused by getPosTan on every frame, so drawing allocates
     * nothing new.
     */
    private val position: FloatArray
    private val tangent: FloatArray

    private val dot: Bitmap

    private val animator: ValueAnimator

    /**
     * progress is the fraction of the path already travelled, set by the animator in the range 0
     * to 1.
     */
    private var progress: Float = 0f

    init {
        val lineWidth = context.dip(1f)
        val radius = context.dip(7f)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = lineWidth.toFloat()
        paint.color = ContextCompat.getColor(context, R.color.color_ebeced)
        this.paint = paint

        this.width = context.dip(84f)
        this.height = context.dip(84f)
        val padding = context.dip(10f)

        val p = Path()
        // The outline is inset by padding plus half the stroke width, so the stroke is not
        // clipped. At density 1 this gives start 10.5, and the top edge runs from x 17.5 to 84 -
        // 10 - 0.5 - 7 = 66.5.
        val start = lineWidth / 2f + padding
        p.moveTo(start + radius, start)
        p.lineTo(width - padding - lineWidth / 2f - radius, start)
        // Each corner is a quadratic curve of radius 7dp, which joins the straight edges into a
        // rounded rectangle.
        p.quadTo(width - padding.toFloat(), padding.toFloat(), width - padding - lineWidth / 2f, start + radius)
        p.lineTo(width - padding - lineWidth / 2f, height - padding - lineWidth / 2f - radius)
        p.quadTo(
            width - padding - lineWidth / 2f, height - padding - lineWidth / 2f,
            width - padding - lineWidth / 2f - radius, height - padding - lineWidth / 2f
        )
        p.lineTo(start + radius, height - padding - lineWidth / 2f)
        p.quadTo(start, height - padding - lineWidth / 2f, start, height - padding - lineWidth / 2f - radius)
        p.lineTo(start, start + radius)
        // The last curve ends at the starting point, so the open contour measured below still
        // makes one full loop.
        p.quadTo(start, start, start + radius, start)
        this.path = p

        val pm = PathMeasure()
        pm.setPath(p, false)
        this.pathMeasure = pm
        // The total length is cached so that onDraw only has to multiply it by progress.
        this.pathLength = pm.length

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }
        animator.duration = 1200
        animator.repeatCount = ValueAnimator.INFINITE
        // The animation starts at construction, before the view is attached.
        animator.start()
        this.animator = animator

        this.position = FloatArray(2)
        this.tangent = FloatArray(2)
        this.dot = BitmapFactory.decodeResource(resources, R.drawable.fin_applet_ic_applet_loading_dot)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()

        val dx = 0f
        val dy = 0f
        canvas.translate(dx, dy)

        canvas.drawPath(path, this.paint)

        // getPosTan writes the point and the unit tangent found at that distance along the path.
        pathMeasure.getPosTan(pathLength * progress, position, tangent)
        // atan2 of the tangent gives the heading in degrees. For example, on the top edge the
        // tangent (1,0) gives 0, and going down the right edge (0,1) gives 90.
        val degrees = (Math.atan2(tangent[1].toDouble(), tangent[0].toDouble()) * 180.0 / Math.PI).toFloat()
        // Rotating about the dot's position turns the image to face its direction of travel
        // without moving it.
        canvas.rotate(degrees, position[0], position[1])
        // Subtracting half the bitmap size centres the image on the path point.
        canvas.drawBitmap(
            this.dot, position[0] - dot.width / 2, position[1] - dot.height / 2,
            this.paint
        )

        // restore undoes the rotation, matching the save above.
        canvas.restore()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isStarted check avoids starting again an animator that has been running since
        // construction.
        if (!animator.isStarted) animator.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops the update callbacks, so a detached view is no longer invalidated.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = measureWidth(widthMeasureSpec)
        val heightSize = measureHeight(heightMeasureSpec)
        // Finally, set the measured width and height
        setMeasuredDimension(widthSize, heightSize)
    }

    companion object

    /**
     * EXACTLY takes the parent's size, AT_MOST caps the 84dp default, and UNSPECIFIED keeps the
     * default. For example, AT_MOST 60dp gives 60dp.
     */
    private fun measureWidth(measureSpec: Int): Int {
        var result = width
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            result = width
            if (specMode == MeasureSpec.AT_MOST) result = Math.min(result, specSize)
        }
        return result
    }

    private fun measureHeight(measureSpec: Int): Int {
        var result = height
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            result = height
            if (specMode == MeasureSpec.AT_MOST) result = Math.min(result, specSize)
        }
        return result
    }
}
