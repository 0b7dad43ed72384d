/*
 * Describes a salesperson with an id, a code, a name and a status. The fields are final and the
 * constructor is private, so an instance can only come from the nested Builder and cannot change
 * after build. isActive and isExists read the status through StrKit.equals: "A" means active, and
 * "NOT_FOUND" means the person does not exist. getSalerCodeName joins the code and the name for
 * display.
 */
package com.zaldarel.szpos.data.vo;

import com.zaldarel.szpos.utils.StrKit;

import java.io.Serializable;

/**
 * 营业员Vo
 */
public class SalerVO implements Serializable {

    /**
     * 营业员id
     */
    private final String salerId;

    /**
     * 营业员编号
     */
    private final String salerCode;

    /**
     * 营业员名称
     */
    private final String salerName;

    /**
     * 营业员状态
     */
    private final String status;

    public String getSalerId() {
        return salerId;
    }

    public String getSalerCode() {
        return salerCode;
    }

    public String getSalerName() {
        return salerName;
    }

    /**
     * Private, so the Builder is the only way to make an instance.
     */
    private SalerVO(String salerId, String salerCode, String salerName, String status) {
        this.salerId = salerId;
        this.salerCode = salerCode;
        this.salerName = salerName;
        this.status = status;
    }

    /**
     * 是否有效
     * @return
     */
    public boolean isActive() {
        // A status of "A" makes this true, and a status of "NOT_FOUND" makes it false.
        return StrKit.equals("A", status);
    }

    /**
     * 是否存在
     * @return
     */
    public boolean isExists() {
        // Only the status "NOT_FOUND" makes this false, so an inactive status still counts as
        // existing.
        return !StrKit.equals("NOT_FOUND", status);
    }

    /**
     * 获取编号-名称
     *
     * @return
     */
    public String getSalerCodeName() {
        // Plain string concatenation, so code "001" and name "Wang" give "001-Wang", and a null
        // code gives "null-Wang".
        return getSalerCode() + "-" + getSalerName();
    }

    /**
     * Each call returns a new Builder whose fields all start as null.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * 构造器
     */
    public static class Builder {
        /**
         * 营业员id
         */
        private String salerId;

        /**
         * 营业员编号
         */
        private String salerCode;

        /**
         * 营业员名称
         */
        private String salerName;

        /**
         * 营业员状态
         */
        private String status;

        /**
         * 设置营业员编号
         *
         * @param salerCode
         * @return
         */
        public Builder setSalerCode(String salerCode) {
            this.salerCode = salerCode;
            return this;
        }

        /**
         * 设置营业员id
         *
         * @param salerId
         * @return
         */
        public Builder setSalerId(String salerId) {
            this.salerId = salerId;
            return this;
        }

        /**
         * 设置营业员名称
         *
         * @param salerName
         * @return
         */
        public Builder setSalerName(String salerName) {
            this.salerName = salerName;
            return this;
        }

        /**
         * 设置营业员状态
         *
         * @param status
         * @return
         */
        public Builder setStatus(String status) {
            this.status = status;
            return this;
        }

        /**
         * Copies the four values as they stand, so a field that was never set stays null in the
         * result. The same Builder can be called again to make another instance with the same
         * values.
         */
        public SalerVO build() {
            return new SalerVO(salerId, salerCode, salerName, status);
        }
    }
}
