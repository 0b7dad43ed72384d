/*
 * Draws everything inset by the dot radius, with one Paint switched between stroke and fill within
 * each onDraw.
 */
package cn.calmebex.yoyolib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Marks the recognition area over the camera preview: a frame with a dot at each corner.
 */
class DotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x2d, 0xbd, 0x9b)
        strokeWidth = 3f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by r keeps every dot inside the view: on a 200×100 view the frame runs from
        // (8,8) to (192,92), and each dot, radius 8, touches two edges.
        val r = 8f
        val w = width.toFloat()
        val h = height.toFloat()
        paint.style = Paint.Style.STROKE
        canvas.drawRect(r, r, w - r, h - r, paint)
        paint.style = Paint.Style.FILL
        listOf(r to r, w - r to r, r to h - r, w - r to h - r).forEach { (x, y) -> canvas.drawCircle(x, y, r, paint) }
    }
}
