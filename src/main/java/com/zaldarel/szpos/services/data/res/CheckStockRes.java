/*
 * Reply holding a list of pluIds, with accessors generated by Lombok's @Data.
 */
package com.zaldarel.szpos.services.data.res;

import com.zaldarel.szpos.posbiz.res.BaseRes;

import java.util.List;

import lombok.Data;

@Data
public class CheckStockRes extends BaseRes {
    private List<String> pluIds;
}
