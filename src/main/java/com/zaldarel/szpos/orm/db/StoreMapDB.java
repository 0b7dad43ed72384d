/*
 * Maps one row of sys_store_map, linking an orgCode to a businessOrgCode with a type string.
 * Unlike the other records here it has no field marked @Id, and its setters return void.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Table;

@Table(name = "sys_store_map")
public class StoreMapDB {
    private String orgCode;
    private String businessOrgCode;
    private String type;

    public void setBusinessOrgCode(String businessOrgCode) {
        this.businessOrgCode = businessOrgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getType() {
        return type;
    }

    public String getBusinessOrgCode() {
        return businessOrgCode;
    }
}
