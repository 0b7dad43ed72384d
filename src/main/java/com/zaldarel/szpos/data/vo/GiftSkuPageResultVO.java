/*
 * Wraps one page of gift SKUs with the total, current page, page size and page count.
 */
package com.zaldarel.szpos.data.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class GiftSkuPageResultVO implements Serializable {

    private Integer total;
    private Integer current;
    private Integer size;
    private Integer pages;

    private List<GiftSkuVO> goodsList;

}
