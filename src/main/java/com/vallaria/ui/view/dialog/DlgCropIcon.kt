/*
 * Reads the LearnBean from the arguments, decodes its file and shows the photo at 600 by 600 px
 * with cancel and confirm buttons. Confirm crops, scales and writes the file, passes it to
 * onEventCropImage and then dismisses. Every dismissal, cancel included, ends in onEventDismiss.
 * The listener is a plain field, so it must be set again after the dialog is recreated.
 */
package com.vallaria.ui.view.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.calmebex.yoyolib.utils.PathConstant
import com.vallaria.ui.bean.LearnBean
import com.vallaria.yoyobase.utils.ext.setOnDebouncedClickListener
import java.io.File
import java.io.FileOutputStream

/**
 * Makes the item's icon from a learning photo (argument "learnBean"): the centre square, 200 px, saved as
 * JPEG under the SDK's shortcut folder.
 */
class DlgCropIcon : DialogFragment() {

    interface ActionCropLinstener {
        fun onEventCropImage(file: File)

        fun onEventDismiss()
    }

    var mActionCropLinstener: ActionCropLinstener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument or an unreadable file leaves bitmap null; the image is then empty and
        // crop writes nothing, yet onEventCropImage still receives the path.
        val bean = arguments?.getSerializable("learnBean") as? LearnBean
        val bitmap = bean?.fileName?.let { BitmapFactory.decodeFile(it) }
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(ImageView(context).apply { setImageBitmap(bitmap) }, LinearLayout.LayoutParams(600, 600))
            val buttons = LinearLayout(context).apply { gravity = Gravity.END }
            buttons.addView(TextView(context).apply {
                text = "取消"
                setPadding(32, 24, 32, 24)
                setOnDebouncedClickListener { dismiss() }
            })
            buttons.addView(TextView(context).apply {
                text = "确定"
                setPadding(32, 24, 32, 24)
                setOnDebouncedClickListener {
                    // The name is the sku (0 without a bean) plus the current time in
                    // milliseconds; for example, sku 12 gives 12_<ms>.jpg.
                    val file = File(PathConstant.pathShortCuts, "${bean?.sku ?: "0"}_${System.currentTimeMillis()}.jpg")
                    crop(bitmap, file)
                    mActionCropLinstener?.onEventCropImage(file)
                    dismiss()
                }
            })
            addView(buttons)
        }
    }

    private fun crop(bitmap: Bitmap?, file: File) {
        bitmap ?: return
        // The square is centred on the longer side: an 800 by 600 photo gives side 600 at x 100, y
        // 0.
        val side = minOf(bitmap.width, bitmap.height)
        val square = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
        file.parentFile?.mkdirs()
        // Scaled to 200 by 200 with filtering and saved as JPEG at quality 90; use closes the
        // stream even if writing fails.
        FileOutputStream(file).use { Bitmap.createScaledBitmap(square, 200, 200, true).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        mActionCropLinstener?.onEventDismiss()
    }
}
