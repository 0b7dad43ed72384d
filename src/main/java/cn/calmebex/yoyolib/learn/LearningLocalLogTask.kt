/*
 * Runs one-click learning on an IO coroutine. It reads the log rows, keeps those whose SKU is
 * accepted, and learns from each kept row while reporting progress. It then saves and reports a
 * result code from DlgOneClickLearning: no data, finish, stop or error. Only the latest run is
 * held in job, and starting another run or calling stopStudy cancels it.
 */
package cn.calmebex.yoyolib.learn

import com.vallaria.ui.view.dialog.DlgOneClickLearning
import com.vallaria.yoyobase.log.SLogUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One-click learning: teaches the engine the choices recorded in the recognition log, for at most the given
 * number of SKUs, then saves the study data.
 */
class LearningLocalLog {
    /**
     * The running learning job, or null after stopStudy.
     */
    private var job: Job? = null

    fun matchingStudy(maxSkuNum: Int, listener: LearnLocalLogListener) {
        // Cancels any earlier run first, so at most one run is tracked at a time.
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO).launch {
            try {
                val logs = queryMatchingLog()
                if (logs.isEmpty()) {
                    listener.onEventResult(DlgOneClickLearning.CODE_STUDY_NODATA, "暂无学习数据")
                    return@launch
                }
                // Holds SKUs already accepted, in first-seen order. Its size is what maxSkuNum
                // limits.
                val skus = LinkedHashSet<String>()
                val chosen = logs.filter { info ->
                    val sku = info.sku_code
                    if (sku.isNullOrEmpty()) return@filter false
                    if (sku !in skus) {
                        // The listener is asked only about SKUs not yet accepted, and only while
                        // there is room. A refused SKU is asked again on its later rows. Example:
                        // maxSkuNum 2 with rows A, B, A, C and an empty SKU, all approved, keeps
                        // A, B, A. C finds the set full, and the empty SKU is dropped. With
                        // maxSkuNum 0, nothing is kept, yet saving and the finish code still
                        // follow.
                        if (skus.size >= maxSkuNum || !listener.onSkuList(sku)) return@filter false
                        skus.add(sku)
                    }
                    true
                }
                chosen.forEachIndexed { index, info ->
                    createLearnDataByLog(info)
                    listener.onEventProcess(index + 1, chosen.size, "正在学习 ${index + 1}/${chosen.size}")
                }
                // Runs even when no row was kept.
                saveLearnData()
                listener.onEventResult(DlgOneClickLearning.CODE_STUDY_FINISH, "学习完成")
            } catch (e: CancellationException) {
                // The job is already cancelled, so a suspending call would throw again.
                // NonCancellable lets the stop code reach the listener.
                withContext(NonCancellable) {
                    listener.onEventResult(DlgOneClickLearning.CODE_STUDY_STOP, "学习已停止")
                }
            } catch (e: Exception) {
                SLogUtils.e(android.util.Log.getStackTraceString(e))
                listener.onEventResult(DlgOneClickLearning.CODE_STUDY_ERROR, e.message.orEmpty())
            }
        }
    }

    fun stopStudy() {
        job?.cancel()
        job = null
    }
}
