/*
 * Base for the open-platform requests: subclasses fix the reply class, the business content class,
 * the HTTP method and the encryption flag, while the URL and business content are set per call
 * before DefaultBocomClient.execute reads them.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk;

/**
 * 开放平台请求：服务地址、业务参数与响应类型
 */
public abstract class AbstractBocomRequest<T extends BocomResponse> {

    private String serviceUrl;

    private BizContent bizContent;

    public abstract Class<T> getResponseClass();

    public abstract Class<? extends BizContent> getBizContentClass();

    public abstract String getMethod();

    public abstract boolean isNeedEncrypt();

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public BizContent getBizContent() {
        return bizContent;
    }

    public void setBizContent(BizContent bizContent) {
        this.bizContent = bizContent;
    }
}
