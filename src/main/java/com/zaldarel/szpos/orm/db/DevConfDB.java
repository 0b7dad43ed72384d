/*
 * Holds one configured value for dev_conf, keyed by the numeric confId and placed by groupId and
 * blockId. itemId names the configurable item and itemValue holds its value as a string. itemType
 * (STRING, NUMBER, SELECT or PWSD) is Transient and says how itemValue is meant to be read.
 * Setters return this, so a row can be built in one chain.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.annotation.db.Transient;

/**
 * Both confId and itemId are labelled 配置项id in the field comments; the Integer confId is the row
 * key marked Id, while itemId is a separate string.
 */
@Table(name = "dev_conf")
public class DevConfDB {

    //有意义的数据的code码
    private String itemCode;

    //配置项id
    @Id
    private Integer confId;

    //配置项分组id
    private String groupId;

    //配置项区块id
    private String blockId;

    //配置项id
    private String itemId;

    //配置的值
    private String itemValue;

    //配置项类型 [STRING,NUMBER,SELECT,PWSD]
    @Transient
    private String itemType;

    public DevConfDB setBlockId(String blockId) {
        this.blockId = blockId;
        return this;
    }

    public DevConfDB setConfId(Integer confId) {
        this.confId = confId;
        return this;
    }

    public DevConfDB setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public DevConfDB setItemCode(String itemCode) {
        this.itemCode = itemCode;
        return this;
    }

    public DevConfDB setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public DevConfDB setItemType(String itemType) {
        this.itemType = itemType;
        return this;
    }

    /**
     * itemValue is a String whatever itemType says, so a NUMBER item still holds its digits as
     * text and the reader has to convert them.
     */
    public DevConfDB setItemValue(String itemValue) {
        this.itemValue = itemValue;
        return this;
    }

    public Integer getConfId() {
        return confId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getBlockId() {
        return blockId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getItemType() {
        return itemType;
    }
}
