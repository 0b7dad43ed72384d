/*
 * Holds the state of one self-service checkout screen: the order, member, chosen payment mode and
 * cart lines, plus flags for which buttons are enabled and whether the order was handled. Lombok
 * generates accessors, a builder and both constructors.
 */
package com.zaldarel.szpos.vo;

import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.CartProductVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

public @Data
@NoArgsConstructor
@Builder
@AllArgsConstructor
class SelfDataVO {
    private OrderVO orderVO;
    private VipVO vipVO;
    private PayModeVO payment;

    private List<CartProductVO> cartList;

    private String secPayResultStr;

    /**
     * 确认按钮状态
     */
    private boolean toCheck;
    /**
     * 返回购物车按钮状态
     */
    private boolean backToCart;
    /**
     * 取消订单按钮状态
     */
    private boolean cancelOrder;

    /**
     * 是否已处理订单
     */
    private boolean orderDeal;

    /**
     * vip是否发生了变化（可能是注册或者切换了）
     */
    private boolean isVipChange;

    /**
     * 支付中，不可以点击任何的键 null-空闲，非null支付中
     */
    private Boolean paying;

    /**
     * True whenever a result text has been set, so an empty string still counts as shown.
     */
    public boolean isShowResultStr(){
        return secPayResultStr!=null;
    }
}
