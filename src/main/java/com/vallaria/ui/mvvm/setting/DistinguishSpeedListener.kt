/*
 * Saves the spinner position itself, not any item text, as the distinguishSpeeds setting.
 */
package com.vallaria.ui.mvvm.setting

import com.vallaria.ui.view.spinner.YoyoSpinner
import com.vallaria.yoyodata.sp.distinguishSpeeds

internal class DistinguishSpeedListener : YoyoSpinner.OnItemSelectedListener {
    override fun onItemSelected(pos: Int) {
        distinguishSpeeds = pos
    }

}
