/*
 * Runs the camera SDK as a foreground Android service: on creation it reads the camera-open method
 * from shared preferences and loads the USB camera on a worker thread. Bound clients get an AIDL
 * stub that hands out a YoYoAidlImpl built with that method and passes their callback to JniUtil.
 * A restart event, onDestroy and uncaughtException all end in destroyCamera, which uninitialises
 * the native SDK and then terminates the whole process instead of reopening the camera in place.
 */
package cn.calmebex.yoyolib.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import cn.calmebex.scalesingle.jni.JniUtil
import cn.calmebex.yoyolib.R
import cn.calmebex.yoyolib.camera.videodevice.ICamera
import cn.calmebex.yoyolib.camera.videodevice.USBCameraManager
import cn.calmebex.yoyolib.core.aidl.IYoYoAidlInterface
import cn.calmebex.yoyolib.core.aidl.IYoyoCallback
import cn.calmebex.yoyolib.core.aidl.IYoyoService
import cn.calmebex.yoyolib.core.aidl.YoYoAidlImpl
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.log.logE
import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyobase.utils.ThreadManager
import com.vallaria.yoyobase.utils.ext.empty
import com.vallaria.yoyodata.enums.OpenCameraMethodEnum
import com.vallaria.yoyodata.event.EventMessage
import com.vallaria.yoyodata.sp.SharedRecordUtilV2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CameraService : Service(), Thread.UncaughtExceptionHandler {
    var camera: ICamera? = null
    private var mainLooper: Handler? = null
    /**
     * Main-thread handler for delayed restart requests; onDestroy clears its queue so a pending
     * restart cannot fire after teardown.
     */
    val handler = Handler(Looper.getMainLooper())
    val foregroundId = 104
    private var openCameraMethod = OpenCameraMethodEnum.DefaultOpen.code

    /**
     * Restarting means teardown here: destroyCamera ends the process, so nothing after it runs.
     */
    private val runnable = Runnable {
        try {
            SLogUtils.i("相机>>重启相机")
            destroyCamera()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return object : IYoyoService.Stub() {

            /**
             * Each call builds a new YoYoAidlImpl with the open method current at that moment.
             */
            override fun getYoYoAidlService(): IYoYoAidlInterface {
                SLogUtils.i("相机>>相机打开方式:当前方式($openCameraMethod)")
                return YoYoAidlImpl(openCameraMethod, this@CameraService)
            }

            override fun registIYoyoCallback(callback: IYoyoCallback) {
                JniUtil.setIYoyoCallback(callback)
            }

            override fun unregistIYoyoCallback(callback: IYoyoCallback?) {
            }

        }
    }

    /**
     * Creates the channel with IMPORTANCE_NONE and private lock-screen visibility;
     * NotificationChannel requires API 26, so callers must check the version first.
     */
    fun createNotificationChannel(
        context: Context,
        channelId: String,
        channelName: String,
        description: String = String.empty()
    ): String {
        val importance = NotificationManager.IMPORTANCE_NONE
        val channel = NotificationChannel(channelId, channelName, importance)
        //设置描述
        channel.description = description
        //锁屏时隐藏通知内容
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
        return channelId

    }

    /**
     * 启动一个前台服务，提示用户相机正在工作
     */
    private fun startForeground() {
        // Below API 26 the channel id would be empty, but onCreate only calls this on API 26 and
        // above.
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(
                this,
                "camera", "cameraService", "相机服务"
            )
        } else {
            String.empty()
        }
        val notification = NotificationCompat.Builder(this, channelId)
            .setOngoing(true)
            .setSmallIcon(R.mipmap.sdk_yoyo_icon_yoyo11)
            .setContentText("相机服务")
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()
        startForeground(foregroundId, notification)
    }

    override fun onCreate() {
        super.onCreate()
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        openCameraMethod = SharedRecordUtilV2.getInstance().openCameraMethod
        logI("相机>>相机服务启动,相机打开方式:当前方式($openCameraMethod)")
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground()
            }
            // Loading the camera on the executor keeps onCreate from blocking the main thread.
            ThreadManager.getExecutorService().execute {
                USBCameraManager.loadUSBCamera(this, openCameraMethod)
            }


        } catch (e: Exception) {
            logE(Log.getStackTraceString(e))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Handlers are cleared before destroyCamera because that call never returns.
            stopForeground(true)
            SLogUtils.i("相机>>onDestroy")
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
            handler?.removeCallbacks(runnable)
            handler?.removeCallbacksAndMessages(null)
            mainLooper?.removeCallbacksAndMessages(null)
            destroyCamera()
        } catch (e: Exception) {
            SLogUtils.e(Log.getStackTraceString(e))
        }
    }

    fun destroyCamera() {
        // The latch makes the caller wait for unInitYoYoSDK on an IO coroutine for at most 5000
        // ms; after it finishes or the wait times out, the process exits with status 0 whatever
        // the result. Called on the main thread, it blocks that thread during the wait.
        val countDownLatch = CountDownLatch(1)
        CoroutineScope(Dispatchers.IO).launch {
            //反初始化yoyosdk
            val unInit = JniUtil.unInitYoYoSDK()
            SLogUtils.i("相机>>反初始化yoyosdk:($unInit)")
            countDownLatch.countDown()
        }
        countDownLatch.await(5000, TimeUnit.MILLISECONDS)
        SLogUtils.i("相机>>反初始化相机和识别so结束")
        //关闭进程
        exitProcess(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleConnectTip(eventMessage: EventMessage) {
        when (eventMessage.type) {
            // The event type is compared with the enum ordinal; repeated events post the runnable
            // again, but the first run ends the process.
            EventMessage.EventMessageType.EM_RESTART_CAMERA.ordinal -> {
                SLogUtils.i("相机>>收到重启事件,即将开始重启相机")
                handler?.postDelayed(runnable, 500)
            }
        }
    }

    /**
     * Any uncaught error ends in the same SDK teardown and process exit, provided this service is
     * installed as the thread's handler.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        SLogUtils.e("相机>>出现闪退 直接退出:${e.message}")
        destroyCamera()
    }
}
