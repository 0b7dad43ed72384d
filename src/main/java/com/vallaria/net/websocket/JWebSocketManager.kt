/*
 * Keeps one client WebSocket connection to the configured cloud URL, signs it with request
 * headers, answers pushed messages and reconnects on its own. createClient blocks parallel
 * attempts with atomicBoolean, builds the signature and hands off to connect. connect builds an
 * OkHttpClient, with an HTTP proxy when configured, and registers this object as the listener.
 * OkHttp then drives the callbacks: onOpen starts the 20-second heartbeat, and onMessage routes
 * each JSON message by msgType to HttpForwardUtils and sends the result back on the same socket.
 * onClosed or onFailure clear the flag and schedule createClient again after 20000 ms; all state
 * lives in this single object.
 */
package com.vallaria.net.websocket

import android.util.Log
import cn.calmebex.yoyolib.utils.YoyoFileUtils
import com.blankj.utilcode.util.GsonUtils
import com.vallaria.yoyobase.log.SLogUtils
import com.vallaria.yoyobase.log.logD
import com.vallaria.yoyobase.log.logI
import com.vallaria.yoyobase.utils.RxTimer
import com.vallaria.yoyobase.utils.ext.empty
import com.vallaria.yoyobase.utils.ext.getOrEmpty
import com.vallaria.yoyobase.utils.ext.invalid
import com.vallaria.yoyodata.sp.getAiKey
import com.vallaria.yoyodata.sp.getAiMode
import com.vallaria.yoyodata.sp.getProductLevel
import com.vallaria.yoyodata.sp.getProxyIp
import com.vallaria.yoyodata.sp.getProxyPassWord
import com.vallaria.yoyodata.sp.getProxyPort
import com.vallaria.yoyodata.sp.getProxyUserName
import com.vallaria.yoyodata.sp.getWsUrl
import com.vallaria.yoyodata.sp.isUseProxy
import com.vallaria.yoyodata.utils.ScBaseConfig
import com.vallaria.yoyonet.http.base.SSLSocketClient
import com.vallaria.yoyonet.utils.NetUtils
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Acts as its own WebSocketListener, so the socket created in connect reports back to the
 * overridden callbacks below.
 */
object JWebSocketManager : WebSocketListener() {
    /**
     * Set at the start of a connect attempt and cleared on close, on failure or when configuration
     * is missing; it blocks a second createClient and gates heartbeat sending.
     */
    private val atomicBoolean = AtomicBoolean(false)
    private var client: OkHttpClient? = null
    private var webSocket: WebSocket? = null
    /**
     * Device identifier sent in the "sn" header and used in the signature; it is set again on
     * every createClient call.
     */
    private var sn = String.empty()
    private val delayTimer = RxTimer()
    /**
     * One shared java.util.Timer runs every delayed reconnect task, so tasks from onClosed and
     * onFailure queue on the same timer thread.
     */
    private val reConnTimer = Timer()

    /**
     * 创建连接
     */
    @Synchronized
    fun createClient() {
        SLogUtils.d("云端>>createClient>>atomicBoolean = ${atomicBoolean.get()}")
        // A second call while a connection is in progress or open returns here without building
        // another socket.
        if (atomicBoolean.get()) return
        atomicBoolean.set(true)
        val snMapFile = YoyoFileUtils.getSnMapFile()
        // Prefers the "sn" entry of the map file; when the map is empty, or that entry's string is
        // empty, it falls back to ScBaseConfig.sn.
        sn = if (snMapFile.isNotEmpty()) {
            snMapFile["sn"].toString().ifEmpty { ScBaseConfig.sn }
        } else {
            ScBaseConfig.sn
        }
        val time = Date().time.toString()
        val aiKey = getAiKey()
        val level = getProductLevel()
        val aiMode = getAiMode()
        // The sign is the lowercase MD5 of sn, time and aiKey joined together, e.g. sn "S1", time
        // "123", aiKey "k" hashes "S1123k"; time also goes out in its own header so the server can
        // rebuild the same string.
        val sign = NetUtils.toMD5("$sn$time$aiKey").lowercase()
        val ws_url = getWsUrl()
        SLogUtils.i("云端>>sn  = $sn ; time = $time ; aiKey = *** ; sign = $sign ; ws_url = $ws_url")
        // Without a key, signature or URL no socket is opened, and the flag is cleared so a later
        // call can try again.
        if (aiKey.isNotEmpty() && sign.isNotEmpty() && ws_url.isNotEmpty()) {
            SLogUtils.i("云端>>sn  = $sn ; time = $time ; aiKey = *** ; sign = $sign ; ws_url = $ws_url 开始连接云端")
            connect(ws_url, time, sign, level, aiMode)
        } else {
            atomicBoolean.set(false)
        }
    }

