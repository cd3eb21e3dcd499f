package com.dalneria.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.webkit.WebView
import com.dalneria.casino.R

/**
 * A WebView whose top corners are clipped round, for the web content of the bottom sheet.
 */
class RoundedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {

    private val radius = resources.getDimension(R.dimen.rounded_web_view_corner_radius)
    private val radii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
    private val clipPath = Path()
    private val clipRect = RectF()

    override fun draw(canvas: Canvas) {
        // The canvas is translated by the scroll position, so the clip follows it.
        clipRect.set(scrollX.toFloat(), scrollY.toFloat(), (scrollX + width).toFloat(), (scrollY + height).toFloat())
        clipPath.reset()
        clipPath.addRoundRect(clipRect, radii, Path.Direction.CW)
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
