/*
 * A dialog that cannot be cancelled starts a local learning run as soon as its view is created,
 * and shows that run's progress. The LearningLocalLog created in initData calls back into this
 * fragment: onEventProcess moves the progress bar, percentage and message on the main thread, and
 * onEventResult passes finish or error to the registered LearnProgressListener and then dismisses.
 * The close button and stopLearn both ask that same LearningLocalLog to stop. A result that
 * arrives before setLearnProgressListener is called goes to no listener, but the dialog still
 * dismisses.
 */
package com.vallaria.ui.view.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.calmebex.yoyolib.R
import cn.calmebex.yoyolib.databinding.YoyoDialogProcessBinding
import cn.calmebex.yoyolib.learn.LearnLocalLogListener
import cn.calmebex.yoyolib.learn.LearningLocalLog
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.utils.ext.setOnDebouncedClickListener
import com.vallaria.yoyodata.utils.ScBaseConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 一键学习进度对话框
 */
class DlgOneClickLearning : DialogFragment(), LearnLocalLogListener {

    interface LearnProgressListener {
        fun onEventError(code: Int, msg: String)
        fun onEventFinish()
    }

    private val TAG = "DlgOneClickLearning"
    /**
     * Inflated lazily on first access; onCreateView returns its root, so every later use refers to
     * the views that are on screen.
     */
    val binding: YoyoDialogProcessBinding by lazy {
        YoyoDialogProcessBinding.inflate(layoutInflater)
    }

    private var stopStudy: Boolean = false
    private var isFinishLearn: Boolean = false

    private var mLearningLocalLog: LearningLocalLog? = null
    private var listener: LearnProgressListener? = null

    companion object {
        /**
         * These are compared against onEventResult's code; only CODE_STUDY_FINISH is handled
         * apart, and every other value goes to onEventError.
         */
        const val CODE_STUDY_5LATER = 0
        const val CODE_STUDY_NODATA = 1
        const val CODE_STUDY_STOP = 2
        const val CODE_STUDY_FINISH = 3
        const val CODE_STUDY_ERROR = 4
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Replaces the window's width and height with fixed pixel sizes taken from dimension
        // resources.
        dialog!!.window?.apply {
            val layoutParams = attributes
            val height =
                resources.getDimensionPixelSize(R.dimen.yoyo_process_dialog_height)
            val width =
                resources.getDimensionPixelSize(R.dimen.yoyo_process_dialog_width)
            layoutParams.height = height
            layoutParams.width = width
            attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            // Back press and outside touches cannot close the dialog, so in this code only
            // onEventResult dismisses it.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.setBackgroundDrawableResource(R.drawable.yoyo_bg_process_dialog)
        }
        binding.llClose.setOnDebouncedClickListener {
            // This only asks the run to stop; the dialog stays open until the log reports a
            // result.
            mLearningLocalLog?.stopStudy()
        }
        initData()
    }

    private fun initData() {
        mLearningLocalLog = LearningLocalLog()
        // Passes the configured maximum SKU count and this fragment as the listener for progress,
        // result and SKU callbacks.
        mLearningLocalLog?.matchingStudy(ScBaseConfig.getMaxLearnSkuNum(), this)
    }


    fun stopLearn() {
        mLearningLocalLog?.stopStudy()
    }

    fun setLearnProgressListener(listener: LearnProgressListener) {
        this.listener = listener
    }

    /**
     * 监听学习进度
     */
    override suspend fun onEventProcess(process: Int, total: Int, message: String) {
        // View updates run on the main dispatcher, whatever dispatcher the caller uses.
        withContext(Dispatchers.Main) {
            try {
                val binding = binding
                // The guard avoids division by zero; with process 3 and total 8, integer math
                // gives 300 / 8 = 37, shown as "37%".
                if (total > 0) {
                    binding.pbProcess.max = total
                    binding.pbProcess.progress = process
                    binding.tvProcess.text = "${process * 100 / total}" + "%"
                }
                binding.tvDownloading.text = message
            } catch (e: Exception) {
                SLogUtils.e(Log.getStackTraceString(e))
            }
        }
    }


    suspend override fun onEventResult(code: Int, message: String) {
        SLogUtils.i("一键学习>>" + message + ", code = " + code)
        withContext(Dispatchers.Main) {
            // The listener is told before dismiss is called.
            when (code) {
                CODE_STUDY_FINISH -> {
                    isFinishLearn = true
                    listener?.onEventFinish()
                }
                else -> listener?.onEventError(code, message)
            }
            dismiss()
        }

    }

    /**
     * Every SKU is accepted.
     */
    override suspend fun onSkuList(sku: String): Boolean {
        return true
    }
}
