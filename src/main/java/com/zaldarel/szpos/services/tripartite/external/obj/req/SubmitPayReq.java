/*
 * Request body for the submit_pay call, carrying the pay number, password, card data and expected
 * amount; payFee is read from JSON through BigDecimalDeserializer.
 */
package com.zaldarel.szpos.services.tripartite.external.obj.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.tripartite.external.obj.res.SubmitPayRes;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import lombok.Data;

import java.math.BigDecimal;

/**
 * Binds this request to the submit_pay name and to SubmitPayRes as its reply type.
 */
@API(value = "submit_pay", type = SubmitPayRes.class)
@Data
public class SubmitPayReq extends BaseReq {
    private String payNo;
    //密码
    private String passWord;
    //会员卡
    private String payReq;
    //应支付金额，用于校验
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal payFee;

}
