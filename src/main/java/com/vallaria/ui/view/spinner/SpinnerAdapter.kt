/*
 * A list adapter that shows each item of a generic list as its string form in a one-text row, and
 * keeps a selected index held within the list's range. refreshData swaps in a new list and
 * selection; getView inflates a row once and reuses it through a ViewHolder kept in the view's
 * tag.
 */
package com.vallaria.ui.view.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import cn.calmebex.yoyolib.R

class SpinnerAdapter<T>(context: Context) : BaseAdapter() {
    private var mContext: Context? = null
    private var mInflater: LayoutInflater? = null
    private var mObjects: List<T> = ArrayList()
    private var mSelectItem = 0

    init {
        init(context)
    }

    fun refreshData(objects: List<T>, selIndex: Int) {
        var selIndex = selIndex
        mObjects = objects
        if (selIndex < 0) {
            selIndex = 0
        }
        // Clamping, for example with size 3: 5 becomes 2 and -1 becomes 0; for an empty list any
        // index ends at -1.
        mSelectItem = if (selIndex >= objects.size) {
            mObjects.size - 1
        } else {
            selIndex
        }
    }


    private fun init(context: Context) {
        mContext = context
        mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        return mObjects.size
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    override fun getItem(pos: Int): T? {
        return mObjects[pos]
    }

    override fun getItemId(pos: Int): Long {
        return pos.toLong()
    }

    override fun getView(pos: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        val viewHolder: ViewHolder
        if (convertView == null) {
            convertView = mInflater!!.inflate(R.layout.sdk_yoyolib_spiner_item_layout, null)
            viewHolder = ViewHolder()
            viewHolder.mTextView = convertView.findViewById<TextView>(R.id.textView)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }
        val item: T? = getItem(pos)
        // The string template shows a null item as "null".
        viewHolder.mTextView?.text = "$item"
        return convertView
    }

    class ViewHolder {
        var mTextView: TextView? = null
    }
}
