/*
 * Decides from a stream of scale readings when a placed item should trigger recognition.
 * weightMonitor is called once per reading with a stability flag. It keeps the previous weight,
 * time, slope and a change counter in this singleton between calls, and returns 1 on a trigger and
 * -1 otherwise. Readings at or below the configured minimum reset all of that state, as well as
 * AiMatchManager.branchId and Constant.showResult. hasRec divides the first placement phase from
 * the changes that follow it.
 */
package cn.calmebex.yoyolib.utils

import cn.calmebex.yoyolib.match.AiMatchManager

import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyodata.constants.Constant
import com.vallaria.yoyodata.sp.getAiCheckMinWeight
import com.vallaria.yoyodata.sp.getDistinguishSpeeds

object WeightUtil {
    private var prevWeight: Int = 0
    private var lastWeight: Int = 0
    private var preTime: Long = 0
    private var preSlope: Double = 0.0
    private var count = 0
    var RecCount = 0

    var hasRec = false

    /*
     * 重量监控
     * 上盘-抬高-下盘
     */
    fun weightMonitor(weight: Int, stable: Boolean): Int {
        var checkedWeight = -1
        val distinguishSpeeds = getDistinguishSpeeds()
        var triggered = false
        val aiCheckMinWeight = getAiCheckMinWeight()
        if (weight <= aiCheckMinWeight) {
            hasRec = false
            lastWeight = 0
            prevWeight = 0
            preTime = 0
            preSlope = 0.0
            count = 0
            RecCount = 0
            AiMatchManager.branchId = ""
            Constant.showResult = false
        } else {
            val time = System.currentTimeMillis()
            // Weight change per millisecond: from 100 to 160 in 20 ms gives 3.0. On the first
            // reading after a reset, preTime is 0, so the slope is close to 0.
            var slope = (weight - prevWeight) * 1.0 / (time - preTime)
            if (!hasRec) {
                // Unless the mode is 2, the first reading above the minimum triggers at once.
                if (distinguishSpeeds != 2 && count == 0) {
                    SLogUtils.i("wg: Touch $weight")
                    triggered = true
                }
                // The && binds tighter than ||, so in every mode a plain weight increase counts as
                // rising.
                if (distinguishSpeeds == 0 && slope > preSlope || weight > prevWeight) {
                    count++
                } else if (count > 1 && lastWeight == 0) {//只可能进入一次
                    SLogUtils.i("wg: First $weight")
                    lastWeight = weight
                    triggered = true
                }
                if (stable) {
                    // A stable reading triggers if there were more than 5 rises or nothing was
                    // recorded yet, unless this call already triggered. Either way it ends the
                    // first phase.
                    if ((count > 5 || lastWeight == 0) && !triggered) { //下盘前没上盘
                        SLogUtils.i("wg: First Stable $weight")
                        lastWeight = weight
                        triggered = true
                    }
                    hasRec = true
                    count = 0
                }
            } else {
                if (stable) {
                    // After the first phase, a stable reading triggers again only after more than
                    // 2 unstable readings with a significant change.
                    if (count > 2) {
                        lastWeight = weight
                        triggered = true
                    }
                    count = 0
                } else {
                    val diff = Math.abs(weight - prevWeight)
                    if (prevWeight > 0 && diff > 5) {
                        // This uses integer percent: from 200 to 210, diff is 10 (more than 5) and
                        // diffp is 5 (more than 3), so count rises.
                        val diffp = diff * 100 / prevWeight
                        if (diffp > 3) {
                            count++
                        }
                    }
                }
            }
            prevWeight = weight
            preTime = time
            preSlope = slope
            if (triggered) {
                checkedWeight = 1
            }
        }

        return checkedWeight
    }
}
