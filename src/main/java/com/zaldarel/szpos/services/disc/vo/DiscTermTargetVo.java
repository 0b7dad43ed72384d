/*
 * Holds one discount rule's conditions, where Lombok @Data generates the accessors. The parallel
 * lists target, amount and limitAmount describe tiers by index, and getMulitTarget joins them into
 * MulitTarget entries ordered by threshold.
 */
package com.zaldarel.szpos.services.disc.vo;

import com.zaldarel.szpos.utils.collections.Lists;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 优惠条件对象
 */
@Data
public class DiscTermTargetVo {
  /**
   * 限制商品
   */
  private List<String> pluScope;
  /**
   * 规则条件类型
   */
  private String termType;
  /**
   * 规则目标
   */
  private List<BigDecimal> target;
  /**
   * 优惠金额
   */
  private List<BigDecimal> amount;
  /**
   * 多重优惠
   */
  private boolean multiple;
  /**
   * 分段计算true，累计计算false
   */
  private boolean stepsCalc;
  /**
   * 特价商品限制
   */
  private String specialOfferPluLimit;
  private String prefabricate;
  /**
   * 限制支付方式
   */
  private String payModeLimit;
  /**
   * 赠券总金额
   */
  private BigDecimal giveTicketTotal;
  /**
   * 用券限额生效
   */
  private boolean useTicketLimit;
  /**
   * 限额
   */
  private List<BigDecimal> limitAmount;
  /**
   * 赠券有效期类型
   */
  private String ticketValidType;
  private String ticketVolidStart;
  private String ticketVolidEnd;
  /**
   * 用券范围
   */
  private List<String> useTicketScope;
  private String useTicketSOPLimit;
  /**
   * 用券时是否赠送
   */
  private String giveIfUseTicket;
  /**
   * 未用券时的支付方式限制
   */
  private String notUseTicketPayModeLimit;
  /**
   * 优惠互斥
   */
  private String mutualExclusion;
  /**
   * 是否可使用多张券
   */
  private String useMoreTicket;
  /**
   * 赠券截止日期
   */
  private Date giveTicketClosingDate;
  /**
   * 是否与会员价比较
   */
  private boolean compareToVipPrice;
  /**
   * 可选数量类型
   */
  private String optionalQuantityType;
  /**
   * 折扣最大优惠额
   */
  private BigDecimal discountLimit;
  /**
   * 附加优惠
   */
  private String additionalDiscount;
  /**
   * 券ID
   */
  private String ticketId;
  /**
   * 用券限额金额
   */
  private BigDecimal useTicketLimitFee;
  /**
   * 优惠券适用平台
   */
  private String ticketPlatform;
  /**
   * 优惠券适用类型
   */
  private String ticketType;
  /**
   * 券等级合并
   */
  private String ticketLevelMerge;

  /**
   * The class is non-static, so each instance belongs to an enclosing DiscTermTargetVo. Equality
   * and hash code cover target, amount and limitFee.
   */
  @EqualsAndHashCode
  public class MulitTarget {
    BigDecimal target;
    BigDecimal amount;
    BigDecimal limitFee;
    /**
     * The setters return this so getMulitTarget can chain them while building a tier.
     */
    public MulitTarget setAmount(BigDecimal amount) {
      this.amount = amount;
      return this;
    }

    public MulitTarget setLimitFee(BigDecimal limitFee) {
      this.limitFee = limitFee;
      return this;
    }

    public MulitTarget setTarget(BigDecimal target) {
      this.target = target;
      return this;
    }

    @Override
    public String toString() {
      return "DiscTermTargetVo.MulitTarget(target=" + this.getTarget() + ", amount=" + this.getAmount() + ", limitFee=" + this.getLimitFee() + ")";
    }

    public BigDecimal getTarget() {
      return this.target;
    }

    public BigDecimal getAmount() {
      return this.amount;
    }

    public BigDecimal getLimitFee() {
      return this.limitFee;
    }
  }

  /**
   * Builds one tier per index of target, with the amount and limit at the same index. amount, and
   * limitAmount when it is non-empty, must be at least as long as target, or get throws
   * IndexOutOfBoundsException. A null asc fails on unboxing.
   */
  public List<MulitTarget> getMulitTarget(Boolean asc) {
    List<MulitTarget> list = new ArrayList<>();
    for (int i = 0; i < target.size(); i++) {
      MulitTarget mulitTarget = new MulitTarget().setTarget(target.get(i))
              .setAmount(amount.get(i));
      // When limitAmount is null or empty, limitFee stays null on every tier.
      if (Lists.isNotEmpty(limitAmount)){
        mulitTarget.setLimitFee(limitAmount.get(i));
      }
      list.add(mulitTarget);
    }
    if (asc) {
      // With target [100, 50] and amount [10, 4], ascending order gives (50, 4) then (100, 10).
      list.sort(Comparator.comparing(MulitTarget::getTarget));
    }else{
      // reversed() puts the highest threshold first, so the same example gives (100, 10) then (50,
      // 4).
      list.sort(Comparator.comparing(MulitTarget::getTarget).reversed());
    }
    return list;
  }
}
