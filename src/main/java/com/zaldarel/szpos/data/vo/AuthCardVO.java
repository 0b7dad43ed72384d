/*
 * Describes an authorisation card: its number, status, authorising casher, a map of permits and
 * discount limits for single items and whole orders. Instances come only from Builder: callers
 * chain setters and addPermit calls, then build() passes the collected values to the private
 * constructor. The status tests compare the stored string against fixed codes, and getPermit looks
 * up a permit by its code.
 */
package com.zaldarel.szpos.data.vo;

import com.zaldarel.szpos.utils.StrKit;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class AuthCardVO implements Serializable {

    private String authNo;
    /**
     * The codes tested below are A, I, D, P and NOT_FOUND. Any other status makes every check
     * false except isExists, which returns true.
     */
    private String status;
    private CasherVO authCasher;
    /**
     * Public, and filled only through Builder.addPermit.
     */
    public Map<String, CasherPermitVO> permitMap;//{功能key:功能授权权限信息}
    private BigDecimal maxPluDiscFee;//单品折让金额限制
    private BigDecimal maxPluDisc;//单品折扣比例限制
    private BigDecimal maxOrderDisc;//整单折扣比例限制
    private BigDecimal maxOrderDiscFee;//整单折让金额限制
    private String msg;

    public String getAuthNo() {
        return authNo;
    }

    public CasherVO getAuthCasher() {
        return authCasher;
    }

    public BigDecimal getMaxPluDiscFee() {
        return maxPluDiscFee;
    }

    public BigDecimal getMaxPluDisc() {
        return maxPluDisc;
    }

    public BigDecimal getMaxOrderDiscFee() {
        return maxOrderDiscFee;
    }

    public BigDecimal getMaxOrderDisc() {
        return maxOrderDisc;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The parameters put maxOrderDiscFee before maxOrderDisc, unlike the field order. build()
     * passes them in this same order, so any new call must follow it.
     */
    private AuthCardVO(String authNo, String status, CasherVO authCasher, Map<String, CasherPermitVO> permitMap, BigDecimal maxPluDiscFee,
                       BigDecimal maxPluDisc, BigDecimal maxOrderDiscFee, BigDecimal maxOrderDisc, String msg) {
        this.authNo = authNo;
        this.status = status;
        this.authCasher = authCasher;
        this.permitMap = permitMap;
        this.maxPluDiscFee = maxPluDiscFee;
        this.maxPluDisc = maxPluDisc;
        this.maxOrderDisc = maxOrderDisc;
        this.maxOrderDiscFee = maxOrderDiscFee;
        this.msg = msg;
    }

    /**
     * Returns null for a null or empty map as well as for an unknown key, so callers must check
     * the result for null.
     */
    public CasherPermitVO getPermit(String key) {
        if (permitMap != null && !permitMap.isEmpty()) {
            return permitMap.get(key);
        } else {
            return null;
        }
    }

    public boolean isActive() {
        return StrKit.equals("A", this.status);
    }

    public boolean isInactive() {
        return StrKit.equals("I", this.status);
    }

    public boolean isDeleted() {
        return StrKit.equals("D", this.status);
    }

    /**
     * True for every status other than NOT_FOUND, so a card with status D still counts as
     * existing.
     */
    public boolean isExists() {
        return !StrKit.equals("NOT_FOUND", this.status);
    }

    public boolean isNoPermit() {
        return StrKit.equals("P", this.status);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String authNo;
        private String status;
        private CasherVO authCasher;
        private Map<String, CasherPermitVO> permitMap;
        private BigDecimal maxPluDiscFee;//单品折让金额限制
        private BigDecimal maxPluDisc;//单品折扣比例限制
        private BigDecimal maxOrderDisc;//整单折扣比例限制
        private BigDecimal maxOrderDiscFee;//整单折让金额限制
        private String msg;


        public Builder setAuthNo(String authNo) {
            this.authNo = authNo;
            return this;
        }

        public Builder setStatus(String status) {
            this.status = status;
            return this;
        }

        public Builder setAuthCasher(CasherVO authCasher) {
            this.authCasher = authCasher;
            return this;
        }

        public Builder setMaxPluDiscFee(BigDecimal maxPluDiscFee) {
            this.maxPluDiscFee = maxPluDiscFee;
            return this;
        }

        public Builder setMaxPluDisc(BigDecimal maxPluDisc) {
            this.maxPluDisc = maxPluDisc;
            return this;
        }

        public Builder setMaxOrderDiscFee(BigDecimal maxOrderDiscFee) {
            this.maxOrderDiscFee = maxOrderDiscFee;
            return this;
        }

        public Builder setMaxOrderDisc(BigDecimal maxOrderDisc) {
            this.maxOrderDisc = maxOrderDisc;
            return this;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        /**
         * Example for one code: adding type 0 then type 1 keeps the type 0 permit, and adding type
         * 1 then type 0 also ends with the type 0 permit. A null auth type makes the String switch
         * throw NullPointerException.
         */
        public Builder addPermit(CasherPermitVO vo) {
            // The map is created on the first add, so a builder with no permits builds a card
            // whose permitMap is null.
            if (permitMap == null) {
                permitMap = new HashMap<>();
            }
            // "0" overrides an existing permit, "1" only fills a missing one, others are ignored
            switch (vo.getAuthType()) {
                case "0":
                    permitMap.put(vo.getCode(), vo);
                    break;
                case "1":
                    permitMap.putIfAbsent(vo.getCode(), vo);
                    break;
                case "2":
                default:
                    break;
            }
            return this;
        }

        /**
         * Hands over the builder's own map, so building twice, or adding permits after build(),
         * leaves one map shared by the builder and every card it built.
         */
        public AuthCardVO build() {
            return new AuthCardVO(authNo, status, authCasher, permitMap, maxPluDiscFee, maxPluDisc, maxOrderDiscFee, maxOrderDisc, msg);
        }
    }
}
