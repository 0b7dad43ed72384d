/*
 * Saves finished point-of-sale orders to local tables and serves the queries, uploads, refund
 * checks and clean-up built on them. saveOrder validates an order and sends member recharge and
 * service-package orders to the CRM service. It splits pay-side discounts out of the order and
 * line amounts, then writes either the training tables or the normal ones. A normal save writes
 * detail rows before the header and records per-line pay-mode shares. It then sends member points,
 * gives coupons and parking tickets, queues the server upload on the async executor and prints
 * receipts. Each step stores its outcome as a status on the header, and the report methods re-read
 * the orders their mappers select and send them again; lookups try the local tables first and fall
 * back to the business server through BizApi.
 */
package com.zaldarel.szpos.services.order.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zaldarel.mybatis.plugin.pagination.Page;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.CartProductVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.GiveTicketVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuDiscVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderQueryVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.ParkTicketVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.PickOrderResultVO;
import com.zaldarel.szpos.data.vo.PickOrderVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.data.vo.SalerVO;
import com.zaldarel.szpos.data.vo.SaveOrderResultVO;
import com.zaldarel.szpos.data.vo.TransOrderVO;
import com.zaldarel.szpos.orm.db.DscTicketGrantDetailDB;
import com.zaldarel.szpos.orm.db.OperatingLogDB;
import com.zaldarel.szpos.orm.db.OrderDB;
import com.zaldarel.szpos.orm.db.OrderDiscDB;
import com.zaldarel.szpos.orm.db.OrderDiscTrainDB;
import com.zaldarel.szpos.orm.db.OrderPayDB;
import com.zaldarel.szpos.orm.db.OrderPayTrainDB;
import com.zaldarel.szpos.orm.db.OrderPluSkuDB;
import com.zaldarel.szpos.orm.db.OrderPluSkuTrainDB;
import com.zaldarel.szpos.orm.db.OrderTrainDB;
import com.zaldarel.szpos.orm.db.PayModeShareDB;
import com.zaldarel.szpos.orm.mapper.DscTicketGrantDetailMapper;
import com.zaldarel.szpos.orm.mapper.DscTicketPayMapper;
import com.zaldarel.szpos.orm.mapper.OperatingLogMapper;
import com.zaldarel.szpos.orm.mapper.OrderDiscMapper;
import com.zaldarel.szpos.orm.mapper.OrderDiscTrainMapper;
import com.zaldarel.szpos.orm.mapper.OrderMapper;
import com.zaldarel.szpos.orm.mapper.OrderPayMapper;
import com.zaldarel.szpos.orm.mapper.OrderPayTrainMapper;
import com.zaldarel.szpos.orm.mapper.OrderPluSkuMapper;
import com.zaldarel.szpos.orm.mapper.OrderPluSkuTrainMapper;
import com.zaldarel.szpos.orm.mapper.OrderTrainMapper;
import com.zaldarel.szpos.orm.mapper.PayModeProShareMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.posbiz.res.BaseRes;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.CrmService;
import com.zaldarel.szpos.services.crm.CrmServices;
import com.zaldarel.szpos.services.crm.VipPoint;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRefundRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRes;
import com.zaldarel.szpos.services.data.req.GiveTicketReq;
import com.zaldarel.szpos.services.data.req.GroupBuyDscReq;
import com.zaldarel.szpos.services.data.req.TicketInvalidReq;
import com.zaldarel.szpos.services.data.res.GiveTicketRes;
import com.zaldarel.szpos.services.disc.DiscCtx;
import com.zaldarel.szpos.services.disc.DiscServiceHolder;
import com.zaldarel.szpos.services.disc.DiscServices;
import com.zaldarel.szpos.services.order.CalculateOrderNo;
import com.zaldarel.szpos.services.order.SaleOrderService;
import com.zaldarel.szpos.services.order.req.OrderPayQueryReq;
import com.zaldarel.szpos.services.order.req.PickOrderQueryReq;
import com.zaldarel.szpos.services.order.req.RefundedPluReq;
import com.zaldarel.szpos.services.order.req.SalOrderByPaySeqReq;
import com.zaldarel.szpos.services.order.req.SalOrderQueryReq;
import com.zaldarel.szpos.services.order.req.SaleOnlineOrderReq;
import com.zaldarel.szpos.services.order.req.SaleOrder;
import com.zaldarel.szpos.services.order.req.SubmitOrderReq;
import com.zaldarel.szpos.services.order.req.SubmitPayModeShareReq;
import com.zaldarel.szpos.services.order.req.SubmitPickOrderReq;
import com.zaldarel.szpos.services.order.res.OrderPayQueryRes;
import com.zaldarel.szpos.services.order.res.PickOrderQueryRes;
import com.zaldarel.szpos.services.order.res.RefundedPluRes;
import com.zaldarel.szpos.services.order.res.SalOrderByPaySeqRes;
import com.zaldarel.szpos.services.order.res.SalOrderQueryRes;
import com.zaldarel.szpos.services.order.res.SaleOnlineOrderRes;
import com.zaldarel.szpos.services.order.res.SubmitOrderRes;
import com.zaldarel.szpos.services.order.res.SubmitPickOrderRes;
import com.zaldarel.szpos.services.park.ParkApi;
import com.zaldarel.szpos.services.park.ParkProxy;
import com.zaldarel.szpos.services.park.req.CarDiscountReq;
import com.zaldarel.szpos.services.park.req.CreateFixQrCodeReq;
import com.zaldarel.szpos.services.park.res.CreateFixQrCodeRes;
import com.zaldarel.szpos.services.park.res.ParkRes;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.GoodsDetails;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;
import com.zaldarel.szpos.utils.time.Dates;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 销售流水服务
 */
public class SaleOrderServiceImpl extends CalculateOrderNo implements SaleOrderService {
	private static final Logger log = LoggerFactory.getLogger(SaleOrderServiceImpl.class);

	/**
	 * All mappers are resolved once, when the service is constructed. The first eight come from
	 * AppLife's shared SqlSession and the last four through AppLife.getMapper. Each *Train mapper
	 * writes the training-mode copy of its table, which saveTrainModeOrder uses instead of the
	 * normal ones.
	 */
	private OrderMapper orderMapper						= AppLife.getInstance().getSqlSession().getMapper(OrderMapper.class);
	private OrderPluSkuMapper orderPluSkuMapper			= AppLife.getInstance().getSqlSession().getMapper(OrderPluSkuMapper.class);
	private OrderDiscMapper orderDiscMapper				= AppLife.getInstance().getSqlSession().getMapper(OrderDiscMapper.class);
	private OrderPayMapper orderPayMapper				= AppLife.getInstance().getSqlSession().getMapper(OrderPayMapper.class);
	private OrderTrainMapper orderTrainMapper			= AppLife.getInstance().getSqlSession().getMapper(OrderTrainMapper.class);
	private OrderPluSkuTrainMapper orderPluSkuTrainMapper= AppLife.getInstance().getSqlSession().getMapper(OrderPluSkuTrainMapper.class);
	private OrderDiscTrainMapper orderDiscTrainMapper	= AppLife.getInstance().getSqlSession().getMapper(OrderDiscTrainMapper.class);
	private OrderPayTrainMapper orderPayTrainMapper		= AppLife.getInstance().getSqlSession().getMapper(OrderPayTrainMapper.class);
	private PayModeProShareMapper payModeProShareMapper = AppLife.getInstance().getMapper(PayModeProShareMapper.class);
	private DscTicketPayMapper dscTicketPayMapper		= AppLife.getInstance().getMapper(DscTicketPayMapper.class);
	private DscTicketGrantDetailMapper ticketGrantDetailMapper= AppLife.getInstance().getMapper(DscTicketGrantDetailMapper.class);
	private OperatingLogMapper operatingLogMapper			= AppLife.getInstance().getMapper(OperatingLogMapper.class);

	/**
	 * Entry point for a finished sale. Null change and discount amounts become zero so later
	 * arithmetic has values to work on. Order type "100" ends after the CRM call and returns its
	 * receipt lines with nothing saved locally. Type "5" runs the CRM package call and, when it
	 * succeeds, falls through to the normal save. A RuntimeException from either CRM path carries
	 * the CRM message back to the caller; any other exception gets a fixed text, and anything
	 * thrown later is logged and reported as a generic save failure.
	 */
	@Override
	public SaveOrderResultVO saveOrder(OrderVO vo){
		try{
			// These two checks return a failed result before vo is changed in any way.
			if(Objects.isNull(vo))return SaveOrderResultVO.fail("订单不能为空!");
			if(StrKit.isEmpty(vo.getOrderNo()))return SaveOrderResultVO.fail("订单号不能为空!");
			if(vo.getChgFee()==null)vo.setChgFee(BigDecimal.ZERO);
			if(vo.getDiscFee()==null)vo.setDiscFee(BigDecimal.ZERO);
			// Every order is marked existing with status "S" before either branch runs, so both
			// the stored header and the printed receipt see these values.
			vo.setExist(true).setStatus("S");
			if(StrKit.equals(vo.getOrderType(),"100")) {
				try {
					return SaveOrderResultVO.success(doVipRechargeBusiness(vo));
				}catch (RuntimeException e){
					return SaveOrderResultVO.fail(e.getMessage());
				}catch (Exception e){
					return SaveOrderResultVO.fail("会员充值异常,请联系管理员!");
				}
			}else if(StrKit.equals(vo.getOrderType(),"5")) {
				try {
					doVipServiceBusiness(vo);
				}catch (RuntimeException e){
					return SaveOrderResultVO.fail(e.getMessage());
				}catch (Exception e){
					return SaveOrderResultVO.fail("购买套餐异常,请联系管理员!");
				}
			}
			// Runs before both save paths, so the split amounts it sets on vo and its product
			// lines are already present when DataConvert turns vo into rows and when receipts are
			// printed.
			handlePrePaidDiscFee(vo);
			// Training mode writes only the *Train tables and skips CRM points, coupons, parking
			// and the server upload.
			return AppLife.getInstance().getTrainMode()?saveTrainModeOrder(vo):saveNormalModeOrder(vo);
		}catch (Exception e){
			log.error("保存订单异常:",e);
			return SaveOrderResultVO.fail("保存订单异常,请联系管理员!");
		}
	}

	/**
	 * 处理订单预付类优惠，处理大金额支付减免
	 * @param vo 订单
	 */
	@Override
	public void handlePrePaidDiscFee(OrderVO vo){
		// Pay-level discounts are summed over every pay line; with no pay lines the sum is zero.
		// The order's own discount is then split. With discFee 10 and pay discounts of 3,
		// pluDiscFee is 7, and for actualFee 90, pluActualFee is 93, the amount the goods carried
		// before the pay-side reduction.
		BigDecimal payDiscFee =BigDecimal.ZERO ;
		if (Lists.isNotEmpty(vo.getPayList())){
			payDiscFee = vo.getPayList().stream().map(p->Calculate.create(p.getDiscFee()).bd()).reduce(BigDecimal.ZERO,BigDecimal::add);
		}
		vo.setPayDiscFee(payDiscFee);
		vo.setPluDiscFee(Calculate.create(vo.getDiscFee()).sub(payDiscFee).bd());
		vo.setPluActualFee(Calculate.create(vo.getActualFee()).add(payDiscFee).bd());
		// An order without product lines keeps only the order-level split.
		if (Lists.isEmpty(vo.getProductList()))
			return;
		for (OrderPluSkuVO product : vo.getProductList()){
			//处理商品预付类优惠
			BigDecimal productPayDiscFee = BigDecimal.ZERO;
			if (Lists.isNotEmpty(product.getProductDiscList())){
				productPayDiscFee = product.getProductDiscList().stream().filter(d->StrKit.equals(d.getDiscType(),"13")).map(d->Calculate.create(d.getDiscFee()).bd()).reduce(BigDecimal.ZERO,BigDecimal::add);
			}
			product.setPayDiscFee(productPayDiscFee);
			product.setPluDiscFee(Calculate.create(product.getDiscFee()).sub(productPayDiscFee).bd());
			product.setPluActualFee(Calculate.create(product.getActualFee()).add(productPayDiscFee).bd());
			// The unit price is recomputed from the adjusted line amount, with the scale from
			// AppLife's amount setting: 93 over a count of 3 gives 31.
			product.setPluSalePrice(Calculate.create(product.getPluActualFee()).div(product.getPluCnt(),AppLife.getInstance().getAmountCot(), 4).bd());
		}
	}

