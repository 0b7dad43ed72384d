/*
 * Keeps one camera instance, chosen by an open-method code, and hands the app's camera calls to
 * it. loadUSBCamera must run first: it builds the camera, selects the stored USB camera name and
 * asks for permission to open it. Until then, and whenever the camera is null, each accessor
 * returns null, an empty string or only a log line. getPicture reads under Global.cameraLock,
 * while getNextFrame does not.
 */
package cn.calmebex.yoyolib.camera.videodevice

import android.content.Context
import android.util.Log
import android.view.Surface

import cn.calmebex.yoyolib.Global

import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyodata.enums.OpenCameraMethodEnum
import com.vallaria.yoyodata.sp.SharedRecordUtilV2

object USBCameraManager {

    /**
     * Set only by loadUSBCamera; each later call replaces the reference.
     */
    private var camera: ICamera? = null

    fun loadUSBCamera(
        context: Context,
        openCameraMethod: Int
    ) {
        logI("相机>> loadUSBCamera $openCameraMethod")
        camera = getCamera(context, openCameraMethod)
        logI("相机>> camera = $camera")
        camera?.also {
            initCamera(it)
            SLogUtils.i("相机>> initCamera")
            it.requestPermissionAndOpen { ret -> logI("相机>> requestPermissionAndOpen ret:$ret") }
        }
    }

    /**
     * Selects the stored name first, then reads back cameraName; if the camera reports a different
     * non-empty name, that name is saved for the next load (stored "A", camera reports "B" → "B"
     * persisted).
     */
    private fun initCamera(camera: ICamera) {
        val currentUsbName = getCurrentUsbName()
        logI("相机>>initCamera >> currentUsbName $currentUsbName")
        camera.setCurrentCamera(currentUsbName)
        val cameraName = camera.cameraName
        if (cameraName.isNullOrEmpty().not() && cameraName != currentUsbName) {
            logI("相机>>initCamera >> saveCurrentUsbName $cameraName")
            saveCurrentUsbName(cameraName)
        }
    }

    /**
     * Only the AndroidOpen code gives AndroidUSBCamera1; every other value, unknown codes
     * included, gives RVCUSBCamera.
     */
    private fun getCamera(context: Context, openCameraMethod: Int): ICamera =
        when (openCameraMethod) {
            OpenCameraMethodEnum.AndroidOpen.code -> run {
                logI("相机>>USBCameraManager AndroidUSBCamera")
                AndroidUSBCamera1(context)
            }
            else -> run {
                logI("相机>>USBCameraManager RVCUSBCamera")
                //rvc
                RVCUSBCamera(context)
            }
        }

    private fun saveCurrentUsbName(usbName: String) {
        SharedRecordUtilV2.getInstance().cameraHandler = usbName
    }

    /**
     * Needs a stored cameraHandler; the !! throws NullPointerException when it is null.
     */
    private fun getCurrentUsbName(): String = SharedRecordUtilV2.getInstance().cameraHandler!!

    fun getCameraInfo(): String {
        return camera?.cameraInfo ?: ""
    }

    fun getCameraPreviewSize(): CameraPreviewSize? {
        return camera?.previewSize
    }

    fun setPreviewSurface(surface: Surface?) {
        if (camera != null) {
            SLogUtils.i("初始化>>setPreviewSurface")
            camera?.setSurface(surface)
        } else {
            SLogUtils.i("初始化>>camera is null")
        }
    }

    /**
     * The finally releases Global.cameraLock even if reading frame throws; a null camera and a
     * null frame both return null.
     */
    fun getPicture(): ByteArray? {
        return try {
            Global.cameraLock.lock()
            val frame = camera?.frame
            if (frame == null) {
                SLogUtils.e("相机>>获取相机流失败")
                null
            } else {
                frame
            }
        } finally {
            Global.cameraLock.unlock()
        }
    }

    /**
     * Reads nextFrame without taking Global.cameraLock.
     */
    fun getNextFrame(): ByteArray? {
        return if (camera != null) {
            camera?.nextFrame
        } else {
            SLogUtils.e("相机为空")
            null
        }
    }

    /**
     * Exceptions from closing are logged and not rethrown, and the camera reference is kept.
     */
    fun closeCamera() {
        try {
            camera?.closeCamera()
        } catch (e: Exception) {
            SLogUtils.e(Log.getStackTraceString(e))
        }
    }
}
