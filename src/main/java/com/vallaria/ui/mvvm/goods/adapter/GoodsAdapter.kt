/*
 * Shows YoYoItemInfo goods in a RecyclerView, with name, PLU, image, price, sale status, a learn
 * button and a selection checkbox in each row. Items arrive through the constructor or updateData,
 * which replace the internal list and refresh every row, and onBindViewHolder reads them by
 * position. Selection is stored on each item and reported to the callback set through
 * setOnChangeListener; clicks made before a callback is set are not reported. The learn button
 * opens LearnActivity in learn mode for that row's item, using the adapter's context.
 */
package com.vallaria.ui.mvvm.goods.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import cn.calmebex.yoyolib.R
import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo
import cn.calmebex.yoyolib.utils.ScaleAmountUtils
import cn.calmebex.yoyolib.utils.YoyoFileUtils

import com.blankj.utilcode.util.FileUtils
import com.vallaria.ui.mvvm.learn.LearnActivity
import com.vallaria.yoyobase.log.logE
import com.vallaria.yoyobase.utils.ext.getResColor
import com.vallaria.yoyobase.utils.ext.invalid
import com.vallaria.yoyobase.utils.ext.load
import com.vallaria.yoyobase.utils.ext.orEmpty
import com.vallaria.yoyobase.utils.ext.setOnDebouncedClickListener
import com.vallaria.yoyodata.enums.PriceUnitTypeEnum
import com.vallaria.yoyodata.sealeds.ItemInfoLockStatusSealed
import com.vallaria.yoyodata.sealeds.ItemInfoSaleStatusSealed

