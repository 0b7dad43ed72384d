package com.vallaria.ui.view.dialog

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.calmebex.yoyolib.databinding.SdkYoyolibDialogInputCodeBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.vallaria.yoyobase.utils.ext.gone
import com.vallaria.yoyobase.utils.ext.visible
import com.vallaria.yoyodata.sp.machineCode
import com.vallaria.yoyodata.sp.qrCodeUniqueId
import com.vallaria.yoyodata.utils.ScBaseConfig
import java.util.UUID

/**
 * Entry of the cloud activation code (12 characters, one per box); with scan-code activation on it also shows
 * a QR code of this device to scan instead.
 */
class DlgInputCode : DialogFragment() {

    interface ActionActivateListener {
        /** The operator entered a whole code. */
        fun onEventActivateCode(code: String)

        /** The QR code is shown: the cloud can now be asked whether it was scanned. */
        fun onEventActivateCodeSuccess()
    }

    private var binding: SdkYoyolibDialogInputCodeBinding? = null
    private var listener: ActionActivateListener? = null

    fun setListener(listener: ActionActivateListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = SdkYoyolibDialogInputCodeBinding.inflate(inflater, container, false)
        binding = b
        val boxes = listOf(b.tv1, b.tv2, b.tv3, b.tv4, b.tv5, b.tv6, b.tv7, b.tv8, b.tv9, b.tv10, b.tv11, b.tv12)
        b.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString()?.trim().orEmpty()
                boxes.forEachIndexed { i, box: TextView -> box.text = code.getOrNull(i)?.toString().orEmpty() }
                if (code.length >= boxes.size) {
                    listener?.onEventActivateCode(code.take(boxes.size))
                    dismiss()
                }
            }
        })
        if (ScBaseConfig.isOpenScanCodeActivation) {
            b.clQcodeView.visible()
            updateQrCode()
        } else {
            b.clQcodeView.gone()
        }
        return b.root
    }

    /** Shows a new QR code (device machine code and a new one-time id) and starts waiting for its scan. */
    fun updateQrCode() {
        val b = binding ?: return
        qrCodeUniqueId = UUID.randomUUID().toString()
        val content = "$machineCode|$qrCodeUniqueId"
        b.pbQrCode.visible()
        val size = 400
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) Color.BLACK else Color.WHITE }
        b.ivQrCode.setImageBitmap(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.RGB_565))
        b.pbQrCode.gone()
        listener?.onEventActivateCodeSuccess()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
