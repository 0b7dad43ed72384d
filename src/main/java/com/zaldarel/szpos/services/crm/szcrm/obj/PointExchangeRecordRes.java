/*
 * Holds one page of order records as a reply object: four Long paging values beside a list of
 * nested Order entries, each a flat set of optional fields. Unlike the request classes, its
 * setters return void, so they cannot be chained. Nothing is computed or cross-checked, so total,
 * current, pages and size stay exactly as set and may disagree with the length of orderList.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.util.Date;
import java.util.List;

/**
 * 积分换购交易查询Res
 */
public class PointExchangeRecordRes extends BaseRes {
    /**
     * All four paging values are boxed Long, so any of them can be null. Unboxing a null one into
     * a long throws NullPointerException.
     */
    private Long total;
    private Long current;
    private Long pages;
    private Long size;
    /**
     * Null until setOrderList runs, so callers iterating it must handle that case as well as an
     * empty list.
     */
    private List<Order> orderList;

    public void setCurrent(Long current) {
        this.current = current;
    }

    public void setOrderList(List<Order> orderList) {
        this.orderList = orderList;
    }

    public void setPages(Long pages) {
        this.pages = pages;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public Long getTotal() {
        return total;
    }

    public Long getCurrent() {
        return current;
    }

    public Long getPages() {
        return pages;
    }

    public Long getSize() {
        return size;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this response.
     */
    public List<Order> getOrderList() {
        return orderList;
    }

    /**
     * Static nested, so an Order can be created without an enclosing PointExchangeRecordRes. It
     * overrides neither equals nor hashCode, so two Orders with identical fields are still unequal
     * and act as distinct keys in a set or map.
     */
    public static class Order {
        /**
         * orderId is a numeric Integer, while orderNo is a separate String. orderNo is the field
         * whose name and type match the filter in PointExchangeRecordReq and the only field of
         * PointExchangeRefundReq.
         */
        private Integer orderId;
        private String goodsName;
        private String skuCode;
        private String skuName;
        private String goodsType;
        /**
         * goodsCount, singlePoint, singlePrice, point and payFee are stored independently. No
         * field is derived from the others here, so a total is not recomputed when a count or unit
         * value changes.
         */
        private Integer goodsCount;
        private String payType;
        /**
         * Point amounts in this class are Integer, whereas PointTransRes and PointRefundRes hold
         * points as Double.
         */
        private Integer singlePoint;
        private Double singlePrice;
        private Integer point;
        private Double payFee;
        private String vipCode;
        private String vipName;
        private String vipMobile;
        /**
         * status and refundStatus are two separate free-form strings, and neither constrains the
         * other in this class.
         */
        private String status;
        private String refundStatus;
        private Date orderTime;
        private Date refundTime;
        private String orderNo;

        /**
         * The delivery block splits into pick-up fields (pickStatus, pickTime) and receiver and
         * shipments fields. All of them stay null unless set, whichever delivery type applies.
         */
        private String deliveryType; //配送方式
        private String pickStatus;//自提状态
        private Date pickTime;//自提时间
        private String receiverName;//收件人姓名
        private String mobile;//手机号
        private String address;//收货地址

        private String shipmentsStatus;//办结状态
        private Date shipmentsTime;//办结时间
        private String shipmentsCompany;//物流公司
        private String shipmentsNo;//物流单号

        /**
         * Setters in Order are void and store the argument as given, null included.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public void setGoodsCount(Integer goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOrderId(Integer orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderTime(Date orderTime) {
            this.orderTime = orderTime;
        }

        public void setPayFee(Double payFee) {
            this.payFee = payFee;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPickStatus(String pickStatus) {
            this.pickStatus = pickStatus;
        }

        public void setPickTime(Date pickTime) {
            this.pickTime = pickTime;
        }

        public void setPoint(Integer point) {
            this.point = point;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setRefundTime(Date refundTime) {
            this.refundTime = refundTime;
        }

        public void setShipmentsCompany(String shipmentsCompany) {
            this.shipmentsCompany = shipmentsCompany;
        }

        public void setShipmentsNo(String shipmentsNo) {
            this.shipmentsNo = shipmentsNo;
        }

        public void setShipmentsStatus(String shipmentsStatus) {
            this.shipmentsStatus = shipmentsStatus;
        }

        public void setShipmentsTime(Date shipmentsTime) {
            this.shipmentsTime = shipmentsTime;
        }

        public void setSinglePoint(Integer singlePoint) {
            this.singlePoint = singlePoint;
        }

        public void setSinglePrice(Double singlePrice) {
            this.singlePrice = singlePrice;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setVipCode(String vipCode) {
            this.vipCode = vipCode;
        }

        public void setVipMobile(String vipMobile) {
            this.vipMobile = vipMobile;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }

        /**
         * Getters return the stored references. A Date returned here is the same mutable object,
         * so changing it changes this Order.
         */
        public Integer getOrderId() {
            return orderId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public Integer getGoodsCount() {
            return goodsCount;
        }

        public String getPayType() {
            return payType;
        }

        public Integer getSinglePoint() {
            return singlePoint;
        }

        public Double getSinglePrice() {
            return singlePrice;
        }

        public Integer getPoint() {
            return point;
        }

        public Double getPayFee() {
            return payFee;
        }

        public String getVipCode() {
            return vipCode;
        }

        public String getVipName() {
            return vipName;
        }

        public String getVipMobile() {
            return vipMobile;
        }

        public String getStatus() {
            return status;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public Date getOrderTime() {
            return orderTime;
        }

        public Date getRefundTime() {
            return refundTime;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public String getPickStatus() {
            return pickStatus;
        }

        public Date getPickTime() {
            return pickTime;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getShipmentsStatus() {
            return shipmentsStatus;
        }

        public Date getShipmentsTime() {
            return shipmentsTime;
        }

        public String getShipmentsCompany() {
            return shipmentsCompany;
        }

        public String getShipmentsNo() {
            return shipmentsNo;
        }
    }
}