	/**
	 * Chooses recharge or refund by transType. "T" sends a recharge with the first product line's
	 * saler as "code-name" text, which stays empty when there is no line, no saler code or no
	 * saler found. Any other value sends a refund tied to sourceOrderNo. A failed CRM response
	 * becomes a RuntimeException with the CRM message, which saveOrder returns as the failure
	 * text. The receipt text is split on newlines into one string per printed line, or an empty
	 * list when blank.
	 */
	private List<String> doVipRechargeBusiness(OrderVO vo) {
		CrmService crmService = Services.getInstance().getCrmService();
		if(StrKit.equals(vo.getTransType(),"T")){
			String salerInfo = "";
			if(Lists.isNotEmpty(vo.getProductList())){
				OrderPluSkuVO pluSkuVO = vo.getProductList().get(0);
				if(StrKit.isNotEmpty(pluSkuVO.getSalerCode())){
					SalerVO salerVO = Services.getInstance().getUserService().getSaler(pluSkuVO.getSalerCode());
					if(Objects.nonNull(salerVO)){
						salerInfo = salerVO.getSalerCode() + "-" + salerVO.getSalerName();
					}
				}
			}
			CrmRes<RechargeRes> res = crmService.vipRecharge(vo.getVipVO(),vo.getPayList(),salerInfo);
			if(!res.isSuccess())throw new RuntimeException(res.getMsg());
			String receiptContent = res.getData().getReceiptContent();
			return StrKit.isEmpty(receiptContent)?new ArrayList<>():Lists.newList(receiptContent.split("\n"));
		}
		CrmRes<RechargeRefundRes> res = crmService.rechargeRefund(vo.getVipVO(),vo.getPayList(),vo.getSourceOrderNo());
		if(!res.isSuccess())throw new RuntimeException(res.getMsg());
		String receiptContent = res.getData().getReceiptContent();
		return StrKit.isEmpty(receiptContent)?new ArrayList<>():Lists.newList(receiptContent.split("\n"));
	}

	/**
	 * Buys the member service package for transType "T" and refunds it for any other value. A
	 * failed response is raised as a RuntimeException, so saveOrder returns before anything is
	 * stored.
	 */
	private void doVipServiceBusiness(OrderVO vo) {
		CrmService crmService = Services.getInstance().getCrmService();
		CrmRes res;
		if(StrKit.equals(vo.getTransType(),"T")){
			res = crmService.buyVipService(vo,vo.getVipServiceVO());
		}else {
			res = crmService.refundVipService(vo,vo.getVipServiceVO());
		}
		if(!res.isSuccess()){
			throw new RuntimeException(res.getMsg());
		}
	}

	/**
	 * The steps run in this order: back up the JSON, insert the lines, save the header, advance
	 * the serial, split the pay shares, send CRM points, give tickets, give parking, start the
	 * async upload, then print.
	 * Ticket and parking results are on vo before printOrderReceipts reads it.
	 */
	private SaveOrderResultVO saveNormalModeOrder(OrderVO vo){
		// Sale time is stamped here, before DataConvert builds the rows and before the backup is
		// taken.
		vo.setSaleTime(DateTimes.Date.now());
		OrderDB db = DataConvert.convertOrder(vo);
		List<OrderPluSkuDB> pluList = DataConvert.convertOrderPluSkuDB(vo);
		List<OrderDiscDB> discList	= DataConvert.convertDiscVO(vo);
		List<OrderPayDB> payList 	= DataConvert.convertPayVO(vo);
		// The child lists are attached to the header because payModeProShare reads the lines from
		// db, and the backup and the later upload serialize db through SaleOrder.fromDB.
		db.setPluList(pluList).setDiscList(discList).setPayList(payList);
		// Ticket status starts as "N". giveTicket may change it to "S" or "F", and the result
		// below checks for "F".
		db.setWtkStatus("N");
		long step1 = System.currentTimeMillis();
		// The backup call runs before any table insert, so if an insert throws and saveOrder
		// reports the failure, the backup step has already been done for this order number.
		backUpOrderData(JSON.toJSONString(SaleOrder.fromDB(db)),vo.getOrderNo(),"SAL");
		if(Lists.isNotEmpty(pluList)){
			log.info("开始执行保存商品数据");
			orderPluSkuMapper.insertList(pluList);
		}
		// Each insertList call is skipped for an empty list, so an order with no discounts or no
		// pay lines writes no rows to that table.
		if(Lists.isNotEmpty(discList))orderDiscMapper.insertList(discList);
		if(Lists.isNotEmpty(payList))orderPayMapper.insertList(payList);
		// The header is written after its detail rows, last of the four tables.
		orderMapper.saveOrUpdate(db);
		// updateOrderNo gets the normal-mode serial key, the same key submitOrder reads for
		// maxOrderSeq; training mode passes its own key.
		updateOrderNo(vo,"szpos.order.serial.no");
		// Pay shares are computed from vo's pay lines and db's product lines. A failure there is
		// caught inside and only marks the header.
		payModeProShare(vo.getPayList(), db);
		// The CRM vendor setting picks who gets points. For the two listed vendor values every
		// order is sent, including ones without a member. For any other value only orders with a
		// member code or mobile are sent.
		switch (Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor", "")){
			case "szcrm":
			case "powercrm":
				//处理流水对接CRM退货问题
				if(StrKit.equals(vo.getTransType(), "R") &&  StrKit.isNotEmpty(vo.getSourceOrderNo())) {
					// For a refund with a source order, the source order is fetched online to copy
					// its CRM bill number onto vo. Offline or network errors give an order without
					// data, and the refund then goes out without a bill number.
					OrderVO refundOrder = getOrder(vo.getSourceOrderNo());
					String crmBillNo ="";
					try{
						// A missing or unparsable extension JSON leaves crmBillNo empty, because
						// the exception is swallowed here.
						crmBillNo= JSONObject.parseObject(refundOrder.getOrdextInfo()).getString("crmBillNo");}
					catch (Exception e){}
					if(StrKit.isNotEmpty(crmBillNo)){
						vo.setCrmBillNo(crmBillNo);
						// A full refund is flagged when the absolute totals match, e.g. source
						// 100.00 and refund -100.00. A refund of -40.00 against 100.00 is partial.
						vo.setFullOrderRefund(MathUtil.eq(Calculate.create(refundOrder.getTotalFee()).abs().bd(), Calculate.create(vo.getTotalFee()).abs().bd()));
					}
				}
				sendOrderPoint(vo, db);
				break;
			default:
				if (!Objects.isNull(vo.getVipVO())&&(StrKit.isNotEmpty(vo.getVipVO().getVipCode())||StrKit.isNotEmpty(vo.getVipVO().getMobile())))
					sendOrderPoint(vo, db);
				break;
		}

		// Runs before givePark and printing, since the granted tickets and wtkStatus are placed on
		// vo for the receipt.
		giveTicket(vo, db, payList);

		givePark(vo);
		// Upload, group-buy notice and, for refunds with a source order, the server-side ticket
		// invalidation run on the async executor, so receipts print without waiting for them.
		// submitOrder records its own success or failure on the header.
		AppLife.getInstance().getAsyncThreadExecutor().submit(()->{
			submitOrder(db);
			sendGroupDscOrder(vo);
			if(StrKit.equals(vo.getTransType(), "R") &&  StrKit.isNotEmpty(vo.getSourceOrderNo())){
				BizApi api = BizProxy.newBizApi();
				TicketInvalidReq invalidReq = new TicketInvalidReq();
				invalidReq.setRefundOrderNo(vo.getSourceOrderNo());
				api.execute(invalidReq);
			}
		});
		List<String> receipts = Services.getInstance().getReceiptesService().printOrderReceipts(vo,false);

		long end = System.currentTimeMillis();
		log.info("保存订单总耗时:{} ms",(end-step1));
		SaveOrderResultVO result = SaveOrderResultVO.success(receipts,vo.getInvoiceUrl());
		// 为该笔流水标记发券异常
		if(StrKit.equals(db.getWtkStatus(), "F")) {
			result.setSendTicketFlag(false);
		}
		return result;
	}


	/**
	 * Returns true as soon as a pay line with code "03" carries a non-empty openId in its JSON.
	 * Unparsable JSON on a line is ignored and the search goes on, and an empty or null list gives
	 * false.
	 */
	private boolean hasWechatPayOrAlipay(List<OrderPayDB> otherList) {
		if(Lists.isEmpty(otherList)){
			return false;
		}
		for (OrderPayDB payDB : otherList) {
			if (StrKit.equals(payDB.getPayCode(), "03")) {
				String json = payDB.getJson();
				try{
					JSONObject jsonObject = JSONObject.parseObject(json);
					if (jsonObject.containsKey("openId") && StrKit.isNotEmpty(jsonObject.getString("openId"))) {
						return true;
					}
				}catch (Exception e){

				}
			}
		}
		return false;
	}

	//检查发放停车券条件，发停车券
	private void givePark(OrderVO vo) {
		try{
			DevConfVO devConfig = Services.getInstance().getDeviceService().getDevConf();
			// Nothing is given unless isParkBusiness is on and the order's actual amount is at
			// least parkAmountCondition. For example, 200.00 qualifies against a condition of 200.
			BigDecimal condition = Calculate.create(devConfig.getConf("parkAmountCondition")).bd();
			if(devConfig.isTrue("isParkBusiness",false) && MathUtil.mtEq(vo.getActualFee(),condition)){
				ParkApi api = ParkProxy.newParkApi();
				// A QR code is issued when there is no member, the member has no car number, or
				// vipPrintParkQrCode forces it. Otherwise the discount is applied directly to the
				// member's car.
				if(Objects.isNull(vo.getVipVO()) || StrKit.isEmpty(vo.getVipVO().getCarNo()) || devConfig.isTrue("vipPrintParkQrCode",false)){
					CreateFixQrCodeReq req = new CreateFixQrCodeReq();
					CreateFixQrCodeReq.QrCodeReqInfo info = new CreateFixQrCodeReq.QrCodeReqInfo();
					info.setUserId(devConfig.getConf("parkUserId"));
					info.setPlanId(devConfig.getConf("parkPlanId"));
					Date current = DateTimes.Date.now();
					info.setBeginTime(DateTimes.String.from(current));
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(current);
					// Validity runs parkQrCodeValidity hours from now, 24 by default, so a code
					// begun at 10:00 ends at 10:00 the next day.
					calendar.add(Calendar.HOUR_OF_DAY,devConfig.getInt("parkQrCodeValidity",24));
					info.setEndTime(DateTimes.String.from(calendar.getTime()));
					info.setDiscountNum("1");
					// Each request gets a fresh 20-character random serial number.
					info.setSerialNumber(Randoms.getRandomSequence(20));
					req.setAttributes(info);
					ParkRes res = api.execute(req);
 					// Only a successful reply sets the parking ticket on vo for the receipt; a
 					// failed one leaves it unset.
 					if(res.isSuccess()){
 						vo.setParkTicketVO(new ParkTicketVO().setCode(((CreateFixQrCodeRes) res.getAttributes()).getQrCodeNo()).setQrCodeUrl(((CreateFixQrCodeRes) res.getAttributes()).getUrl())
								.setBeginTime(info.getBeginTime()).setEndTime(info.getEndTime()));
					}
				}else{
					CarDiscountReq req = new CarDiscountReq();
					CarDiscountReq.DisCountInfo info = new CarDiscountReq.DisCountInfo();
					info.setParkCode(devConfig.getConf("parkCode"));
					info.setCarNo(vo.getVipVO().getCarNo());
					// The car discount is a time coupon whose value is the configured
					// parkFreeTime, and its reply is not checked.
					info.setCouponType(Consts.ParkCouponType.TIME);
					info.setCouponValue(Calculate.create(devConfig.getConf("parkFreeTime")).bd());
					req.setAttributes(info);
					api.execute(req);
				}
			}
		}catch (Exception e){
			// Any failure is only logged, so parking problems never fail the sale.
			log.error("发放停车券异常:",e);
		}
	}


	//检查欲发放的赠券明细，判断支付方式限制以及是否使用第三方券支付
	private void verifyGiveTicketPayModeLimit(OrderVO vo,List<OrderPayDB> orderPayDBList){
		try{
			//存在有支付方式限制的赠券时，执行一次整单折扣计算
			for(GiveTicketVO giveTicketVO : vo.getGiveTicketInfo().getTicketList()){
				// Tickets with payModeLimit "N" are skipped. The first ticket with any other value
				// triggers one whole-order discount pass through the "1"/"16" holder, then the
				// loop ends, so the pass runs at most once.
				if (!StrKit.notEquals(giveTicketVO.getPayModeLimit(),"N"))continue;
                DiscServiceHolder discServiceHolder = DiscServices.getInstance().getHolder("1","16");
				DiscCtx<OrderVO, Void> ctx = new DiscCtx<>(vo);
				ctx.setVip(vo.getVipVO());
				discServiceHolder.getService().doDiscCal(ctx);
				break;
			}
			//订单是否存在第三方券支付
			boolean hasThriInfo = orderPayDBList.stream().anyMatch(p-> StrKit.equals(p.getPayCode(),"07"));
            //使用了第三方券时，删除不允许用券的赠券
            vo.getGiveTicketInfo().getTicketList().removeIf(giveTicketVO -> StrKit.equals(giveTicketVO.getGiveIfUseTicket(),"N") && hasThriInfo);
		}catch (Exception e){
			// On any failure, including a missing ticket info or list, the ticket list is replaced
			// with an empty list, so no ticket is given for this order.
			log.error("订单[{}]，赠券促销支付方式校验异常，不予赠券，异常：",vo.getOrderNo(),e);
            vo.getGiveTicketInfo().setTicketList(Collections.emptyList());
        }
	}

