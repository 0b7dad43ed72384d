/*
 * The popup is built once and, on each tap, set to this view's width and handed the current items
 * and index. Picking an entry runs setSelection and then the outside listener, while calling
 * setData or setSelection directly changes only the text.
 */
package com.vallaria.ui.view.spinner

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A drop-down choice: shows the selected entry and opens the list in a popup when tapped.
 */
class YoyoSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    private var items: List<String> = emptyList()
    /**
     * Index of the shown entry, which the popup receives when it opens.
     */
    private var selected = 0
    /**
     * The popup is built on the first tap, so a spinner that is never opened never creates one.
     */
    private val popWindow by lazy {
        SpinnerPopWindow(context).apply {
            setAdapter(SpinnerAdapter<String>(context))
            setItemListener(object : OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    setSelection(position)
                    onItemSelectedListener?.onItemSelected(position)
                }
            })
        }
    }

    /**
     * The setter gets a different JVM name because the explicit setOnItemSelectedListener function
     * below has the same signature and would otherwise clash with it.
     */
    @set:JvmName("assignOnItemSelectedListener")
    var onItemSelectedListener: OnItemSelectedListener? = null

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        onItemSelectedListener = listener
    }

    init {
        setOnClickListener {
            // With no items, a tap opens nothing.
            if (items.isNotEmpty()) {
                popWindow.width = width
                popWindow.refreshData(items, selected)
                popWindow.showAsDropDown(this)
            }
        }
    }

    fun setData(data: Array<String>) {
        setData(data.toList())
    }

    fun setData(data: List<String>) {
        items = data
        // Resets to the first entry. For an empty list, setSelection ignores 0, so the previous
        // text and index stay.
        setSelection(0)
    }

    /** Shows the entry at [position] without telling the listener. */
    fun setSelection(position: Int) {
        // Out-of-range positions are ignored, and on an empty list that means every position.
        if (position in items.indices) {
            selected = position
            text = items[position]
        }
    }
}
