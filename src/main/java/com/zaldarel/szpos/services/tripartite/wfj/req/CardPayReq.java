/*
 * Request body for the coupon-use endpoint named in @API, whose reply is read as a WFJResult
 * carrying a CardPayRes. Lombok generates getters and chained setters, and addPayCard gathers
 * PayCardVO entries into the list sent with the request.
 */
package com.zaldarel.szpos.services.tripartite.wfj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.tripartite.wfj.req.vo.PayCardVO;
import com.zaldarel.szpos.services.tripartite.wfj.res.CardPayRes;
import com.zaldarel.szpos.services.tripartite.wfj.res.WFJResult;
import com.zaldarel.szpos.utils.collections.Lists;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.List;

@Data
@Accessors(chain = true)
@API(type = WFJResult.class, value = "/pos-wfjStore/wfjStore/useCouon")
public class CardPayReq extends BaseReq<CardPayRes> {
    private String storeNo;
    private String seqNo;
    /**
     * djlb is "1" unless a caller sets another value.
     */
    private String djlb = "1";
    private String comCode;
    private BigDecimal ysje;
    private String sqfh;
    private List<PayCardVO> list;

    public void addPayCard(PayCardVO vo) {
        // An empty list is replaced as well as a null one, so entries go into a fresh list.
        if (Lists.isEmpty(list)) {
            this.list = Lists.newList();
        }
        list.add(vo);
    }

}
