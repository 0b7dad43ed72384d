/*
 * Listens to the one-click learning dialog's progress. When learning finishes, it builds a
 * confirmation dialog from a Bundle and shows it through the given activity's fragment manager.
 */
package cn.calmebex.yoyolib.libs.utils

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import cn.calmebex.yoyolib.utils.YoyoLogUtils

import com.vallaria.ui.view.dialog.DlgCommonConfirm
import com.vallaria.ui.view.dialog.DlgOneClickLearning

/**
 * 一键学习
 */
class YoyoChildUtilsLearnLocal1(private val activity: AppCompatActivity) :
    DlgOneClickLearning.LearnProgressListener {

    override fun onEventFinish() {
        YoyoLogUtils.d("一键学习结束，触发提示弹窗")
        val confirm = DlgCommonConfirm()
        // Passes the title, message and button text as arguments, with isShow set to false.
        confirm.arguments = Bundle().apply {
            putString("title", "提示信息")
            putString("content", "数据已集成完毕,可正常使用!")
            putBoolean("isShow", false)
            putString("sure", "好的")
        }
        // Needs an activity that can still commit fragments; the dialog is added under the tag
        // "commonConfirm".
        confirm.show(activity.supportFragmentManager, "commonConfirm")
    }

    override fun onEventError(code: Int, msg: String) {

    }
}
