/*
 * Receives the OutputParameter reply of a stored-value operation, which is marked for DES
 * decryption and which Simple XML reads into six String fields. The root is non-strict and every
 * element is optional, so unknown elements are ignored and a missing one leaves its field null.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.res;

import com.zaldarel.szpos.posbiz.annotation.DecryType;
import com.zaldarel.szpos.posbiz.annotation.Decryption;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "OutputParameter",strict = false)
@Decryption(decry= DecryType.DES)
public class NewStoreValueRes {
    /**
     * Balances and dates stay as raw text, so a caller that needs a number or a date must parse it
     * and handle null; for example, a reply without BalanceTotal makes getBalanceTotal() return
     * null.
     */
    @Element(name = "BalanceTotal",required = false)
    private String balanceTotal;
    @Element(name = "DepositBN",required = false)
    private String depositBN;
    @Element(name = "DrawingBN",required = false)
    private String drawingBN;
    @Element(name = "JzDate",required = false)
    private String jzDate;
    @Element(name = "RechargeBN",required = false)
    private String rechargeBN;
    @Element(name = "Tag",required = false)
    private String tag;


    public void setBalanceTotal(String balanceTotal) {
        this.balanceTotal = balanceTotal;
    }

    public void setDepositBN(String depositBN) {
        this.depositBN = depositBN;
    }

    public void setDrawingBN(String drawingBN) {
        this.drawingBN = drawingBN;
    }

    public void setJzDate(String jzDate) {
        this.jzDate = jzDate;
    }

    public void setRechargeBN(String rechargeBN) {
        this.rechargeBN = rechargeBN;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDepositBN() {
        return depositBN;
    }

    public String getDrawingBN() {
        return drawingBN;
    }

    public String getRechargeBN() {
        return rechargeBN;
    }

    public String getBalanceTotal() {
        return balanceTotal;
    }

    public String getJzDate() {
        return jzDate;
    }

    public String getTag() {
        return tag;
    }
}
