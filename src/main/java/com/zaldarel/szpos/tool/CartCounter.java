/*
 * Static helpers that compute and adjust the money fields of a cart line (CartPluVO) and its
 * discount items. calCartProduct derives totalFee from price times qty, sums the items of discList
 * and posDiscList into discFee, and sets actualFee as their difference. setCartPluPrice and
 * setCartPluQty fill prices and scale fees before that. Refund paths flip signs through negateFee
 * and negateDiscItemQtyAndFee, while reducedCartItemFee and the addOneDisc methods rebuild
 * posDiscList from order data or a price edit. Most methods catch every exception and only log it,
 * so a failure can leave an item partly updated.
 */
package com.zaldarel.szpos.tool;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.DiscItemVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.data.vo.SalerVO;
import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.vo.core.CartPluVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CartCounter {
	/**
	 * Shared by all methods and also handed to SPUtils.getCasherVO when stamping cashier ids.
	 */
	public static Logger logger = LoggerFactory.getLogger("CartCounter");
	private static final String TAG = "CartCounter";

	/**
	 * Recomputes the line in place: qty defaults to 1 and is formatted to the SKU's decimals,
	 * refund lines get a negative qty, then totalFee, discFee and actualFee are set. Example for a
	 * non-weight line: price 12.50, qty 2 and discounts 3 and 1.5 give totalFee 25, discFee 4.5
	 * and actualFee 20.5, before Formatter rounding.
	 */
	public static void calCartProduct(CartPluVO item, @Deprecated Consts.RefundTypeEnum refundTypeEnum){
		try{
			if(item != null && item.getPluSkuVO() != null){
				logger.info("即将计算商品价格");

				if(item.getQty() == null){
					item.setQty(BigDecimal.ONE);
				}

				item.setQty(Formatter.formatQtyBD(item.getQty(), item.getPluSkuVO().getDotDecimal()));
				// A whole-order refund keeps the fees already on the line, so only the qty
				// formatting above is applied and the sign flip below is skipped.
				if(item.getTotalFee() != null && item.getActualFee() != null && Consts.RefundTypeEnum.REFUND == refundTypeEnum && item.isRefundAll()){
					// 整单退，不再计算小计金额
					logger.debug("整单退款，不再计算商品小计");
					return;
				}

				 // A positive qty on a refund line becomes negative, so price times qty below
				 // gives a negative totalFee; an already negative qty is left alone.
				 if (item.isRefund() && MathUtil.mt(item.getQty(), BigDecimal.ZERO)) {
					 item.setQty(item.getQty().negate());
				 }

				PluSkuVO pluSkuVO = item.getPluSkuVO();
				if(pluSkuVO.isWeight()){// 称重商品
					// Weight lines compute totalFee only once; later calls keep it and, for
					// refunds, only pass it and actualFee through Formatter.absNegate.
					if(item.getTotalFee() == null){// 未计算过原价
						item.setTotalFee(Formatter.configFeeBD(Calculate.create(item.getPrice()).mul(item.getQty()).bd()));
					}else if(item.isRefund()){
						item.setTotalFee(Formatter.configFeeBD(Formatter.absNegate(item.getTotalFee())));
					}

					if(item.getActualFee() != null && item.isRefund()){// 取反实际总额
						item.setActualFee(Formatter.configFeeBD(Formatter.absNegate(item.getActualFee())));
					}
				}else{// 非称重商品
					// Non-weight lines always recompute totalFee from price and the signed qty.
					item.setTotalFee(Formatter.configFeeBD(Calculate.create(item.getPrice()).mul(item.getQty()).bd()));
				}

				// A gift line counts its whole totalFee as discount, and both discount lists are
				// ignored.
				if ("03".equalsIgnoreCase(item.getSaleType())) {//赠品
					item.setActualFee(BigDecimal.ZERO);
					item.setDiscFee(item.getTotalFee());
				} else {
					// Each item's discFee is reformatted in place before being added, so the
					// discount items themselves are modified by this calculation.
					Calculate discFdCal = Calculate.create(BigDecimal.ZERO);
					List<DiscItemVO> list = new ArrayList<DiscItemVO>();
					list.addAll(item.getDiscList());
					list.addAll(item.getPosDiscList());
					for (DiscItemVO discItemVO : list) {
						if (discItemVO == null) {
							continue;
						}
						// 防止金额精度溢出
						discItemVO.setDiscFee(Formatter.configDiscFeeBD(discItemVO.getDiscFee()));
						discFdCal.add(discItemVO.getDiscFee());
					}

					item.setDiscFee(discFdCal.bd(4));
					// actualFee is totalFee minus discFee, so on a refund line with negative
					// totalFee the discounts must also be negative for actualFee to shrink toward
					// zero.
					item.setActualFee(Formatter.configFeeBD(Calculate.create(item.getTotalFee()).sub(item.getDiscFee()).bd()));
				}

				logger.info("计算完成");
			}
		}catch(Exception e){
			logger.error("计算商品价格异常", e);
		}
	}

	/**
	 * Fills the line from a discount result only while it has no price yet, so repeated calls
	 * neither overwrite prices nor append the discount items to discList twice.
	 */
	public static void setCartPluPrice(CartPluVO item, DiscPluSkuVO discPluSkuVO
			, Consts.RefundTypeEnum type, SalerVO salerVO) {
		try{
			if(item != null && discPluSkuVO != null && item.getPrice() == null){
				PluSkuVO pluSku = discPluSkuVO.getPluSku();
				item.setPrice(pluSku.getPrice());
				item.setSalePrice(pluSku.getSalePrice());
				item.setVipPrice(pluSku.getVipPrice());
				item.setTotalFee(pluSku.getTotalFee());
				item.setActualFee(pluSku.getActualFee());
				item.getDiscList().addAll(discPluSkuVO.getDiscItemList());

				List<DiscItemVO> list = new ArrayList<DiscItemVO>();
				list.addAll(item.getDiscList());
				list.addAll(item.getPosDiscList());
				// For a refund without receipt, every item in both lists is sign-flipped and
				// stamped with the current cashier and time; other refund types keep the sign.
				if (Lists.isNotEmpty(list)
						&& item.isRefund()
						&& Consts.RefundTypeEnum.REFUND_NO_RECEIPTS == type) {
					for(DiscItemVO discItemVO : list){
						if (discItemVO == null) {
							continue;
						}
						negateDiscItemQtyAndFee(discItemVO);
						discItemVO.setSalerID(SPUtils.getCasherVO(logger).getCasherId());
						discItemVO.setTime(new Date());
					}
				}

				// A null salerVO leaves the seller fields untouched.
				if(salerVO != null){
					item.setSellerCode(salerVO.getSalerCode());
					item.setSellerId(salerVO.getSalerId());
					item.setSellerName(salerVO.getSalerName());
				}
			}
		}catch(Exception e){
			logger.error("补全商品价格异常", e);
		}
	}

	/**
	 * 当数量大于1时,将单个商品价格和数量一起设置
	 * @param discPluSkuVO
	 * @param qty
	 */
	public static void setCartPluQty(DiscPluSkuVO discPluSkuVO, Integer qty) {
		try{
			// Quantities of 1 or less leave the per-unit values as they are; otherwise the SKU and
			// its discount items are scaled from one unit to qty, e.g. fixeFee 10 becomes 30 for
			// qty 3.
			if (qty == null || qty <= 1) {
				return;
			}
			BigDecimal bqty = Calculate.create(qty).bd();
			PluSkuVO pluSku = discPluSkuVO.getPluSku();
			pluSku.setQty(bqty);
			pluSku.setFixeFee(Formatter.configFeeBD(Calculate.create(pluSku.getFixeFee()).mul(bqty).bd()));
			pluSku.setDiscFee(Formatter.configDiscFeeBD(Calculate.create(pluSku.getDiscFee()).mul(bqty).bd()));
			pluSku.setActualFee(Formatter.configFeeBD(Calculate.create(pluSku.getActualFee()).mul(bqty).bd()));
			pluSku.setTotalFee(Formatter.configFeeBD(Calculate.create(pluSku.getTotalFee()).mul(bqty).bd()));
			List<DiscItemVO> discItemF = discPluSkuVO.getDiscItemList();
			if (Lists.isNotEmpty(discItemF)) {
				for (DiscItemVO discItemVO : discItemF) {
					if (discItemVO == null) {
						continue;
					}
					// With a discQty above zero the fee is taken per unit, then multiplied by qty:
					// discFee 2 over discQty 1 becomes 6 for qty 3. Otherwise bqty is the divisor,
					// so 2 stays 2 (2 / 3 * 3). The division is done with precision argument 8 to
					// limit rounding before the multiply.
					BigDecimal discQty = MathUtil.mt(discItemVO.getDiscQty(), BigDecimal.ZERO)
							? discItemVO.getDiscQty() : bqty;
					discItemVO.setDiscFee(Formatter.configDiscFeeBD(Calculate.create(discItemVO.getDiscFee())
							.div(discQty, 8).mul(bqty).bd()));
					discItemVO.setDiscQty(bqty);
				}
			}
		}catch(Exception e){
			logger.error("设置商品数量和价格异常", e);
		}
	}

	/**
	 * Forces every amount negative by delegating with withAbs true.
	 */
	public static void negateFee(CartPluVO cartPluVO){
		negateFee(cartPluVO, true);
	}

	/**
	 * 商品金额取反
	 * @param cartPluVO
	 */
	public static void negateFee(CartPluVO cartPluVO, boolean withAbs){
		try{
			// With withAbs the sign is forced negative (5 and -5 both become -5); without it the
			// value is flipped (-5 becomes 5). Null fees become 0.
			cartPluVO.setTotalFee(cartPluVO.getTotalFee() == null ? BigDecimal.ZERO : (withAbs ? cartPluVO.getTotalFee().abs() : cartPluVO.getTotalFee()).negate());
			cartPluVO.setActualFee(cartPluVO.getActualFee() == null ? BigDecimal.ZERO : (withAbs ? cartPluVO.getActualFee().abs() : cartPluVO.getActualFee()).negate());
			cartPluVO.setDiscFee(cartPluVO.getDiscFee() == null ? BigDecimal.ZERO : (withAbs ? cartPluVO.getDiscFee().abs() : cartPluVO.getDiscFee()).negate());
			cartPluVO.setRoundFee(cartPluVO.getRoundFee() == null ? BigDecimal.ZERO : (withAbs ? cartPluVO.getRoundFee().abs() : cartPluVO.getRoundFee()).negate());

			// A null qty counts as 1, so it ends as -1.
			cartPluVO.setQty((cartPluVO.getQty() == null ? BigDecimal.ONE : (withAbs ? cartPluVO.getQty().abs() : cartPluVO.getQty())).negate());
		}catch(Exception e){
			logger.error("商品金额取反异常", e);
		}
	}

	/**
	 * Flips the sign of each non-null amount on one item, and discFee also passes through
	 * Formatter.configDiscFeeBD. A second call restores the sign, so each item must be negated
	 * only once.
	 */
	public static void negateDiscItemQtyAndFee(DiscItemVO discItemVO){
		if(discItemVO == null){
			return ;
		}

		try{
			if(discItemVO.getDiscFee() != null){
				discItemVO.setDiscFee(Formatter.configDiscFeeBD(discItemVO.getDiscFee().negate()));
			}

			if(discItemVO.getDiscQty() != null){
				discItemVO.setDiscQty(discItemVO.getDiscQty().negate());
			}

			if(discItemVO.getDiscAmount() != null){
				discItemVO.setDiscAmount(discItemVO.getDiscAmount().negate());
			}

			if (discItemVO.getOriAmount() != null) {
				discItemVO.setOriAmount(discItemVO.getOriAmount().negate());
			}
		}catch(Exception e){
			logger.error("商品金额取反异常", e);
		}
	}

	/**
	 * Null or empty lists are ignored; null entries are skipped by the single-item overload.
	 */
	public static void negateDiscItemQtyAndFee(List<DiscItemVO> discItemVOList){
		try{
			if(Lists.isNotEmpty(discItemVOList)){
				for(DiscItemVO discItemVO : discItemVOList){
					negateDiscItemQtyAndFee(discItemVO);
				}
			}
		}catch(Exception e){
			logger.error("商品优惠明细金额取反异常", e);
		}

	}

	/**
	 * Clearing totalFee makes the next calCartProduct recompute it from price and qty for weight
	 * lines instead of keeping the old value.
	 */
	public static void resetFee(CartPluVO cartPluVO){
		if(cartPluVO == null){
			return ;
		}

		cartPluVO.setTotalFee(null);
		cartPluVO.setActualFee(null);
		cartPluVO.setDiscFee(null);
		cartPluVO.setRoundFee(null);
	}

	/**
	 * This variant clears only totalFee, actualFee and discFee.
	 */
	public static void resetFee(PluSkuVO pluSkuVO){
		if(pluSkuVO == null){
			return ;
		}
		pluSkuVO.setTotalFee(null);
		pluSkuVO.setActualFee(null);
		pluSkuVO.setDiscFee(null);
	}

	/**
	 * 全部退完后的商品金额还原
	 * @param cartPluVO
	 * @param orderPluSkuVO
	 */
	public static void reducedCartItemFee(CartPluVO cartPluVO, OrderPluSkuVO orderPluSkuVO){
		// Rebuilds a fully refunded line from the order line: the order's fees negated, and
		// posDiscList replaced by the order's discounts converted and negated.
		if(cartPluVO == null || orderPluSkuVO == null){
			return ;
		}

		try{
			// If the sale price differs from the order's, the line is left untouched.
			if(!MathUtil.eq(cartPluVO.getSalePrice(), orderPluSkuVO.getSalePrice())){
				return ;
			}

			cartPluVO.setActualFee(orderPluSkuVO.getActualFee() == null ? null : orderPluSkuVO.getActualFee().negate());
			cartPluVO.setTotalFee(orderPluSkuVO.getTotalFee() == null ? null : orderPluSkuVO.getTotalFee().negate());
			cartPluVO.setDiscFee(orderPluSkuVO.getDiscFee() == null ? null : orderPluSkuVO.getDiscFee().negate());
			cartPluVO.setRoundFee(orderPluSkuVO.getRoundFee() == null ? null : orderPluSkuVO.getRoundFee().negate());

			// The list is cleared before the conversion, so a failure during it leaves posDiscList
			// empty.
			cartPluVO.getPosDiscList().clear();
			List<DiscItemVO> discItemVOList = VoConvert.orderPluDiscToCartDiscVO(orderPluSkuVO, true);
			if(Lists.isNotEmpty(discItemVOList)){
				negateDiscItemQtyAndFee(discItemVOList);
				cartPluVO.getPosDiscList().addAll(discItemVOList);
			}
		}catch(Exception e){
			logger.error("全部退完商品金额还原异常", e);
		}
	}

	/**
	 * Case-insensitive equality where two nulls are equal and null against non-null is not.
	 */
	public static boolean isSameStr(String from, String str){
		if(from == null){
			return str == null;
		}

		return from.equalsIgnoreCase(str);
	}

	/**
	 * Replaces posDiscList with one item prorated from the order line: order discFee 6 over pluCnt
	 * 3 with cart qty 2 gives discFee 4.
	 */
	public static void addOneDiscFromOriFee(CartPluVO cartPluVO, OrderPluSkuVO orderPluSkuVO){
		if(cartPluVO == null || orderPluSkuVO == null){
			return;
		}
		try{
			cartPluVO.getPosDiscList().clear();
			// The list is already cleared, so a zero or missing order discount leaves the line
			// with no POS discount.
			if(orderPluSkuVO.getDiscFee() == null || MathUtil.eq(orderPluSkuVO.getDiscFee(), BigDecimal.ZERO)){
				return ;
			}
			DiscItemVO disc = new DiscItemVO();
			disc.setPromtype("08");
			disc.setEditPrice(true);
			disc.setDiscQty(cartPluVO.getQty());
			disc.setDiscFee(Formatter.configDiscFeeBD(Calculate.create(orderPluSkuVO.getDiscFee()).div(orderPluSkuVO.getPluCnt(), 8).mul(disc.getDiscQty()).bd()));
			disc.setTime(new Date());
			disc.setLineNo(1);
			disc.setSalerID(SPUtils.getCasherVO(logger).getCasherId());
			cartPluVO.addManualDiscItem(disc);
		}catch (Exception e) {
			logger.error("优惠明细金额异常", e);
		}
	}

	/**
	 * Replaces posDiscList with one item for the gap between price and salePrice over qty: price
	 * 10, salePrice 8, qty 3 gives 6.
	 */
	public static void addOneDiscFromSalePrice(CartPluVO cartPluVO){
		if(cartPluVO == null){
			return;
		}
		try{
			cartPluVO.getPosDiscList().clear();
			DiscItemVO disc = new DiscItemVO();
			disc.setPromtype("08");
			disc.setEditPrice(true);
			disc.setDiscQty(cartPluVO.getQty());
			disc.setDiscFee(Formatter.configDiscFeeBD(Calculate.create(cartPluVO.getPrice()).sub(cartPluVO.getSalePrice()).mul(cartPluVO.getQty()).bd()));
			disc.setTime(new Date());
			disc.setLineNo(1);
			disc.setSalerID(SPUtils.getCasherVO(logger).getCasherId());
			cartPluVO.addManualDiscItem(disc);
		}catch (Exception e) {
			logger.error("优惠明细金额异常", e);
		}
	}

	/**
	 * Adds discFee of every non-null item from both lists and scales by AppLife's amountCot. A
	 * null cart gives zero, and an exception returns the sum reached so far.
	 */
	public static BigDecimal getTotalDiscFeeByDiscList(CartPluVO cartPluVO){
		Calculate discFdCal = Calculate.create(BigDecimal.ZERO);
		if(cartPluVO != null){
			try{
				List<DiscItemVO> list = new ArrayList<DiscItemVO>();
				list.addAll(cartPluVO.getDiscList());
				list.addAll(cartPluVO.getPosDiscList());
				for(DiscItemVO discItemVO : list){
					if(discItemVO == null){
						continue;
					}

					discFdCal.add(discItemVO.getDiscFee());
				}
			}catch(Exception e){
				logger.error("计算优惠总金额异常", e);
			}
		}

		return discFdCal.bd(AppLife.getInstance().getAmountCot());
	}

	/**
	 * Same sum, but over discList only.
	 */
	public static BigDecimal getDiscFeeByDiscList(CartPluVO cartPluVO){
		Calculate discFdCal = Calculate.create(BigDecimal.ZERO);
		if(cartPluVO != null){
			try{
				List<DiscItemVO> list = new ArrayList<DiscItemVO>();
				list.addAll(cartPluVO.getDiscList());
				for(DiscItemVO discItemVO : list){
					if(discItemVO == null){
						continue;
					}

					discFdCal.add(discItemVO.getDiscFee());
				}
			}catch(Exception e){
				logger.error("计算优惠总金额异常", e);
			}
		}

		return discFdCal.bd(AppLife.getInstance().getAmountCot());
	}
	/**
	 * Same sum, but over posDiscList only.
	 */
	public static BigDecimal getPosDiscFeeByPosDiscList(CartPluVO cartPluVO){
		Calculate discFdCal = Calculate.create(BigDecimal.ZERO);
		if(cartPluVO != null){
			try{
				List<DiscItemVO> list = new ArrayList<DiscItemVO>();
				list.addAll(cartPluVO.getPosDiscList());
				for(DiscItemVO discItemVO : list){
					if(discItemVO == null){
						continue;
					}

					discFdCal.add(discItemVO.getDiscFee());
				}
			}catch(Exception e){
				logger.error("计算优惠总金额异常", e);
			}
		}

		return discFdCal.bd(AppLife.getInstance().getAmountCot());
	}

	/**
	 * 用合计-实付来算折扣金额
	 * @param cartPluVO
	 * @return
	 */
	public static BigDecimal getTotalDiscFeeByTotalSubActual(CartPluVO cartPluVO){
		// Derives the discount from prices, not from the lists: price 10, salePrice 8, qty 3 gives
		// 30 - 24 = 6. On an exception the stored discFee is returned.
		try{
			// 原小计
			BigDecimal rawTotalFee = Calculate.create(cartPluVO.getPrice()).mul(cartPluVO.getQty()).bd();
			// 实付小计
			BigDecimal newTotalFee = Calculate.create(cartPluVO.getSalePrice()).mul(cartPluVO.getQty()).bd();
			return Calculate.create(rawTotalFee).sub(newTotalFee).bd();
		}catch(Exception e){
			logger.error("计算优惠总金额异常", e);
		}

		return cartPluVO.getDiscFee();
	}

	public static BigDecimal getOriPrice(PluSkuVO pluSkuVO){
		// The original price is read from the SKU's fixeFee field.
		return pluSkuVO.getFixeFee();
	}
}
