/*
 * Looks up a co-branded card for a cart and applies the card's discount rate to that cart.
 * getBrandCardByCardNo checks the inputs, refuses carts that already hold a promotion of type
 * "25", cleans the card number and queries the backend through BizApi. useBrandCard turns the
 * resulting BrandCardVO's rate into a discounted cart total and has the promotion service share it
 * across the lines under the same type "25". Both methods catch exceptions and return error
 * Results.
 */
package com.zaldarel.szpos.services.data.impl;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.BrandCardVO;
import com.zaldarel.szpos.data.vo.CartProductVO;
import com.zaldarel.szpos.data.vo.DiscItemVO;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.data.BrandCardService;
import com.zaldarel.szpos.services.data.req.QueryBrandCardReq;
import com.zaldarel.szpos.services.data.res.QueryBrandCardRes;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BrandCardServiceImpl implements BrandCardService {

	private static final Logger log = LoggerFactory.getLogger(BrandCardServiceImpl.class);

	@Override
	public Result<BrandCardVO> getBrandCardByCardNo(List<CartProductVO> cartProduct, String cardNo) {
		try {
			if (StrKit.isEmpty(cardNo)) {
				return Result.error("卡号不能为空！");
			}
			if (Lists.isEmpty(cartProduct)) {
				return Result.error("该订单购物车商品列表为空！");
			}
			// If any line already carries a type "25" discount, the type useBrandCard applies, the
			// whole lookup is refused before the backend is called.
			for (CartProductVO cartP : cartProduct) {
				if (Lists.isNotEmpty(cartP.getDiscList())) {
					for (DiscItemVO discItemVO : cartP.getDiscList()) {
						if (StrKit.equals(discItemVO.getPromtype(), "25")) {
							return Result.error("该订单不可使用联名卡！");
						}
					}
				}
			}
			// Removes full-width and ASCII semicolons and question marks and all spaces, so ";1234
			// 5678？" becomes "12345678" before it is sent.
			cardNo = cardNo.replaceAll("；", "").replaceAll("？", "").replaceAll("\\?", "").replaceAll(" ", "")
					.replaceAll(";", "");
			BizApi bizapi = BizProxy.newBizApi();
			QueryBrandCardReq req = new QueryBrandCardReq();
			req.setCardNo(cardNo);
			QueryBrandCardRes res = (QueryBrandCardRes) bizapi.execute(req);
			if (res.isOk()) {
				return Result.success(new BrandCardVO(res));
			}
			return Result.error(res.getMsg());
		} catch (Exception e) {
			log.error("查询联名卡异常:", e);
			return Result.error("查询联名卡异常,请联系管理员！");
		}
	}

	@Override
	public Result<List<CartProductVO>> useBrandCard(List<CartProductVO> cartProducts, BrandCardVO brandCard) {
		try {
			BigDecimal total = BigDecimal.ZERO;
			if (Lists.isEmpty(cartProducts)) {
				return Result.error("购物车列表为空!");
			}
			if (Objects.isNull(brandCard)) {
				return Result.error("联名卡对象不能为空");
			}
			// 商品列表合计金额
			for (CartProductVO cartProductVO : cartProducts) {
				total = Calculate.create(total).add(cartProductVO.getActualFee()).bd();
			}
			// The fee is the total times dscRate divided by 100, rounded to the AppLife
			// getAmountCot scale. For example, a total of 200.00 at rate 10 gives a disFee of
			// 20.00 and a discedAmount of 180.00.
			BigDecimal disFee = Calculate.create(total).mul(brandCard.getDscRate()).div(100)
					.bd(AppLife.getInstance().getAmountCot());
			BigDecimal discedAmount = Calculate.create(total).sub(disFee).bd();

			// The reduced total, not the fee, is what the promotion service spreads across the
			// lines, with the card number recorded against type "25".
			List<CartProductVO> usedBrandCardPros = Services.getInstance().getPromotionService()
					.cartProductDiscFeeShare(cartProducts, "25", brandCard.getCardNo(), discedAmount);
			// Each returned line's SKU is marked "N" for vip price refresh.
			for (CartProductVO cartProductVO : usedBrandCardPros) {
				cartProductVO.getPluSkuVO().setRefreshVipPrice("N");
			}
			return Result.success(usedBrandCardPros);
		} catch (Exception e) {
			log.error("使用联名卡异常:", e);
			return Result.error("使用联名卡异常,请联系管理员！");
		}
	}

}