@Deprecated("该适配器已被废弃，后续可能会被删除")
class GoodsAdapter(
    private val context: Context,
    data: List<YoYoItemInfo>?
) : RecyclerView.Adapter<GoodsAdapter.ResultHolder>() {

    /**
     * Holds the adapter's own list, but the items are the caller's objects, so check flags toggled
     * here are visible to the caller.
     */
    private val list = mutableListOf<YoYoItemInfo>()
    /**
     * Receives the item's new check state after each checkbox tap; null means taps only update the
     * item and the box.
     */
    private var stateChangeListener: ((currentCheckItemHasSelected: Boolean) -> Unit)? = null

    init {
        data?.let(list::addAll)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ResultHolder {
        return ResultHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.sdk_yoyolib_item_goods, viewGroup, false)
        )
    }

    override fun onBindViewHolder(resultHolder: ResultHolder, i: Int) {
        // Out-of-range positions leave the holder as it was instead of throwing.
        if (list.isEmpty() || list.size <= i) {
            return
        }
        val itemInfo = list.getOrNull(i) ?: return
        resultHolder.tvName.text = itemInfo.itemName
        // Every path without a local file that exists ends on the placeholder icon: no image name,
        // an empty local path, or a path whose file is missing.
        if (itemInfo.tupian.isNullOrEmpty()) {
            resultHolder.ivPhoto.load(
                R.mipmap.sdk_yoyo_icon_yoyo11,
                Int.invalid
            )
        } else {
            val localImageUrl = YoyoFileUtils.getLocalImageUrl(itemInfo.tupian.orEmpty)
            if (localImageUrl.isNotEmpty()) {
                if (FileUtils.isFileExists(localImageUrl)) {
                    resultHolder.ivPhoto.load(
                        localImageUrl,
                        R.mipmap.sdk_yoyo_icon_yoyo11
                    )
                } else {
                    resultHolder.ivPhoto.load(
                        R.mipmap.sdk_yoyo_icon_yoyo11,
                        Int.invalid
                    )
                }
            } else {
                resultHolder.ivPhoto.load(
                    R.mipmap.sdk_yoyo_icon_yoyo11,
                    Int.invalid
                )
            }
        }
        resultHolder.tvPlu.text = itemInfo.plu
        // Both branches compute the same price and differ only in the unit label: the scale's unit
        // for weighed goods, a per-piece label otherwise.
        if (itemInfo.unitType == PriceUnitTypeEnum.WeightType) {
            resultHolder.tvPrice.text = String.format(
                "%s元/${ScaleAmountUtils.scaleUnit}",
                ScaleAmountUtils.getItemPrice(
                    itemInfo.unitPrice,
                    itemInfo.unitType.code,
                    ScaleAmountUtils.scaleUnitType,
                )
            )
        } else {
            resultHolder.tvPrice.text = String.format(
                "%s元/个",
                ScaleAmountUtils.getItemPrice(
                    itemInfo.unitPrice,
                    itemInfo.unitType.code,
                    ScaleAmountUtils.scaleUnitType,
                )
            )
        }
        val tvStatus = resultHolder.tvStatus
        // Branch order decides mixed states: a locked item that is also off the shelf shows the
        // locked text, because the lock test runs before the shelf test.
        if (itemInfo.isLock == ItemInfoLockStatusSealed.UnLock.type && itemInfo.isOn == ItemInfoSaleStatusSealed.Shelf.type) {
            tvStatus.text = "在售中"
            tvStatus.setTextColor(tvStatus.getResColor(R.color.sdk_yoyo_color_5dba9d))
        } else if (itemInfo.isLock == ItemInfoLockStatusSealed.Lock.type) {
            tvStatus.text = "已锁定"
            tvStatus.setTextColor(tvStatus.getResColor(R.color.sdk_yoyo_color_eb7179))

        } else if (itemInfo.isOn == ItemInfoSaleStatusSealed.TakeOffTheShelf.type) {
            tvStatus.text = "已下架"
            tvStatus.setTextColor(tvStatus.getResColor(R.color.sdk_yoyo_color_faad14))

        } else {
            "isLock:${itemInfo.isLock}----ison:${itemInfo.isOn}".logE()
            tvStatus.text = "在售中"
            tvStatus.setTextColor(tvStatus.getResColor(R.color.sdk_yoyo_color_5dba9d))

        }

        resultHolder.tvStudyStatus.text = "未学习"
        // The lambda captures this binding's item, so a recycled holder opens the item it was last
        // bound to.
        resultHolder.tvStartStudy.setOnDebouncedClickListener {
            //商品学习
            LearnActivity.startLearnMode(context, itemInfo)
        }
        // A plain click listener is used, so setting isChecked from code at the end of binding
        // does not fire it.
        resultHolder.ivCheck.setOnClickListener {
            // Toggle the item's selection and report the new state
            itemInfo.setCheck(!itemInfo.isCheck())
            resultHolder.ivCheck.isChecked = itemInfo.isCheck()
            stateChangeListener?.invoke(itemInfo.isCheck())
        }

        // Syncs the recycled checkbox from the item's own flag, so a box checked for an earlier
        // row does not carry over.
        resultHolder.ivCheck.isChecked = itemInfo.isCheck()
    }

    private fun priceFormat(price: Int): String {
        return "${price / 100}.${price % 100}"
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Passing null clears the list and empties the view.
     */
    fun updateData(data: List<YoYoItemInfo>?) {
        this.list.clear()
        data?.let(list::addAll)
        notifyDataSetChanged()
    }

    /**
     * Replaces any earlier callback; only one is kept.
     */
    fun setOnChangeListener(listener: ((currentCheckItemHasSelected: Boolean) -> Unit)) {
        this.stateChangeListener = listener
    }

    class ResultHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var ivCheck: AppCompatCheckBox
        var tvName: TextView
        var tvPlu: TextView
        var tvPrice: TextView
        var tvStatus: TextView
        var tvStudyStatus: TextView
        var ivPhoto: ImageView
        var tvStartStudy: TextView

        /**
         * Views are looked up once per holder, so binding only assigns values.
         */
        init {
            ivPhoto = itemView.findViewById(R.id.ivPhoto)
            ivCheck = itemView.findViewById(R.id.ivCheck)
            tvName = itemView.findViewById(R.id.tvName)
            tvPlu = itemView.findViewById(R.id.tvPlu)
            tvStatus = itemView.findViewById(R.id.tvStatus)
            tvPrice = itemView.findViewById(R.id.tvPrice)
            tvStartStudy = itemView.findViewById(R.id.tvStartStudy)
            tvStudyStatus = itemView.findViewById(R.id.tvStudyStatus)
        }
    }
}
