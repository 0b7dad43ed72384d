/*
 * Camera mode with an int code. setCameraMode sends 0 for Normal and 1 for Preview.
 */
package cn.calmebex.yoyolib.libs.enums;

public enum CameraModeEnum {
    Normal(0),
    Preview(1);

    private final int code;

    CameraModeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
