/*
 * The outcome of a payment attempt: a status string plus message, amounts, the pay lines produced
 * and the order. isSuccess, isFailed and isWaiting compare the status with exactly "S", "F" and
 * "W". Instances can only be made through Builder because the constructor is private, and receipts
 * is the only field with a setter after build.
 */
package com.zaldarel.szpos.services.paysvc.obj;

import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class PayResult implements Serializable {
    private String code;
    private OrderVO order;
    private String payReq;
    /**
     * This is filled in after build through setReceipts; the builder has no matching setter.
     */
    private String receipts;// 存放需要打印的小票
    private String userId;

    /**
     * Any value other than "S", "F" or "W" makes all three status checks false.
     */
    private String status;
    private String msg;

    private BigDecimal totalFee;
    private BigDecimal discFee;
    private BigDecimal chgFee;
    private List<OrderPayVO> payList;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public BigDecimal getDiscFee() {
        return discFee;
    }

    public BigDecimal getChgFee() {
        return chgFee;
    }

    public String getPayReq() {
        return payReq;
    }

    public String getUserId() {
        return userId;
    }

    public OrderVO getOrder() {
        return order;
    }

    public String getReceipts() {
        return receipts;
    }

    public void setReceipts(String receipts) {
        this.receipts = receipts;
    }

    /**
     * This sets only the core fields; build assigns code, payReq, userId and order directly
     * afterwards.
     */
    private PayResult(String status, String msg, BigDecimal totalFee, BigDecimal discFee, BigDecimal chgFee, List<OrderPayVO> payList) {
        this.status = status;
        this.msg = msg;
        this.totalFee = totalFee;
        this.discFee = discFee;
        this.chgFee = chgFee;
        this.payList = payList;
    }

    /**
     * When no lines were added, an empty list is created and kept here. Later calls return that
     * same list, so lines a caller adds to it stay part of the result.
     */
    public List<OrderPayVO> getPayList() {
        if (Objects.isNull(payList)) {
            payList = Lists.newList();
        }
        return payList;
    }


    /**
     * The match is exact, so a lower-case "s" does not count as success.
     */
    public boolean isSuccess() {
        return StrKit.equals("S", status);
    }
    public boolean isFailed() {
        return StrKit.equals("F", status);
    }
    public boolean isWaiting() {
        return StrKit.equals("W", status);
    }

    public static Builder builder() {
        return new Builder();
    }
    /**
     * One builder can produce several results. Each result shares the builder's pay list, so lines
     * added later through addPlayVO also show up in results already built.
     */
    public static class Builder{
        private String status;
        private String code;
        private String msg;
        private BigDecimal totalFee;
        private BigDecimal discFee;
        private BigDecimal chgFee;
        private String payReq;
        private List<OrderPayVO> payList;
        private String userId;
        private OrderVO order;
        public Builder setStatus(String status) {
            this.status = status;
            return this;
        }
        public Builder setCode(String code) {
            this.code = code;
            return this;
        }
        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }
        public Builder setTotalFee(BigDecimal totalFee) {
            this.totalFee = totalFee;
            return this;
        }
        public Builder setDiscFee(BigDecimal discFee) {
            this.discFee = discFee;
            return this;
        }
        public Builder setChgFee(BigDecimal chgFee) {
            this.chgFee = chgFee;
            return this;
        }
        public Builder setPayReq(String payReq) {
            this.payReq = payReq;
            return this;
        }
        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }
        public Builder setOrder(OrderVO order) {
            this.order = order;
            return this;
        }
        /**
         * The list is created on the first call. If no line is ever added, payList stays null
         * until the result's getPayList creates one.
         */
        public Builder addPlayVO(OrderPayVO vo) {
            if (Objects.isNull(payList)) {
                payList = Lists.newList(4);
            }
            payList.add(vo);
            return this;
        }
        /**
         * The pay list is handed over by reference, not copied, and the same builder can be reused
         * to build more results.
         */
        public PayResult build(){
            PayResult result = new PayResult(this.status, this.msg, this.totalFee, this.discFee, this.chgFee, this.payList);
            result.payReq = this.payReq;
            result.code = this.code;
            result.userId = this.userId;
            result.order = this.order;
            return result;
        }
    }

}
