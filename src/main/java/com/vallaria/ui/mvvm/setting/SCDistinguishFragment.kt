/*
 * Shows a live camera preview and camera settings, with data from YoYoAidlUtil and YoyoClient.
 * After lazyInit, a worker thread reads the camera info string. It parses the preview size into
 * the shared Common fields and sizes the preview views on the UI thread. Meanwhile initView fills
 * three spinners from YoyoClient settings and writes choices back through it. setPreview runs a
 * polling thread that decodes frames shrunk by Constant.scaleImage, the same factor used to size
 * the views, while the initPreview and isShow flags tie that thread to pause, resume and hidden
 * changes.
 */
package com.vallaria.ui.mvvm.setting

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.widget.FrameLayout
import android.widget.LinearLayout
import cn.calmebex.yoyolib.R
import cn.calmebex.yoyolib.core.aidl.YoYoAidlUtil
import cn.calmebex.yoyolib.databinding.SdkYoyolibFragemtSettingDistinguishBinding
import cn.calmebex.yoyolib.libs.bean.response.OpenCameraMethodReplay
import cn.calmebex.yoyolib.libs.utils.YoyoChildUtils
import cn.calmebex.yoyolib.libs.utils.YoyoClient
import cn.calmebex.yoyolib.utils.Common
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.vallaria.ui.view.spinner.YoyoSpinner
import com.vallaria.yoyobase.delegate.FragmentViewBindingDelegate
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.utils.ThreadManager
import com.vallaria.yoyobase.utils.ext.empty
import com.vallaria.yoyobase.utils.ext.getOrDefault
import com.vallaria.yoyobase.utils.ext.getOrEmpty
import com.vallaria.yoyobase.utils.ext.shortWarningToast
import com.vallaria.yoyobase.utils.ext.toSafeInt
import com.vallaria.yoyobase.utils.ext.visible
import com.vallaria.yoyobase.utils.ext.gone
import com.vallaria.yoyobase.utils.ext.shapeBackground
import com.vallaria.yoyobase.utils.ext.dp
import com.vallaria.yoyobase.utils.ext.getResDrawable
import com.vallaria.yoyodata.constants.Constant
import com.vallaria.yoyodata.enums.OpenCameraMethodEnum
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.SoftReference

/**
 * @name SCDistinguishFragment
 */
class SCDistinguishFragment : LazyFragment(R.layout.sdk_yoyolib_fragemt_setting_distinguish) {

    private val binding: SdkYoyolibFragemtSettingDistinguishBinding by FragmentViewBindingDelegate(SdkYoyolibFragemtSettingDistinguishBinding::class.java, this)

    override fun lazyInit() {
        initCommCamera()
        initView()
    }

