/*
 * Carries out the pre-sale order operations by filling request objects, sending them through a
 * fresh BizApi from BizProxy.newBizApi(), and mapping the responses into VOs. The four saving
 * operations (create, pick-up, refund and transfer) each convert the order with
 * DataConvert.converAptOrder and tag it with a transaction type and, in most cases, a status
 * before executing a SaveAptOrderReq. On an ok response each one prints receipts through the
 * registry's ReceiptesService and wraps that result in a success. A non-ok response yields a
 * failure carrying the server message. Exceptions raised inside the try blocks are logged and
 * turned into a failure or error result with a fixed message. The detail query rebuilds product
 * lines, their discounts and payments from the returned record.
 */
package com.zaldarel.szpos.services.apt.impl;

import com.alibaba.fastjson.JSON;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.vo.AptOrderVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuDiscVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderQueryVO;
import com.zaldarel.szpos.data.vo.SaveOrderResultVO;
import com.zaldarel.szpos.data.vo.TransOrderVO;
import com.zaldarel.szpos.orm.db.AptOrderDB;
import com.zaldarel.szpos.orm.db.OrderDiscDB;
import com.zaldarel.szpos.orm.db.OrderPayDB;
import com.zaldarel.szpos.orm.db.OrderPluSkuDB;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.apt.AptOrderService;
import com.zaldarel.szpos.services.apt.req.AptOrderQueryDetailReq;
import com.zaldarel.szpos.services.apt.req.AptOrderQueryReq;
import com.zaldarel.szpos.services.apt.req.SaveAptOrderReq;
import com.zaldarel.szpos.services.apt.res.AptOrderQueryDetailRes;
import com.zaldarel.szpos.services.apt.res.AptOrderQueryRes;
import com.zaldarel.szpos.services.apt.res.SaveAptOrderRes;
import com.zaldarel.szpos.services.order.req.SaleOrder;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AptOrderServiceImpl implements AptOrderService {

    private static final Logger log = LoggerFactory.getLogger(AptOrderServiceImpl.class);

    @Override
    public SaveOrderResultVO generateAptOrder(AptOrderVO aptOrderVO) {
        try {
            BizApi api = BizProxy.newBizApi();
            SaveAptOrderReq req = new SaveAptOrderReq();
            aptOrderVO.getOrderVO()
                    .setStatus(Consts.AptOrderStatus.TO_BE_PRODUCED.getCode())
                    .setOrderNo(Randoms.getRequestSequence());
            // "APT" marks creation. The other saving methods send "APT_PICK", "APT_REFUND" and
            // "APT_TRANSFER".
            req.setAptOrder(DataConvert.converAptOrder(aptOrderVO).setTransType("APT"));

            SaveAptOrderRes res = api.execute(req);

            // Receipts are printed only after the server accepts the save, and the printing result
            // becomes the success payload.
            if (res.isOk()) {
                return SaveOrderResultVO.success(Services.getInstance().getReceiptesService().printAptOrderReceipts(aptOrderVO));
            } else {
                return SaveOrderResultVO.fail(res.getMsg());
            }

        } catch (Exception e) {
            // The caller never sees the exception. It receives a failure with a fixed message, and
            // the cause is written to the log.
            e.printStackTrace();
            log.error("保存预销售订单异常：", e);
            return SaveOrderResultVO.fail("保存预销售订单异常,请联系管理员!");
        }
    }

    @Override
    public TransOrderVO getOrderPageList(OrderQueryVO orderQueryVO) {
        try {
            BizApi api = BizProxy.newBizApi();
            AptOrderQueryReq req = new AptOrderQueryReq();
            req.setOrderNo(orderQueryVO.getOrderNo());
            req.setIdx(orderQueryVO.getIdx());
            req.setSize(orderQueryVO.getSize());
            req.setStartTime(orderQueryVO.getStartTime());
            req.setEndTime(orderQueryVO.getEndTime());
            // The organisation code comes from application state, not from the query object.
            req.setOrgCode(AppLife.getInstance().getOrgCode());
            req.setScope(orderQueryVO.getScope());
            req.setMobile(orderQueryVO.getMobile());
            // An empty status or the value "0" leaves orderStatus unset on the request. For
            // example, status "2" is sent, while "0" is not.
            if (StrKit.isNotEmpty(orderQueryVO.getOrderStatus()) && StrKit.notEquals(orderQueryVO.getOrderStatus(), "0")) {
                req.setOrderStatus(orderQueryVO.getOrderStatus());
            }
            AptOrderQueryRes res = api.execute(req);
            if (res.isOk()) {
                // Each returned record is converted one by one with converAptOrderVO, keeping the
                // order the server returned.
                List<AptOrderDB> list = res.getList();

                List<AptOrderVO> resultList = new ArrayList<>();
                for (AptOrderDB db : list) {
                    resultList.add(DataConvert.converAptOrderVO(db));
                }
                return TransOrderVO.success(resultList);
            }
        } catch (Exception e) {
            log.error("查询线上订单列表异常:", e);
            return TransOrderVO.error("查询线上订单列表异常," + e.getMessage());
        }
        // Reached when the response is not ok. The server's own message is replaced by a fixed "no
        // orders found" text.
        return TransOrderVO.error("未查询到对应查询类型的订单");
    }

    @Override
    public AptOrderVO getAptOrderDetail(Long orderId) {
        // The API and request are created before the try block, so an exception from them reaches
        // the caller. Only failures during execution and conversion become an exist=false result.
        BizApi api = BizProxy.newBizApi();
        AptOrderQueryDetailReq req = new AptOrderQueryDetailReq();
        req.setOrderId(orderId);
        try {
            AptOrderQueryDetailRes res = api.execute(req);
            if (res.isOk()) {
                // A null order in an ok response becomes an exist=false result inside
                // overallConvertOrder.
                return overallConvertOrder(res.getOrder());
            }
        } catch (Exception e) {
            log.error("查询预订单详情异常：", e);
            return new AptOrderVO().setExist(false).setMsg("查询预售订单异常,请联系管理员!");
        }
        // A non-ok response also gives an exist=false VO, here with a retry message.
        return new AptOrderVO().setExist(false).setMsg("查询预售订单失败,请稍后再试!");
    }

    @Override
    public SaveOrderResultVO pickUpOrder(AptOrderVO aptOrderVO) {
        try {
            BizApi api = BizProxy.newBizApi();
            // The current cashier is recorded as the updater of the pre-sale record.
            CasherVO casherVO = AppLife.getInstance().getCasherVO();
            SaveAptOrderReq req = new SaveAptOrderReq();
            // The sale order created at pick-up gets a number from getRandomSequence. This is
            // separate from the getRequestSequence number that the pre-sale record receives
            // further down.
            aptOrderVO.getOrderVO().setOrderNo(Randoms.getRandomSequence());
            req.setOrderNo(aptOrderVO.getOrderVO().getOrderNo());
            // Every product line, and every discount on it, is stamped with the new sale order
            // number so they belong to that order.
            aptOrderVO.getOrderVO().getProductList().forEach(productVO -> {
                productVO.setOrderNo(req.getOrderNo());
                if (Lists.isNotEmpty(productVO.getProductDiscList())) {
                    productVO.getProductDiscList().forEach(productDisc -> productDisc.setOrderNo(req.getOrderNo()));
                }
            });

            List<OrderPayVO> payVOS = new ArrayList<>();
            List<OrderPayVO> deBalancePayList = aptOrderVO.getOrderVO().getPayList();
            // 付款序号在定金与本次付款之间连续编号
            int i = 1;
            if (Lists.isNotEmpty(deBalancePayList)) {
                for (OrderPayVO orderPay : deBalancePayList) {
                    // The deposit payments already on the order come first, taking payIdx values
                    // 1, 2 and so on.
                    OrderPayVO payVO = DataConvert.copyPayVO(orderPay);
                    payVO.setOrderNo(aptOrderVO.getOrderVO().getOrderNo());

                    payVO.setPayIdx(i);

                    // The pay name is overwritten with "定金" (deposit) whatever it was before.
                    payVO.setPayName("定金");

                    payVOS.add(payVO);
                    i++;
                }
            }

            // Payments taken at pick-up keep their own names and continue the numbering. For
            // example, two deposits give payIdx 1 and 2, and one pick-up payment then gets 3.
            if (Lists.isNotEmpty(aptOrderVO.getPayList())) {
                for (OrderPayVO orderPay : aptOrderVO.getPayList()) {
                    OrderPayVO selfPay = DataConvert.copyPayVO(orderPay);
                    selfPay.setOrderNo(aptOrderVO.getOrderVO().getOrderNo());
                    selfPay.setPayIdx(i);
                    payVOS.add(selfPay);
                    i++;
                }
            }
            //定金与本次付款合并为一个付款列表
            aptOrderVO.getOrderVO().setPayList(payVOS);
            // The sale order is converted to a DB form, turned into a SaleOrder and serialized to
            // a JSON string with fastjson. It travels in the same request as the pre-sale record.
            req.setOrder(JSON.toJSONString(SaleOrder.fromDB(DataConvert.convertOrder(aptOrderVO.getOrderVO()))));
            AptOrderDB aptOrderDB = DataConvert.converAptOrder(aptOrderVO);
            aptOrderDB.setTransType("APT_PICK");
            aptOrderDB.setUpdateCasherId(casherVO.getCasherId());
            aptOrderDB.setUpdateCasherCode(casherVO.getCasherCode());
            // Sets status TAKEED and overwrites the record's order number with a new request
            // sequence. The sale order number set on the request earlier is not affected.
            aptOrderDB.setStatus(Consts.AptOrderStatus.TAKEED.getCode()).setOrderNo(Randoms.getRequestSequence());
            req.setAptOrder(aptOrderDB);
            SaveAptOrderRes res = api.execute(req);
            if (res.isOk()) {
                return SaveOrderResultVO.success(Services.getInstance().getReceiptesService().printAptOrderReceipts(aptOrderVO));
            } else {
                return SaveOrderResultVO.fail(res.getMsg());
            }
        } catch (Exception e) {
            log.error("提单异常：", e);
            return SaveOrderResultVO.fail("提单异常,请联系管理员!");
        }
    }

    @Override
    public SaveOrderResultVO refundOrder(AptOrderVO aptOrderVO) {
        try {
            BizApi api = BizProxy.newBizApi();
            SaveAptOrderReq req = new SaveAptOrderReq();
            CasherVO casherVO = AppLife.getInstance().getCasherVO();
            // All changes here are made on the converted record only: type APT_REFUND, the
            // updating cashier, status REFUND and a new request-sequence number. The caller's VO
            // reaches receipt printing unchanged.
            req.setAptOrder(DataConvert.converAptOrder(aptOrderVO).setTransType("APT_REFUND").setUpdateCasherId(casherVO.getCasherId()).setUpdateCasherCode(casherVO.getCasherCode()).setStatus(Consts.AptOrderStatus.REFUND.getCode()).setOrderNo(Randoms.getRequestSequence()));

            SaveAptOrderRes res = api.execute(req);

            if (res.isOk()) {
                return SaveOrderResultVO.success(Services.getInstance().getReceiptesService().printAptOrderReceipts(aptOrderVO));
            } else {
                return SaveOrderResultVO.fail(res.getMsg());
            }

        } catch (Exception e) {
            e.printStackTrace();
            log.error("退单异常：", e);
            return SaveOrderResultVO.fail("退单异常,请联系管理员!");
        }
    }

    @Override
    public SaveOrderResultVO transferOrder(AptOrderVO aptOrderVO) {
        try {
            BizApi api = BizProxy.newBizApi();
            CasherVO casherVO = AppLife.getInstance().getCasherVO();
            SaveAptOrderReq req = new SaveAptOrderReq();

            // Unlike refund, the new request sequence goes on the request's order number, and the
            // record keeps whatever number the conversion produced.
            req.setOrderNo(Randoms.getRequestSequence());
            // The status is reset to TO_BE_PRODUCED on the caller's VO before conversion, so both
            // the record and the printed receipt see it.
            aptOrderVO.getOrderVO().setStatus(Consts.AptOrderStatus.TO_BE_PRODUCED.getCode());
            req.setAptOrder(DataConvert.converAptOrder(aptOrderVO).setTransType("APT_TRANSFER").setUpdateCasherCode(casherVO.getCasherCode()).setUpdateCasherId(casherVO.getCasherId()));

            SaveAptOrderRes res = api.execute(req);

            if (res.isOk()) {
                return SaveOrderResultVO.success(Services.getInstance().getReceiptesService().printAptOrderReceipts(aptOrderVO));
            } else {
                return SaveOrderResultVO.fail(res.getMsg());
            }

        } catch (Exception e) {
            e.printStackTrace();
            log.error("转单异常：", e);
            return SaveOrderResultVO.fail("转单异常异常,请联系管理员!");
        }
    }

    /**
     * Builds the full detail VO. A null record returns exist=false with a message, and otherwise
     * the base conversion is enriched with product lines and payments.
     */
    private AptOrderVO overallConvertOrder(AptOrderDB aptOrderDB) {
        if (Objects.isNull(aptOrderDB)) {
            return new AptOrderVO().setExist(false).setMsg("未查询到预售订单,请检查原销售流水号或交易单号!");
        }
        AptOrderVO aptOrderVO = DataConvert.converAptOrderVO(aptOrderDB);
        List<OrderPluSkuDB> productDBS = aptOrderDB.getPluList();
        List<OrderPayDB> payList = aptOrderDB.getPayList();
        if (Lists.isNotEmpty(productDBS)) {
            List<OrderDiscDB> discDBS = aptOrderDB.getDiscList();
            // Stays null when the record has no discount rows, which is why the product loop below
            // checks it before use.
            Map<String, List<OrderPluSkuDiscVO>> productDiscMap = null;
            if (Lists.isNotEmpty(discDBS)) {
                // Sized by the number of discount rows, which is the most distinct keys there can
                // be.
                productDiscMap = new HashMap<>(discDBS.size());
                for (OrderDiscDB discDB : discDBS) {
                    OrderPluSkuDiscVO discVO = DataConvert.convertOrderPluSkuDiscVO(discDB);
                    List<OrderPluSkuDiscVO> discVOS = productDiscMap.get(discVO.getPluId() + "_" + discVO.getLineNum());
                    if (Lists.isEmpty(discVOS)) {
                        discVOS = new ArrayList<>();
                        productDiscMap.put(discVO.getPluId() + "_" + discVO.getLineNum(), discVOS);
                    }
                    discVOS.add(discVO);
                }
            }

            List<OrderPluSkuVO> productList = new ArrayList<>(productDBS.size());
            for (OrderPluSkuDB productDB : productDBS) {

                OrderPluSkuVO productVO = DataConvert.convertOrderPluSkuDB(productDB);

                if (!Objects.isNull(productDiscMap)) {

                    // A product with no matching discount key keeps whatever discount list
                    // convertOrderPluSkuDB gave it.
                    if (Lists.isNotEmpty(productDiscMap.get(productVO.getPluId() + "_" + productVO.getLineNum()))) {
                        productVO.setProductDiscList(productDiscMap.get(productVO.getPluId() + "_" + productVO.getLineNum()));
                    }
                }
                productList.add(productVO);
            }
            // The product list is replaced only when the record has products. Otherwise the list
            // from converAptOrderVO is left as it is.
            aptOrderVO.getOrderVO().setProductList(productList);
        }

        if (Lists.isNotEmpty(payList)) {
            List<OrderPayVO> orderPayVOS = new ArrayList<>(payList.size());
            for (OrderPayDB orderPayDB : payList) {
                OrderPayVO orderPayVO = DataConvert.convertOrderPayVO(orderPayDB);
                orderPayVOS.add(orderPayVO);
            }
            // Likewise, the payments are replaced only when the record carries at least one
            // payment row.
            aptOrderVO.getOrderVO().setPayList(orderPayVOS);
        }
        return aptOrderVO;
    }

}
