package com.vallaria.yoyonet.download;

import com.vallaria.yoyonet.YoyoNetUtils;

/**
 * One file download: its url, where it goes, how much is done and its state.
 */
public class DownloadInfo {
    private final String url;
    private String fileName;
    private long total;
    private long progress;
    private String downloadStatus;

    public DownloadInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /** The name the file has while it is being downloaded. */
    public String getTempName() {
        return fileName + ".tmp";
    }

    /** The folder downloads go to. */
    public String getFileDir() {
        return YoyoNetUtils.netCallback.getPathShortCuts();
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
