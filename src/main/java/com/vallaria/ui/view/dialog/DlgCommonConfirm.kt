/*
 * A confirmation dialog fragment whose title, message, confirm label and cancel visibility come
 * from its arguments bundle. In onStart the window width is set to a share of the screen width.
 * initView inflates the layout into the given container, gives it a white rounded background and
 * wires both buttons with debounced clicks. Only the confirm button calls the listener; both
 * buttons dismiss.
 */
package com.vallaria.ui.view.dialog

import com.blankj.utilcode.util.ScreenUtils
import cn.calmebex.yoyolib.databinding.SdkYoyolibDialogLearnConfirmBinding
import com.vallaria.yoyobase.utils.NavigationBarUtils
import com.vallaria.yoyobase.utils.getScreenWidth
import com.vallaria.yoyobase.utils.ext.empty
import com.vallaria.yoyobase.utils.ext.getDp
import com.vallaria.yoyobase.utils.ext.gone
import com.vallaria.yoyobase.utils.ext.setOnDebouncedClickListener
import com.vallaria.yoyobase.utils.ext.shapeBackground
import com.vallaria.yoyobase.utils.ext.visible
import android.graphics.Color
import android.view.ViewGroup

class DlgCommonConfirm : BaseDialogFragment() {

    private var binding : SdkYoyolibDialogLearnConfirmBinding? = null

    /**
     * Set by the caller; while it is null, confirm only dismisses.
     */
    var mListener: CommonConfirmListener? = null

    override fun onStart() {
        super.onStart()
        // Returns early if there is no dialog or window yet.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val layoutParams = window.attributes
        if (ScreenUtils.isLandscape()) {
            // For example, on a 2400 px landscape screen the width is 1200; on a 1080 px portrait
            // screen it is 864.
            layoutParams.width = (getScreenWidth() * 0.5).toInt()
        } else {
            layoutParams.width = (getScreenWidth() * 0.8).toInt()
        }
        // The attributes are assigned back so the new width takes effect.
        window.attributes = layoutParams
    }

    override fun initView(container: ViewGroup) {
        binding= SdkYoyolibDialogLearnConfirmBinding.inflate(layoutInflater, container, false)
        container.addView(binding?.root)
        NavigationBarUtils.hideNavigationBar(dialog)

        binding?.let {

            it.root.background = it.root.shapeBackground(solidColor = Color.WHITE, solidRadius = getDp(5))
            it.sureBtn.setOnDebouncedClickListener {
                // The listener runs before the dismissal.
                mListener?.onEventConfirm()
                dismiss()
            }
            it.cancelBtn.setOnDebouncedClickListener {
                dismiss()
            }
            val arguments = arguments
            // A missing or empty bundle skips all of this, so the layout's own texts and cancel
            // button state remain.
            if (arguments != null && !arguments.isEmpty) {
                val title = arguments.getString("title", String.empty())
                val content = arguments.getString("content", String.empty())
                // The cancel button is shown unless isShow is explicitly false.
                val isShow = arguments.getBoolean("isShow", true)
                val sure = arguments.getString("sure", String.empty())
                if (isShow) {
                    it.cancelBtn.visible()
                } else {
                    it.cancelBtn.gone()
                }

                // Empty values leave the layout's default text in place.
                if (title.isNotEmpty()) {
                    it.tvTitle.text = title
                }

                if (content.isNotEmpty()) {
                    it.tvContent.text = content
                }

                if (sure.isNotEmpty()) {
                    it.sureBtn.text = sure
                }
            }

        }

    }

    interface CommonConfirmListener {
        fun onEventConfirm()
    }

}
