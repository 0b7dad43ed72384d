package com.vallaria.ui.mvvm.setting

import cn.calmebex.yoyolib.libs.utils.YoyoClient
import com.vallaria.ui.view.spinner.YoyoSpinner
import com.vallaria.yoyobase.log.SLogUtils

/**
 * Stores the chosen camera mode (its position in the camera's size list).
 */
internal class SpModelItemSelectedListener : YoyoSpinner.OnItemSelectedListener {
    override fun onItemSelected(position: Int) {
        SLogUtils.i("相机>>模式:$position")
        YoyoClient.newInstance().setCameraMode(position)
    }
}