	/**
	 * Coupon flow run after the header exists, because its status updates address the header by
	 * order id. On success the granted tickets are stored as grant details and placed on vo, and
	 * the header moves to "S". An OK reply with no tickets leaves the status as it was, "N" when
	 * called from saveNormalModeOrder. Any exception marks "F" and saves the ticket JSON with it.
	 * The final status is then copied to vo for the receipt, and AppLife's ticket cache is cleared
	 * in every case.
	 */
	private void giveTicket(OrderVO vo, OrderDB db, List<OrderPayDB> orderPayDBList) {
        // The pay-mode check runs first and may shrink or empty the list that is sent below.
        if(vo.isGiveTicket()) {
            verifyGiveTicketPayModeLimit(vo,orderPayDBList);
        }
		// 存在发券促销，则进行发券处理
		if(vo.isGiveTicket()) {
		    try {
                BizApi api = BizProxy.newBizApi();
                GiveTicketReq ticketReq = new GiveTicketReq();
                ticketReq.setOrderNo(vo.getOrderNo());
				//订单下实付金额赋值到券上
				if(Lists.isNotEmpty(vo.getGiveTicketInfo().getTicketList())) {
					// Each ticket carries the order's actual amount to the server, e.g. 150.00 on
					// every ticket of a 150.00 order.
					vo.getGiveTicketInfo().getTicketList().forEach(e -> e.setActualFee(vo.getActualFee()));
				}
                // 发券信息添加到订单扩展信息
                try {
                    // The ticket info is merged into any existing extension JSON on db. A JSON
                    // error is only logged, and the request still goes out.
                    JSONObject ordextInfo = JSONObject.parseObject(db.getOrdextInfo());
                    if(Objects.isNull(ordextInfo)) {
                        ordextInfo = new JSONObject();
                    }
                    ordextInfo.put("ticketInfo", vo.getGiveTicketInfo());
                    db.setOrdextInfo(ordextInfo.toJSONString());
                }catch (Exception jsonEx) {
                    log.error("构建发券JSON异常:",jsonEx);
                }
                ticketReq.setGiveTicketList(vo.getGiveTicketInfo().getTicketList());
                GiveTicketRes ticketRes = api.execute(ticketReq);
                // Grant details are saved only when the reply is OK and lists at least one ticket.
                if(ticketRes.isOk() && Lists.isNotEmpty(ticketRes.getTicketList())) {
                    List<DscTicketGrantDetailDB> ticketGrantDetailDBList = DataConvert.convertTicketGrantDetailDB(ticketRes.getTicketList(),vo.getOrderNo());
                    ticketGrantDetailMapper.insertList(ticketGrantDetailDBList);
					vo.setTicketGrantList(ticketRes.getTicketList());
                    orderMapper.updateOrderTkStatus(db.getOrderId(),"S");
                    db.setWtkStatus("S");
                }

            }catch (Exception e) {
                // The failure update also writes the extension JSON holding the ticket info, so
                // the order keeps what should have been given.
                orderMapper.updateOrderTkStatusAndOrdextInfo(db.getOrderId(),"F",db.getOrdextInfo());
                db.setWtkStatus("F");
                log.error("订单:{}发券异常:",vo.getOrderNo(),e);
            }
        }
		//赋值到VO，打印小票使用
		vo.setWtkStatus(db.getWtkStatus());
        AppLife.getInstance().setTicketCacheMainList(null);
	}

	/**
	 * Training-mode save. The header goes through saveOrUpdate, and each child table is replaced
	 * by deleting any rows for the order number and inserting the new ones, so saving the same
	 * order number twice leaves one set of lines. Its serial key is kept apart from the normal
	 * one, and there is no backup, CRM, coupon, parking or upload step before the receipt is
	 * printed.
	 */
	private SaveOrderResultVO saveTrainModeOrder(OrderVO vo){
		OrderTrainDB db				= DataConvert.convertOrderTrain(vo);
		List<OrderPluSkuTrainDB> pluList = DataConvert.convertOrderPluSkuTrainDB(vo);
		List<OrderDiscTrainDB> discList	= DataConvert.convertDiscTrainVO(vo);
		List<OrderPayTrainDB> payList 	= DataConvert.convertPayTrainVO(vo);
		orderTrainMapper.saveOrUpdate(db);
		List<OrderPluSkuTrainDB> oldPluList = orderPluSkuTrainMapper.getByOrderNo(db.getOrderNo());
		if(Lists.isNotEmpty(oldPluList))orderPluSkuTrainMapper.deleteByOrderNo(db.getOrderNo());
		if(Lists.isNotEmpty(pluList))orderPluSkuTrainMapper.insertList(pluList);
		List<OrderDiscTrainDB> oldDiscList = orderDiscTrainMapper.getByOrderNo(db.getOrderNo());
		if(Lists.isNotEmpty(oldDiscList))orderDiscTrainMapper.deleteByOrderNo(db.getOrderNo());
		if(Lists.isNotEmpty(discList))orderDiscTrainMapper.insertList(discList);
		List<OrderPayTrainDB> oldPayList = orderPayTrainMapper.getByOrderNo(db.getOrderNo());
		if(Lists.isNotEmpty(oldPayList))orderPayTrainMapper.deleteByOrderNo(db.getOrderNo());
		if(Lists.isNotEmpty(payList))orderPayTrainMapper.insertList(payList);
		updateOrderNo(vo,"szpos.train.order.serial.no");
		//打印
		return SaveOrderResultVO.success(Services.getInstance().getReceiptesService().printOrderReceipts(vo,false));
	}

	/**
	 * Reads pay rows for the current mode, passing the training flag to the mapper, and converts
	 * each row in mapper order.
	 */
	@Override
	public List<OrderPayVO> getOrderPayList(String orderNo){
		List<OrderPayDB> dbList= orderPayMapper.getByOrderNo(orderNo,AppLife.getInstance().getTrainMode());
		List<OrderPayVO> list = new ArrayList<>(dbList.size());
		if(Lists.isNotEmpty(dbList)){
			for(OrderPayDB db : dbList){
				list.add(DataConvert.convertOrderPayVO(db));
			}
		}
		return list;
	}

	/**
	 * Builds lines with their discounts. Each line runs its own discount query keyed by order
	 * number, plu id and line number, so a line's discounts attach only to that line. This costs
	 * one query per line, e.g. ten lines mean eleven queries.
	 */
	@Override
	public List<OrderPluSkuVO> getOrderSkuList(String orderNo){
		List<OrderPluSkuDB> pluList = orderPluSkuMapper.getByOrderNo(orderNo,AppLife.getInstance().getTrainMode());
		if(Lists.isEmpty(pluList))return Lists.newEmptyList();
		List<OrderPluSkuVO> skuList = new ArrayList<>(pluList.size());
		for(OrderPluSkuDB p : pluList){
			OrderPluSkuVO skuVO = DataConvert.convertOrderPluSkuDB(p);
			List<OrderDiscDB> discDBList = orderDiscMapper.getByOrderNoAndPluId(orderNo,p.getPluId(),p.getLineNum(),AppLife.getInstance().getTrainMode());
			if(Lists.isNotEmpty(discDBList))for(OrderDiscDB dd : discDBList){
				skuVO.getProductDiscList().add(DataConvert.convertOrderPluSkuDiscVO(dd));
			}
			skuList.add(skuVO);
		}
		return skuList;
	}



	/**
	 * Returns all discount rows of the order in mapper order, not attached to lines; an order
	 * without discounts gives an empty list.
	 */
	@Override
	public List<OrderPluSkuDiscVO> getOrderDiscList(String orderNo){
		List<OrderDiscDB> discDBList = orderDiscMapper.getByOrderNo(orderNo,AppLife.getInstance().getTrainMode());
		if(Lists.isEmpty(discDBList))return Lists.newEmptyList();
		List<OrderPluSkuDiscVO> discList = new ArrayList<>(discDBList.size());
		for(OrderDiscDB discDB : discDBList){
			discList.add(DataConvert.convertOrderPluSkuDiscVO(discDB));
		}
		return discList;
	}

	/**
	 * Online lookup by order number that checks connectivity first. Being offline and any
	 * exception both give an order marked not existing with a message, instead of throwing.
	 */
	private OrderVO getOrder(String orderNo){
		if(!AppLife.getInstance().isNetConnected()){
			return new OrderVO().setExist(false).setMsg("设备处于离线状态,请检查设备网络!");
		}
		try{
			return getOnlineOrder(orderNo);
		}catch (Exception e){
			log.error("查询线上订单异常:",e);
			return new OrderVO().setExist(false).setMsg("查询线上订单网络异常!");
		}
	}

	/**
	 * Same as getOrder(String), but the lookup is by pay serial number.
	 */
	private OrderVO getOrderByPaySeq(String orderNo){
		if(!AppLife.getInstance().isNetConnected()){
			return new OrderVO().setExist(false).setMsg("设备处于离线状态,请检查设备网络!");
		}
		try{
			return getOnlineOrderByPaySeq(orderNo);
		}catch (Exception e){
			log.error("查询线上订单异常:",e);
			return new OrderVO().setExist(false).setMsg("查询线上订单网络异常!");
		}
	}
	// 按范围查询订单：本地、门店，否则按订单号或支付流水号查询线上订单
	@Override
	public OrderVO getOrder(String orderNoOrPaySeq, String scope) {
		// An empty key is rejected before any scope is checked.
		if(StrKit.isEmpty(orderNoOrPaySeq))return new OrderVO().setExist(false).setMsg("单号不能为空!");
		// LOCAL reads the current mode's tables. A missing order returns a bare OrderVO with no
		// order number, which checkOrder treats as not found.
		if(Objects.equals("LOCAL",scope)){
			OrderDB orderDB = orderMapper.getOneByOrderNo(orderNoOrPaySeq,AppLife.getInstance().getTrainMode());
			if(orderDB==null)return new OrderVO();
			OrderVO orderVO = DataConvert.convertOrderVO(orderDB);
			List<OrderPluSkuVO> skuList = getOrderSkuList(orderNoOrPaySeq);
			List<OrderPayVO> payList = getOrderPayList(orderNoOrPaySeq);
			// Product lines are set only when some exist, while the pay list is always set,
			// possibly empty.
			if(!Lists.isEmpty(skuList)){
				orderVO.setProductList(skuList);
			}
			orderVO.setPayList(payList);
			return orderVO;
		}
		else if (Objects.equals("STORE",scope)){
			// STORE skips the local tables and asks the server by order number only.
			if(!AppLife.getInstance().isNetConnected()){
				return new OrderVO().setExist(false).setMsg("设备处于离线状态,请检查设备网络!");
			}
			try{
				return getOnlineOrder(orderNoOrPaySeq);
			}catch (Exception e){
				log.error("查询线上订单异常:",e);
				return new OrderVO().setExist(false).setMsg("查询线上订单网络异常!");
			}
		}
		else{
			OrderVO orderVO;
			// Any other scope, including null, guesses the kind of key. A key that starts with the
			// order prefix or is as long as the current order number is tried as an order number
			// first. Anything else is tried as a pay serial first. If the first lookup finds
			// nothing, the other kind is tried.
			boolean checkOrderFlag = orderNoOrPaySeq.startsWith(AppLife.getInstance().getOrderPrefix()) || orderNoOrPaySeq.length() == AppLife.getInstance().getOrderNo().length();
			boolean checkPaySeq = !checkOrderFlag;
			if(checkPaySeq){
				orderVO = getOrderByPaySeq(orderNoOrPaySeq);
				if(!orderVO.isExist()){
					orderVO = getOrder(orderNoOrPaySeq);
				}
			}else{
				orderVO = getOrder(orderNoOrPaySeq);
				if(!orderVO.isExist()){
					orderVO = getOrderByPaySeq(orderNoOrPaySeq);
				}
			}
			// Flags are set only for a found order. Any pay line with code "23", "34", "32" or
			// "38" forces a whole-order refund to the original channel. Any pay line with a
			// positive discount marks the order as having pay discounts.
			if(Objects.nonNull(orderVO) && StrKit.isNotEmpty(orderVO.getOrderNo())){
				for(OrderPayVO orderPayVO:orderVO.getPayList()){
					if(StrKit.equalsAny(orderPayVO.getPayCode(),"23","34","32","38")){
						// 第三方券支付仅允许整单原路退款
						orderVO.setMsg("订单包含第三方券支付, 仅允许整单原路退款");
						orderVO.setNeedOriginRefund(true);
					}
					// 存在支付优惠时标记
					if(MathUtil.mt(orderPayVO.getDiscFee(),BigDecimal.ZERO)){
						orderVO.setPayDisc(true);
					}
				}
			}

			return orderVO;
		}
	}


