/*
 * Describes the default definition of one configurable item for dev_conf_default, keyed by the
 * string itemId. It carries display data (itemName, desc, the optional group name and priority
 * order), the scope C or S, the item type and a value. It also holds confId, groupId and blockId,
 * the same placement fields that DevConfDB has. Most fields are public and can be read or written
 * directly. defaultValue, confId, groupId and blockId are private and reachable only through the
 * chained setters and getters.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.annotation.db.Transient;

@Table(name = "dev_conf_default")
public class DevConfDefaultDB {

    /**
     * Private and Transient, and kept separate from the public itemValue; both are strings, and no
     * method in this class derives one from the other.
     */
    @Transient
    private String defaultValue;
    /**
     * 配置项编号
     */
    public String desc;
    /**
     * 有意义的数据的code码
     */
    public String itemCode;
    /**
     * 可配置项目标识
     */
    @Id
    public String itemId;
    /**
     * 配置项名称
     */
    public String itemName;
    /**
     * 配置项类型 [STRING,NUMBER,SELECT,PWSD]
     */
    public String itemType;
    /**
     * 配置项value
     */
    public String itemValue;
    /**
     * 配置项分组名称
     */
    public String optional;
    /**
     * 配置项编号
     */
    public String parentId;
    /**
     * 配置项顺序优先级
     */
    public Integer priority;
    /**
     * 配置项id
     */
    private Integer confId;
    /**
     * 配置项分组id
     */
    private String groupId;
    /**
     * 配置项区块id
     */
    private String blockId;
    /**
     * 配置作用域，客户端还是服务端,C\S
     */
    public String scope;

    public DevConfDefaultDB setBlockId(String blockId) {
        this.blockId = blockId;
        return this;
    }

    public DevConfDefaultDB setConfId(Integer confId) {
        this.confId = confId;
        return this;
    }

    public DevConfDefaultDB setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public DevConfDefaultDB setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public DevConfDefaultDB setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public DevConfDefaultDB setItemCode(String itemCode) {
        this.itemCode = itemCode;
        return this;
    }

    public DevConfDefaultDB setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public DevConfDefaultDB setItemName(String itemName) {
        this.itemName = itemName;
        return this;
    }

    public DevConfDefaultDB setItemType(String itemType) {
        this.itemType = itemType;
        return this;
    }

    public DevConfDefaultDB setItemValue(String itemValue) {
        this.itemValue = itemValue;
        return this;
    }

    public DevConfDefaultDB setOptional(String optional) {
        this.optional = optional;
        return this;
    }

    public DevConfDefaultDB setParentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    /**
     * priority is the item's order within its group, an Integer that stays null when it is never
     * set.
     */
    public DevConfDefaultDB setPriority(Integer priority) {
        this.priority = priority;
        return this;
    }

    /**
     * scope takes "C" for client or "S" for server, per the field comment.
     */
    public DevConfDefaultDB setScope(String scope) {
        this.scope = scope;
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    public String getScope() {
        return scope;
    }

    public String getParentId() {
        return parentId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getOptional() {
        return optional;
    }

    public String getDesc() {
        return desc;
    }
    /**
     * These getters are the only way to read the private fields. By contrast, a public field such
     * as itemId can be set either with setItemId or by direct assignment, and getItemId sees both.
     */
    public Integer getConfId() {
        return confId;
    }

    public String getBlockId() {
        return blockId;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Returns the Transient default, which no other method here fills, so it stays null unless
     * setDefaultValue was called.
     */
    public String getDefaultValue() {
        return defaultValue;
    }

}
