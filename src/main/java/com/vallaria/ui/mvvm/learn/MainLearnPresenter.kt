/*
 * Carries out the learning screen's three actions (capturing a photo, deleting learned data and
 * saving learned data) by calling YoYoUtils inside tasks run on ThreadManager's executor, then
 * reports each outcome to the IMainLearnView it was given. View callbacks made inside those tasks
 * run on the worker thread, so the view must switch threads itself before touching widgets.
 * doSaveLearnData checks its item and shows progress on the caller's thread before handing off.
 */
package com.vallaria.ui.mvvm.learn

import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo
import cn.calmebex.yoyolib.libs.YoYoUtils
import cn.calmebex.yoyolib.libs.bean.request.DealLearnDataMapRuleRequest
import cn.calmebex.yoyolib.libs.bean.request.LearnModeRequest
import cn.calmebex.yoyolib.libs.enums.MapSkuFeatModeType
import com.vallaria.ui.bean.AIRawBean
import com.vallaria.ui.mvvm.learn.callback.IMainLearnPresenter
import com.vallaria.ui.mvvm.learn.callback.IMainLearnView
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.utils.ThreadManager
import com.vallaria.yoyodata.constants.ReplyCode

/**
 * Runs the learning screen's actions through the SDK on a worker thread and reports back to the view.
 */
class MainLearnPresenter(private val view: IMainLearnView) : IMainLearnPresenter {

    override fun doCapture(md5: String) {
        ThreadManager.getExecutorService().execute {
            // Only the first photo the SDK returns is used; a null or empty data list counts as a
            // failure below.
            val photo = YoYoUtils.studyModeTakePhotos().data?.firstOrNull()
            val filePath = photo?.data?.filePath
            if (photo == null || filePath.isNullOrEmpty()) {
                SLogUtils.e("学习>>拍照失败")
                view.showAIFail(0)
                view.showFailTips("拍照失败,请重试")
            } else {
                view.showResultFromAI(md5, photo, filePath)
            }
        }
    }

    override fun doDelLearnData(itemInfo: YoYoItemInfo) {
        ThreadManager.getExecutorService().execute {
            val reply = YoYoUtils.dealLearnDataMapRule(
                DealLearnDataMapRuleRequest("-1", mutableListOf(itemInfo), MapSkuFeatModeType.DELETE_SKU_FEATURE)
            )
            if (reply.code == ReplyCode.Success) {
                // After a successful delete the study data is saved before the success tip
                // appears.
                YoYoUtils.studyModeSaveStudyData(LearnModeRequest())
                view.showSuccessTips("学习数据删除成功")
            } else {
                view.showFailTips(reply.message ?: "学习数据删除失败")
            }
        }
    }

    override fun doSaveLearnData(itemInfo: YoYoItemInfo?, learnData: Map<String, AIRawBean>) {
        if (itemInfo == null) {
            view.showFailTips("请先选择商品")
            return
        }
        // finishDealLearnData is the only completion signal; the task has no failure path.
        view.showLearnProgress(0)
        // Only the map's values are sent; its keys are dropped.
        val photos = learnData.values.toList()
        ThreadManager.getExecutorService().execute {
            YoYoUtils.studyModeMark(itemInfo, photos)
            YoYoUtils.studyModeSaveStudyData(LearnModeRequest())
            view.finishDealLearnData()
        }
    }
}
