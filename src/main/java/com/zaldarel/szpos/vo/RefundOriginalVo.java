/*
 * Tracks the refund state of one payment record as a single-letter status code, plus a message and
 * a skip flag. The query methods test that code, canRefundable and needContinue combine those
 * tests, and statusStr turns it into a display label.
 */
package com.zaldarel.szpos.vo;

import com.zaldarel.szpos.data.vo.OrderPayVO;

/**
 * 退款结果
 */
public class RefundOriginalVo {
    /**
     * A-待退款  M-手工退 P-退款中 S-退款成功 E-退款失败
     */
    private String status;
    private OrderPayVO payVo;
    private String msg;
    private boolean skip; //为true时跳过退款，不视为可退

    public RefundOriginalVo(OrderPayVO vo, String status, String msg, boolean skip) {
        this.payVo = vo;
        this.status = status;
        this.msg = msg;
        this.skip = skip;
    }

    public RefundOriginalVo() {
        super();
        status = "A";
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPayVo(OrderPayVO payVo) {
        this.payVo = payVo;
    }

    public void setSkip(boolean skip) {
        this.skip = skip;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public OrderPayVO getPayVo() {
        return payVo;
    }

    /**
     * Starts as waiting, but a payment whose isCallAPI() is false is marked manual instead; a null
     * payVO throws NullPointerException here.
     */
    public RefundOriginalVo(OrderPayVO payVO) {
        status = "A";
        this.payVo = payVO;
        if(!payVO.isCallAPI()){
          status = "M";
        }
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSkip() {
        return skip;
    }

    public boolean waiting() {
        return "A".equals(status);
    }

    public boolean manual() {
        return "M".equals(status);
    }

    public boolean process() {
        return "P".equals(status);
    }

    public boolean suc() {
        return "S".equals(status);
    }

    public boolean err() {
        return "E".equals(status);
    }

    /**
     * True for waiting, failed or unrecognized codes unless skipped; for example, status E with
     * skip false gives true, while M, P or S give false.
     */
    public boolean canRefundable() {
        return !skip && !manual() && !process() && !suc();
    }

    /**
     * Unlike canRefundable this ignores skip, and a waiting or succeeded record gives false.
     */
    public boolean needContinue() {
        return manual() || process() || err();
    }

    /**
     * A null or unrecognized code yields the unknown label instead of reaching the switch or
     * throwing.
     */
    public String statusStr(){
        if(status == null){
            return "未知";
        }
        switch (status){
            case "A":return "待退款";
            case "M":return "手工退";
            case "P":return "退款中";
            case "S":return "退款成功";
            case "E":return "退款失败";
            default: return "未知";
        }
    }
    public void setWaiting(){
        status = "A";
    }
    public void setProcess(){
        status = "P";
    }
    public void setSuc(){
        status = "S";
    }
    public void setErr(){
        status = "E";
    }
}
