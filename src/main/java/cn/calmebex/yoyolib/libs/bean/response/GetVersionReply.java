/*
 * Version pair returned by YoyoChildUtils.getSDKVersion: the build's version name and
 * commSoVersion.
 */
package cn.calmebex.yoyolib.libs.bean.response;

public class GetVersionReply {
    private String sdkVersion;
    private String engineVersion;

    public GetVersionReply(String sdkVersion, String engineVersion) {
        this.sdkVersion = sdkVersion;
        this.engineVersion = engineVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getEngineVersion() {
        return engineVersion;
    }
}
