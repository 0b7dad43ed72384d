/*
 * Timeout values written as seconds times 1000. Downloads get 60 * 1000 for connect and read, four
 * times the regular 15 * 1000.
 */
package com.vallaria.yoyonet.config;

public class HttpConstant {

    public static final long CONNECTION_TIME = 15 * 1000;//连接的时间
    public static final long READOUT_TIME = 15 * 1000;//读取的时间
    public static final long DOWNLOAD_CONNECTION_TIME = 60 * 1000;//连接的时间
    public static final long DOWNLOAD_READOUT_TIME = 60 * 1000;//读取的时间
    public static final long WEB_SOCKET_CONNECTION_TIME = 30 * 1000;//连接的时间




}
