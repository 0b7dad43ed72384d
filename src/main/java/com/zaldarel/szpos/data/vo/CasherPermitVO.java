/*
 * Holds one cashier permission entry: code, name, type and priority are fixed once built, while
 * authType can later be changed through changeAuthType. Instances are made only through the nested
 * Builder, which collects values with chained setters and passes them to the private constructor.
 */
package com.zaldarel.szpos.data.vo;

import java.io.Serializable;

/**
 * 收银员权限管理
 */
public class CasherPermitVO implements Serializable {

    /**
     * 权限编码
     */
    private final String code;

    /**
     * 权限名称
     */
    private final String name;

    /**
     * 权限分类
     */
    private final String type;

    /**
     * 权限设置方式
     */
    private String authType;

    /**
     * 优先级
     */
    private final Integer priority;

    /**
     * 权限管理图标地址
     */
    private String url;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getAuthType() {
        return authType;
    }

    public String getUrl() {
        return url;
    }

    private CasherPermitVO(String code, String name, String type, String authType, Integer priority, String url) {
        this.code = code;
        this.name = name;
        this.type = type;
        this.authType = authType;
        this.priority = priority;
        this.url = url;
    }

    public static Builder builder() {return new Builder();}

    /**
     * The only method that changes a built instance; none of the other fields has a setter.
     */
    public void changeAuthType(String authType) {
        this.authType = authType;
    }

    public static class Builder{
        private String code;
        private String name;
        private String type;
        private String authType;
        private Integer priority;
        private String url;

        public Builder setCode(String code){
            this.code = code;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setAuthType(String authType) {
            this.authType = authType;
            return this;
        }

        public Builder setPriority(Integer priority) {
            this.priority = priority;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Performs no checks, so any value never set stays null; the builder keeps its values, so
         * repeated calls give separate instances with the same fields.
         */
        public CasherPermitVO build() {
            return new CasherPermitVO(code, name, type, authType, priority, url);
        }
    }
}
