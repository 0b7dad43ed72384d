package com.vallaria.yoyonet.bean.info;

/**
 * An uploaded log file: name, time and storage path (key).
 */
public class LogsInfo {
    public String name;
    public long time;
    public String path;

    public LogsInfo(String name, long time, String path) {
        this.name = name;
        this.time = time;
        this.path = path;
    }
}
