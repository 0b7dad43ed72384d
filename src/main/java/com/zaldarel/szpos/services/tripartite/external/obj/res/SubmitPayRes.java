/*
 * Reply to submit_pay that adds the external pay serial, the paid and discount amounts, and the
 * goods paid for to the BaseRes status; both amounts are parsed through BigDecimalDeserializer.
 */
package com.zaldarel.szpos.services.tripartite.external.obj.res;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.tripartite.external.obj.vo.ExternalPluVO;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * Lombok's generated equals and hashCode cover only the four fields declared here.
 */
@Data
public class SubmitPayRes  extends BaseRes {
    //外部支付流水号
    private String paySeq;
    //用户支付的金额
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal payFee;
    //实际优惠金额
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal discFee;
    //支付的商品数据
    private List<ExternalPluVO> pluList;
}