	/**
	 * Queries the business server by order number. A non-OK reply or any exception returns a
	 * not-existing order with a message, so callers test isExist instead of catching.
	 */
	@Override
	public OrderVO getOnlineOrder(String orderNo){
		try{
			BizApi api = BizProxy.newBizApi();
			SalOrderQueryReq salOrder = new SalOrderQueryReq(orderNo);
			SalOrderQueryRes salOrderQueryRes = api.execute(salOrder);
			if(salOrderQueryRes.isOk()){
				return overallConvertOrder(salOrderQueryRes.getOrder());
			}
			return new OrderVO().setExist(false).setMsg("查询线上订单失败,请稍后再试!");
		}catch (Exception e){
			return new OrderVO().setExist(false).setMsg("网络异常!查询订单失败,请稍后再试!");
		}
	}

	/**
	 * Pay-serial counterpart of getOnlineOrder, with the same error handling.
	 */
	@Override
	public OrderVO getOnlineOrderByPaySeq(String paySeq){
		try{
			BizApi api = BizProxy.newBizApi();
			SalOrderByPaySeqReq req = new SalOrderByPaySeqReq(paySeq);
			SalOrderByPaySeqRes res = api.execute(req);
			if(res.isOk())return overallConvertOrder(res.getOrder());
			return new OrderVO().setExist(false).setMsg("查询线上订单失败,请稍后再试!");
		}catch (Exception e){
			return new OrderVO().setExist(false).setMsg("网络异常!查询订单失败,请稍后再试!");
		}
	}

	/**
	 * Rebuilds a full order VO from the server's nested DB object. Discounts are grouped under the
	 * key pluId_lineNum, e.g. "A1_3", and each product line takes the group with its own key, so
	 * two lines of the same plu keep separate discounts. A null order gives not-found, and lines
	 * and pays are set only when the server sent some.
	 */
	private OrderVO overallConvertOrder(OrderDB orderDB){
		if(Objects.isNull(orderDB))return new OrderVO().setExist(false).setMsg("未查询到订单,请检查原销售流水号或交易单号!");
		OrderVO orderVO = DataConvert.convertOrderVO(orderDB);
		List<OrderPluSkuDB> skuDBList = orderDB.getPluList();
		List<OrderPayDB> payDBList = orderDB.getPayList();
		if(Lists.isNotEmpty(skuDBList)){
			List<OrderDiscDB> discDBList = orderDB.getDiscList();
			Map<String,List<OrderPluSkuDiscVO>> skuDiscMap = null;
			if(Lists.isNotEmpty(discDBList)){
				skuDiscMap = new HashMap<>(discDBList.size());
				for(OrderDiscDB discDB : discDBList){
					OrderPluSkuDiscVO discVo = DataConvert.convertOrderPluSkuDiscVO(discDB);
					List<OrderPluSkuDiscVO> discVOList = skuDiscMap.get(discVo.getPluId()+"_"+discVo.getLineNum());
					if(Lists.isEmpty(discVOList)){
						discVOList = new ArrayList<>();
						skuDiscMap.put(discVo.getPluId()+"_"+discVo.getLineNum(),discVOList);
					}
					discVOList.add(discVo);
				}
			}
			List<OrderPluSkuVO> skuVOList = new ArrayList<>(skuDBList.size());
			for(OrderPluSkuDB skuDB : skuDBList){
				OrderPluSkuVO skuVO = DataConvert.convertOrderPluSkuDB(skuDB);
				if(!Objects.isNull(skuDiscMap) && Lists.isNotEmpty(skuDiscMap.get(skuVO.getPluId()+"_"+skuVO.getLineNum()))){
					skuVO.setProductDiscList(skuDiscMap.get(skuVO.getPluId()+"_"+skuVO.getLineNum()));
				}
				skuVOList.add(skuVO);
			}
			orderVO.setProductList(skuVOList);
		}
		if(Lists.isNotEmpty(payDBList)){
			List<OrderPayVO> payVOList = new ArrayList<>(payDBList.size());
			for(OrderPayDB payDB : payDBList){
				payVOList.add(DataConvert.convertOrderPayVO(payDB));
			}
			orderVO.setPayList(payVOList);
		}
		return orderVO;
	}

	/**
	 * Converts the header rows the mapper returns for this limit and the current mode, without
	 * their lines or pays.
	 */
	@Override
	public List<OrderVO> getLatestOrder(int size) {
		List<OrderDB> orderDBList = orderMapper.getByLimit(size,AppLife.getInstance().getTrainMode());
		List<OrderVO> orderVOList = new ArrayList<>(orderDBList.size());
		if(!orderDBList.isEmpty()){
			for(OrderDB orderDB : orderDBList){
				orderVOList.add(DataConvert.convertOrderVO(orderDB));
			}
		}
		return orderVOList;
	}

	/**
	 * Fills a page object through the mapper, which places its records in page; the filter values
	 * ride on a blank OrderDB. Any exception is logged and an empty list is returned, so a query
	 * error looks like no results.
	 */
	private List<OrderVO> getOrderPageList(String orderNo,String memberCard,String userNo,String pluId,Date startTime,Date endTime,Integer current,Integer pageSize) {
		try{
			Page<OrderDB> page = new Page<>(current,pageSize);
			OrderDB db = new OrderDB();
			db.setOrderNo(orderNo);
			db.setVipCard(memberCard);
			db.setStartDate(startTime);
			db.setEndDate(endTime);
			db.setCasherId(userNo);
			orderMapper.getOrderList(page,db,pluId,AppLife.getInstance().getTrainMode());
			List<OrderDB> dbList = page.getRecords();
			List<OrderVO> orderVOList = new ArrayList<>(dbList.size());
			if(!dbList.isEmpty()){
				for(OrderDB orderDB : dbList){
					orderVOList.add(DataConvert.convertOrderVO(orderDB));
				}
			}
			return orderVOList;
		}catch (Exception e){
			log.error("查询商品日期转换异常:",e);
			return Lists.newEmptyList();
		}
	}


	/**
	 * Dispatches by scope. LOCAL pages the device's tables, and ONLINE and STORE page the server
	 * with order type "3" for ONLINE and empty for STORE. A missing scope, an unknown scope or a
	 * non-OK server reply all end in the generic error result, while a thrown exception carries
	 * its message.
	 */
	@Override
	public TransOrderVO getOrderPageList(OrderQueryVO orderQueryVO) {
		if(StrKit.isEmpty(orderQueryVO.getScope())){
			return TransOrderVO.error("未指定交易查询范围参数");
		}
		if(Objects.equals("LOCAL",orderQueryVO.getScope())){
			return TransOrderVO.success(getOrderPageList(orderQueryVO.getOrderNo(),orderQueryVO.getVipCard(),orderQueryVO.getCasherId(),orderQueryVO.getPluCode(),orderQueryVO.getStartTime(),orderQueryVO.getEndTime(),orderQueryVO.getIdx(),orderQueryVO.getSize()));
		}
		else  if(Objects.equals("ONLINE",orderQueryVO.getScope())||Objects.equals("STORE",orderQueryVO.getScope())){
			try{
				BizApi bizApi = BizProxy.newBizApi();
				SaleOnlineOrderReq saleOnlineOrderReq = new SaleOnlineOrderReq(orderQueryVO.getOrderNo(),orderQueryVO.getIdx(),orderQueryVO.getSize());
				saleOnlineOrderReq.setStartTime(orderQueryVO.getStartTime());
				saleOnlineOrderReq.setEndTime(orderQueryVO.getEndTime());
				saleOnlineOrderReq.setSearchPos(orderQueryVO.getSearchPos());
				saleOnlineOrderReq.setOrgCode(AppLife.getInstance().getOrgCode());
				saleOnlineOrderReq.setVipCard(orderQueryVO.getVipCard());
				saleOnlineOrderReq.setCasherId(orderQueryVO.getCasherId());
				saleOnlineOrderReq.setOrderType(Objects.equals("ONLINE",orderQueryVO.getScope())?"3":"");
				saleOnlineOrderReq.setPluCode(orderQueryVO.getPluCode());
				SaleOnlineOrderRes saleOnlineOrderRes = bizApi.execute(saleOnlineOrderReq);
				if(saleOnlineOrderRes.isOk()){
					return TransOrderVO.success(saleOnlineOrderRes.getOrder().stream().map(DataConvert::convertOrderVO).collect(Collectors.toList()));
				}
			}catch (Exception e){
				log.error("查询线上订单列表异常:",e);
				return TransOrderVO.error("查询线上订单列表异常,"+e.getMessage());
			}
		}
		return TransOrderVO.error("未查询到对应查询类型的订单");
	}


	/**
	 * Lists headers for a cashier within an optional time range. A blank start or end leaves that
	 * bound unset, and an unparsable date returns an empty list.
	 */
	@Override
	public List<OrderVO> getOrderList(String casherId,String start,String end){
		try{
			OrderDB orderDB = new OrderDB();
			orderDB.setCasherId(casherId);
			if(StrKit.isNotBlank(start))orderDB.setStartDate(DateTimes.Date.from(start));
			if(StrKit.isNotBlank(end))orderDB.setEndDate(DateTimes.Date.from(end));
			List<OrderDB> orderDBList = orderMapper.getOrderList(orderDB,AppLife.getInstance().getTrainMode());
			List<OrderVO> orderVOList = new ArrayList<>(orderDBList.size());
			if(!orderDBList.isEmpty()){
				for(OrderDB orderDB1 : orderDBList){
					orderVOList.add(DataConvert.convertOrderVO(orderDB1));
				}
			}
			return orderVOList;
		}catch (ParseException e){
			log.error("查询商品日期转换异常:",e);
			return Lists.newEmptyList();
		}
	}

	/**
	 * The header is deleted first, and the child tables only when it existed, so an unknown order
	 * number changes nothing and returns false.
	 */
	@Override
	public Boolean deleteOrder(String orderNo) {
		Boolean flag = orderMapper.deleteByOrderNo(orderNo) > 0;
		if(flag){
			ticketGrantDetailMapper.deleteByOrderNo(orderNo);
			orderPluSkuMapper.deleteByOrderNo(orderNo);
			orderPayMapper.deleteByOrderNo(orderNo);
			orderDiscMapper.deleteByOrderNo(orderNo);
		}
		log.debug("删除销售流水：{}：{}",orderNo,flag?"成功":"失败");
		return flag;
	}

	/**
	 * Batch upload that runs only while online. It takes up to maxSize orders, 20 when zero,
	 * passing a time one minute before now to getForReport. Each order gets its lines, pays and
	 * discounts from the normal tables (training flag false) and goes through submitOrder, which
	 * records the result per order, so one failure does not stop the batch.
	 */
	@Override
	public void reportOrder(int maxSize) {
		if(!AppLife.getInstance().isNetConnected())return;
		long current = System.currentTimeMillis();
		long from60s = current-60000L;
		Date date = new Date(from60s);
		int size = maxSize == 0?20:maxSize;
		List<OrderDB> orderDBList = orderMapper.getForReport(size,date);
		if(Lists.isEmpty(orderDBList))return;
		for(OrderDB orderDB : orderDBList){
			List<OrderPluSkuDB> pluList = orderPluSkuMapper.getByOrderNo(orderDB.getOrderNo(),false);
			List<OrderPayDB> orderList = orderPayMapper.getByOrderNo(orderDB.getOrderNo(),false);
			List<OrderDiscDB> discList = orderDiscMapper.getByOrderNo(orderDB.getOrderNo(),false);
			orderDB.setPluList(pluList).setPayList(orderList).setDiscList(discList);
			submitOrder(orderDB);
		}
	}


