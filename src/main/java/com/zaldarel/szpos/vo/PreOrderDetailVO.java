package com.zaldarel.szpos.vo;

import com.zaldarel.szpos.data.vo.DiscItemVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 订单详情VO
 */
@Data
public class PreOrderDetailVO {

    //订单ID
    private long orderId;
    //订单号
    private String orderNo;
    //商品原价金额
    private BigDecimal totalFee;
    //订单优惠金额
    private BigDecimal discFee;
    //实付，订单实际
    private BigDecimal actualFee;
    //找零
    private BigDecimal chgFee;
    //商品优惠后应付
    private BigDecimal pluActualFee;
    //付款金额
    private BigDecimal payFee;
    //商品优惠总金额
    private BigDecimal pluDiscFee;
    //支付减免优惠
    private BigDecimal payDiscFee;
    //订单类型
    private String orderType;
    //提取方式
    private String takeType;
    //交易类型
    private String transType;
    //订单状态
    private String status;
    //org编码
    private String orgCode;
    //内部pos机号
    private String posNo;
    //外部pos机号
    private String erpPosNo;
    //取货店编码
    private String takeOrgCode;
    //取货店名称
    private String takeOrgName;
    //收银员工号
    private String casherId;
    //收银员编号
    private String casherCode;
    //会员号
    private String vipCard;
    //会员手机
    private String vipMobile;
    //顾客姓名
    private String customerName;
    //顾客手机号
    private String customerMobile;
    //销售时间
    private String saleTime;
    //取货时间
    private String takeTime;
    //备注
    private String remark;
    //优惠信息列表
    private List<DiscItemVO> discList;
    //支付方式列表
    private List<OrderPayVO> payList;
    //商品信息列表
    private List<OrderPluSkuVO> pluList;

}
