/*
 * Plain value object with Lombok getters, setters, toString and field-based equality; it extends
 * nothing, so callSuper = false changes nothing.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class TicketTemplateVO {
    /**
     * Boxed Double, so it may be null when unset.
     */
    private Double singlePriceMax;
    private List<String> goodsTag;
    private List<String> tradeType;
    private String combineUse;
    private List<String> scene;
    private List<String> goodsRange;
    private String storeRange;
    private String status;
    private String stockId;

}