	/**
	 * Sends one order as JSON with sale type "SAL" and the current normal-mode max serial, then
	 * stores "S" or "F" as the header's upload status. A failed reply and an exception both end in
	 * "F" with the message on db, and the status write runs in every case.
	 */
	private void submitOrder(OrderDB orderDB){
		BizApi bizApi = BizProxy.newBizApi();
		SubmitOrderReq req = new SubmitOrderReq();
		req.setOrderNo(orderDB.getOrderNo());
		req.setSaleType("SAL");
		req.setOrder(JSON.toJSONString(SaleOrder.fromDB(orderDB)));
		req.setMaxOrderSeq(AppLife.getInstance().getMaxOrderSerialByKey("szpos.order.serial.no"));
		try{
			SubmitOrderRes res = bizApi.execute(req);
			if(res.isOk()){
				orderDB.setWztStatus("S").setMsg("上报完成");
				log.debug("上报销售流水完成：{}",orderDB.getOrderNo());
			}else{
				orderDB.setWztStatus("F").setMsg(res.getMsg());
				log.error("上报销售流水失败：{}, {}",orderDB.getOrderNo(),res.getMsg());
			}
		}catch (Exception e){
			log.error("上报销售流水失败：{}",orderDB.getOrderNo(),e);
			orderDB.setWztStatus("F");
			orderDB.setMsg(e.getMessage());
		}
		orderMapper.updateByOrderZTStatus(orderDB.getOrderId(),orderDB.getWztStatus());
	}


	/**
	 * Retention clean-up in two passes. The first cuts at salesOrderKeepDays ago (30 by default,
	 * today when below 1) and deletes grant details, lines, pays, discounts, headers and pay
	 * shares by deadline. The second uses a cutoff 30 days further back with the mappers'
	 * order-date deletes. With the default 30 the cutoffs are 30 and 60 days ago; a setting of 0
	 * gives today and 30 days ago.
	 */
	@Override
	public void deleteLongHisOrder(int maxSize) {
		int days = Services.getInstance().getDeviceService().getDevConf().getInt("salesOrderKeepDays",30);
		Date date;
		if(days<1){
			date = Dates.Date.today();
		}else{
			date = Dates.Date.xdayDiff(Math.negateExact(days));
		}
		log.info("批量删除历史流水记录");
		// In both passes the child tables are deleted before the headers.
		ticketGrantDetailMapper.deleteByDeadLine(date);
		orderPluSkuMapper.deleteByDeadLine(date);
		orderPayMapper.deleteByDeadLine(date);
		orderDiscMapper.deleteByDeadLine(date);
		orderMapper.deleteByDeadLine(date);
		payModeProShareMapper.deleteHistory(date);
		Date payFeeShareDate = Dates.Date.xdayDiff(Math.negateExact(days + 30));
        orderPluSkuMapper.deleteByOrderDate(payFeeShareDate);
        orderPayMapper.deleteByOrderDate(payFeeShareDate);
        orderDiscMapper.deleteByOrderDate(payFeeShareDate);
        orderMapper.deleteByDate(payFeeShareDate);
		log.info("批量删除历史流水记录完成");
	}

	/**
	 * Re-sends points for up to maxSize orders, 20 when zero, that getForPoint selects. Pays and
	 * lines are rebuilt from the current mode's tables, and sendOrderPoint writes the new status
	 * for each order.
	 */
	@Override
	public void reportVipPoint(int maxSize) {
		if(!AppLife.getInstance().isNetConnected())return;
		int size = maxSize == 0?20:maxSize;
		List<OrderDB> orderDBList = orderMapper.getForPoint(size);
		if(Lists.isEmpty(orderDBList))return;
		for(OrderDB orderDB : orderDBList){
			OrderVO orderVO = DataConvert.convertOrderVO(orderDB);
			orderVO.setPayList(getOrderPayList(orderVO.getOrderNo()));
			orderVO.setProductList(getOrderSkuList(orderVO.getOrderNo()));

			sendOrderPoint(orderVO,orderDB);
		}
	}

	/**
	 * Sends up to maxSize share rows, 20 when zero, in one request. Only an OK reply marks each
	 * row "S", one update per row; a failed reply leaves them all as they were, and an exception
	 * is logged.
	 */
	@Override
	public void reportPayModeShare(int maxSize) {
		if(!AppLife.getInstance().isNetConnected())return;
		List<PayModeShareDB> shareList = payModeProShareMapper.getForReport(maxSize == 0 ? 20 : maxSize);
		if(Lists.isEmpty(shareList))return;
		SubmitPayModeShareReq req = new SubmitPayModeShareReq();
		req.setShareList(shareList);
		try{
			BaseRes res = BizProxy.newBizApi().execute(req);
			if(!res.isOk()){
				log.error("上报支付方式分摊流水失败：{}",res.getMsg());
				return;
			}
			for(PayModeShareDB shareDB : shareList){
				shareDB.setStatus("S");
				payModeProShareMapper.updateById(shareDB);
			}
		}catch (Exception e){
			log.error("上报支付方式分摊流水失败：",e);
		}
	}

	/**
	 * 查询订单中的指定支付信息，本地没有时查询服务端
	 * @param orderNo 订单号
	 * @param paySeq 支付流水号
	 * @param payCode 支付方式
	 * @return 支付信息
	 */
	@Override
	public OrderPayDB getOrderPayByOrderNoAndPayReq(String orderNo, String paySeq, String payCode) {
		//先查询本地是否有数据
		OrderPayDB db = orderPayMapper.getByOrderNoAndPayReq(orderNo,paySeq,payCode);
		if(db != null) return db;

		//查询服务端
		DevConfVO config = Services.getInstance().getDeviceService().getDevConf();
		// The server query is cross-store only when crossStoreRefund is "Y". A non-OK reply gives
		// null, while an exception from execute reaches the caller.
		OrderPayQueryReq req = new OrderPayQueryReq();
		req.setOrgCode(AppLife.getInstance().getOrgCode());
		req.setOrderNo(orderNo);
		req.setPaySeq(paySeq);
		req.setPayCode(payCode);
		req.setAcrossStore("Y".equals(config.getConf("crossStoreRefund")));
		BizApi api = BizProxy.newBizApi();
		OrderPayQueryRes res = api.execute(req);
		if(res.isOk()) return res.getOrderPay();
		return null;
	}
	/**
	 * 按支付流水号查询退款支付信息，本地没有时查询服务端
	 * @param paySeq 支付流水号
	 * @return 支付信息
	 */
	@Override
	public OrderPayDB getRefundOrderPayByPaySeq(String paySeq) {
		//先查询本地是否有数据
		OrderPayDB orderPayDB = new OrderPayDB();
		orderPayDB.setPaySeq(paySeq);
		OrderPayDB db = orderPayMapper.getByCondition(orderPayDB,"R");
		if(db != null) return db;
		//查询服务端
		DevConfVO config = Services.getInstance().getDeviceService().getDevConf();
		// The server query searches refund pays ("R") across stores by pay serial only.
		OrderPayQueryReq req = new OrderPayQueryReq();
		req.setPaySeq(paySeq);
		req.setTransType("R");
		req.setAcrossStore(true);
		BizApi api = BizProxy.newBizApi();
		OrderPayQueryRes res = api.execute(req);
		if(res.isOk()) return res.getOrderPay();
		return null;
	}
	/**
	 * 按支付凭证号查询退款支付信息，本地没有时查询服务端
	 * @param payReq 支付凭证号
	 * @return 支付信息
	 */
	@Override
	public OrderPayDB getRefundOrderPayByPayReq(String payReq) {
		//先查询本地是否有数据
		OrderPayDB orderPayDB = new OrderPayDB();
		orderPayDB.setPayReq(payReq);
		OrderPayDB db = orderPayMapper.getByCondition(orderPayDB,"R");
		if(db != null) return db;
		//查询服务端
		OrderPayQueryReq req = new OrderPayQueryReq();
		// Same as the pay-serial lookup, but matched on the pay voucher number.
		req.setPayReq(payReq);
		req.setTransType("R");
		req.setAcrossStore(true);
		BizApi api = BizProxy.newBizApi();
		OrderPayQueryRes res = api.execute(req);
		if(res.isOk()) return res.getOrderPay();
		return null;
	}



	/**
	 * Looks up a pick order by waybill number and copies its order number, amounts, count and sale
	 * time into a PickOrderVO; the waybill number is taken from the reply, not the argument. A
	 * non-OK reply or missing order fails with the server message, and any exception with a fixed
	 * network message.
	 */
	@Override
	public PickOrderResultVO getDjPickOrder(String waybillNo) {
		try{
			PickOrderQueryReq req = new PickOrderQueryReq();
			req.setDjOrderNo(waybillNo);
			PickOrderQueryRes res = BizProxy.newBizApi().execute(req);
			PickOrderVO resultVO = new PickOrderVO();
			if(res.isOk() && res.getOrder() != null){
				PickOrderResultVO result = new PickOrderResultVO();
				resultVO.setOrderNo(res.getOrder().getOrderNo());
				resultVO.setDjOrderNo(res.getDjOrderNo());
				resultVO.setActualFee(Calculate.create(res.getOrder().getActualFee()).bd());
				resultVO.setTotalFee(Calculate.create(res.getOrder().getTotalFee()).bd());
				resultVO.setPayFee(Calculate.create(res.getOrder().getPayFee()).bd());
				resultVO.setPluCnt(Calculate.create(res.getCount()).bd());
				resultVO.setSaleTime(res.getOrder().getSaleTime());
				return result.setSuccess(true).setPickOrder(resultVO);
			}else{
				return PickOrderResultVO.fail(res.getMsg());
			}
		}catch(Exception e){
			return PickOrderResultVO.fail("网络异常");
		}
	}

	/**
	 * Submits a pick order with this device's org code and POS number added. Failures become a
	 * fail result rather than an exception.
	 */
	@Override
	public PickOrderResultVO submitDjPickOrder(PickOrderVO pickOrderVO) {
		try{
			SubmitPickOrderReq req = new SubmitPickOrderReq();
			req.setOrgCode(AppLife.getInstance().getOrgCode());
			req.setPosNo(AppLife.getInstance().getPosNo());
			req.setOrderNo(pickOrderVO.getOrderNo());
			req.setDjOrderNo(pickOrderVO.getDjOrderNo());
			req.setCasherCode(pickOrderVO.getCasherCode());
			req.setCasherName(pickOrderVO.getCasherName());
			SubmitPickOrderRes res = BizProxy.newBizApi().execute(req);
			if(res.isOk()){
				return PickOrderResultVO.success();
			}else{
				return PickOrderResultVO.fail(res.getMsg());
			}
		}catch (Exception e){
			return PickOrderResultVO.fail("网络异常");
		}
	}

	/**
	 * Merges pay lines for display, then sorts them by payIdx. When displayPreFee is on, each
	 * merged line with a positive discount shows its pre-discount amounts and a zero discount. For
	 * example, actual 95 with discount 5 and pre-actual 100 shows 100 and 0. The VOs are changed
	 * in place, and an empty or null list is returned as it is.
	 */
	@Override
	public List<OrderPayVO> mergeSameOrderPayVO(OrderVO orderVO) {
		List<OrderPayVO> list = orderVO.getPayList();
		if(Lists.isNotEmpty(list)){
			boolean displayPreFee =  Services.getInstance().getDeviceService().getDevConf().isTrue("displayPreFee",false);
			list = mergeSameOrderPay(list).stream().sorted(Comparator.comparing(OrderPayVO::getPayIdx)).map(p->{
				if(displayPreFee && MathUtil.mt(p.getDiscFee(),BigDecimal.ZERO)){
					p.setActualFee(p.getPreActualFee());
					p.setPayFee(p.getPrePayFee());
					p.setDiscFee(BigDecimal.ZERO);
				}
				return p;
			}).collect(Collectors.toList());
		}
		return list;
	}


