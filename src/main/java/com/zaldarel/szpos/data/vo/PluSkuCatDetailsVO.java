/*
 * Serializable holder that pairs a SKU category with a list of SKUs and a page number.
 */
package com.zaldarel.szpos.data.vo;

import java.io.Serializable;
import java.util.List;

public class PluSkuCatDetailsVO implements Serializable {
    public PluSkuCatVO getSkuCat() {
        return skuCat;
    }

    private PluSkuCatVO skuCat;

    public List<PluSkuVO> getList() {
        return list;
    }

    public void setList(List<PluSkuVO> list) {
        this.list = list;
    }

    private List<PluSkuVO> list;

    public int getPage() {
        return page;
    }

    private int page;

    public PluSkuCatDetailsVO() {
    }

    /**
     * Sets the category and page, and list stays null until setList is called. The no-argument
     * constructor leaves page at 0 and skuCat null.
     */
    public PluSkuCatDetailsVO(PluSkuCatVO skuCat, int page) {
        this.skuCat = skuCat;
        this.page = page;
    }
}
