/*
 * Holds one gift item's details and prices; Lombok's @Data generates its getters, setters, equals,
 * hashCode and toString from these fields.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import lombok.Data;

@Data
public class SzGiftSkuVO {

    private Integer pmallGoodsId;
    private String skuCode;
    private String barCode;
    private String catName;
    private String goodsName;
    private String coverPath;
    private String payType;
    private Double oriPrice ;
    private Double point;
    private Double price;
    private String goodsDetails;
    private String goodsStatus;
    private String reason;
    private Integer count;

}
