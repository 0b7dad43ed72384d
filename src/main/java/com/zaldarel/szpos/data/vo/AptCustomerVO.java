/*
 * Serializable value object holding a customer's name, mobile, take type, take and production
 * organisations, take time, address and remark. Each setter stores its argument and returns the
 * same instance, so a record is filled in one chained call such as new
 * AptCustomerVO().setCustomerName(n).setTakeTime(t). The getters return the stored fields
 * unchanged.
 */
package com.zaldarel.szpos.data.vo;

import java.io.Serializable;
import java.util.Date;

public class AptCustomerVO implements Serializable {

    private String customerName;

    private String customerMobile;

    private String takeType;

    /**
     * Organisation codes and names are separate fields that are set independently, and nothing
     * here keeps a code matched to its name, so callers must set both.
     */
    private String takeOrgCode;

    private String takeOrgName;

    private String productionOrgCode;

    private String productionOrgName;

    /**
     * The Date passed to setTakeTime is stored as is and returned by getTakeTime, so changing that
     * Date later also changes this record.
     */
    private Date takeTime;

    private String address;

    private String remark;

    public AptCustomerVO setAddress(String address) {
        this.address = address;
        return this;
    }

    public AptCustomerVO setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
        return this;
    }

    public AptCustomerVO setCustomerName(String customerName) {
        this.customerName = customerName;
        return this;
    }

    public AptCustomerVO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public AptCustomerVO setTakeOrgCode(String takeOrgCode) {
        this.takeOrgCode = takeOrgCode;
        return this;
    }

    public AptCustomerVO setTakeOrgName(String takeOrgName) {
        this.takeOrgName = takeOrgName;
        return this;
    }

    public AptCustomerVO setProductionOrgCode(String productionOrgCode) {
        this.productionOrgCode = productionOrgCode;
        return this;
    }

    public AptCustomerVO setProductionOrgName(String productionOrgName) {
        this.productionOrgName = productionOrgName;
        return this;
    }

    public AptCustomerVO setTakeTime(Date takeTime) {
        this.takeTime = takeTime;
        return this;
    }

    public AptCustomerVO setTakeType(String takeType) {
        this.takeType = takeType;
        return this;
    }

    /**
     * A field that was never set stays null, because there is no constructor and no default value.
     */
    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getTakeType() {
        return takeType;
    }

    public String getTakeOrgCode() {
        return takeOrgCode;
    }

    public String getTakeOrgName() {
        return takeOrgName;
    }

    public String getProductionOrgCode() {
        return productionOrgCode;
    }

    public String getProductionOrgName() {
        return productionOrgName;
    }

    public Date getTakeTime() {
        return takeTime;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }
}
