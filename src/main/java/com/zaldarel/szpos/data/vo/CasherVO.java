/*
 * Holds a signed-in cashier's identity, store and terminal data, status and permission map, and
 * answers status and permission checks from them. Instances are made either with new plus setters
 * or through the nested Builder. Status, msg and signTime have no setters, so only build() can
 * fill them. The Builder gathers permissions one at a time in addPermit, applying its
 * overwrite-or-keep rule. build() then moves every gathered field into a fresh CasherVO and hands
 * over the permission map by reference.
 */
package com.zaldarel.szpos.data.vo;

import com.zaldarel.szpos.utils.StrKit;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CasherVO implements Serializable {

    /** 收款员ID */
    private String casherId;
    private String casherCode;
    private String casherName;
    private String status;
    private String msg;
    private String storeName;
    private String posNo;
    private String orgCode;
    private String erpPosNo;

    private Date signTime;

    /**
     * Keyed by permission code, as filled by Builder.addPermit; it stays null when no permission
     * was added or set.
     */
    private Map<String, CasherPermitVO> permitMap;

    public String getCasherId() {
        return casherId;
    }

    public void setCasherId(String casherId) {
        this.casherId = casherId;
    }

    public String getCasherCode() {
        return casherCode;
    }

    public void setCasherCode(String casherCode) {
        this.casherCode = casherCode;
    }

    public String getCasherName() {
        return casherName;
    }

    public void setCasherName(String casherName) {
        this.casherName = casherName;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Date getSignTime() {
        return signTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public Map<String, CasherPermitVO> getPermitMap() {
        return permitMap;
    }

    public void setPermitMap(Map<String, CasherPermitVO> permitMap) {
        this.permitMap = permitMap;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getErpPosNo() {
        return erpPosNo;
    }

    public void setErpPosNo(String erpPosNo) {
        this.erpPosNo = erpPosNo;
    }

    /**
     * True only when status equals "A".
     */
    public boolean isActive() {
        return StrKit.equals("A", status);
    }

    /**
     * False only when status equals "NOT_FOUND"; any other status counts as existing.
     */
    public boolean isExists() {
        return !StrKit.equals("NOT_FOUND", status);
    }

    /**
     * True for every status except "PIW".
     */
    public boolean isPwdMatch() {
        return StrKit.notEquals("PIW", status);
    }

    /**
     * 获取收款员权限配置
     * @param permitCode 权限编码
     */
    public CasherPermitVO getPermit(String permitCode) {
        // A null or empty map yields null, the same as a code with no entry, so callers cannot
        // tell an unloaded permission map from a code that is simply not granted.
        if (permitMap != null && !permitMap.isEmpty()) {
            return permitMap.get(permitCode);
        }
        return null;
    }

    public String getCashierCodeName() {
        // Plain concatenation: code "001" and name "Desk" give "001-Desk". Java renders a null
        // part as the text "null".
        return getCasherCode() + "-" + getCasherName();
    }

    public static Builder builder(){
        return new Builder();
    }

    /**
     * erpPosNo has no builder setter, so a built CasherVO keeps erpPosNo null until setErpPosNo is
     * called on it.
     */
    public static class Builder {
        private String casherId;
        private String casherCode;
        private String casherName;
        private String status;
        private String msg;
        private String storeName;
        private String orgCode;
        private String posNo;

        private Date signTime;

        private Map<String, CasherPermitVO> permitMap;

        public Builder setCasherId(String casherId) {
            this.casherId = casherId;
            return this;
        }

        public Builder setCasherCode(String casherCode) {
            this.casherCode = casherCode;
            return this;
        }

        public Builder setCasherName(String casherName) {
            this.casherName = casherName;
            return this;
        }

        /**
         * The only getter on the builder; it lets callers check the status set so far before
         * calling build().
         */
        public String getStatus() {
            return status;
        }

        public Builder setStatus(String status) {
            this.status = status;
            return this;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setSignTime(Date signTime) {
            this.signTime = signTime;
            return this;
        }

        public Builder setPermitMap(Map<String, CasherPermitVO> permitMap) {
            this.permitMap = permitMap;
            return this;
        }

        public Builder setStoreName(String storeName) {
            this.storeName = storeName;
            return this;
        }

        public Builder setOrgCode(String orgCode) {
            this.orgCode = orgCode;
            return this;
        }

        public Builder setPosNo(String posNo) {
            this.posNo = posNo;
            return this;
        }

        /** 授权类型 "0" 覆盖已有权限，"1" 仅在尚无该权限时添加 */
        public Builder addPermit(CasherPermitVO permitVO) {
            // A null permitVO throws NullPointerException at getAuthType. An auth type other than
            // "0" or "1" adds nothing, though the map is still created. Example: adding code P1
            // with "1", then P1 with "0", then P1 with "1" leaves the second object stored.
            if (permitMap == null) {
                permitMap = new HashMap<>();
                if ("0".equals(permitVO.getAuthType())) {
                    permitMap.put(permitVO.getCode(), permitVO);
                } else if ("1".equals(permitVO.getAuthType())) {
                    // The map was created just above, so this lookup always finds nothing and a
                    // "1" permit is always added on the first call.
                    CasherPermitVO currentPermit = permitMap.get(permitVO.getCode());
                    if (currentPermit == null){
                        permitMap.put(permitVO.getCode(), permitVO);
                    }
                }
            } else {
                if ("0".equals(permitVO.getAuthType())) {
                    permitMap.put(permitVO.getCode(), permitVO);
                } else if ("1".equals(permitVO.getAuthType())) {
                    CasherPermitVO currentPermit = permitMap.get(permitVO.getCode());
                    if (currentPermit == null){
                        permitMap.put(permitVO.getCode(), permitVO);
                    }
                }
            }
            return this;
        }

        public CasherVO build(){
            CasherVO vo = new CasherVO();
            vo.casherId = casherId;
            vo.casherCode = casherCode;
            vo.casherName = casherName;
            vo.status = status;
            vo.msg = msg;
            vo.signTime = signTime;
            // Passed by reference, so addPermit calls made on this builder after build() also
            // change the built object's permissions.
            vo.permitMap = permitMap;
            vo.orgCode = orgCode;
            vo.posNo = posNo;
            vo.storeName = storeName;
            return vo;
        }
    }
}
