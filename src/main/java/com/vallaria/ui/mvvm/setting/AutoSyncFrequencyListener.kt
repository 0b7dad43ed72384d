/*
 * Saves the chosen frequency text unchanged as the autoSyncDataFrequency setting, then logs it.
 */
package com.vallaria.ui.mvvm.setting

import com.vallaria.ui.view.spinner.YoyoSpinner
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyodata.sp.autoSyncDataFrequency

internal class AutoSyncFrequencyListener(private val frequencyList: Array<String>) :
    YoyoSpinner.OnItemSelectedListener {

    override fun onItemSelected(pos: Int) {
        // pos indexes frequencyList directly, so the spinner's items must match this array in
        // order and length.
        val frequency = frequencyList[pos]
        autoSyncDataFrequency = frequency
        SLogUtils.e("同步频率 autoSyncDataFrequency ---> $frequency")
    }

}
