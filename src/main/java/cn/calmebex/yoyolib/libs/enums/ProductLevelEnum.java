/*
 * Product levels with int codes 0 to 5, which match their declaration order. Reordering the
 * constants would break that match.
 */
package cn.calmebex.yoyolib.libs.enums;

public enum ProductLevelEnum {
    StandardEdition(0),
    StandardUniversal(1),
    UltimateEdition(2),
    SnackEdition(3),
    CommunityEdition(4),
    MasterUltimate(5);

    private final int code;

    ProductLevelEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
