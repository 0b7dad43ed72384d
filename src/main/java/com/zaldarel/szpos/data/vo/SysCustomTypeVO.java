/*
 * Holds a custom type code, name and remark. Lombok generates the getters. The hand-written
 * setters return this, so calls chain, as in new SysCustomTypeVO().setCustomCode(c).setRemark(r).
 */
package com.zaldarel.szpos.data.vo;

import lombok.Getter;

import java.io.Serializable;

public class SysCustomTypeVO implements Serializable {

    @Getter
    private String customCode;

    @Getter
    private String customName;

    @Getter
    private String remark;

    public SysCustomTypeVO setCustomCode(String customCode) {
        this.customCode = customCode;
        return this;
    }

    public SysCustomTypeVO setCustomName(String customName) {
        this.customName = customName;
        return this;
    }

    public SysCustomTypeVO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

}
