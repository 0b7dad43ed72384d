/*
 * Builds a loading dialog from a layout binding, with a transparent window background and no way
 * for the user to dismiss it. If the inflated root has no children, a plain ProgressBar is added
 * to it.
 */
package com.vallaria.ui.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import cn.calmebex.yoyolib.databinding.SdkYoyolibDialogLoadingProgressBinding

/**
 * A spinner shown while the learning data is saved.
 */
class DlgLoadingProgress : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back presses and outside touches do not close the dialog, so the caller has to dismiss
        // it.
        isCancelable = false
        // Removes the window's default frame so only the layout's content shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = SdkYoyolibDialogLoadingProgressBinding.inflate(inflater, container, false)
        // Adds a default spinner only when the layout brings no view of its own.
        if (binding.root.childCount == 0) {
            binding.root.addView(ProgressBar(requireContext()))
        }
        return binding.root
    }
}
