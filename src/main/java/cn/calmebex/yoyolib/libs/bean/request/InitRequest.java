package cn.calmebex.yoyolib.libs.bean.request;

/**
 * The vendor code and key the host was given for the SDK.
 */
public class InitRequest {
    private String code;
    private String key;

    public InitRequest(String code, String key) {
        this.code = code;
        this.key = key;
    }

    public String getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }
}
