/*
 * SKU change kind for UpdateSkuRequest: code 0 updates, code 1 deletes.
 */
package cn.calmebex.yoyolib.libs.enums;

public enum SkuStatusType {
    UPDATE(0),
    DELETE(1);

    private final int code;

    SkuStatusType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
