/*
 * Describes one account amount entry for XML output; the constructor sets the two totals, and
 * account type, number and IsZs default to 0 unless a setter changes them.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req;

import org.simpleframework.xml.Element;

public class AccRecord {
    @Element(name = "AccType")
    private String accType = "0";
    @Element(name = "AccNo")
    private String accNo = "0";
    /**
     * Every element here is required, so sTotal and zsTotal must be non-null when serialized,
     * because Simple rejects a null required element.
     */
    @Element(name = "STotal")
    private String sTotal;
    @Element(name = "IsZs")
    private String isZs = "0";
    @Element(name = "ZsTotal")
    private String zsTotal;

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public void setIsZs(String isZs) {
        this.isZs = isZs;
    }

    public void setSTotal(String sTotal) {
        this.sTotal = sTotal;
    }

    public void setZsTotal(String zsTotal) {
        this.zsTotal = zsTotal;
    }

    public AccRecord(String sTotal, String zsTotal) {
        this.sTotal = sTotal;
        this.zsTotal = zsTotal;
    }

    public String getAccType() {
        return accType;
    }

    public String getAccNo() {
        return accNo;
    }

    public String getSTotal() {
        return sTotal;
    }

    public String getIsZs() {
        return isZs;
    }

    public String getZsTotal() {
        return zsTotal;
    }
}
