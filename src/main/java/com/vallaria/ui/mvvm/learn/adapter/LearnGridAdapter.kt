/*
 * Binds a list of YoYoItemInfo records into grid cells that show a name, code, price and an
 * optional locally stored image. addData replaces the whole list and redraws it. setScreenHeight
 * should be called before binding, because each cell's height is a percentage of that stored
 * value. onBindViewHolder hides cells whose name is empty, wraps long names, formats the price by
 * unit type, and shows the image only when a local file exists. Otherwise the text label stands in
 * for the image. A tap reports the item to the registered OnLearnGridListener and then redraws
 * every cell.
 */
package com.vallaria.ui.mvvm.learn.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.calmebex.yoyolib.R
import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo
import cn.calmebex.yoyolib.utils.ScaleAmountUtils
import cn.calmebex.yoyolib.utils.YoyoFileUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.vallaria.yoyobase.utils.screenHeight
import com.vallaria.yoyobase.utils.screenWidth
import com.vallaria.yoyobase.utils.ext.dp
import com.vallaria.yoyobase.utils.ext.getResColor
import com.vallaria.yoyobase.utils.ext.gone
import com.vallaria.yoyobase.utils.ext.invalid
import com.vallaria.yoyobase.utils.ext.load
import com.vallaria.yoyobase.utils.ext.setOnDebouncedClickListener
import com.vallaria.yoyobase.utils.ext.shapeBackground
import com.vallaria.yoyobase.utils.ext.shapeBackground2
import com.vallaria.yoyobase.utils.ext.visible
import com.vallaria.yoyodata.enums.PriceUnitTypeEnum