    /**
     * 连接云端
     */
    private fun connect(url: String, time: String, sign: String, level: Int, aiMode: Int) {
        try {
            val request = Request.Builder()
                .header("sn", sn)
                .header("time", time)
                .header("sign", sign)
                .header("ai-mode", aiMode.toString())
                .header("product-level", level.toString())
                .url(url)
                .build()

            // The proxy is used only when it is enabled and both the IP and the port are set;
            // Int.invalid() marks an unset port.
            client = if (isUseProxy() && getProxyIp().isNotEmpty() && getProxyPort() != Int.invalid()) {
                SLogUtils.i("云端>>------webSocket>>需要代理才能连接>>proxyIp = ${getProxyIp()} " +
                        "proxyPort = ${getProxyPort()} " +
                        "proxyUserName = ${getProxyUserName()} " +
                        "proxyPassWord = *** -----------"
                )
                // Same 30-second timeouts as the direct client, written in milliseconds, plus the
                // proxy and its authenticator.
                OkHttpClient.Builder()
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30000, TimeUnit.MILLISECONDS)
                    .writeTimeout(30000, TimeUnit.MILLISECONDS)
                    .proxy(
                        Proxy(
                            Proxy.Type.HTTP, InetSocketAddress(
                                getProxyIp(),
                                getProxyPort()
                            )
                        )
                    )
                    .proxyAuthenticator(proxyAuthenticator)
                    .sslSocketFactory(
                        SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getX509TrustManager()
                    )
                    .build()
            } else {
                OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)//设置连接超时时间
                    .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                    .writeTimeout(30, TimeUnit.SECONDS)//设置写入超时时间
                    .sslSocketFactory(
                        SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getX509TrustManager()
                    )
                    .build()
            }
            SLogUtils.i("云端>>------webSocket>>request = ${request.headers}")
            // newWebSocket starts the handshake asynchronously; the outcome arrives later through
            // onOpen or onFailure.
            webSocket = client?.newWebSocket(request, this@JWebSocketManager)
            logI("云端>>webSocket>>${request.headers}")
        } catch (e: Exception) {
            SLogUtils.i("云端>>webSocket>>异常:" + Log.getStackTraceString(e))
        }
    }

    /**
     * 靠发送心跳包策保持的通道
     */
    private fun sendKeepAline() {
        // Each tick, every 20000 ms, checks atomicBoolean, so ticks after a close or failure only
        // log instead of sending.
        delayTimer.interval(20000) {
            try {
                if (atomicBoolean.get()) {
                    webSocket?.send(WebRequestInfo().getKeepAlineBody())
                } else {
                    SLogUtils.d("云端>>连接云端连接异常,终止发送心跳包")
                }
            } catch (e: Exception) {
                SLogUtils.i("云端>>数据发送异常(" + Log.getStackTraceString(e) + ")")
            }
        }
    }

    /**
     * 用于代理用户鉴权
     */
    private val proxyAuthenticator = Authenticator { _, response ->
        if (response.code == 407) {
            // A 407 from the proxy means it wants credentials, so the request is rebuilt with a
            // Basic Proxy-Authorization header made from the stored user name and password.
            SLogUtils.i("云端>>------webSocket>>需要鉴权才能连接")
            val credential = Credentials.basic(
                getProxyUserName(),
                getProxyPassWord())
            response.request.newBuilder()
                .header("Proxy-Authorization", credential)
                .build()
        } else {
            SLogUtils.i("云端>>------webSocket>>不需要鉴权，已连接")
            // For any other code the request is rebuilt unchanged, without credentials.
            response.request.newBuilder().build()
        }
    }

    /**
     * 手动关闭云端连接
     */
    @Synchronized
    fun closeWebSocket() {
        try {
            SLogUtils.d("云端>>连接云端断开 ..... 停止发送心跳包")
            // Acts only while a connection is marked active; cancel tears the socket down at once,
            // then both the socket and client references are cleared.
            if (atomicBoolean.get()) {
                webSocket?.cancel()
                webSocket?.close(1000, "WebSocket Close")
                webSocket = null
                client = null
            }
        } catch (e: Exception) {
            SLogUtils.i("云端>>webSocket>>异常:" + Log.getStackTraceString(e))
        }
    }

    // WebSocket连接成功
    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        SLogUtils.i("云端>>连接云端成功 ..... 开始发送心跳包")
        // The heartbeat starts only once the handshake has succeeded.
        sendKeepAline()
    }

    // 接收到服务器消息
    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        try {
            logD("云端>>收到云端消息 ..... $text")

            // Every message is parsed as WebRequestInfo; a parse error is caught below and only
            // logged.
            GsonUtils.fromJson(text, WebRequestInfo::class.java)?.let {
                // Each handled type except "2001" re-parses data as WebResponseInfo and forwards
                // it with a reply code: "2000" to "1000", then "2002" to "1002" and so on up to
                // "2005" to "1005". The forward result is serialized and sent back on the socket
                // that delivered the message.
                when (it.msgType) {
                    "2000" -> {
                        // data is turned back into JSON and parsed again to get a typed
                        // WebResponseInfo from whatever Gson built for that field.
                        GsonUtils.fromJson(GsonUtils.toJson(it.data), WebResponseInfo::class.java)
                            ?.let { info ->
                                HttpForwardUtils.getInstance()
                                    .forwardHttp(
                                        it.uid.getOrEmpty(),
                                        "1000",
                                        info
                                    ) { result ->
                                        webSocket.send(GsonUtils.toJson(result))
                                    }
                            }
                    }
                    "2001" -> {
                        // Heartbeat replies are only logged and get no answer.
                        logD("云端>>收到心跳消息")
                    }
                    "2002" -> {
                        logI("云端>>收到设备解绑设备消息")
                        GsonUtils.fromJson(GsonUtils.toJson(it.data), WebResponseInfo::class.java)
                            ?.let { info ->
                                HttpForwardUtils.getInstance()
                                    .forwardHttp(
                                        it.uid.getOrEmpty(),
                                        "1002",
                                        info
                                    ) { result ->
                                        webSocket.send(GsonUtils.toJson(result))
                                    }
                            }
                    }
                    "2003" -> {
                        GsonUtils.fromJson(GsonUtils.toJson(it.data), WebResponseInfo::class.java)
                            ?.let { info ->
                                HttpForwardUtils.getInstance()
                                    .forwardHttp(
                                        it.uid.getOrEmpty(),
                                        "1003",
                                        info
                                    ) { result ->
                                        webSocket.send(GsonUtils.toJson(result))
                                    }
                            }
                        SLogUtils.i("云端>>收到设备主副秤解绑消息")
                    }
                    "2004" -> {
                        GsonUtils.fromJson(GsonUtils.toJson(it.data), WebResponseInfo::class.java)
                            ?.let { info ->
                                HttpForwardUtils.getInstance()
                                    .forwardHttp(
                                        it.uid.getOrEmpty(),
                                        "1004",
                                        info
                                    ) { result ->
                                        webSocket.send(GsonUtils.toJson(result))
                                    }
                            }
                        SLogUtils.i("云端>>收到同步消息")
                    }
                    "2005" -> {
                        GsonUtils.fromJson(GsonUtils.toJson(it.data), WebResponseInfo::class.java)
                            ?.let { info ->
                                HttpForwardUtils.getInstance()
                                    .forwardHttp(
                                        it.uid.getOrEmpty(),
                                        "1005",
                                        info
                                    ) { result ->
                                        webSocket.send(GsonUtils.toJson(result))
                                    }
                            }
                        SLogUtils.i("云端>>收到上传运行日志的消息")
                    }
                    else -> {
                        SLogUtils.d("云端>>收到其他消息暂时不处理")
                    }
                }
            }
        } catch (e: Exception) {
            SLogUtils.i("云端>>webSocket>>异常:" + Log.getStackTraceString(e))
        }
    }

    // WebSocket即将关闭
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
    }

    // WebSocket已经关闭
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        SLogUtils.i("云端>>onClosed>>reason = $reason , code = $code")
        // Clearing the flag lets the scheduled createClient pass its guard; a reconnect is
        // scheduled for every close, whatever code or reason arrives.
        atomicBoolean.set(false)
        //发送延时重连消息
        reConnTimer.schedule(object : TimerTask() {
            override fun run() {
                createClient()
            }
        }, 20000)
    }

    // WebSocket连接失败，即将重连
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        SLogUtils.e("云端>>onFailure>>" + Log.getStackTraceString(t))
        // Cleared first so that a retry or a later createClient call is not blocked.
        atomicBoolean.set(false)
        // A 400 response is treated as a rejected signature, so no reconnect is scheduled and the
        // socket stays down until createClient is called again.
        if (response != null) {
            if (response.code == 400) {
                SLogUtils.e("云端>>鉴权失败,可能已经掉激活了")
                return
            }
        }
        //发送延时重连消息
        reConnTimer.schedule(object : TimerTask() {
            // Any other failure gets the same 20000 ms delayed retry as a normal close.
            override fun run() {
                createClient()
            }
        }, 20000)
    }
}
