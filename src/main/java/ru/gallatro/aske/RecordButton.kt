/*
 * Custom view that draws a round record button. When idle it shows a white ring around a red disc;
 * while recording it shows a dimmer ring, a red rounded square and a red arc that grows clockwise
 * from the top as progress rises. Callers switch modes with setRecording and feed progress from 0
 * to 1 with setProgress, and both redraw only when something visible changes.
 */
package ru.gallatro.aske

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class RecordButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density
    private val ringWidth = 4f * density
    private val cornerRadius = 6f * density
    private val red = Color.parseColor("#FF3B30")

    private var recording = false
    private var progress = 0f

    private val ringPaintIdle = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = Color.WHITE
    }
    private val ringPaintRecording = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = Color.argb(120, 255, 255, 255)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
        color = red
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = red
    }

    fun setRecording(value: Boolean) {
        if (recording == value) return
        recording = value
        // Leaving recording resets progress, so the next recording starts with an empty arc.
        if (!value) progress = 0f
        invalidate()
    }

    fun setProgress(value: Float) {
        // Input is clamped, so 1.3 becomes 1 (full circle) and -0.2 becomes 0; progress is stored
        // even while idle but triggers a redraw only when recording.
        val clamped = value.coerceIn(0f, 1f)
        if (clamped == progress) return
        progress = clamped
        if (recording) invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // The ring width is subtracted so the centred stroke stays inside the view: a 100 px
        // square at density 2 gives 50 - 8 = 42.
        val outerRadius = min(width, height) / 2f - ringWidth

        canvas.drawCircle(cx, cy, outerRadius, if (recording) ringPaintRecording else ringPaintIdle)

        if (recording) {
            val innerHalf = outerRadius * 0.42f
            canvas.drawRoundRect(
                cx - innerHalf, cy - innerHalf,
                cx + innerHalf, cy + innerHalf,
                cornerRadius, cornerRadius, fillPaint
            )
            arcRect.set(cx - outerRadius, cy - outerRadius, cx + outerRadius, cy + outerRadius)
            // A start of -90 degrees puts the arc's origin at twelve o'clock; progress 0.25 sweeps
            // 90 degrees to three o'clock.
            canvas.drawArc(arcRect, -90f, progress * 360f, false, progressPaint)
        } else {
            canvas.drawCircle(cx, cy, outerRadius * 0.7f, fillPaint)
        }
    }

    /**
     * Reused on every draw to avoid allocating in onDraw; although declared after onDraw, it is
     * initialized at construction.
     */
    private val arcRect = RectF()
}
