/*
 * Plain bean for one synced receipt template, pairing a type code with its pattern text; it has no
 * logic, so either field may be null.
 */
package com.zaldarel.szpos.services.sync.res;

/**
 * 同步下来的小票模板：type 为模板类型（ST、SR、VT 等），pattern 为模板内容
 */
public class ReceiptDO {
    private String type;
    private String pattern;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }
}
