/*
 * Wraps one AndServer web server bound to PORT with a ten-second timeout; its lifecycle events are
 * only logged. startServer and stopServer check isRunning first, so repeated calls do nothing.
 */
package com.vallaria.net.webserver

import android.content.Context
import com.vallaria.yoyobase.log.SLogUtils
import com.yanzhenjie.andserver.AndServer
import com.yanzhenjie.andserver.Server
import java.util.concurrent.TimeUnit

/**
 * The scale's LAN service (port 8000), through which the scales of a group discover each other and fetch
 * each other's study data.
 */
class ServerManager(context: Context) {
    /**
     * Built once for each ServerManager; each new manager builds its own server on the same port.
     */
    private val server: Server = AndServer.webServer(context)
        .port(PORT)
        .timeout(10, TimeUnit.SECONDS)
        .listener(object : Server.ServerListener {
            override fun onStarted() {
                SLogUtils.i("服务>>局域网服务已启动,port = $PORT")
            }

            override fun onStopped() {
                SLogUtils.i("服务>>局域网服务已停止")
            }

            // e may be null, hence the safe call on its message.
            override fun onException(e: Exception?) {
                SLogUtils.e("服务>>局域网服务异常 ${e?.message}")
            }
        })
        .build()

    fun startServer() {
        if (!server.isRunning) {
            server.startup()
        }
    }

    fun stopServer() {
        if (server.isRunning) {
            server.shutdown()
        }
    }

    companion object {
        const val PORT = 8000
    }
}