    private fun initCommCamera() {
        ThreadManager.getExecutorService().execute {
            // The AIDL call runs off the UI thread, and its result is applied only if the fragment
            // is still attached and the activity is not finishing.
            val cameraInfo = YoYoAidlUtil.instance.cameraInfo()
            activity?.runOnUiThread {
                if (isDetached || activity?.isFinishing.getOrDefault()) return@runOnUiThread
                binding.tvCameraInfo.text = cameraInfo
                if (cameraInfo.isEmpty()) return@runOnUiThread
                try {
                    // Takes the text after the last colon: "...:1920x1080@30" gives
                    // "1920x1080@30", then "1920x1080", then ["1920", "1080"]. With no colon the
                    // whole string is used, and a missing "x" part throws and is caught below.
                    val wh = cameraInfo.substring(cameraInfo.lastIndexOf(":") + 1)
                    val s = wh.split("@")[0].split("x")
                    // The first number goes to PREVIEW_HEIGHT and the second to PREVIEW_WIDTH, so
                    // 1920x1080 stores height 1920 and width 1080. toSafeInt is given 1080 and
                    // 1920 as its second argument.
                    Common.PREVIEW_HEIGHT = s[0].toSafeInt(1080)
                    Common.PREVIEW_WIDTH = s[1].toSafeInt(1920)
                    val rootCardView = binding.rootCardView
                    val cardViewLayout = rootCardView.layoutParams as LinearLayout.LayoutParams
                    val llConstraintLayout = binding.llConstraintLayout
                    val layoutParams = llConstraintLayout.layoutParams as FrameLayout.LayoutParams
                    // View width comes from PREVIEW_HEIGHT and view height from PREVIEW_WIDTH,
                    // each divided by the factor byteToBitmap uses as inSampleSize. With a factor
                    // of 2, 1920x1080 gives a view 960 wide and 540 tall.
                    val setWidth = Common.PREVIEW_HEIGHT!! / Constant.scaleImage.toInt()
                    val setHeight = Common.PREVIEW_WIDTH!! / Constant.scaleImage.toInt()
                    SLogUtils.e("width --> ${layoutParams.width} height --> ${layoutParams.height}")
                    val surfaceViewShibie = binding.surfaceViewShibie
                    val cropImageView = binding.cropImageView
                    val spLayoutParams = surfaceViewShibie.layoutParams
                    spLayoutParams?.width = setWidth
                    spLayoutParams?.height = setHeight
                    layoutParams.width = setWidth
                    layoutParams.height = setHeight
                    SLogUtils.e("width old --> ${layoutParams.width} height --> ${layoutParams.height}")
                    cardViewLayout.width = setWidth
                    cardViewLayout.height = setHeight
                    // Both image views receive the same LayoutParams instance, so any later change
                    // to it affects both. Reassigning it is what asks them to lay out again.
                    cropImageView.layoutParams = spLayoutParams
                    surfaceViewShibie.layoutParams = spLayoutParams
                    SLogUtils.i("setPreview   initPreview  === $initPreview === width ---> ${Common.PREVIEW_HEIGHT} height ----> ${Common.PREVIEW_WIDTH}")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Set while a polling thread from setPreview runs, so a second call does nothing until onPause
     * clears it.
     */
    private var initPreview = false
    /**
     * Loop condition of the polling thread; onPause or a detached fragment clears it, and onResume
     * sets it again before restarting.
     */
    private var isShow = true
    private fun initView() {
        setPreview()
        binding.run {
            //背景圆角
            viewDistinguish.run {
                background = shapeBackground(0, 20.dp)
            }

            //打开相机方式选择
            val methodData = YoyoClient.newInstance().getOpenCameraMethod().data as List<OpenCameraMethodReplay>
            val spinnerData = ArrayList<String>()
            methodData?.forEach {
                spinnerData.add(it.openMethodName)
            }
            spOpenCameraMethod.setData(spinnerData)
            val currentOpenMethod = YoyoClient.newInstance().getCurrentOpenCameraMethod().data as Int?
            var currentItemSelect = 0
            // Only DefaultOpen and AndroidOpen map to positions 0 and 1; a null or any other code
            // selects 0.
            if (currentOpenMethod == OpenCameraMethodEnum.DefaultOpen.code) {
                currentItemSelect = 0
            } else if (currentOpenMethod == OpenCameraMethodEnum.AndroidOpen.code) {
                currentItemSelect = 1
            }
            spOpenCameraMethod.setSelection(currentItemSelect)
            spOpenCameraMethod.setOnItemSelectedListener(OpenCameraMethodSelectedListener(methodData))

            //模型选择
            val usbCameraConfigList: String? = YoyoClient.newInstance().getUsbCameraConfigList().data as String?
            val usbCameraConfigListArray = if (usbCameraConfigList.isNullOrEmpty()) emptyArray<String>()
            else GsonUtils.getGson().fromJson<List<String>>(usbCameraConfigList, object : TypeToken<List<String>>() {}.type).toTypedArray()

            var modeCurrentPosition: Int = YoyoClient.newInstance().getCameraMode().data as Int
            // Clamps the stored mode to the last index: a mode of 5 with three entries becomes 2.
            // With no entries it becomes -1, which the selection below turns into 0.
            if (modeCurrentPosition >= usbCameraConfigListArray.size) {
                modeCurrentPosition = usbCameraConfigListArray.size - 1
            }
            spModel.setData(usbCameraConfigListArray)
            spModel.setSelection(modeCurrentPosition?.takeIf { it >= 0 } ?: 0)
            spModel.setOnItemSelectedListener(SpModelItemSelectedListener())
            initCommCameraList()
        }
    }

    private fun initCommCameraList() {
        // Keys are the names shown in the spinner and values are what setUsbCamera stores; null
        // data counts as an empty map.
        val cameraList: Map<String,String> = YoyoClient.newInstance().getCameraList().data as Map<String,String>? ?: emptyMap()
        val camera_key_list: MutableList<String> = arrayListOf()
        val camera_value_list: MutableList<String> = arrayListOf()

        binding.run {
            // The camera switcher appears only when there are at least two cameras.
            if (cameraList.size > 1) {
                spSwitchCamera.visible()
                val cameraSpinnerList: MutableMap<String, Boolean> = hashMapOf()
                cameraList.entries.forEach {
                    camera_key_list.add(it.key)
                    cameraSpinnerList[it.key] = camera_value_list.add(it.value)
                }
                val camera_value: String = YoyoClient.newInstance().getUsbCamera().data as String
                var now_index = 0
                // Finds the stored camera among the values, ignoring case; no match or an empty
                // stored value keeps position 0.
                if (camera_value.isNotEmpty()) {
                    for (index in camera_value_list.indices) {
                        if (camera_value_list.getOrNull(index).getOrEmpty().equals(camera_value, ignoreCase = true)) {
                            now_index = index
                            break
                        }
                    }
                }
                spSwitchCamera.setData(camera_key_list)
                spSwitchCamera.setSelection(now_index)
                spSwitchCamera.setOnItemSelectedListener(object : YoyoSpinner.OnItemSelectedListener {
                    override fun onItemSelected(position: Int) {
                        SLogUtils.i("相机>>相机权限>>选择摄像头:${if (position in 0..camera_key_list.lastIndex) camera_key_list[position] else String.empty()}; position = $position")
                        // An out-of-range position saves an empty string, and a warning toast
                        // follows.
                        YoyoClient.newInstance().setUsbCamera(if (position in 0..camera_value_list.lastIndex) camera_value_list[position] else String.empty())
                        "切换摄像头后需要重启后才能生效".shortWarningToast(false, 0, 28)
                    }
                })
            }else {
                spSwitchCamera.gone()
            }
        }
    }

    /**
     * Polls YoYoAidlUtil.pictures on a worker thread. Non-empty bytes are decoded and shown, and
     * null or empty bytes show a placeholder icon.
     */
    private fun setPreview() {
        if (initPreview) return
        initPreview = true
        ThreadManager.getExecutorService().execute {
            try {
                while (isShow) {
                    // The loop also ends by itself once the fragment is detached or the activity
                    // is finishing or destroyed.
                    if (isDetached || activity?.isFinishing.getOrDefault() || activity?.isDestroyed.getOrDefault()) {
                        isShow = false
                        break
                    }
                    val arr = YoYoAidlUtil.instance.pictures
                    if (arr != null && arr.isNotEmpty()) {
                        val i = byteToBitmap(arr)
                        if (i != null) {
                            activity?.runOnUiThread {
                                // Checked again on the UI thread because the fragment may have
                                // gone away between posting and running.
                                if (isDetached || activity?.isFinishing.getOrDefault() || activity?.isDestroyed.getOrDefault()) {
                                    isShow = false
                                    return@runOnUiThread
                                }
                                binding.surfaceViewShibie.setImageBitmap(i)
                            }
                        }
                    } else {
                        activity?.runOnUiThread {
                            if (isDetached || activity?.isFinishing.getOrDefault() || activity?.isDestroyed.getOrDefault()) {
                                isShow = false
                                return@runOnUiThread
                            }
                            binding.surfaceViewShibie.setImageDrawable(binding.surfaceViewShibie.getResDrawable(R.mipmap.sdk_yoyo_icon_learn_camera))
                        }
                    }
                    // Limits the loop to about 66 polls per second; an interrupt here ends the
                    // thread through the catch below.
                    Thread.sleep(15)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns null when decoding fails or throws. The decoder rounds inSampleSize down to a power
     * of two, so the bitmap is shrunk by about that factor.
     */
    private fun byteToBitmap(imgByte: ByteArray): Bitmap? {
        try {
            val options = BitmapFactory.Options()
            //按 scaleImage 缩小输出的图片
            options.inSampleSize = Constant.scaleImage.toInt()
            val inputStream: InputStream = ByteArrayInputStream(imgByte)
            val softReference = SoftReference(BitmapFactory.decodeStream(inputStream, null, options))
            val bitmap = softReference.get()
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return bitmap
        } catch (verror: Exception) {
            SLogUtils.e(Log.getStackTraceString(verror))
        }
        return null
    }

    override fun onResume() {
        super.onResume()

        // isShow must be true before setPreview runs, or the new thread would leave its loop at
        // once.
        isShow = true
        setPreview()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding and showing go through onPause and onResume, so polling stops while the fragment
        // is hidden.
        if (hidden) {
            onPause()
        } else {
            onResume()
        }
    }
    override fun onStop() {
        super.onStop()

    }

    override fun onPause() {
        super.onPause()
        // Clearing initPreview lets the next onResume start a fresh polling thread once this one
        // sees isShow false.
        isShow = false
        initPreview = false
        YoyoChildUtils.newInstance().onInitLocalPoint()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
