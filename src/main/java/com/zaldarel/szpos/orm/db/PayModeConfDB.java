/*
 * Holds one configuration item for a payment mode as a row of sys_pay_mode_conf: payCode names the
 * mode, and itemCode, itemName and itemValue give one setting. The unique index over pay_code and
 * item_code keys each setting by mode and item. Setters chain by returning this.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Table;

@Table(name = "sys_pay_mode_conf", indexs = @Table.Index(name = "index_pay_conf_code", unique = true, value = "pay_code , item_code "))
public class PayModeConfDB {

    private String payCode; //支付代码
    private String itemCode; //配置代码
    private String itemName; //配置名称
    private String itemValue; //配置参数
    private String desc; //备注

    public PayModeConfDB setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public PayModeConfDB setItemCode(String itemCode) {
        this.itemCode = itemCode;
        return this;
    }

    public PayModeConfDB setItemName(String itemName) {
        this.itemName = itemName;
        return this;
    }

    public PayModeConfDB setItemValue(String itemValue) {
        this.itemValue = itemValue;
        return this;
    }

    public PayModeConfDB setPayCode(String payCode) {
        this.payCode = payCode;
        return this;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getDesc() {
        return desc;
    }
}
