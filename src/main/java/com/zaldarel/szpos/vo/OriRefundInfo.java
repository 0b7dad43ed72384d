/*
 * Holds the original order's count, pay fee text and refunded fee text as data-binding
 * observables. The setters and reset write into the existing holders instead of replacing them, so
 * views bound to the holders see each change.
 */
package com.zaldarel.szpos.vo;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import lombok.Data;

@Data
public class OriRefundInfo {
    private ObservableInt size = new ObservableInt(0);
    private ObservableField<String> oriPayFeeStr = new ObservableField<String>("");
    private ObservableField<String> refundedFeeStr=new ObservableField<String>("");

    /**
     * Keeps the given holders themselves, so later writes also reach the caller that passed them
     * in.
     */
    public OriRefundInfo(ObservableInt size, ObservableField<String> oriPayFeeStr, ObservableField<String> refundedFeeStr) {
        this.size = size;
        this.oriPayFeeStr = oriPayFeeStr;
        this.refundedFeeStr = refundedFeeStr;
    }
    public OriRefundInfo(){

    }
    public ObservableInt getSize(){
        return this.size;
    }
    public ObservableField<String> getOriPayFeeStr(){
        return this.oriPayFeeStr;
    }
    public ObservableField<String> getRefundedFeeStr(){
        return this.refundedFeeStr;
    }
    /**
     * Returns all three holders to their initial values: 0 and two empty strings.
     */
    public void reset(){
        this.size.set(0);
        this.oriPayFeeStr.set("");
        this.refundedFeeStr.set("");
    }
    /**
     * 设置原单总数量
     */
    public void setSize(int size) {
        this.size.set(size);
    }

    /**
     * 设置金额字符串
     */
    public void setOriPayFeeStr(String fee) {
        this.oriPayFeeStr.set(fee);
    }



    /**
     * 设置已经退款的字符串
     * @param refundedFee
     */
    public void setRefundedFeeStr(String refundedFee) {
        this.refundedFeeStr.set(refundedFee);
    }



}
