/*
 * Builds the confirm layout into the base dialog's frame, with a white background with 5 dp
 * rounded corners and a fixed title and message. Confirm calls onEventDel before dismissing.
 * Cancel only dismisses, so the listener hears nothing when the operator backs out.
 */
package com.vallaria.ui.view.dialog

import android.graphics.Color
import android.view.ViewGroup
import cn.calmebex.yoyolib.databinding.SdkYoyolibDialogLearnConfirmBinding
import com.vallaria.yoyobase.utils.ext.getDp
import com.vallaria.yoyobase.utils.ext.setOnDebouncedClickListener
import com.vallaria.yoyobase.utils.ext.shapeBackground

/**
 * Asks to confirm deleting what was learned for the item.
 */
class DlgLearnDel : BaseDialogFragment() {

    interface LearnDelListener {
        fun onEventDel()
    }

    var mListener: LearnDelListener? = null

    override fun initView(container: ViewGroup) {
        val binding = SdkYoyolibDialogLearnConfirmBinding.inflate(layoutInflater, container, false)
        container.addView(binding.root)
        binding.root.background = binding.root.shapeBackground(solidColor = Color.WHITE, solidRadius = getDp(5))
        binding.tvTitle.text = "提示信息"
        binding.tvContent.text = "确定删除该商品的学习数据吗？"
        // mListener is a plain field; if the dialog is recreated it is null, and confirming only
        // dismisses.
        binding.sureBtn.setOnDebouncedClickListener {
            mListener?.onEventDel()
            dismiss()
        }
        binding.cancelBtn.setOnDebouncedClickListener { dismiss() }
    }
}
