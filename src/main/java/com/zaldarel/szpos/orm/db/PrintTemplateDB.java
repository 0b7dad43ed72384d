/*
 * Holds one row of the bas_print_template table: a print template's id, type, name, receipt
 * content, width and height. Setters return the instance, so a record can be built in one
 * expression, e.g. new PrintTemplateDB().setTemplateId(1).setWidth(58). Unlike the other records
 * here it implements Serializable, so instances can pass through Java serialization.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;

import java.io.Serializable;

@Table(name = "bas_print_template")
public class PrintTemplateDB implements Serializable {
    @Id
    private Integer templateId;
    private String templateType;
    private String templateName;
    /**
     * The template body is kept as a single string; nothing in this class checks its format or
     * length.
     */
    private String receiptContent;
    /**
     * Width and height are boxed, so null means unset rather than zero; no range is enforced.
     */
    private Integer width;
    private Integer height;

    public PrintTemplateDB setHeight(Integer height) {
        this.height = height;
        return this;
    }

    public PrintTemplateDB setReceiptContent(String receiptContent) {
        this.receiptContent = receiptContent;
        return this;
    }

    public PrintTemplateDB setTemplateId(Integer templateId) {
        this.templateId = templateId;
        return this;
    }

    public PrintTemplateDB setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    public PrintTemplateDB setTemplateType(String templateType) {
        this.templateType = templateType;
        return this;
    }

    public PrintTemplateDB setWidth(Integer width) {
        this.width = width;
        return this;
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
}
