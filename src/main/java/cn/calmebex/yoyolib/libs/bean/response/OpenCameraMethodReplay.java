/*
 * One way the camera can be opened: its numeric code and display name. getOpenCameraMethod returns
 * a list of these.
 */
package cn.calmebex.yoyolib.libs.bean.response;

public class OpenCameraMethodReplay {
    private int openMethod;
    private String openMethodName;

    public OpenCameraMethodReplay(int openMethod, String openMethodName) {
        this.openMethod = openMethod;
        this.openMethodName = openMethodName;
    }

    public int getOpenMethod() {
        return openMethod;
    }

    public String getOpenMethodName() {
        return openMethodName;
    }
}
