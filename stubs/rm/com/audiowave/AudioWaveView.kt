// Stand-in for rm.com.audiowave.AudioWaveView (com.github.alxrm:audiowave-progressbar), which the
// registry here does not serve. Members as AudioPlayerActivity.kt uses them: setRawData(ByteArray),
// progress (0..100) and onProgressListener.
package rm.com.audiowave

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Draws audio data as a row of vertical bars centred on the view's middle line and doubles as a
 * seek bar: bars left of the progress are drawn in the played colour, the rest in the unplayed
 * colour. Touches move the progress and are reported to [onProgressListener].
 */
class AudioWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Playback position in percent, 0..100. Setting it redraws the wave. */
    var progress: Float
        get() = progressValue
        set(value) {
            updateProgress(value, false)
        }

    /** Told about progress changes and about touches on the wave. */
    var onProgressListener: OnProgressListener? = null

    private val density = resources.displayMetrics.density
    private val barWidth = 2f * density
    private val barGap = 1f * density
    private val minBarHeight = 1f * density

    private val playedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = PLAYED_COLOR }
    private val unplayedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = UNPLAYED_COLOR }
    private val barRect = RectF()

    private var rawData: ByteArray? = null

    /** One level per bar, 0..1, computed from [rawData] for the current width. */
    private var levels = FloatArray(0)

    private var progressValue = 0f

    /**
     * Sets the audio data the bars are drawn from. The bytes are split into as many equal chunks
     * as bars fit across the view; each bar's height is the loudest byte of its chunk relative to
     * the loudest byte overall.
     */
    fun setRawData(raw: ByteArray) {
        rawData = raw
        computeLevels()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        computeLevels()
    }

    private fun computeLevels() {
        val data = rawData
        val usableWidth = width - paddingLeft - paddingRight
        val barCount = if (usableWidth > 0) ((usableWidth + barGap) / (barWidth + barGap)).toInt() else 0
        if (data == null || data.isEmpty() || barCount <= 0) {
            levels = FloatArray(0)
            return
        }
        val result = FloatArray(barCount)
        val chunkSize = max(1, data.size / barCount)
        // Long recordings have millions of bytes; reading a bounded number of bytes per chunk
        // keeps this cheap on the main thread.
        val step = max(1, chunkSize / SAMPLES_PER_BAR)
        var loudest = 0
        for (bar in 0 until barCount) {
            val start = (bar.toLong() * data.size / barCount).toInt()
            val end = min(data.size, start + chunkSize)
            var peak = 0
            var i = start
            while (i < end) {
                peak = max(peak, abs(data[i].toInt()))
                i += step
            }
            result[bar] = peak.toFloat()
            loudest = max(loudest, peak)
        }
        if (loudest > 0) {
            for (bar in result.indices) {
                result[bar] /= loudest
            }
        }
        levels = result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bars = levels
        if (bars.isEmpty()) {
            return
        }
        val top = paddingTop.toFloat()
        val usableHeight = (height - paddingTop - paddingBottom).toFloat()
        val centerY = top + usableHeight / 2f
        val playedUntilX = paddingLeft + (width - paddingLeft - paddingRight) * progressValue / MAX_PROGRESS
        var left = paddingLeft.toFloat()
        for (level in bars) {
            val barHeight = max(minBarHeight, level * usableHeight)
            barRect.set(left, centerY - barHeight / 2f, left + barWidth, centerY + barHeight / 2f)
            canvas.drawRect(barRect, if (left + barWidth / 2f <= playedUntilX) playedPaint else unplayedPaint)
            left += barWidth + barGap
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                updateProgress(progressAt(event.x), true)
                onProgressListener?.onStartTracking(progressValue)
            }
            MotionEvent.ACTION_MOVE -> updateProgress(progressAt(event.x), true)
            MotionEvent.ACTION_UP -> {
                updateProgress(progressAt(event.x), true)
                onProgressListener?.onStopTracking(progressValue)
                performClick()
            }
            MotionEvent.ACTION_CANCEL -> onProgressListener?.onStopTracking(progressValue)
            else -> return false
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    /** The progress (0..100) that an x coordinate on the view stands for. */
    private fun progressAt(x: Float): Float {
        val usableWidth = width - paddingLeft - paddingRight
        if (usableWidth <= 0) {
            return 0f
        }
        return (x - paddingLeft) / usableWidth * MAX_PROGRESS
    }

    private fun updateProgress(value: Float, fromUser: Boolean) {
        progressValue = value.coerceIn(0f, MAX_PROGRESS)
        invalidate()
        onProgressListener?.onProgressChanged(progressValue, fromUser)
    }

    private companion object {
        const val MAX_PROGRESS = 100f
        const val SAMPLES_PER_BAR = 256
        val PLAYED_COLOR = Color.rgb(0x26, 0xA6, 0x9A)
        val UNPLAYED_COLOR = Color.rgb(0xB0, 0xBE, 0xC5)
    }
}
