/*
 * Shows learning photos as RecyclerView rows built in code, each a FrameLayout with a
 * centre-cropped image and a delete label in its top-end corner. Beans are appended one at a time
 * with addData and wiped with clearData. Tapping the image hands the bean to the listener's
 * editImage. Tapping delete removes the row here first and then passes the bean's md5 to the
 * listener, so the listener must not remove it from this adapter again.
 */
package com.vallaria.ui.mvvm.learn.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallaria.ui.bean.LearnBean
import com.vallaria.yoyobase.utils.ext.invalid
import com.vallaria.yoyobase.utils.ext.load
import com.vallaria.yoyobase.utils.ext.setOnDebouncedClickListener

/**
 * The photos taken on the learning screen; each can be deleted or cropped into the item's icon.
 */
class LearnBmpAdapter(private val context: Context) : RecyclerView.Adapter<LearnBmpAdapter.Holder>() {

    interface OnItemClickListener {
        fun delLearnImage(md5: String)

        fun editImage(bean: LearnBean)
    }

    private val list = mutableListOf<LearnBean>()
    private var listener: OnItemClickListener? = null
    /**
     * 0 means unset; rows then wrap their content.
     */
    private var height = 0

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /** Rows are a fifth of this height. */
    fun setScreenHeight(h: Int) {
        height = h
    }

    fun addData(bean: LearnBean) {
        list.add(bean)
        notifyItemInserted(list.size - 1)
    }

    fun clearData() {
        list.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val frame = FrameLayout(context)
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val del = TextView(context).apply {
            text = "删除"
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.argb(0x99, 0, 0, 0))
            setPadding(16, 8, 16, 8)
        }
        frame.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        frame.addView(del, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        // For example, a height of 1000 gives rows of 200 px; rows already created keep their old
        // height, so setScreenHeight must come before rows are made.
        frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (height > 0) height / 5 else ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(frame, image, del)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list[position]
        holder.image.load(bean.fileName, Int.invalid())
        // Listeners capture the bean rather than the position, so they stay correct after earlier
        // rows are removed.
        holder.image.setOnDebouncedClickListener { listener?.editImage(bean) }
        holder.del.setOnDebouncedClickListener {
            // The index is looked up at click time because positions shift after removals; if the
            // bean is already gone nothing is removed, but the listener is still told.
            val index = list.indexOf(bean)
            if (index >= 0) {
                list.removeAt(index)
                notifyItemRemoved(index)
            }
            listener?.delLearnImage(bean.md5)
        }
    }

    override fun getItemCount(): Int = list.size

    class Holder(view: FrameLayout, val image: ImageView, val del: TextView) : RecyclerView.ViewHolder(view)
}
