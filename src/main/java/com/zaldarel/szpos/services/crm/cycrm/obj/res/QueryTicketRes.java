/*
 * Maps the XML reply to a coupon list query into a list of coupon records. The outer response
 * holds an optional code_coupon_list element whose entries are parsed into the nested coupon type,
 * which the single-coupon lookup reply also reuses. Both roots are non-strict, so unknown elements
 * are skipped, but most coupon elements are required, so one entry missing any of them makes the
 * read of the whole reply fail rather than dropping that entry.
 */
package com.zaldarel.szpos.services.crm.cycrm.obj.res;

import java.math.BigDecimal;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 获取优惠券列表接口
 */

@Root(name = "bfcrm_resp", strict = false)
public class QueryTicketRes extends BaseRes {

    /**
     * One coupon; only the name and use description may be missing, and every other element is
     * required by the annotation default.
     */
    @Root(name = "item", strict = false)
    public static class CyTicket {
        @Element(name = "code_coupon_id")
        private String codeCouponId;

        @Element(name = "code_coupon_name", required = false)
        private String codeCouponName;

        @Element(name = "coupon_id")
        private String couponId;

        /**
         * Begin and end dates are kept as raw strings, and no date parsing happens here.
         */
        @Element(name = "use_begin_date")
        private String useBeginDate;

        @Element(name = "use_end_date")
        private String useEndDate;

        @Element(name = "status")
        private String status;

        @Element(name = "code")
        private String code;

        /**
         * Coupon balance as an exact decimal; text that is not a number fails the parse.
         */
        @Element(name = "balance")
        private BigDecimal balance;

        @Element(name = "use_scope_type")
        private String useScopeType;

        @Element(name = "use_description", required = false)
        private String useDescription;

        public void setBalance(BigDecimal balance) {
            this.balance = balance;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCodeCouponId(String codeCouponId) {
            this.codeCouponId = codeCouponId;
        }

        public void setCodeCouponName(String codeCouponName) {
            this.codeCouponName = codeCouponName;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUseBeginDate(String useBeginDate) {
            this.useBeginDate = useBeginDate;
        }

        public void setUseDescription(String useDescription) {
            this.useDescription = useDescription;
        }

        public void setUseEndDate(String useEndDate) {
            this.useEndDate = useEndDate;
        }

        public void setUseScopeType(String useScopeType) {
            this.useScopeType = useScopeType;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getCodeCouponId() {
            return codeCouponId;
        }

        public String getCode() {
            return code;
        }

        public String getCodeCouponName() {
            return codeCouponName;
        }

        public BigDecimal getBalance() {
            return balance;
        }

        public String getUseBeginDate() {
            return useBeginDate;
        }

        public String getUseEndDate() {
            return useEndDate;
        }

        public String getStatus() {
            return status;
        }

        public String getUseScopeType() {
            return useScopeType;
        }

        public String getUseDescription() {
            return useDescription;
        }
    }

    /**
     * Each entry is read from an element named CyTicket inside code_coupon_list; when the list
     * element is absent the field stays null rather than empty.
     */
    @ElementList(entry = "CyTicket", name = "code_coupon_list", required = false)
    private List<CyTicket> codeCouponList;

    public void setCodeCouponList(List<CyTicket> codeCouponList) {
        this.codeCouponList = codeCouponList;
    }

    public List<CyTicket> getCodeCouponList() {
        return codeCouponList;
    }
}
