/*
 * Payload of the coupon-use reply; with chain = false its Lombok setters return void, unlike the
 * request classes.
 */
package com.zaldarel.szpos.services.tripartite.wfj.res;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@Accessors(chain = false)
public class CardPayRes {
    private String hdkh;
    private String qzbm;
    private BigDecimal ye;
    private String xfmdh;
    private BigDecimal xfe;
    private String seqno;
    private String hdxmh;
    private String rqsj;
}
