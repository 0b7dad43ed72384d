/*
 * Plain value holder with five fields and matching void setters and getters. It has no @API
 * annotation and extends neither BaseReq nor BaseRes, so it is not tied to a call name the way the
 * request classes are.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

public class DeductionSchemeVO {
    private String schemeCode;
    private String schemeName;
    /**
     * Integer and Double are boxed, so each numeric field is null until set, and callers must
     * check for null before unboxing.
     */
    private Integer pointValue;
    private Double deductionValue;
    private Integer minPoint;

    public void setDeductionValue(Double deductionValue) {
        this.deductionValue = deductionValue;
    }

    public void setMinPoint(Integer minPoint) {
        this.minPoint = minPoint;
    }

    public void setPointValue(Integer pointValue) {
        this.pointValue = pointValue;
    }

    public void setSchemeCode(String schemeCode) {
        this.schemeCode = schemeCode;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public String getSchemeCode() {
        return schemeCode;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public Integer getPointValue() {
        return pointValue;
    }

    public Double getDeductionValue() {
        return deductionValue;
    }

    public Integer getMinPoint() {
        return minPoint;
    }
}
