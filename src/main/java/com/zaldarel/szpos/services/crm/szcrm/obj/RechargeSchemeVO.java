/*
 * Serializable Lombok data object for one recharge option: the amount, a text description of its
 * bonus, and the presents it grants.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class RechargeSchemeVO implements Serializable {
  /**
   * Read by a custom deserializer, not fastjson's default BigDecimal handling.
   */
  @JSONField(deserializeUsing = BigDecimalDeserializer.class)
  private BigDecimal rechargeAmount;
  private String presentDesc;
  private List<PresentVo> presents;
}