	//流水数据根据支付方式以及流水号合并
	private List<OrderPayVO>  mergeSameOrderPay(List<OrderPayVO> orderPayList){
		// Output order is: merged "23" lines, then each discount-linked pay code with its matched
		// lines, then everything left in map. The caller sorts afterwards.
		List<OrderPayVO> resufOrderPayVOList = new ArrayList<>();
		PayService payService = Services.getInstance().getPayService();
		//存放payCode为key的多笔流水记录
		Map<String,List<OrderPayVO>> map =new HashMap<>();
		//不按支付凭证号分组的支付方式
		Set<String> noNeedPayReqPayCodes =  new HashSet<>(Arrays.asList("06"));
		// "23" is the only code in threeTicketSet and "06" the only code in noNeedPayReqPayCodes.
		// Adding codes to either set changes which lines are collapsed or keyed by serial.
		Set<String> threeTicketSet = new HashSet<>(Arrays.asList("23"));
		Set<String> payCodeSet =  new HashSet<>();
		for (OrderPayVO orderPayVO : orderPayList){
			try{
				// For each line, the pay mode decides whether refunds call its API (callAPI plus a
				// "REFUND" scene) and which pay code holds its discount; lines with such a code go
				// into payCodeSet. Lines are bucketed by pay code, and when the pay mode cannot be
				// read the line is still bucketed, without either setting.
				PayModeVO payModeVO = payService.getPayMode(orderPayVO.getPayCode());
				JSONArray array = JSONArray.parseArray(payModeVO.getParam("payModeScenes"));
				String payModeCode = payModeVO.getParam("disc_pay_mode");
				orderPayVO.setCallAPI(payModeVO.isCallAPI()&&array.contains("REFUND"));
				orderPayVO.setDiscPayCode(payModeCode);
				if(StrKit.isNotEmpty(payModeCode)){
					payCodeSet.add(orderPayVO.getPayCode());
				}
				if(Objects.isNull(map.get(payModeVO.getPayCode()))){
					map.put(payModeVO.getPayCode(),new ArrayList<>());
				}
				map.get(payModeVO.getPayCode()).add(orderPayVO);
			}
			catch (Exception e){
				log.error("获取支付方式[{}]参数异常:",orderPayVO.getPayCode(),e);
				map.computeIfAbsent(orderPayVO.getPayCode(),k->new ArrayList<>()).add(orderPayVO);
			}
		}
		//第三方券 只支持整单流水
		for (String payCode : threeTicketSet) {
			List<OrderPayVO> tempOrderPayList = map.get(payCode);
			if(Lists.isEmpty(tempOrderPayList)){
				continue;
			}
			// All lines of a code in threeTicketSet collapse into the first one, which absorbs the
			// others' five amounts. Two lines paying 30 and 20 become one line of 50. The bucket
			// is then removed so it is not appended again at the end.
			OrderPayVO tempProSameOrderPayVO = null;
			for (OrderPayVO orderPayVO : tempOrderPayList) {
				if(Objects.isNull(tempProSameOrderPayVO)){
					tempProSameOrderPayVO = orderPayVO;
					continue;
				}
				else {
					tempProSameOrderPayVO.setPayFee(Calculate.create(tempProSameOrderPayVO.getPayFee()).add(orderPayVO.getPayFee()).bd());
					tempProSameOrderPayVO.setActualFee(Calculate.create(tempProSameOrderPayVO.getActualFee()).add(orderPayVO.getActualFee()).bd());
					tempProSameOrderPayVO.setDiscFee(Calculate.create(tempProSameOrderPayVO.getDiscFee()).add(orderPayVO.getDiscFee()).bd());
					tempProSameOrderPayVO.setPrePayFee(Calculate.create(tempProSameOrderPayVO.getPrePayFee()).add(orderPayVO.getPrePayFee()).bd());
					tempProSameOrderPayVO.setPreActualFee(Calculate.create(tempProSameOrderPayVO.getPreActualFee()).add(orderPayVO.getPreActualFee()).bd());
				}
			}
			resufOrderPayVOList.add(tempProSameOrderPayVO);
			map.remove(payCode);
		}
		//先迭代出payCodeSet
		for(String payCode : payCodeSet){
			List<OrderPayVO> orderPayVOList = map.get(payCode);
			if (Lists.isEmpty(orderPayVOList)){
				continue;
			}
			// The bucket is taken out of map before matching, so its lines are emitted only here.
			map.remove(payCode);
			Map<String, List<OrderPayVO>> payIdGroup = null;
			for (OrderPayVO orderPayVO : orderPayVOList){
				Function<OrderPayVO,String> funqualifier;
				//获取分组依据字段
				if (StrKit.isNotEmpty(orderPayVO.getPayReq()) && !noNeedPayReqPayCodes.contains(orderPayVO.getPayCode())) {
					funqualifier = OrderPayVO::getPayReq;
				} else {
					funqualifier = OrderPayVO::getPaySeq;
				}
				// The discount bucket is grouped once, on the first line, with that line's key
				// function, and removed from map. Later lines of the same code reuse this
				// grouping.
				if(Objects.isNull(payIdGroup)) {
					payIdGroup = new HashMap<>();
					List<OrderPayVO> discOrderPayList = map.get(orderPayVO.getDiscPayCode());
					if (Lists.isNotEmpty(discOrderPayList)) {
						payIdGroup = discOrderPayList.stream().collect(Collectors.groupingBy(funqualifier));
						map.remove(orderPayVO.getDiscPayCode());
					}
				}
				// A matched group is removed so it joins only one line. The main line absorbs the
				// group's amounts and its giveFee is zeroed. A line paying 90 with a discount line
				// paying 10 under the same voucher becomes one line paying 100.
				List<OrderPayVO> discPayList = payIdGroup.get(funqualifier.apply(orderPayVO));
				if (Lists.isEmpty(discPayList)) {
					resufOrderPayVOList.add(orderPayVO);
					continue;
				}
				payIdGroup.remove(funqualifier.apply(orderPayVO));
				for (OrderPayVO tempOrderPayVO: discPayList) {
					orderPayVO.setPayFee(Calculate.create(orderPayVO.getPayFee()).add(tempOrderPayVO.getPayFee()).bd());
					orderPayVO.setActualFee(Calculate.create(orderPayVO.getActualFee()).add(tempOrderPayVO.getActualFee()).bd());
					orderPayVO.setPrePayFee(Calculate.create(orderPayVO.getPrePayFee()).add(tempOrderPayVO.getPrePayFee()).bd());
					orderPayVO.setPreActualFee(Calculate.create(orderPayVO.getPreActualFee()).add(tempOrderPayVO.getPreActualFee()).bd());
					orderPayVO.setDiscFee(Calculate.create(orderPayVO.getDiscFee()).add(tempOrderPayVO.getDiscFee()).bd());
					orderPayVO.setGiveFee(BigDecimal.ZERO);
				}
				resufOrderPayVOList.add(orderPayVO);
			}
			if(Objects.isNull(payIdGroup))continue;
			// Discount lines that matched no main line are kept unchanged.
			for (List<OrderPayVO> notDiscPayVOList :  payIdGroup.values()) {
				resufOrderPayVOList.addAll(notDiscPayVOList);
			}
		}
		if(Objects.nonNull(map)){
			// Remaining buckets, both codes with no discount link and discount codes never
			// matched, are appended unchanged.
			for (List<OrderPayVO> notDiscPayVOList :  map.values()) {
				resufOrderPayVOList.addAll(notDiscPayVOList);
			}
		}
		return resufOrderPayVOList;
	}

	/**
	 * Folds every line's five amounts into the first line in place and returns it; an empty list
	 * gives null. Lines of 10 and 15 return the first line showing 25.
	 */
	private OrderPayVO fullMergeOrderPayVO(List<OrderPayVO> orderPayList){
		if(Lists.isEmpty(orderPayList)) {
			return null;
		}
		OrderPayVO resuOrderPayVO = null;
		for(OrderPayVO orderPayVO : orderPayList){
			if(Objects.isNull(resuOrderPayVO)){
				resuOrderPayVO = orderPayVO;
				continue;
			}
			else {
				resuOrderPayVO.setPayFee(Calculate.create(resuOrderPayVO.getPayFee()).add(orderPayVO.getPayFee()).bd());
				resuOrderPayVO.setActualFee(Calculate.create(resuOrderPayVO.getActualFee()).add(orderPayVO.getActualFee()).bd());
				resuOrderPayVO.setDiscFee(Calculate.create(resuOrderPayVO.getDiscFee()).add(orderPayVO.getDiscFee()).bd());
				resuOrderPayVO.setPrePayFee(Calculate.create(resuOrderPayVO.getPrePayFee()).add(orderPayVO.getPrePayFee()).bd());
				resuOrderPayVO.setPreActualFee(Calculate.create(resuOrderPayVO.getPreActualFee()).add(orderPayVO.getPreActualFee()).bd());
			}
		}
		return resuOrderPayVO;
	}

	/**
	 *云上通，根据PayReq Group
	 * @return
	 */
	private List<OrderPayVO> mergeYstPayVO(List<OrderPayVO> orderPayList){
		List<OrderPayVO> mergePayList = new ArrayList<>();
		if(Lists.isEmpty(orderPayList)){
			return mergePayList;
		}
		// Lines are grouped by voucher number, which must be non-null because groupingBy rejects
		// null keys. Each group's amounts are summed onto its "03" line, the last one when there
		// are several, and only that line is returned. A group without a "03" line adds nothing. A
		// "03" line of 40 and another line of 10 under one voucher return the "03" line showing
		// 50.
		Map<String,List<OrderPayVO>> payReqToGoodsMap = orderPayList.stream().collect(Collectors.groupingBy(OrderPayVO::getPayReq));
		for(List<OrderPayVO> tempPayList:payReqToGoodsMap.values()){
			if(Lists.isEmpty(tempPayList)){
				continue;
			}
			Calculate payFee = Calculate.create(BigDecimal.ZERO);
			Calculate actualFee = Calculate.create(BigDecimal.ZERO);
			Calculate discFee = Calculate.create(BigDecimal.ZERO);
			Calculate prePayFee = Calculate.create(BigDecimal.ZERO);
			Calculate preActualFee = Calculate.create(BigDecimal.ZERO);
			OrderPayVO wehatOrderPayVO = null;
			for(OrderPayVO orderPayVO:tempPayList){
				if(StrKit.equals("03",orderPayVO.getPayCode())){
					wehatOrderPayVO = orderPayVO;
				}
				payFee.add(orderPayVO.getPayFee());
				discFee.add(orderPayVO.getDiscFee());
				prePayFee.add(orderPayVO.getPrePayFee());
				actualFee.add(orderPayVO.getActualFee());
				preActualFee.add(orderPayVO.getPreActualFee());
			}
			if(Objects.nonNull(wehatOrderPayVO)){
				wehatOrderPayVO.setPayFee(payFee.bd());
				wehatOrderPayVO.setActualFee(actualFee.bd());
				wehatOrderPayVO.setDiscFee(discFee.bd());
				wehatOrderPayVO.setPrePayFee(prePayFee.bd());
				wehatOrderPayVO.setPreActualFee(preActualFee.bd());
				mergePayList.add(wehatOrderPayVO);
			}
		}
		return mergePayList;
	}

	/**
	 * 检查订单
	 * @return
	 */
	@Override
	public SaveOrderResultVO checkOrder(OrderVO orderVO) {
		// The passed order is checked against the local copy: same total, same number of lines,
		// and at each position the same plu code, count and sale time in milliseconds. Lines are
		// compared by index, so the same lines in another order fail.
		OrderVO order = getOrder(orderVO.getOrderNo(),"LOCAL");
		if(order == null || StrKit.isEmpty(order.getOrderNo())) return SaveOrderResultVO.fail("订单不存在");
		if(!MathUtil.eq(orderVO.getTotalFee(),order.getTotalFee())) return SaveOrderResultVO.fail("订单金额不匹配");
		int plusize = orderVO.getProductList().size();
		String strplu = "";
		if(StrKit.notEquals(""+plusize, ""+order.getProductList().size())) return SaveOrderResultVO.fail("订单商品数量不匹配");
		for(int i=0;i<orderVO.getProductList().size();i++){
			OrderPluSkuVO orderPluSkuVO = orderVO.getProductList().get(i);
			OrderPluSkuVO localPluSkuVO = order.getProductList().get(i);
			if (orderPluSkuVO == null || localPluSkuVO == null) {
				return SaveOrderResultVO.fail("订单商品不匹配");
			}
			if ( StrKit.notEquals(orderPluSkuVO.getPluCode(),localPluSkuVO.getPluCode()) || !MathUtil.eq(orderPluSkuVO.getPluCnt(),localPluSkuVO.getPluCnt()) || StrKit.notEquals(orderPluSkuVO.getSaleTime().getTime() + strplu, localPluSkuVO.getSaleTime().getTime() + strplu)) {
				return SaveOrderResultVO.fail("订单商品不匹配");
			}
		}
		//填充操作日志
		CasherVO cvo = AppLife.getInstance().getCasherVO();
		// After a match, an operating-log row of type "COE" with status "N" records the check,
		// with the passed order as JSON. The cashier fields are empty text when no cashier is set.
		OperatingLogDB operatingLogDB= new OperatingLogDB();
		operatingLogDB.setCasherCode(Objects.isNull(cvo)? strplu :cvo.getCasherCode());
		operatingLogDB.setCasherName(Objects.isNull(cvo)? strplu :cvo.getCasherName());
		operatingLogDB.setOlextInfo(JSON.toJSONString(orderVO));
		operatingLogDB.setOprTime(DateTimes.Date.now());
		operatingLogDB.setOrgCode(AppLife.getInstance().getOrgCode());
		operatingLogDB.setPosNo(AppLife.getInstance().getPosNo());
		operatingLogDB.setOrderNo(orderVO.getOrderNo());
		operatingLogDB.setStatus("N");
		operatingLogDB.setOprType("COE");
		operatingLogDB.setRemark("检查订单是否存在");
		operatingLogMapper.insert(operatingLogDB);
		// Receipts are printed from the passed order, not from the local copy.
		return SaveOrderResultVO.success(Services.getInstance().getReceiptesService().printOrderReceipts(orderVO,false));
	}

