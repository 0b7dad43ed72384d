// Stand-in for com.qiniu.android.storage.Configuration (Qiniu Android SDK 8.x, replaced whole): upload
// settings. Timeouts are in seconds. The zone gives the upload host unless the system property
// "qiniu.upHost" names one (e.g. "http://127.0.0.1:8090" for a local stand-in file host).
package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ProxyConfiguration;

/**
 * Builder gathers the upload settings and build copies them into final fields. This stub's
 * UploadManager reads only zone, proxy, connectTimeout, responseTimeout and useHttps. So recorder,
 * keyGen, chunkSize, putThreshold, resumeUploadVersion and concurrentTaskCount have no effect
 * here, whereas in the SDK they steer resumable uploads.
 */
public final class Configuration {

    public static final int RESUME_UPLOAD_VERSION_V1 = 0;
    public static final int RESUME_UPLOAD_VERSION_V2 = 1;

    public final Zone zone;
    public final Recorder recorder;
    public final KeyGenerator keyGen;
    public final ProxyConfiguration proxy;
    public final int chunkSize;
    public final int putThreshold;
    public final int connectTimeout;
    public final int responseTimeout;
    public final int resumeUploadVersion;
    public final int concurrentTaskCount;
    public final boolean useHttps;

    private Configuration(Builder b) {
        zone = b.zone;
        recorder = b.recorder;
        keyGen = b.keyGen;
        proxy = b.proxy;
        chunkSize = b.chunkSize;
        putThreshold = b.putThreshold;
        connectTimeout = b.connectTimeout;
        responseTimeout = b.responseTimeout;
        resumeUploadVersion = b.resumeUploadVersion;
        concurrentTaskCount = b.concurrentTaskCount;
        useHttps = b.useHttps;
    }

    public static class Builder {
        private Zone zone;
        private Recorder recorder;
        private KeyGenerator keyGen;
        private ProxyConfiguration proxy;
        private int chunkSize = 2 * 1024 * 1024;
        private int putThreshold = 4 * 1024 * 1024;
        private int connectTimeout = 10;
        private int responseTimeout = 60;
        private int resumeUploadVersion = RESUME_UPLOAD_VERSION_V1;
        private int concurrentTaskCount = 3;
        private boolean useHttps = true;

        public Builder zone(Zone zone) {
            this.zone = zone;
            return this;
        }

        public Builder recorder(Recorder recorder) {
            this.recorder = recorder;
            return this;
        }

        public Builder recorder(Recorder recorder, KeyGenerator keyGen) {
            this.recorder = recorder;
            this.keyGen = keyGen;
            return this;
        }

        public Builder proxy(ProxyConfiguration proxy) {
            this.proxy = proxy;
            return this;
        }

        public Builder chunkSize(int size) {
            this.chunkSize = size;
            return this;
        }

        public Builder putThreshold(int size) {
            this.putThreshold = size;
            return this;
        }

        public Builder connectTimeout(int timeout) {
            this.connectTimeout = timeout;
            return this;
        }

        public Builder responseTimeout(int timeout) {
            this.responseTimeout = timeout;
            return this;
        }

        public Builder resumeUploadVersion(int version) {
            this.resumeUploadVersion = version;
            return this;
        }

        public Builder concurrentTaskCount(int count) {
            this.concurrentTaskCount = count;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
