/*
 * Outer wrapper passed to YoyoChildUtils.initActivate. Its single ActivateInfo may be null until
 * set.
 */
package cn.calmebex.yoyolib.libs.bean.request;

public class ActivateRequest {
    private ActivateInfo activateInfo;

    public ActivateInfo getActivateInfo() {
        return activateInfo;
    }

    public void setActivateInfo(ActivateInfo activateInfo) {
        this.activateInfo = activateInfo;
    }
}
