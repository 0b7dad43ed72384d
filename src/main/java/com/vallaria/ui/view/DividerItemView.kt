/*
 * Reserves space after each item in getItemOffsets and paints into it in onDraw, using one paint
 * built from the given colour.
 */
package com.vallaria.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lines of [colorResId] (a color value) [divideHeight] px thick between the items of a list.
 */
class DividerItemView(
    context: Context,
    private val orientation: Int = GridLayoutManager.VERTICAL,
    colorResId: Int,
    private val divideHeight: Float = 1f
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = colorResId }

    /**
     * Vertical lists get a gap under each item; horizontal lists get one under it and one to its
     * right. divideHeight is truncated, so 1.5 gives 1 px of space.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val size = divideHeight.toInt()
        if (orientation == GridLayoutManager.HORIZONTAL) outRect.set(0, 0, size, size) else outRect.set(0, 0, 0, size)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divideHeight <= 0f) {
            return
        }
        // Bars start at each child's bottom edge, and also its right edge when horizontal; a
        // divideHeight of 0 or less draws nothing.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), child.bottom + divideHeight, paint)
            if (orientation == GridLayoutManager.HORIZONTAL) {
                c.drawRect(child.right.toFloat(), child.top.toFloat(), child.right + divideHeight, child.bottom.toFloat(), paint)
            }
        }
    }
}
