/*
 * Turns the chosen spinner position into an integer from outputList and saves it as the
 * aiMatchNumber setting, logging the value.
 */
package com.vallaria.ui.mvvm.setting

import com.vallaria.ui.view.spinner.YoyoSpinner
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyodata.sp.aiMatchNumber

internal class AiMatchNumberListener(private val outputList: Array<String>) :
    YoyoSpinner.OnItemSelectedListener {

    override fun onItemSelected(pos: Int) {
        // pos must be a valid index into outputList, and the entry must be plain integer text or
        // toInt throws.
        val outputNum = outputList[pos].toInt()
        SLogUtils.e("输出个数 outputNum ---> $outputNum")
        aiMatchNumber = outputNum
    }

}
