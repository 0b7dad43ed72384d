/*
 * Describes one redeemable gift: its codes, name, point cost, remark and serial number. The
 * class-level @Setter with chained accessors makes each setter return this, and each field carries
 * its own @Getter. fastjson parses giftPoint through BigDecimalDeserializer.
 */
package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;

@Setter
@Accessors(chain = true)
public class GiftSkuVO implements Serializable {
    /**
     * 礼品编码
     */
    @Getter
    private String giftCode;
    /**
     * 商品编码
     */
    @Getter
    private String barCode;
    /**
     * 礼品名称
     */
    @Getter
    private String giftName;
    /**
     * 兑换积分
     */
    @Getter
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal giftPoint;
    /**
     * 礼品备注
     */
    @Getter
    private String remark;
    /**
     * 编号
     */
    @Getter
    private Integer serialNo;
}
