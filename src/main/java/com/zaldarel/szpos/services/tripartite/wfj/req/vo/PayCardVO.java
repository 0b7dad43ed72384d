/*
 * One card entry in a CardPayReq list; type is "2" unless a caller sets it.
 */
package com.zaldarel.szpos.services.tripartite.wfj.req.vo;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@Accessors(chain = true)
public class PayCardVO {
    private String hdkh;
    /**
     * 消费卡券类型，默认 2
     */
    private String type = "2";
    private BigDecimal xfe;
}
