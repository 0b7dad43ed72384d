/*
 * Request body for submitting a pick-up order. The API annotation binds it to the
 * /pos/sale/submitPickOrder path and names SubmitPickOrderRes as its reply type, and the class
 * also carries the SignRequired marker.
 */
package com.zaldarel.szpos.services.order.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.order.res.SubmitPickOrderRes;

import lombok.Data;

@Data
@API(type = SubmitPickOrderRes.class,value = "/pos/sale/submitPickOrder")
@SignRequired
public class SubmitPickOrderReq extends BaseReq{

    /**
     * 提货单号orderId
     */
    private String orderNo;
    /**
     * 堆积订单号
     */
    private String djOrderNo;
    /**
     * 收银员ID
     */
    private String casherCode;

    /**
     * 收银员名称
     */
    private String casherName;
}