	/**
	 * 根据订单、订单发放的券明细，执行补发赠券
	 * @param orderVO
	 * @param giveTicketVOList
	 * @return
	 */
	@Override
	public SaveOrderResultVO reissueTicket(OrderVO orderVO,List<GiveTicketVO> giveTicketVOList){
		// A missing order or an empty list fails before any network call.
		if(Objects.isNull(orderVO) || StrKit.isEmpty(orderVO.getOrderNo())) return SaveOrderResultVO.fail("应补发券的订单ID不存在");
		try{
			if(Lists.isEmpty(giveTicketVOList)) return SaveOrderResultVO.fail("未找到可补发的券");
			BizApi api = BizProxy.newBizApi();
			GiveTicketReq ticketReq = new GiveTicketReq();
			//标记这是补发赠券动作
			ticketReq.setReissue(true);
			ticketReq.setOrderNo(orderVO.getOrderNo());
			ticketReq.setGiveTicketList(giveTicketVOList);
			GiveTicketRes ticketRes = api.execute(ticketReq);
			// Only an OK reply with tickets stores grant details and prints the ticket receipt.
			// Any other reply fails with the server message, and exceptions give a fixed network
			// message.
			if(ticketRes.isOk() && Lists.isNotEmpty(ticketRes.getTicketList())) {
				orderVO.setTicketGrantList(ticketRes.getTicketList());
				List<DscTicketGrantDetailDB> ticketGrantDetailDBList = DataConvert.convertTicketGrantDetailDB(ticketRes.getTicketList(),orderVO.getOrderNo());
				ticketGrantDetailMapper.insertList(ticketGrantDetailDBList);
				List<String> receipts = Services.getInstance().getReceiptesService().printGiveTicketDetailReceipt(orderVO);
				return SaveOrderResultVO.success(receipts);
			}else {
				return SaveOrderResultVO.fail("补发赠券失败," + ticketRes.getMsg());
			}
		}catch (Exception e){
			log.error("补发赠券异常：",e);
			return SaveOrderResultVO.fail("网络异常" + "补发赠券失败,请稍后再试!");
		}
	}

	/**
	 * Fetches the lines already refunded against a source order, and a non-OK reply gives an empty
	 * list. Any Throwable, an Error included, is logged and rethrown as a bare IOException, which
	 * checkOrderRefund turns into a network error. Each line's oriLineNo is read from its
	 * opextInfo JSON so it can be matched with source line numbers.
	 */
	@Override
	public List<OrderPluSkuVO> getPluBySourceOrderNo(String sourceOrderNo) throws IOException {

		List<OrderPluSkuDB> pluDBList = new ArrayList<>() ;
		RefundedPluReq refundedPluReq = new RefundedPluReq();
		refundedPluReq.setSourceOrderNo(sourceOrderNo);
		BizApi api = BizProxy.newBizApi();
		try {
			RefundedPluRes res = api.execute(refundedPluReq);
			if (res.isOk()) {
			   pluDBList = res.getPluList();
			   // 退款明细中将原单明细行信息进行回填
			   pluDBList.forEach(refundedPlu->{
				   String opextInfo = refundedPlu.getOpextInfo();
				   if(StrKit.isNotEmpty(opextInfo)){
					   refundedPlu.setOriLineNo(JSONObject.parseObject(opextInfo).getInteger("oriLineNo"));
				   }
			   });
			}
		}catch (Throwable e){
			log.error("查原单退款商品失败",e);
			throw new IOException();
		}
		List<OrderPluSkuVO> pluSkuVOList = new ArrayList<>(pluDBList.size()) ;
		for(OrderPluSkuDB plu : pluDBList){
			pluSkuVOList.add(DataConvert.convertOrderPluSkuDB(plu));
		}
		return pluSkuVOList;
	}

	/**
	 * Checks that adding a refund line keeps refunds of that plu within the sold quantity. The
	 * inputs are copied, the new quantity is made negative, and cart lines with negative quantity
	 * count as refunds. When the item is already in the cart, its cart entry takes the new
	 * quantity instead of being counted twice. With refundHistoryLimit off only the cart counts;
	 * with it on, earlier refunds are added too.
	 */
	@Override
	public Result checkCanAddCartItem(String orderNo, List<CartProductVO> cartProductVOList, CartProductVO cartProductVO, List<OrderPluSkuVO> soldPluList, List<OrderPluSkuVO> refundedPluList) {
		// 购物车已有商品、原单退款过的商品、原单销售商品
		Collection<CartProductVO> holdCartItems = cartProductVOList!=null?new ArrayList<>(cartProductVOList):new ArrayList<>();
		ArrayList<OrderPluSkuVO> refundedPlu = refundedPluList!=null?new ArrayList<>(refundedPluList):new ArrayList<>();
		Collection<OrderPluSkuVO> soldPlu = soldPluList!=null?new ArrayList<>(soldPluList):new ArrayList<>();
		// 本次加入购物车的商品数量转为负数
		if (cartProductVO.getQty() != null) {
			// The quantity is stored as a negative refund amount, so 2 and -2 both become -2; this
			// changes the caller's object.
			cartProductVO.setQty(cartProductVO.getQty().abs().negate());
		}
		// 处理已入购物车商品
		Map<String, CartProductVO> cartNewMap = holdCartItems.stream().collect(Collectors.toMap(pro -> (pro.getLineNo() + "-" + pro.getPluSkuVO().getPluId()), pro -> pro));
		// 原单不包含当前商品则报错
		PluSkuVO newPlu = cartProductVO.getPluSkuVO();
		List<OrderPluSkuVO> soldPluSkuVOS = soldPlu.stream().filter(solditem -> Objects.equals(solditem.getPluId(), newPlu.getPluId())).collect(Collectors.toList());
		// Refunds are allowed only for plu ids sold in the source order.
		if (Lists.isEmpty(soldPluSkuVOS)) return Result.error("该商品不属于原单");
		// Cart refund lines become OrderPluSkuVO entries carrying line number, plu id and the
		// negative count.
		List<OrderPluSkuVO> refundedPluSkuVOList = holdCartItems.stream().filter(cartItem -> MathUtil.lt(cartItem.getQty(), BigDecimal.ZERO)).map(cartItem -> {
			PluSkuVO pluSkuVO1 = cartItem.getPluSkuVO();
			OrderPluSkuVO orderPluSku = new OrderPluSkuVO();
			orderPluSku.setLineNum(cartItem.getLineNo());
			orderPluSku.setPluId(pluSkuVO1.getPluId());
			orderPluSku.setPluCnt(cartItem.getQty());
			return orderPluSku;
		}).collect(Collectors.toList());
		boolean flag = false;
		CartProductVO originCartItem = cartNewMap.get(cartProductVO.getLineNo() + "-" + cartProductVO.getPluSkuVO().getPluId());
		if (originCartItem != null) {
			flag = true;
			for (OrderPluSkuVO refurndPlu:refundedPluSkuVOList){
				if(Objects.equals(refurndPlu.getLineNum(), cartProductVO.getLineNo()) && Objects.equals(refurndPlu.getPluId(), cartProductVO.getPluSkuVO().getPluId()))
					refurndPlu.setPluCnt(cartProductVO.getQty());
			}
		}
		// Sold total for the plu across all source lines, e.g. lines of 2 and 3 give 5.
		BigDecimal pluTotalCnt = soldPlu.stream().filter(p -> Objects.equals(p.getPluId(), newPlu.getPluId())).
				map(soldPluList2 -> Calculate.create(soldPluList2.getPluCnt()).bd()).reduce(BigDecimal.ZERO, BigDecimal::add);
		if(!Services.getInstance().getDeviceService().getDevConf().isTrue("refundHistoryLimit")) {
			BigDecimal refundPluCnt = refundedPluSkuVOList.stream().filter(item -> MathUtil.lt(item.getPluCnt(), BigDecimal.ZERO))
					.filter(p->Objects.equals(p.getPluId(),newPlu.getPluId())).map(item -> Calculate.create(item.getPluCnt()).abs().bd()).reduce(BigDecimal.ZERO, BigDecimal::add);

			// With sold 5 and cart refunds totalling 5, updating an existing line passes because 5
			// is not above 5, while a new line fails because 5 is at least 5.
			if ((flag && MathUtil.mt(refundPluCnt, pluTotalCnt)) || (!flag && MathUtil.mtEq(refundPluCnt, pluTotalCnt))) {
				return Result.error("退货数量不能大于销售数量");
			}
			return Result.success();
		}


		// With refundHistoryLimit on, refunds already recorded for the source order are added
		// before the same comparison.
		refundedPlu.addAll(refundedPluSkuVOList);
		BigDecimal refundPluCnt = refundedPlu.stream().filter(item -> MathUtil.lt(item.getPluCnt(), BigDecimal.ZERO))
				.filter(p->Objects.equals(p.getPluId(),newPlu.getPluId())).map(item -> Calculate.create(item.getPluCnt()).abs().bd()).reduce(BigDecimal.ZERO, BigDecimal::add);

		if ((flag && MathUtil.mt(refundPluCnt, pluTotalCnt)) || (!flag && MathUtil.mtEq(refundPluCnt, pluTotalCnt))) {
			return Result.error("退货数量不能大于销售数量");
		}
		return Result.success();

	}

	/**
	 * Validates a refund against the source order when refundHistoryLimit is on. Otherwise, or for
	 * a refund without receipt, it returns success with no data. Refunded lines are summed per
	 * pluId-oriLineNo and sold lines per pluId-lineNum, so both maps are keyed by the source line
	 * number, and the refunded lines are returned in the result data.
	 */
	@Override
	public Result<List<OrderPluSkuVO>> checkOrderRefund(String sourceOrderNo, Consts.RefundTypeEnum refundTypeEnum, List<CartProductVO> cartProductVOList) {
		if(!Services.getInstance().getDeviceService().getDevConf().isTrue("refundHistoryLimit") || refundTypeEnum == Consts.RefundTypeEnum.REFUND_NO_RECEIPTS) return Result.success();
		Result<List<OrderPluSkuVO>> result = new Result<>();
		List<OrderPluSkuVO> refundedPlu = new ArrayList<>();
		List<OrderPluSkuVO> refundPluList;
		OrderVO orderVO;
		try {
		//根据原单号查询已退商品信息及原单
		refundPluList = Services.getInstance().getOrderService().getPluBySourceOrderNo(sourceOrderNo);
		orderVO = Services.getInstance().getOrderService().getOrder(sourceOrderNo,null);
		} catch (IOException e) {
			log.error("查询原订单商品信息失败",e) ;
			return Result.error("网络异常，查询数据失败");
		}
		Map<String, BigDecimal> refundPluMap = refundPluList.stream().filter(item -> MathUtil.lt(item.getPluCnt(), BigDecimal.ZERO)).collect(Collectors.groupingBy(plu -> plu.getPluId() + "-" +plu.getOriLineNo(), Collectors.reducing(BigDecimal.ZERO, OrderPluSkuVO::getPluCnt, BigDecimal::add)));
		result.setData(refundPluList);
		// 进行商品数量的对比
		//商品数量key: sku-lineNum
		Map<String, BigDecimal> soldPluMap = orderVO.getProductList().stream().collect(Collectors.groupingBy(plu -> plu.getPluId() + "-" + plu.getLineNum(), Collectors.reducing(BigDecimal.ZERO, OrderPluSkuVO::getPluCnt, BigDecimal::add)));
		// The order is fully refunded when every sold line's count equals its negated refund sum,
		// e.g. sold 2 with refunds of -2. A line with no refund compares with 0 and breaks the
		// match.
		if(soldPluMap.entrySet().stream().allMatch(p->MathUtil.eq(p.getValue(),refundPluMap.getOrDefault(p.getKey(),BigDecimal.ZERO).negate()))){
			return Result.error("该订单商品已全部退完");
		}
		// 已有退单时不允许整单退
		if ((Lists.isEmpty(cartProductVOList) && refundTypeEnum == Consts.RefundTypeEnum.REFUND) || refundTypeEnum == Consts.RefundTypeEnum.RORIGIN_REFUND){
			// A whole-order refund, meaning REFUND with an empty cart or RORIGIN_REFUND, is
			// refused once any refund line exists.
			if(Lists.isNotEmpty(refundPluList)) return Result.error("该订单已有退单不能再整单退");
		}
		else if((Lists.isNotEmpty(cartProductVOList) && refundTypeEnum == Consts.RefundTypeEnum.REFUND) || refundTypeEnum == Consts.RefundTypeEnum.RORIGIN_REFUND){
			// REFUND with cart lines is refused when any refund line exists.
			if(Lists.isNotEmpty(refundPluList)) return Result.error("取单失败，商品数量超过可退数量，请删除存单");
		}
		else if (Lists.isNotEmpty(cartProductVOList) && refundTypeEnum == Consts.RefundTypeEnum.REFUND_PART){
			// In a partial refund each negative cart line is checked against its source line. With
			// sold 5 and -3 already refunded, a cart line of -3 gives |-6| = 6, above 5, and
			// fails; -2 gives 5 and passes.
			for (CartProductVO cartProductVO : cartProductVOList.stream().filter(item -> MathUtil.lt(item.getQty(), BigDecimal.ZERO)).collect(Collectors.toList())) {
				String cartPluId = cartProductVO.getPluSkuVO().getPluId();
				BigDecimal cartPluCnt = cartProductVO.getQty(); //退货数量为负数
				//已退货的
				BigDecimal refundCnt = refundPluMap.get(cartPluId + "-" + cartProductVO.getOriLineNo()) == null ? BigDecimal.ZERO : refundPluMap.get(cartPluId + "-" + cartProductVO.getOriLineNo());
				BigDecimal soldCnt = soldPluMap.get(cartPluId + "-" + cartProductVO.getOriLineNo());
				//判断商品数量是否超过可退货数量
				if (MathUtil.mt(Calculate.create(refundCnt).add(cartPluCnt).abs().bd(), soldCnt))
					return Result.error("取单失败，商品数量超过可退数量，请删除存单");
			}
		}
		// success is set to true only here; the early returns above use Result.error.
		result.setSuccess(true);
		return result;
	}

