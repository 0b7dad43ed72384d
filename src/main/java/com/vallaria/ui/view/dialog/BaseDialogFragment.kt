/*
 * onCreateView makes the dialog window's background transparent, creates an empty FrameLayout,
 * passes it to initView and returns it, so subclasses add their content to that frame instead of
 * returning a view.
 */
package com.vallaria.ui.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose content the subclass puts into the given container ([initView]).
 */
abstract class BaseDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When no dialog exists, the background is left unchanged.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val root = FrameLayout(requireContext())
        initView(root)
        return root
    }

    abstract fun initView(container: ViewGroup)
}
