package com.zaldarel.szpos.services.order;

import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.CartProductVO;
import com.zaldarel.szpos.data.vo.GiveTicketVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuDiscVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderQueryVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PickOrderResultVO;
import com.zaldarel.szpos.data.vo.PickOrderVO;
import com.zaldarel.szpos.data.vo.SaveOrderResultVO;
import com.zaldarel.szpos.data.vo.TransOrderVO;
import com.zaldarel.szpos.orm.db.OrderPayDB;
import com.zaldarel.szpos.utils.Consts;

import java.io.IOException;
import java.util.List;

/**
 * Methods with several String arguments (getOrder, getOrderList, getOrderPayByOrderNoAndPayReq)
 * rely on position, so swapped values still compile. getPluBySourceOrderNo declares IOException,
 * which callers must handle.
 */
public interface SaleOrderService {
    /**
     * 保存销售单接口
     *
     * @param orderVo
     */
    SaveOrderResultVO saveOrder(OrderVO orderVo);

    /**
     * 查询订单
     *
     * @param orderNo
     */
    OrderVO getOrder(String orderNo, String sourceOrderNo);

    /**
     * 通过原始交易单号查询商品数据
     *
     * @param sourceOrderNo
     * @throws IOException
     */
    List<OrderPluSkuVO> getPluBySourceOrderNo(String sourceOrderNo) throws IOException;

    /**
     * 查询线上订单接口
     *
     * @param orderNo
     */
    OrderVO getOnlineOrder(String orderNo);

    /**
     * 按交易流水查询线上订单
     *
     * @param paySeq
     */
    OrderVO getOnlineOrderByPaySeq(final String paySeq);

    /**
     * 查询订单列表接口
     *
     * @param orderQueryVo
     */
    TransOrderVO getOrderPageList(OrderQueryVO orderQueryVo);

    /**
     * 获取线上提交的订单
     *
     * @param startDateStr
     * @param endDateStr
     */
    List<OrderVO> getOrderList(String startDateStr, String endDateStr, String posNo);

    /**
     * 订单小票重印接口
     *
     * @param order
     */
    SaveOrderResultVO reissueTicket(OrderVO order, List<GiveTicketVO> giveTicketVOList);

    /**
     * 根据商品id及折扣方式（单品、小计、明细）获取相应商品售价和数量
     *
     * @param cartProductVO 转入的商品信息和折扣方式
     * @param addSkus       本次加入购物车的priceSkus
     * @param removeSkus    本次要除外的rempoveSkus
     */
    Result checkCanAddCartItem(String appSeq, List<CartProductVO> cartProductVOList, CartProductVO cartProductVO, List<OrderPluSkuVO> addSkus, List<OrderPluSkuVO> removeSkus);


    /**
     * 测试购物车商品是否可退
     *
     * @param refundType     退货类型 ，全单退或整笔订单
     * @param orderNo        订单号
     * @param pluDiscs       转入的商品信息和折扣方式
     */
    Result<List<OrderPluSkuVO>> checkOrderRefund(String orderNo, Consts.RefundTypeEnum refundType, List<CartProductVO> pluDiscs);

    /**
     * 删除超过指定日期的订单
     *
     * @param days
     */
    void deleteLongHisOrder(int days);

    /**
     * 删除订单
     *
     * @param orderNo
     */
    Boolean deleteOrder(String orderNo);

    /**
     * 上报订单信息
     */
    void reportOrder(int days);

    /**
     * Takes no day window, unlike the reportOrder(int days) method beside it.
     */
    int getForReportCount();

    /**
     * Discount rows for one order number; getOrderPayList and getOrderSkuList are the pay and item
     * counterparts.
     */
    List<OrderPluSkuDiscVO> getOrderDiscList(String orderNo);

    /**
     * Keyed by order number; mergeSameOrderPayVO works from a whole OrderVO instead.
     */
    List<OrderPayVO> getOrderPayList(String orderNo);

    /**
     * 获取订单商品列表
     *
     * @param orderNo
     */
    List<OrderPluSkuVO> getOrderSkuList(String orderNo);

    /**
     * 根据组合查询订单支付信息
     */
    OrderPayDB getPayByCondition(OrderPayDB condition);

    /**
     * payReq comes first and orderNo second, the reverse of getOrder; payMode is a third String
     * key.
     */
    OrderPayDB getOrderPayByOrderNoAndPayReq(String payReq, String orderNo, String payMode);

    /**
     * 获取退单的支付信息
     *
     * @param payReq
     */
    OrderPayDB getRefundOrderPayByPayReq(final String payReq);

    /**
     * Same lookup as getRefundOrderPayByPayReq, but keyed by pay sequence.
     */
    OrderPayDB getRefundOrderPayByPaySeq(final String paySeq);

    /**
     * 聚合相同付款方式
     *
     * @param order
     */
    List<OrderPayVO> mergeSameOrderPayVO(OrderVO order);


    /**
     * 处理预付折扣金额
     *
     * @param order
     */
    void handlePrePaidDiscFee(OrderVO order);


    /**
     * 上报会员积分数据
     */
    void reportVipPoint(int days);


    /**
     * Takes a count of times rather than the days window used by the report methods.
     */
    void checkFailShare(int times);


    /**
     * 上报支付方式分摊数据
     */
    void reportPayModeShare(int days);


    /**
     * 查找最后提交的N条数据
     *
     * @param n
     */
    List<OrderVO> getLatestOrder(int n);

    /**
     * 校验订单
     */
    SaveOrderResultVO checkOrder(OrderVO order);

    /**
     * 提交电商取货订单（销售上报）
     */
    PickOrderResultVO submitDjPickOrder(PickOrderVO pickOrderVO);

    /**
     * 获取电商取货订单详情
     */
    PickOrderResultVO getDjPickOrder(String orderNo);

}
