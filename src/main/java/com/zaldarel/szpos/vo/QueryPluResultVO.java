/*
 * Bundles a DiscPluSkuVO with a type description and a value string; the only constructor requires
 * all three, and @Data adds accessors.
 */
package com.zaldarel.szpos.vo;

import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;

import lombok.Data;

@Data
public class QueryPluResultVO {
    private DiscPluSkuVO pluSkuVO;
    private String typeDesc;
    private String valueStr;

    public QueryPluResultVO(DiscPluSkuVO pluSkuVO, String typeDesc, String valueStr){
        this.pluSkuVO = pluSkuVO;
        this.typeDesc = typeDesc;
        this.valueStr = valueStr;
    }
}
