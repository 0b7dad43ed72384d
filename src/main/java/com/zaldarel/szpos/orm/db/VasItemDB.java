/*
 * Holds one value-added service item as a row of vas_item, keyed by itemId through @Id; every
 * other field is a plain get/set pair filled and read by the mapping layer. Status stays raw text,
 * priority a nullable Integer and the image a raw byte array.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;

import java.util.Date;

/**
 * A value-added service item synced from the server; status "A" items are offered for sale.
 */
@Table(name = "vas_item")
public class VasItemDB {

    /**
     * Primary key; null until set, so a new object has no identity in the table.
     */
    @Id
    private Long itemId;

    private String code;

    private String name;

    private String status;

    private Integer priority;

    /**
     * The getter returns and the setter stores this very array, so a caller that changes it
     * changes the row's image.
     */
    private byte[] vasImg;

    private String createBy;

    private Date createDate;

    private String updateBy;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public byte[] getVasImg() {
        return vasImg;
    }

    public void setVasImg(byte[] vasImg) {
        this.vasImg = vasImg;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }
}
