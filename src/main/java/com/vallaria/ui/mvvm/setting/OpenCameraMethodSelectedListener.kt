/*
 * Maps a spinner position to the open-method code at that position in methodData, then to the
 * OpenCameraMethodEnum with that code, and stores it through YoyoClient.
 */
package com.vallaria.ui.mvvm.setting

import cn.calmebex.yoyolib.libs.bean.response.OpenCameraMethodReplay
import cn.calmebex.yoyolib.libs.utils.YoyoClient
import com.vallaria.ui.view.spinner.YoyoSpinner
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.utils.ext.shortWarningToast
import com.vallaria.yoyodata.enums.OpenCameraMethodEnum

/**
 * Stores the chosen way of opening the camera; it applies after a restart.
 */
internal class OpenCameraMethodSelectedListener(private val methodData: List<OpenCameraMethodReplay>?) :
    YoyoSpinner.OnItemSelectedListener {

    override fun onItemSelected(position: Int) {
        // A null list, an out-of-range position or a code with no enum match returns silently,
        // with nothing stored or shown.
        val code = methodData?.getOrNull(position)?.openMethod ?: return
        val method = OpenCameraMethodEnum.values().firstOrNull { it.code == code } ?: return
        SLogUtils.i("相机>>打开方式:$method")
        YoyoClient.newInstance().setCurrentOpenCameraMethod(method)
        "切换相机打开方式后需要重启后才能生效".shortWarningToast(false, 0, 28)
    }
}
