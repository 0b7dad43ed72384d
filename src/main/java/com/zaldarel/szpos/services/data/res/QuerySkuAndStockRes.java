/*
 * Reply wrapping a list of SkuStockVO entries named skuList, with accessors from Lombok.
 */
package com.zaldarel.szpos.services.data.res;

import com.zaldarel.szpos.data.vo.SkuStockVO;
import com.zaldarel.szpos.posbiz.res.BaseRes;

import java.util.List;

import lombok.Data;

@Data
public class QuerySkuAndStockRes extends BaseRes {

    private List<SkuStockVO> skuList;
}