class LearnGridAdapter(val context: Context) :
    RecyclerView.Adapter<LearnGridAdapter.SaleResultAdapterHolder>() {
    /**
     * Owned by the adapter and changed only by addData, which empties and refills this same list.
     */
    private var results: MutableList<YoYoItemInfo> = emptyList<YoYoItemInfo>().toMutableList()
    private var onLearnGridListener: OnLearnGridListener? = null
    /**
     * Stays 0 until setScreenHeight is called, and at 0 every visible cell gets a height of 0.
     */
    private var height = 0
    
    fun setOnLearnGridListener(listener: OnLearnGridListener) {
        this.onLearnGridListener = listener
    }
    
    fun setScreenHeight(h: Int) {
        this.height = h
    }

    /**
     * Gives the same count as getItemCount.
     */
    fun getResultsItem(): Int {
        return results.size
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaleResultAdapterHolder {
        return SaleResultAdapterHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.sdk_yoyolib_item_result, parent, false)
        )
    }
    
    override fun getItemCount(): Int {
        return results.size
    }

    override fun onBindViewHolder(holder: SaleResultAdapterHolder, positionIndex: Int) {
        with(holder.item) {
            background = shapeBackground(
                radius = 10.dp,
                color = getResColor(R.color.sdk_yoyo_color_ffffff)
            )
        }
        // Uses the index passed in for this bind.
        val position = positionIndex
        val mYoYoSale = results[position]
        // A null or empty name hides the cell and skips all other binding for this position, so it
        // sets no text, no image and no click listener.
        if (mYoYoSale.itemName.isNullOrEmpty()) {
            holder.itemView.gone()
        } else {
            with(holder.tv_item_code) {
                textSize = 28f
                // Only the top corners are rounded
                background = shapeBackground2(
                    radii = floatArrayOf(10f, 10f, 10f, 10f, 0f, 0f, 0f, 0f),
                    color = getResColor(R.color.sdk_yoyo_color_2dbd9b)
                )
            }
            with(holder.tv_label) {
                background = shapeBackground(
                    radius = 10.dp,
                    color = getResColor(R.color.sdk_yoyo_color_1220d9c4)
                )
            }
            // Shown again here because a recycled holder may have been hidden by an earlier bind.
            holder.itemView.visible()
            // Portrait cells take 20% of the stored height and landscape cells take 26%. With
            // height 1000 that is 200 or 260, and integer division truncates any remainder.
            if (screenHeight > screenWidth) {
                holder.itemView.layoutParams.height = height * 20 / 100
            } else {
                holder.itemView.layoutParams.height = height * 26 / 100
            }
            var name = mYoYoSale.itemName.orEmpty()
            if (name.length > 5) {
                holder.tv_label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
                holder.tv_item_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                // Break long names after the seventh character
                if (name.length > 7) {
                    // Inserts a newline after the first seven characters, so "ABCDEFGHIJ" becomes
                    // "ABCDEFG\nHIJ".
                    name = name.replace(name.substring(0, 7), name.substring(0, 7) + "\n")
                }
            } else {
                holder.tv_label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
                holder.tv_item_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            }
            holder.tv_item_name.text = name
            holder.tv_item_code.text = mYoYoSale.plu
            // Weighed items end their price with ScaleAmountUtils.scaleUnit. All other items end
            // with a per-piece suffix. Both use the same getItemPrice conversion.
            if (mYoYoSale.unitType == PriceUnitTypeEnum.WeightType) {
                holder.tv_item_price.text = String.format(
                    "%s元/" + ScaleAmountUtils.scaleUnit, ScaleAmountUtils.getItemPrice(
                        mYoYoSale.unitPrice, mYoYoSale.unitType.code, ScaleAmountUtils.scaleUnitType
                    )
                )
            } else {
                holder.tv_item_price.text = String.format(
                    "%s元/个", ScaleAmountUtils.getItemPrice(
                        mYoYoSale.unitPrice, mYoYoSale.unitType.code, ScaleAmountUtils.scaleUnitType
                    )
                )
            }
            holder.tv_item_name.visible()
            holder.tv_label.text = mYoYoSale.itemName.orEmpty()
            // For a path such as "a/b/c.png", only "/c.png" is passed on, keeping the leading
            // slash. A value with no slash is passed on unchanged.
            val localImageUrl =  if (mYoYoSale.tupian.orEmpty().contains("/"))
                YoyoFileUtils.getLocalImageUrl(mYoYoSale.tupian.orEmpty().substring(
                    mYoYoSale.tupian.orEmpty().lastIndexOf("/")))
            else  YoyoFileUtils.getLocalImageUrl(mYoYoSale.tupian.orEmpty())
            // Resets the default state for a recycled holder: the label carries the name, and the
            // image and name views stay hidden unless a file is found.
            holder.iv_image.gone()
            holder.tv_label.visible()
            holder.tv_item_name.gone()
            // The image is loaded only when the resolved path is non-empty and a file exists at
            // that path.
            if (localImageUrl.isNotEmpty() && FileUtils.isFileExists(localImageUrl)) {
                holder.iv_image.visible()
                holder.tv_label.visible()
                holder.tv_item_name.gone()
                holder.iv_image.load(localImageUrl.orEmpty(), Int.invalid(),
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On failure the image view is hidden so the label shows in its place.
                            // Returning false lets Glide go on with its normal failure handling.
                            holder.iv_image.gone()
                            holder.tv_label.visible()
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide set the loaded drawable on the image
                            // view.
                            return false
                        }
                    })
            } else {
                holder.iv_image.gone()
                holder.tv_label.visible()
                holder.tv_item_name.gone()
            }
            // The listener keeps the item from this bind. After reporting it, the listener redraws
            // all cells.
            holder.itemView.setOnDebouncedClickListener {
                onLearnGridListener?.onResultItemClick(mYoYoSale)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Splits an amount in hundredths into whole and fractional parts, so 1234 becomes "12.34".
     */
    private fun priceFormat(price: Int) = (price / 100).toString() + "." + (price % 100)

    /**
     * Replaces the contents rather than appending, then redraws the whole grid.
     */
    fun addData(searchResults: List<YoYoItemInfo>) {
        results.clear()
        results.addAll(searchResults)
        notifyDataSetChanged()
    }

    interface OnLearnGridListener {
        fun onResultItemClick(item: YoYoItemInfo)
    }

    /**
     * Looks up each child view once, when the cell is inflated. Each cast throws if the layout
     * holds a different view type under that id.
     */
    class SaleResultAdapterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv_image: ImageView
        val tv_item_name: TextView
        val tv_item_code: TextView
        val tv_label: TextView
        val tv_item_price: TextView
        val item: View

        init {
            iv_image = itemView.findViewById<View>(R.id.iv_image) as ImageView
            tv_item_name = itemView.findViewById<View>(R.id.tv_item_name) as TextView
            tv_item_code = itemView.findViewById<View>(R.id.tv_item_code) as TextView
            tv_label = itemView.findViewById<View>(R.id.tv_label) as TextView
            tv_item_price = itemView.findViewById<View>(R.id.tv_item_price) as TextView
            // The inner view with id item, which gets a rounded white background on every bind.
            item = itemView.findViewById<View>(R.id.item)
        }
    }
}
