/*
 * setTotalPage clamps the page count and the current page, and initPageComposite rebuilds every
 * button from currentPage and totalPage. initPageComposite must therefore be called after
 * setTotalPage for the buttons to change. A button click goes through select, which redraws and
 * then tells the listener the new page; setSelectView redraws without telling it.
 */
package com.vallaria.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Page buttons of a paged list (pages count from 1): previous, up to five page numbers around the current
 * page, next.
 */
class PageControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnPageChangeListener {
        fun pageChanged(pageControl: PageControlView, numPerPage: Int)
    }

    private var totalPage = 1
    private var currentPage = 1
    private var listener: OnPageChangeListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setPageChangeListener(listener: OnPageChangeListener) {
        this.listener = listener
    }

    /**
     * Totals below 1 become 1, and the current page is pulled back into range; for example, page 7
     * with a new total of 5 becomes 5.
     */
    fun setTotalPage(total: Int) {
        totalPage = total.coerceAtLeast(1)
        currentPage = currentPage.coerceIn(1, totalPage)
    }

    /** Builds the buttons for the current page. */
    fun initPageComposite() {
        removeAllViews()
        addButton("<", currentPage > 1) { select(currentPage - 1) }
        // The five-page window starts two before the current page, but not past totalPage - 4 and
        // not below 1. With 10 pages, page 1 shows 1–5, page 6 shows 4–8 and page 10 shows 6–10.
        // With 3 pages it shows 1–3.
        val first = (currentPage - 2).coerceAtLeast(1).coerceAtMost((totalPage - 4).coerceAtLeast(1))
        for (p in first..(first + 4).coerceAtMost(totalPage)) {
            addButton(p.toString(), true, p == currentPage) { select(p) }
        }
        addButton(">", currentPage < totalPage) { select(currentPage + 1) }
    }

    /** Shows [page] as the current page without telling the listener. */
    fun setSelectView(page: Int) {
        currentPage = page.coerceIn(1, totalPage)
        initPageComposite()
    }

    private fun select(page: Int) {
        setSelectView(page)
        // The listener gets the clamped page number in its numPerPage parameter.
        listener?.pageChanged(this, currentPage)
    }

    private fun addButton(text: String, enabled: Boolean, selected: Boolean = false, onClick: () -> Unit) {
        addView(TextView(context).apply {
            this.text = text
            textSize = 18f
            setPadding(24, 12, 24, 12)
            isEnabled = enabled
            setTextColor(if (selected) Color.rgb(0x2d, 0xbd, 0x9b) else if (enabled) Color.DKGRAY else Color.LTGRAY)
            setOnClickListener { onClick() }
        })
    }
}
