package com.sm.evnotra.utils.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.common.module.R
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A knob-style seek bar: a 270-degree arc open at the bottom, from 0 at its lower left end to
 * MAX_PROGRESS at its lower right end. Touching or dragging along it sets the progress and
 * reports it to the listener.
 *
 * MAX_PROGRESS is 312: the callers turn the value into a bass boost or virtualizer strength as
 * value * 3.2, and those strengths run from 0 to 1000.
 */
class ArcSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    interface ArcChangeListener {
        fun onChange(value: Int)
    }

    private var progress = 0
    private var listener: ArcChangeListener? = null

    private val strokeWidth = 8f * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@ArcSeekBar.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.gray_light)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@ArcSeekBar.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.colorAccent)
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.colorAccent)
    }
    private val arcBounds = RectF()

    /**
     * Sets the progress, kept within 0..MAX_PROGRESS, without calling the listener.
     */
    fun setProgress(value: Int) {
        progress = value.coerceIn(0, MAX_PROGRESS)
        invalidate()
    }

    fun setOnChangeListener(listener: ArcChangeListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = strokeWidth
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        if (size <= 2 * inset) return
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f
        arcBounds.set(left + inset, top + inset, left + size - inset, top + size - inset)

        val sweep = SWEEP_ANGLE * progress / MAX_PROGRESS
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint)
        canvas.drawArc(arcBounds, START_ANGLE, sweep, false, progressPaint)

        val angle = Math.toRadians((START_ANGLE + sweep).toDouble())
        val radius = arcBounds.width() / 2f
        canvas.drawCircle(
            arcBounds.centerX() + (radius * cos(angle)).toFloat(),
            arcBounds.centerY() + (radius * sin(angle)).toFloat(),
            strokeWidth,
            thumbPaint
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val value = progressAt(event.x, event.y)
                if (value != progress) {
                    progress = value
                    invalidate()
                    listener?.onChange(value)
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                performClick()
                return true
            }
            MotionEvent.ACTION_CANCEL -> return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * The progress at a touch point, from its angle around the centre; a point in the gap below
     * the arc counts as the nearer end.
     */
    private fun progressAt(x: Float, y: Float): Int {
        val degrees = Math.toDegrees(atan2((y - height / 2f).toDouble(), (x - width / 2f).toDouble()))
        // Angle from the arc's start, clockwise, in 0 until 360.
        var fromStart = (degrees - START_ANGLE + 720.0) % 360.0
        if (fromStart > SWEEP_ANGLE) {
            fromStart = if (fromStart < (SWEEP_ANGLE + 360.0) / 2) SWEEP_ANGLE.toDouble() else 0.0
        }
        return (fromStart / SWEEP_ANGLE * MAX_PROGRESS).roundToInt()
    }

    companion object {
        private const val MAX_PROGRESS = 312
        private const val START_ANGLE = 135f
        private const val SWEEP_ANGLE = 270f
    }
}
