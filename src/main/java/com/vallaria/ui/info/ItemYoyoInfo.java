package com.vallaria.ui.info;

/**
 * An item that icon matching found an icon for: PLU, name and the matched keyword.
 */
public class ItemYoyoInfo {
    public String plu;
    public String itemName;
    public String keyword;

    public ItemYoyoInfo(String plu, String itemName, String keyword) {
        this.plu = plu;
        this.itemName = itemName;
        this.keyword = keyword;
    }
}
