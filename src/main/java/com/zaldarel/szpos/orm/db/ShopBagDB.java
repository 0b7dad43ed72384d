/*
 * Maps one row of dev_vice_screen_shop_bag: a bag entry with an item code, type, numeric id, image
 * reference, priority and status. Setters return the instance so an entry can be built in a chain.
 * isDeleted reads the status field the same way SalerDB does.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.utils.StrKit;

@Table(name = "dev_vice_screen_shop_bag")
public class ShopBagDB {
    @Id
    private Integer bagId;
    /**
     * The code is text and pluId is a Long, and they are stored separately; nothing here keeps the
     * two consistent.
     */
    private String pluCode;
    private String pluType;
    private Long pluId;
    private String pluImg;
    /**
     * The priority is boxed and only carried here; this class applies no ordering of its own.
     */
    private Integer priority;
    private String status;

    public ShopBagDB setBagId(Integer bagId) {
        this.bagId = bagId;
        return this;
    }

    public ShopBagDB setPluCode(String pluCode) {
        this.pluCode = pluCode;
        return this;
    }

    public ShopBagDB setPluId(Long pluId) {
        this.pluId = pluId;
        return this;
    }

    public ShopBagDB setPluImg(String pluImg) {
        this.pluImg = pluImg;
        return this;
    }

    public ShopBagDB setPluType(String pluType) {
        this.pluType = pluType;
        return this;
    }

    public ShopBagDB setPriority(Integer priority) {
        this.priority = priority;
        return this;
    }

    public ShopBagDB setStatus(String status) {
        this.status = status;
        return this;
    }

    public Integer getBagId() {
        return bagId;
    }

    public Long getPluId() {
        return pluId;
    }

    public String getPluCode() {
        return pluCode;
    }

    public String getPluType() {
        return pluType;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getStatus() {
        return status;
    }

    public String getPluImg() {
        return pluImg;
    }

    /**
     * True only when status matches "D" via StrKit.equals; any other value, including null, goes
     * through that same comparison.
     */
    public boolean isDeleted() {
        return StrKit.equals("D", status);
    }
}
