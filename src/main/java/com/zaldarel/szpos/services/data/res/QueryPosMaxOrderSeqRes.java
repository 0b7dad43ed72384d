/*
 * Reply carrying maxOrderSeq as a String rather than a number.
 */
package com.zaldarel.szpos.services.data.res;

import com.zaldarel.szpos.posbiz.res.BaseRes;

import lombok.Data;

@Data
public class QueryPosMaxOrderSeqRes extends BaseRes {

    private String maxOrderSeq;

}