	@Override
	public int getForReportCount() {
		return orderMapper.getForReportCount();
	}


	/**
	 * Local lookup on the given fields with no refund filter, then a cross-store server query by
	 * pay serial, order number and pay code. A non-OK reply gives null, and exceptions reach the
	 * caller.
	 */
	@Override
	public OrderPayDB getPayByCondition(OrderPayDB payDB) {
		OrderPayDB db = orderPayMapper.getByCondition(payDB,null);
		if(db!=null)return db;
		OrderPayQueryReq req = new OrderPayQueryReq();
		req.setPaySeq(payDB.getPaySeq());
		req.setOrderNo(payDB.getOrderNo());
		req.setPayCode(payDB.getPayCode());
		req.setAcrossStore(true);
		BizApi api = BizProxy.newBizApi();
		OrderPayQueryRes res = api.execute(req);
		if(res.isOk())return res.getOrderPay();
		return null;
	}

	//上送会员积分信息
	private boolean sendOrderPoint(OrderVO orderVO, OrderDB orderDB){
		try{
			if(!AppLife.getInstance().isNetConnected()){
				log.error("网络不通无法访问服务器订单不积分:{}",JSON.toJSONString(orderDB));
				orderMapper.updateOrderJfStatus(orderDB.getOrderId(),"T",0d);
				return false;
			}
			//积分时会员卡号取实际刷卡号
			if((StrKit.isNotEmpty(orderDB.getVipCard()) || StrKit.isNotEmpty(orderDB.getVipMobile())) && Objects.nonNull(orderVO.getVipVO())){
				// The card number shown to CRM is the one stored on the header. It is set only
				// when the header has a card or mobile and vo has a member.
				orderVO.getVipVO().setShowCardNo(orderDB.getVipCard());
			}
			CrmRes<VipPoint> res = CrmServices.getInstance().sendOrder(orderVO);
			if(res.isSuccess()){
				VipPoint point = res.getData();
				// A reply without points returns at once and writes no status.
				if(Objects.isNull(point.getPoint())){
					return true;
				}
				orderVO.setPoint(res.getData().getPoint());
				// A known member code gets the new point total. Without one, a member code
				// returned by CRM is put on a new or existing VipVO marked "Y" for full discount
				// status.
				if(Objects.nonNull(orderVO.getVipVO()) && StrKit.isNotEmpty(orderVO.getVipVO().getVipCode())){
					orderVO.getVipVO().setVipJf(Calculate.create(point.getPointTotal()).bd());
				}else if(  StrKit.isNotEmpty(point.getVipCode())){
					VipVO vipVO = Objects.nonNull(orderVO.getVipVO())?orderVO.getVipVO():new VipVO();	//CRM如果没有调过查询会员信息接口的，vipVO为null，用于扣回积分等后续业务
					vipVO.setVipCode(point.getVipCode()).setJoinFullDscStatus("Y").setCardFaceNo(vipVO.getVipCode()).setVipJf(Calculate.create(point.getPointTotal()).bd());
					orderVO.setVipVO(vipVO);
				}
				if(Lists.isNotEmpty(point.getAccountList()) && Objects.nonNull(orderVO.getVipVO())){
					orderVO.getVipVO().setPointPlanList(point.getAccountList());
				}
				String ordextInfoJSON = orderDB.getOrdextInfo();
				// Keys already in the extension JSON are overwritten. A JSON error leaves both
				// extension strings unchanged but still records success.
				try{
					JSONObject ordextInfo;
					if(StrKit.isNotEmpty(ordextInfoJSON)){
						ordextInfo = JSONObject.parseObject(ordextInfoJSON);
					}else {
						ordextInfo = new JSONObject();
					}
					ordextInfo.put("crmBillNo",point.getBillNo());
					ordextInfo.put("invoiceUrl",point.getInvoiceUrl());
					// 在订单扩展信息中添加成长值信息
					ordextInfo.put("vipGrowth", point.getGrowth());
					// 添加后更新
					ordextInfoJSON  = JSONObject.toJSONString(ordextInfo);
					orderDB.setOrdextInfo(ordextInfoJSON) ;
					orderVO.setOrdextInfo(ordextInfoJSON) ;
				}catch (Exception e){}
				orderDB.setWjfStatus("S");
				if(!Objects.isNull(orderVO.getPoint()) && orderVO.getPoint().compareTo(BigDecimal.ZERO)!=0){
					orderDB.setPoint(Calculate.create(orderVO.getPoint()).dv());
				}else {
					orderDB.setPoint(0d);
				}
				orderDB.setPoint(Calculate.create(orderVO.getPoint()).dv());
				// The header update stores "S", the points rounded to two decimals and the
				// extension JSON together.
				orderMapper.updateOrderJfStatusAndOrdextInfo(orderDB.getOrderId(),"S",Calculate.create(orderVO.getPoint()).dv(2),ordextInfoJSON);
			}else{
				log.error("订单:{} 写积分流水异常原因:{}",JSON.toJSONString(orderDB),res.getMsg());
				if(StrKit.equals(res.getCode(),"02")){
					orderDB.setWjfStatus("T");
					orderMapper.updateOrderJfStatus(orderDB.getOrderId(),"T",0d);
					return false;
				}
				orderDB.setWjfStatus("F");
				orderMapper.updateOrderJfStatus(orderDB.getOrderId(),"F",0d);
			}
		}catch (Exception e){
			log.error("订单:{}写积分流水异常:",JSON.toJSONString(orderDB),e);
			orderDB.setWjfStatus("T");
			orderMapper.updateOrderJfStatus(orderDB.getOrderId(),"T",0d);
			return false;
		}
		return true;
	}


	//计算支付方式流水分摊
	@SuppressWarnings("all")
	private void payModeProShare(List<OrderPayVO> payList, OrderDB orderDB){
		// Writes per-line shares only for pay modes whose payModeShareStatis is "Y". A zero or
		// null order actual amount returns early and sets no status. Otherwise the status becomes
		// "S" after the insert, or "F" on any exception.
		try{
        List<OrderPluSkuDB> pluList = orderDB.getPluList();
        List<PayModeShareDB> shareList = new ArrayList<>();
		if(Objects.isNull(orderDB.getActualFee()) || MathUtil.eq(Calculate.create(orderDB.getActualFee()).bd(),BigDecimal.ZERO))return;
			for(OrderPayVO payVO : payList){
				PayModeVO payModeVO =Services.getInstance().getPayService().getPayMode(payVO.getPayCode());
				if(StrKit.notEquals(payModeVO.getParam("payModeShareStatis"),"Y"))continue;
				BigDecimal sumShare = BigDecimal.ZERO;
				BigDecimal payFee = payVO.getPayFee();
				// Lines with a zero actual amount get no share.
				for(int i = 0;i<pluList.size();i++){
					OrderPluSkuDB skuDB = pluList.get(i);
					if(MathUtil.eq(Calculate.create(skuDB.getActualFee()).bd(),BigDecimal.ZERO))continue;
					// Share = line actual / order actual (8 decimals) × pay amount, rounded to the
					// amount precision. Lines of 60 and 40 in an order of 100 paid with 50 give 30
					// and 20.
					BigDecimal shareFee = Calculate.create(skuDB.getActualFee()).div(orderDB.getActualFee(),8).mul(payFee).bd(AppLife.getInstance().getAmountCot());
					PayModeShareDB shareDB = new PayModeShareDB();
					shareDB.setOrderNo(orderDB.getOrderNo()).setPayCode(payVO.getPayCode())
							.setPayName(payVO.getPayName()).setShareFee(shareFee.toPlainString());
					shareDB.setPayReq(payVO.getPayReq()).setPaySeq(payVO.getPaySeq())
							.setChanCode(payVO.getChanCode()).setChanName(payVO.getChanName());
					shareDB.setOrgCode(orderDB.getOrgCode()).setPosNo(orderDB.getPosNo())
							.setErpPosNo(orderDB.getErpPosNo());
					shareDB.setCasherId(orderDB.getCasherId()).setCasherCode(orderDB.getCasherCode());
					shareDB.setBarCode(skuDB.getBarCode()).setPluCode(skuDB.getPluCode())
							.setPluName(skuDB.getPluName()).setScanCode(skuDB.getScanCode());
					shareDB.setPluType(skuDB.getPluType()).setPageNum(skuDB.getPageNum()).setLineNum(skuDB.getLineNum());
					shareDB.setShareDate(DateTimes.Date.now());
					if(StrKit.equals(payVO.getPayCode(), "04") && !Objects.isNull(payVO.getDetails())){
						shareDB.setTemplateId(payVO.getDetails().getId());
						shareDB.setProName(payVO.getDetails().getName());
						// For pay code "04" with details of type "D", allocation for this pay ends
						// when the goods list is empty. Lines whose plu code is not in that list
						// are skipped.
						if(StrKit.equals("D",payVO.getDetails().getType())){
							if (!Lists.isNotEmpty(payVO.getDetails().getGoodsDetails())){
								break;
							}
							boolean flag=false;
							for(GoodsDetails goodsDetails:payVO.getDetails().getGoodsDetails()){
								if(StrKit.equals(skuDB.getPluCode(),goodsDetails.getGoodsId())) {
									flag=true;
									break;
								}
							}
							if(!flag){
								continue;
							}
						}
					}
					shareDB.setStatus("W");
					shareList.add(shareDB);
					sumShare = Calculate.create(sumShare).add(shareFee).bd();
					// Allocation for this pay stops once the running share reaches the pay amount
					// in absolute value, and later lines get no row for it.
					if(MathUtil.mtEq(sumShare.abs(),payFee.abs()))break;
				}
			}
			if(Lists.isNotEmpty(shareList))payModeProShareMapper.insertList(shareList);
			orderMapper.updateOrderFtStatus(orderDB.getOrderId(),"S");
		}catch (Exception e){
            log.error("订单:{}计算支付方式分摊流水异常:",JSON.toJSONString(orderDB),e);
			orderMapper.updateOrderFtStatus(orderDB.getOrderId(),"F");
        }
	}

    //发送实时团购信息
	private void sendGroupDscOrder(OrderVO orderVO){
		// Only order type "6" sends a "SALE" notice, using the bill number of the first discount
		// on the first product line; the reply is not checked.
		if(StrKit.equals(orderVO.getOrderType(), "6")){
			String bilNo  = orderVO.getProductList().get(0).getProductDiscList().get(0).getDiscBillNo();
			GroupBuyDscReq groupBuyDscReq = new GroupBuyDscReq();
			groupBuyDscReq.setType("SALE");
			groupBuyDscReq.setDscBillNo(bilNo);
			BizProxy.newBizApi().execute(groupBuyDscReq);
		}
	}
	@Override
	public void checkFailShare(int maxSize) {

	}
}
