/*
 * Declares how a total discount fee is shared out over an order or over cart lines: by discount
 * type, by promotion type and id with a payment record, by promotion plus a date string, or in
 * batch. The order variants return an OrderVO and the cart variants return the product list. A
 * separate lookup fetches discount mains by bill number.
 */
package com.zaldarel.szpos.services.data;

import com.zaldarel.szpos.data.vo.CartProductVO;
import com.zaldarel.szpos.data.vo.DscMainVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;

import java.math.BigDecimal;
import java.util.List;

public interface PromotionService {

    OrderVO discFeeShareOnType(OrderVO _orderVO, BigDecimal _totalDiscFee, String _discType, OrderPayVO orderPayVO);

    OrderVO discFeeShareByPromotionType(OrderVO orderVO, BigDecimal totalFee, String promotionType, String promotionId, String promotionName,OrderPayVO orderPay);

    List<CartProductVO> cartProductDiscFeeShare(List<CartProductVO> productVOList, String discSourse, String discId, BigDecimal totalDiscFee);

    List<DscMainVO> getSingleDscMainByBillNo(String discNo);

    List<CartProductVO> batchDiscFeeShare(List<CartProductVO> productVOList, BigDecimal totalDiscFee);

    OrderVO discFeeShare(OrderVO orderVO, BigDecimal totalDiscFee);

    /**
     * Takes the same arguments as discFeeShareByPromotionType, plus a date string placed just
     * before the payment record.
     */
    OrderVO discFeeShareByPromotionTypeAndDiscBill(OrderVO orderVO, BigDecimal totalFee, String promotionType, String promotionId, String promotionName,String date,OrderPayVO orderPay);
}
