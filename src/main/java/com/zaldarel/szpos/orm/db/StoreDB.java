/*
 * Maps one row of sys_store_info, keyed by orgCode, with the store's name, alias, business type,
 * contacts, area, post code and address as plain strings. Two further fields marked @Transient
 * hold related data: a list of StoreMapDB rows and a map of StoreMapVO values keyed by string.
 * Nothing in this class fills them, so both stay null until their setters are called. Setters here
 * return void and so cannot be chained as in PrintTemplateDB.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.annotation.db.Transient;
import com.zaldarel.szpos.data.vo.StoreMapVO;

import java.util.List;
import java.util.Map;

@Table(name = "sys_store_info")
public class StoreDB {
    /**
     * orgCode is the key, and StoreMapDB rows carry a field of the same name.
     */
    @Id
    private String orgCode;
    private String orgName;
    private String orgAlias;
    private String bizType;
    private String linkMan;
    private String linkTel;
    private String orgTel;
    private String bizArea;
    private String postCode;
    private String addr;

    /**Transient*/
    @Transient
    private List<StoreMapDB> storeMapList;
    /**
     * The map is stored by reference, so getOrgMap returns the very object passed to setOrgMap and
     * changes made through either side are shared.
     */
    @Transient
    private Map<String, StoreMapVO> orgMap;

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setBizArea(String bizArea) {
        this.bizArea = bizArea;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public void setLinkTel(String linkTel) {
        this.linkTel = linkTel;
    }

    public void setOrgAlias(String orgAlias) {
        this.orgAlias = orgAlias;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgMap(Map<String, StoreMapVO> orgMap) {
        this.orgMap = orgMap;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgTel(String orgTel) {
        this.orgTel = orgTel;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setStoreMapList(List<StoreMapDB> storeMapList) {
        this.storeMapList = storeMapList;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgAlias() {
        return orgAlias;
    }

    public String getBizType() {
        return bizType;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getLinkTel() {
        return linkTel;
    }

    public String getOrgTel() {
        return orgTel;
    }

    public String getBizArea() {
        return bizArea;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getAddr() {
        return addr;
    }

    /**
     * Returns the stored list reference itself, or null if setStoreMapList was never called.
     */
    public List<StoreMapDB> getStoreMapList() {
        return storeMapList;
    }

    public Map<String, StoreMapVO> getOrgMap() {
        return orgMap;
    }
}
