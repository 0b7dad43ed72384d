package com.vallaria.ui.mvvm.learn.callback

import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo
import com.vallaria.ui.bean.AIRawBean

/**
 * The learning screen's actions.
 */
interface IMainLearnPresenter {
    /** Takes a photo of what lies on the scale; [md5] keys it on the screen. */
    fun doCapture(md5: String)

    /** Forgets what was learned for the item. */
    fun doDelLearnData(itemInfo: YoYoItemInfo)

    /** Teaches the engine that the photos show the item, and saves. */
    fun doSaveLearnData(itemInfo: YoYoItemInfo?, learnData: Map<String, AIRawBean>)
}
