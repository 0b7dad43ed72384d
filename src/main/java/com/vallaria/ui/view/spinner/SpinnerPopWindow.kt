/*
 * A popup window that lists a SpinnerAdapter's items in a ListView and reports taps by position.
 * init inflates the layout, sizes the window to wrap its content, makes it focusable with a
 * transparent background, and registers itself as the click listener. setAdapter attaches the
 * adapter, refreshData passes a new list and selection to it, and onItemClick dismisses before
 * notifying the YoyoSpinner listener.
 */
package com.vallaria.ui.view.spinner

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import cn.calmebex.yoyolib.R

class SpinnerPopWindow(private val mContext: Context) : PopupWindow(mContext),
    AdapterView.OnItemClickListener {
    private var mListView: ListView? = null
    private var mAdapter: SpinnerAdapter<*>? = null
    private var mItemSelectListener: YoyoSpinner.OnItemSelectedListener? = null

    init {
        init()
    }

    // 弹出窗口条目选中监听
    fun setItemListener(listener: YoyoSpinner.OnItemSelectedListener?) {
        mItemSelectListener = listener
    }

    fun setAdapter(adapter: SpinnerAdapter<*>?) {
        mAdapter = adapter
        if (null != mListView) mListView!!.adapter = adapter
    }

    private fun init() {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.sdk_yoyolib_spiner_window_layout, null)
        contentView = view
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        // 透明背景
        setBackgroundDrawable(ColorDrawable(0x00000000))
        mListView = view.findViewById<View>(R.id.listView) as ListView
        mListView!!.onItemClickListener = this
    }

    fun refreshData(list: List<*>?, selIndex: Int) {
        if (list != null && selIndex != -1) {
            // The cast to SpinnerAdapter<Any?> lets a list of any element type through; a null
            // list, an index of -1 or no adapter leaves the data unchanged.
            @Suppress("UNCHECKED_CAST")
            (mAdapter as SpinnerAdapter<Any?>?)?.refreshData(list, selIndex)
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, pos: Int, id: Long) {
        // The popup closes first, then the listener gets the tapped row's position.
        dismiss()
        if (null != mItemSelectListener) {
            mItemSelectListener!!.onItemSelected(pos)
        }
    }
}
