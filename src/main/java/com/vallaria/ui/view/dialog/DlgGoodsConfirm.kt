package com.vallaria.ui.view.dialog

import android.graphics.Color
import android.view.ViewGroup
import cn.calmebex.yoyolib.databinding.SdkYoyolibDialogLearnConfirmBinding
import com.vallaria.yoyobase.utils.ext.getDp
import com.vallaria.yoyobase.utils.ext.setOnDebouncedClickListener
import com.vallaria.yoyobase.utils.ext.shapeBackground

/**
 * Asks to confirm an action on the checked items; the "tag" argument (1 lock, 2 delete, 3 unlock and take off,
 * 4 put on the shelf) is handed back on confirm.
 */
class DlgGoodsConfirm : BaseDialogFragment() {

    interface GoodsConfirmListener {
        fun onEventConfirm(tag: Int)
    }

    var mListener: GoodsConfirmListener? = null

    override fun initView(container: ViewGroup) {
        val binding = SdkYoyolibDialogLearnConfirmBinding.inflate(layoutInflater, container, false)
        container.addView(binding.root)
        val tag = arguments?.getInt("tag", 0) ?: 0
        binding.root.background = binding.root.shapeBackground(solidColor = Color.WHITE, solidRadius = getDp(5))
        binding.tvTitle.text = "提示信息"
        binding.tvContent.text = when (tag) {
            1 -> "确定锁定选中的商品吗？"
            2 -> "确定删除选中的商品吗？"
            3 -> "确定解锁并下架选中的商品吗？"
            4 -> "确定上架选中的商品吗？"
            else -> "确定执行此操作吗？"
        }
        binding.sureBtn.setOnDebouncedClickListener {
            mListener?.onEventConfirm(tag)
            dismiss()
        }
        binding.cancelBtn.setOnDebouncedClickListener { dismiss() }
    }
}
