/*
 * Wraps a `PluSkuVO` with the discount items applied to it and a scan code type that defaults to
 * "1". The item list is created on first access, and items are numbered 1, 2, 3… in the order they
 * are added.
 */
package com.zaldarel.szpos.services.disc.vo;

import com.zaldarel.szpos.data.vo.DiscItemVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.utils.collections.Lists;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 商品明细
 */
public class DiscPluSkuVO implements Serializable {

    private List<DiscItemVO> discItemList;

    private String scanCodeType = "1";

    private final PluSkuVO pluSku;

    public PluSkuVO getPluSku() {
        return pluSku;
    }

    public DiscPluSkuVO(PluSkuVO pluSku) {
        this.pluSku = pluSku;
    }

    public String getScanCodeType() {
        return scanCodeType;
    }

    public DiscPluSkuVO setScanCodeType(String scanCodeType) {
        this.scanCodeType = scanCodeType;
        return this;
    }

    public List<DiscItemVO> getDiscItemList() {
        if (discItemList == null) {
            discItemList = Lists.newList(4);
        }
        return discItemList;
    }

    public void addItem(DiscItemVO discItem) {

        // The line number is the list size plus one, computed before the add. After `claerItem` it
        // restarts at 1.
        discItem.setLineNo(this.getDiscItemList().size() + 1);
        this.getDiscItemList().add(discItem);
    }

    public void claerItem() {

        // When the list was never created, nothing is allocated here.
        if (Lists.isNotEmpty(discItemList)) {
            this.discItemList.clear();
        }
    }
}
