/*
 * Adjusts display metrics for activities by sending every getResources call through
 * MetricsDisplayUtil.reloadRes, with the subclass's density choice and the current pause flag. It
 * records whether the activity is paused and whether a back press finished it. It logs density
 * values at pause and at destroy.
 */
package com.vallaria.base

import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.calmebex.yoyolib.utils.MetricsDisplayUtil
import com.vallaria.yoyobase.log.SLogUtils

open class BaseActivity : AppCompatActivity() {

    @Volatile
    private var isOnPause = false
    open var isBack = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset on each create, so a new instance never starts out marked as backing out.
        isBack = false
        SLogUtils.i("AndroidAutoSize>>配置信息>>开始")
    }

    override fun getResources(): Resources {
        try {
            // If reloadRes throws, the exception is dropped and the plain system resources are
            // returned.
            return MetricsDisplayUtil.reloadRes(super.getResources(), useCustomDensity(), isOnPause)
        } catch (e: Exception) {
        }
        return super.getResources()
    }

    override fun onPause() {
        super.onPause()
        // Set after super.onPause, so the resources read for the log below are already reloaded
        // with the paused flag.
        isOnPause = true
        val curSystemRes = resources
        val displayMetrics = curSystemRes.displayMetrics
        SLogUtils.i(
            "AndroidAutoSize>>onDestroy>>1>>配置信息>>targetDensity(${displayMetrics.density})," +
                    "targetScaleDensity(${displayMetrics.scaledDensity})," +
                    "targetDensityDpi(${displayMetrics.densityDpi})"
        )
    }

    override fun onResume() {
        super.onResume()
        isOnPause = false
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // isFinishing is true only if the default back handling finished the activity. AppActivity
        // checks this flag in the onPause that follows.
        isBack = isFinishing
    }

    override fun onDestroy() {
        super.onDestroy()
        val displayMetrics = resources.displayMetrics
        SLogUtils.i(
            "AndroidAutoSize>>onDestroy>>1>>配置信息>>targetDensity(${displayMetrics.density})," +
                    "targetScaleDensity(${displayMetrics.scaledDensity})," +
                    "targetDensityDpi(${displayMetrics.densityDpi})"
        )
    }

    /**
     * Called on every getResources call; subclasses return true to ask reloadRes for the custom
     * density.
     */
    open fun useCustomDensity(): Boolean {
        return false
    }
}
