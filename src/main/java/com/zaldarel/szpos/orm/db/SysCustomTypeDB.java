/*
 * Maps one row of sys_custom_type: an Integer id with a type, code, name and remark, all plain
 * strings. Setters return void, so fields are set one statement at a time.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;

@Table(name = "sys_custom_type")
public class SysCustomTypeDB {
    /**
     * This key is not generated in this class, so it stays null until setCustomId is called.
     */
    @Id
    private Integer customId;
    private String customType;
    private String customCode;
    private String customName;
    private String remark;

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public void setCustomId(Integer customId) {
        this.customId = customId;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getCustomId() {
        return customId;
    }

    public String getCustomType() {
        return customType;
    }

    public String getCustomCode() {
        return customCode;
    }

    public String getCustomName() {
        return customName;
    }

    public String getRemark() {
        return remark;
    }
}
