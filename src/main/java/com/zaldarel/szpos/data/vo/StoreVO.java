/*
 * Gives a store's profile, plus its mappings keyed by string, as a serializable view built from a
 * StoreDB row. The public no-argument constructor and setters let it be filled field by field.
 * Otherwise, builder(db).build() copies the row through the private constructor.
 */
package com.zaldarel.szpos.data.vo;

import com.zaldarel.szpos.orm.db.StoreDB;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.io.Serializable;
import java.util.Map;

/**
 * 系统门店信息
 */
@NoArgsConstructor
public class StoreVO implements Serializable {

    @Setter
    @Getter
    private String orgCode;  // 机构编码

    @Setter
    @Getter
    private String orgName;  // 机构名称

    @Setter
    @Getter
    private String orgAlias;  // 门店简称

    @Setter
    @Getter
    private String bizType;  // 机构类别

    @Setter
    @Getter
    private String linkMan;  // 联系人

    @Setter
    @Getter
    private String linkTel;  // 联系电话

    @Setter
    @Getter
    private String orgTel;  // 机构电话

    @Setter
    @Getter
    private String bizArea;  // 经营面积

    @Setter
    @Getter
    private String postCode;  // 邮政编码

    @Setter
    @Getter
    private String addr;  // 地址

    @Setter
    @Getter
    private Map<String, StoreMapVO> orgMap;

    /**
     * Each field is read from db at the moment this runs. The orgMap map is assigned by reference
     * from the getter, not rebuilt. A null db throws NullPointerException here, not in builder.
     */
    private StoreVO(StoreDB db) {
        this.orgCode = db.getOrgCode();
        this.orgName = db.getOrgName();
        this.orgAlias = db.getOrgAlias();
        this.bizType = db.getBizType();
        this.linkMan = db.getLinkMan();
        this.linkTel = db.getLinkTel();
        this.orgTel = db.getOrgTel();
        this.bizArea = db.getBizArea();
        this.postCode = db.getPostCode();
        this.addr = db.getAddr();
        this.orgMap = db.getOrgMap();
    }

    public static Builder builder(StoreDB db) {
        return new Builder(db);
    }

    /**
     * Keeps only the StoreDB reference. Each build call makes a new StoreVO from the row's current
     * values, so changes made to the row after builder() show up in it.
     */
    public static class Builder {

        private final StoreDB store;

        public Builder(StoreDB store) {
            this.store = store;
        }

        public StoreVO build() {
            return new StoreVO(store);
        }

    }


}
