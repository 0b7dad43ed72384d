package com.zaldarel.szpos.services.data;

import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.BrandCardVO;
import com.zaldarel.szpos.data.vo.CartProductVO;

import java.util.List;

/**
 * The lookup and the discount step are separate calls. The BrandCardVO from getBrandCardByCardNo
 * can be passed to useBrandCard.
 */
public interface BrandCardService {
    /**
     * 根据卡号核销品牌卡
     * @param cartList
     * @param code
     * @return
     */
    Result<BrandCardVO> getBrandCardByCardNo(List<CartProductVO> cartList, String code);

    /**
     * 核算品牌卡优惠
     * @param cartList
     * @param brandCard
     * @return
     */
    Result<List<CartProductVO>> useBrandCard(List<CartProductVO> cartList, BrandCardVO brandCard);
}
