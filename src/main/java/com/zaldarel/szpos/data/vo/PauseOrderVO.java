/*
 * Serializable holder for a paused order: its cart lines, time, actual fee, member, cashier and
 * identifying numbers. Fields are written and read through plain accessors that do no checks and
 * compute nothing.
 */
package com.zaldarel.szpos.data.vo;

import com.zaldarel.szpos.data.crmvo.VipVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PauseOrderVO implements Serializable {

    /**
     * The setter and getter pass this list by reference, so changes made through either one are
     * seen by the holder.
     */
    private List<CartProductVO> list;
    private Date date;
    private BigDecimal actualFee;

    private VipVO vip;

    private Long pauseId;

    /**
     * Returns the stored value as is; it stays null until setMaxLineNo is called.
     */
    public Integer getMaxLineNo() {
        return maxLineNo;
    }

    private Integer maxLineNo;

    public Integer getQuantity() {
        return quantity;
    }

    private Integer quantity;

    public CasherVO getCasherVO() {
        return casherVO;
    }

    private CasherVO casherVO;

    public void setActualFee(BigDecimal actualFee) {
        this.actualFee = actualFee;
    }

    public void setCasherVO(CasherVO casherVO) {
        this.casherVO = casherVO;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setList(List<CartProductVO> list) {
        this.list = list;
    }

    public void setMaxLineNo(Integer maxLineNo) {
        this.maxLineNo = maxLineNo;
    }

    public void setPauseId(Long pauseId) {
        this.pauseId = pauseId;
    }

    public void setPauseOrderType(String pauseOrderType) {
        this.pauseOrderType = pauseOrderType;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
    }

    public void setVip(VipVO vip) {
        this.vip = vip;
    }

    public VipVO getVip() {
        return vip;
    }

    //获取list
    public List<CartProductVO> getList() {

        return list;
    }

    public Date getDate() {
        return date;
    }

    public BigDecimal getActualFee() {
        return actualFee;
    }

    public Long getPauseId() {
        return pauseId;
    }

    private String sourceOrderNo;

    public String getSourceOrderNo() {
        return sourceOrderNo;
    }

    public String getPauseOrderType() {
        return pauseOrderType;
    }

    private String pauseOrderType;

    /**
     * Leaves every field null, including vip.
     */
    public PauseOrderVO() {
    }

    /**
     * Starts a paused order with only the member set; every other field stays null until its
     * setter runs.
     */
    public PauseOrderVO(VipVO vip) {
        this.vip = vip;
    }

    private String serialNo;

    public String getSerialNo() {
        return serialNo;
    }
}
