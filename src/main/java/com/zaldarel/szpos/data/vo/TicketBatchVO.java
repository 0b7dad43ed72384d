/*
 * Carries one batch of ticket-selection state: the amount to spread over line items, a flow
 * number, the tickets that may be chosen and the ones chosen, and the registered SKU lines.
 * Setters return this so they can be chained. Getters hand back the stored references.
 */
package com.zaldarel.szpos.data.vo;

import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.SkuVo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * TicketVO here is the crm service class imported above, not the TicketVO declared in this
 * package.
 */
public class TicketBatchVO implements Serializable{
    //限额中会被分配到明细的金额
    private BigDecimal discFee;
    //流水号
    private String flowId;
    //可用的零食券及金额
    private List<TicketVO> selectableTicketList;
    //选中的零食券及金额
    private List<TicketVO> selectedTicketList;

    //已登记商品明细
    private transient List<SkuVo> verifiedSkuList;

    public TicketBatchVO setDiscFee(BigDecimal discFee) {
        this.discFee = discFee;
        return this;
    }

    public TicketBatchVO setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    /**
     * The list is stored as passed, not copied, so later changes made by the caller show up here.
     */
    public TicketBatchVO setSelectableTicketList(List<TicketVO> selectableTicketList) {
        this.selectableTicketList = selectableTicketList;
        return this;
    }

    public TicketBatchVO setSelectedTicketList(List<TicketVO> selectedTicketList) {
        this.selectedTicketList = selectedTicketList;
        return this;
    }

    public TicketBatchVO setVerifiedSkuList(List<SkuVo> verifiedSkuList) {
        this.verifiedSkuList = verifiedSkuList;
        return this;
    }

    public String getFlowId() {
        return flowId;
    }

    public BigDecimal getDiscFee() {
        return discFee;
    }

    public List<TicketVO> getSelectableTicketList() {
        return selectableTicketList;
    }

    public List<TicketVO> getSelectedTicketList() {
        return selectedTicketList;
    }

    /**
     * verifiedSkuList is transient, so Java serialization drops it and a deserialized batch
     * returns null here until it is set again.
     */
    public List<SkuVo> getVerifiedSkuList() {
        return verifiedSkuList;
    }
}
