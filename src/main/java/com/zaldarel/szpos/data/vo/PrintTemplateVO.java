/*
 * Holds one print template: its id, type and name, the receipt content, its width and height, and
 * two free custom strings. It is a plain serializable holder with one getter and one setter per
 * field, and it has no defaults, annotations or checks.
 */
package com.zaldarel.szpos.data.vo;

import java.io.Serializable;

public class PrintTemplateVO implements Serializable {

    private Integer templateId;

    private String templateType;

    private String templateName;

    private String receiptContent;

    /**
     * Integer rather than int, so a template with no size set reads null here, not 0.
     */
    private Integer width;

    private Integer height;

    /**
     * Nothing in this class gives custom1 or custom2 a meaning; they carry whatever the caller
     * stores.
     */
    private String custom1;

    private String custom2;

    public void setCustom1(String custom1) {
        this.custom1 = custom1;
    }

    public void setCustom2(String custom2) {
        this.custom2 = custom2;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setReceiptContent(String receiptContent) {
        this.receiptContent = receiptContent;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public String getTemplateType() {
        return templateType;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getReceiptContent() {
        return receiptContent;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public String getCustom1() {
        return custom1;
    }

    public String getCustom2() {
        return custom2;
    }
}
