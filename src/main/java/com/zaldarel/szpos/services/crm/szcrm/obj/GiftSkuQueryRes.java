/*
 * Holds one page of gift goods with its paging counts; the Long fields and goodsList stay null
 * until set.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Data;

import java.util.List;

@Data
public class GiftSkuQueryRes extends BaseRes {
    /**
     * 可提货商品总数
     */
    private Long total;
    /**
     * 页码
     */
    private Long current;
    /**
     * 每页数量
     */
    private Long size;
    /**
     * 总页数
     */
    private Long pages;
    /**
     * 可提货商品列表
     */
    private List<SzGiftSkuVO> goodsList;
}
