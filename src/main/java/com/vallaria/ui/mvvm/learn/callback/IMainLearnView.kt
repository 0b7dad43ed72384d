package com.vallaria.ui.mvvm.learn.callback

import com.vallaria.ui.bean.AIRawBean

/**
 * What the learning presenter reports to the screen.
 */
interface IMainLearnView {
    fun showAIFail(type: Int)

    fun showResultFromAI(md5: String, data: AIRawBean, filePath: String)

    fun showLearnProgress(progress: Int)

    fun finishDealLearnData()

    fun showSuccessTips(msg: String)

    fun showFailTips(msg: String)
}
