/*
 * Serializable result holder that bundles an order id with its customer record, order details,
 * payment list, an existence flag, a production organisation and a message. Setters return this so
 * a result can be assembled in one expression, and getters hand back the stored values.
 */
package com.zaldarel.szpos.data.vo;

import java.io.Serializable;
import java.util.List;

public class AptOrderVO implements Serializable {

    private Long orderId;
    private AptCustomerVO aptCustomerVO;
    private OrderVO orderVO;
    /**
     * Plain boolean, so it reads false until setExist(true) is called; its accessors are setExist
     * and isExist.
     */
    private boolean isExist;
    /**
     * Kept apart from the production organisation inside aptCustomerVO, so setting one does not
     * update the other.
     */
    private String productionOrgCode;
    private String productionOrgName;
    private String msg;
    private List<OrderPayVO> payList;

    public AptOrderVO setAptCustomerVO(AptCustomerVO aptCustomerVO) {
        this.aptCustomerVO = aptCustomerVO;
        return this;
    }

    public AptOrderVO setExist(boolean exist) {
        isExist = exist;
        return this;
    }

    public AptOrderVO setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public AptOrderVO setOrderId(Long orderId) {
        this.orderId = orderId;
        return this;
    }

    public AptOrderVO setOrderVO(OrderVO orderVO) {
        this.orderVO = orderVO;
        return this;
    }

    /**
     * Stores the caller's list itself rather than a copy, and getPayList returns that same list.
     */
    public AptOrderVO setPayList(List<OrderPayVO> orderPayVOS) {
        payList = orderPayVOS;
        return this;
    }

    public AptOrderVO setProductionOrgCode(String productionOrgCode) {
        this.productionOrgCode = productionOrgCode;
        return this;
    }

    public AptOrderVO setProductionOrgName(String productionOrgName) {
        this.productionOrgName = productionOrgName;
        return this;
    }

    public Long getOrderId() {
        return orderId;
    }

    public AptCustomerVO getAptCustomerVO() {
        return aptCustomerVO;
    }

    public OrderVO getOrderVO() {
        return orderVO;
    }

    public boolean isExist() {
        return isExist;
    }

    public String getProductionOrgCode() {
        return productionOrgCode;
    }

    public String getProductionOrgName() {
        return productionOrgName;
    }

    public String getMsg() {
        return msg;
    }

    public List<OrderPayVO> getPayList() { return payList; }

}
