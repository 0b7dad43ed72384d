/*
 * Saves, reads, reports and purges VAS sale orders on the POS. saveOrder fills in default fees and
 * then picks the normal or train-mode path. Each path writes the order row and replaces its
 * payment rows, advances a serial number and prints receipts. Reads use the local mappers (passing
 * the train-mode flag) or a remote BizApi request, depending on the requested scope. reportOrder
 * uploads pending local orders and records an S or F status for each, and deleteLongHisOrder
 * removes orders older than the configured number of keep days, batch by batch.
 */
package com.zaldarel.szpos.services.order.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zaldarel.mybatis.plugin.pagination.Page;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderQueryVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.SaveOrderResultVO;
import com.zaldarel.szpos.data.vo.TransOrderVO;
import com.zaldarel.szpos.data.vo.VasItemVO;
import com.zaldarel.szpos.orm.db.VasItemDB;
import com.zaldarel.szpos.orm.db.VasOrderDB;
import com.zaldarel.szpos.orm.db.VasOrderPayDB;
import com.zaldarel.szpos.orm.db.VasOrderPayTrainDB;
import com.zaldarel.szpos.orm.db.VasOrderTrainDB;
import com.zaldarel.szpos.orm.mapper.VasItemMapper;
import com.zaldarel.szpos.orm.mapper.VasOrderMapper;
import com.zaldarel.szpos.orm.mapper.VasOrderPayMapper;
import com.zaldarel.szpos.orm.mapper.VasOrderPayTrainMapper;
import com.zaldarel.szpos.orm.mapper.VasOrderTrainMapper;
import com.zaldarel.szpos.posbiz.BizApi;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.order.CalculateOrderNo;
import com.zaldarel.szpos.services.order.VasOrderService;
import com.zaldarel.szpos.services.order.req.HistoryVasOrderReq;
import com.zaldarel.szpos.services.order.req.SaleOrder;
import com.zaldarel.szpos.services.order.req.SubmitOrderReq;
import com.zaldarel.szpos.services.order.req.VasOrderQueryReq;
import com.zaldarel.szpos.services.order.res.HistoryVasOrderRes;
import com.zaldarel.szpos.services.order.res.SubmitOrderRes;
import com.zaldarel.szpos.services.order.res.VasOrderQueryRes;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.Dates;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 增值服务交易流水服务
 */
public class VasOrderServiceImpl extends CalculateOrderNo implements VasOrderService {

    private static final Logger log = LoggerFactory.getLogger(VasOrderServiceImpl.class);
    /**
     * Every mapper is fetched once, when the instance is created, from the SqlSession held by
     * AppLife, and all methods share it, so each write below goes through that one session.
     */
    private VasOrderMapper vasOrderMapper = AppLife.getInstance().getSqlSession().getMapper(VasOrderMapper.class);
    private VasItemMapper vasItemMapper = AppLife.getInstance().getSqlSession().getMapper(VasItemMapper.class);
    private VasOrderPayMapper vasOrderPayMapper = AppLife.getInstance().getSqlSession().getMapper(VasOrderPayMapper.class);
    private VasOrderTrainMapper vasOrderTrainMapper = AppLife.getInstance().getSqlSession().getMapper(VasOrderTrainMapper.class);
    private VasOrderPayTrainMapper vasOrderPayTrainMapper = AppLife.getInstance().getSqlSession().getMapper(VasOrderPayTrainMapper.class);

    public VasOrderServiceImpl() {
    }

    @Override
    public SaveOrderResultVO saveOrder(OrderVO order) {
        String orderNo = order.getOrderNo();
        // An empty order number is rejected before anything is written.
        if (StrKit.isEmpty(orderNo)) {
            return SaveOrderResultVO.fail("订单或订单编号不能为空!");
        }
        // A null change fee or discount fee is set to zero on the caller's OrderVO before
        // conversion, so the stored row and the printed receipt carry a number.
        if (Objects.isNull(order.getChgFee())) {
            order.setChgFee(BigDecimal.ZERO);
        }
        if (Objects.isNull(order.getDiscFee())) {
            order.setDiscFee(BigDecimal.ZERO);
        }
        // The order is flagged as existing before it is saved, and this same object is what gets
        // passed to the receipt printer.
        order.setExist(true);
        try {
            // Train mode sends the order to separate train tables and a separate serial key. Any
            // exception from either path is logged and returned as a failed result instead of
            // being thrown.
            return AppLife.getInstance().getTrainMode() ? saveTrainModeOrder(order, orderNo) : saveNormalModeOrder(order, orderNo);
        } catch (Exception e) {
            log.error("保存订单异常:", e);
            return SaveOrderResultVO.fail("保存订单异常,请联系管理员!");
        }
    }


    /**
     * 保存普通模式订单
     */
    private SaveOrderResultVO saveNormalModeOrder(OrderVO order, String orderNo) {
        VasOrderDB vasOrder = DataConvert.convertVasOrder(order);
        List<VasOrderPayDB> orderPays = DataConvert.convertVasPayVO(order);
        // The payment rows are also serialized as a JSON array onto the order row, so the order
        // record keeps its own copy of its payments.
        vasOrder.setVasPayList(JSONArray.toJSON(orderPays).toString());
        // 保存订单信息
        backUpOrderData(JSON.toJSONString(SaleOrder.fromDB(vasOrder)), orderNo, "VAS");
        // The old payment rows for this order number are deleted before the new ones are inserted,
        // so saving the same order again replaces its payments rather than adding to them.
        vasOrderPayMapper.deleteByOrderNo(orderNo);
        if (Lists.isNotEmpty(orderPays)) {
            orderPays.stream().forEach(payDB -> vasOrderPayMapper.insert(payDB));
        }
        vasOrderMapper.saveOrUpdate(vasOrder);
        //流水号
        this.updateOrderNo(order, "szpos.vas.order.serial.no");
        // The success result wraps whatever the receipt service returns for this order.
        return SaveOrderResultVO.success(Services.getInstance().getReceiptesService().printOrderReceipts(order,true));
    }

    /**
     * Works like the normal path with four differences: it uses the train tables, it does not call
     * the backup step, it saves the order before replacing the payment rows, and it advances the
     * train serial key.
     */
    private SaveOrderResultVO saveTrainModeOrder(OrderVO order, String orderNo) {
        VasOrderTrainDB vasOrderTrain = DataConvert.convertVasOrderTrain(order);
        List<VasOrderPayTrainDB> orderPays = DataConvert.convertVasPayTrainVO(order);
        vasOrderTrain.setVasPayList(JSONArray.toJSON(orderPays).toString());
        // 保存订单信息
        vasOrderTrainMapper.saveOrUpdate(vasOrderTrain);
        vasOrderPayTrainMapper.deleteByOrderNo(orderNo);
        if (Lists.isNotEmpty(orderPays)) {
            orderPays.stream().forEach(payDB -> vasOrderPayTrainMapper.insert(payDB));
        }
        //流水号
        this.updateOrderNo(order, "szpos.train.vas.order.serial.no");
        return SaveOrderResultVO.success(Services.getInstance().getReceiptesService().printOrderReceipts(order,true));
    }


    @Override
    public List<OrderPayVO> getOrderPayList(String orderNo) {
        PayService payService = Services.getInstance().getPayService();
        List<OrderPayVO> payVOList = new ArrayList<>();
        // Rows are read with the current train-mode flag and null rows are skipped. Each row is
        // converted together with the pay mode that the pay service finds for its pay code.
        for (VasOrderPayDB pay : vasOrderPayMapper.getByOrderNo(orderNo,AppLife.getInstance().getTrainMode())) {
            if (Objects.isNull(pay)) {
                continue;
            }
            payVOList.add(DataConvert.convertVasOrderPayVO(pay, payService.getPayMode(pay.getPayCode())));
        }
        return payVOList;
    }

    @Override
    public OrderVO getRemoteOrder(String orderNo) {
        try {
            HistoryVasOrderReq req = new HistoryVasOrderReq();
            req.setOrderNo(orderNo);
            BizApi bizApi = BizProxy.newBizApi();
            HistoryVasOrderRes response = (HistoryVasOrderRes) bizApi.execute(req);

            PayService payService = Services.getInstance().getPayService();
            OrderVO order = new OrderVO();
            if (response.isOk()) {
                VasOrderDB vasOrder = response.getVasOrder();
                if (Objects.nonNull(vasOrder)) {
                    order = DataConvert.convertVasOrder(vasOrder);
                    List<VasOrderPayDB> payList = vasOrder.getPayList();
                    List<OrderPayVO> payVOList = new ArrayList<>();
                    // Payments come from the remote order's own pay list, not from the local pay
                    // table, and null entries are skipped.
                    for (VasOrderPayDB pay : payList) {
                        if (Objects.isNull(pay)) {
                            continue;
                        }
                        payVOList.add(DataConvert.convertVasOrderPayVO(pay, payService.getPayMode(pay.getPayCode())));
                    }
                    order.setPayList(payVOList);
                }
            }
            return order;
        } catch (Exception e) {
            return new OrderVO().setExist(false).setMsg("查询线上订单网络异常!");
        }
    }

    /**
     * Looks in the local database first and asks the remote service only when no local row exists.
     * The public getOrder uses this for any scope other than LOCAL or STORE, including a null
     * scope.
     */
    private OrderVO getOrder(String orderNo) {
        VasOrderDB localOrder = vasOrderMapper.getByOrderNo(orderNo,AppLife.getInstance().getTrainMode());
        OrderVO orderVO = new OrderVO();
        boolean exist = Objects.nonNull(localOrder);
        if (exist) {
            orderVO = DataConvert.convertVasOrder(localOrder);
            orderVO.setExist(exist);
            orderVO.setPayList(this.getOrderPayList(orderNo));
        } else {
            orderVO = getRemoteOrder(orderNo);
        }
        return orderVO;
    }

    @Override
    public OrderVO getOrder(String orderNo, String scope) {
        // With LOCAL scope, a missing row gives a blank OrderVO and no remote lookup is made.
        if ("LOCAL".equals(scope)) {
            VasOrderDB localOrder = vasOrderMapper.getByOrderNo(orderNo,AppLife.getInstance().getTrainMode());
            OrderVO orderVO = new OrderVO();
            boolean exist = Objects.nonNull(localOrder);
            if (exist) {
                orderVO = DataConvert.convertVasOrder(localOrder);
                orderVO.setExist(exist);
                orderVO.setPayList(this.getOrderPayList(orderNo));
            }
            return orderVO;
        } else if ("STORE".equals(scope)) {
            // With STORE scope, the device must be online. Otherwise an offline message is
            // returned without sending a request.
            if (!AppLife.getInstance().isNetConnected()) {
                return new OrderVO().setExist(false).setMsg("设备处于离线状态,请检查设备网络!");
            }
            return this.getRemoteOrder(orderNo);
        } else {
            return this.getOrder(orderNo);
        }
    }

    /**
     * Filters only by order number and date range. The mapper fills the Page object, and its
     * records are then read back and converted one by one.
     */
    private List<OrderVO> getOrderList(String orderNo, Date startTime, Date endTime, Integer idx, Integer size) throws ParseException {
        Page<VasOrderDB> page = new Page<>(idx, size);
        VasOrderDB vasOrder = new VasOrderDB();
        vasOrder.setOrderNo(orderNo);
        vasOrder.setStartDate(startTime);
        vasOrder.setEndDate(endTime);
        vasOrderMapper.getListByPage(page, vasOrder,AppLife.getInstance().getTrainMode());
        List<VasOrderDB> records = page.getRecords();
        List<OrderVO> orders = new ArrayList<>(records.size());
        if (Lists.isNotEmpty(records)) {
            records.stream().forEach(orderDB -> {
                orders.add(DataConvert.convertVasOrder(orderDB));
            });
        }
        return orders;
    }

    @Override
    public TransOrderVO getOrderList(OrderQueryVO req) throws ParseException {
        // An empty scope is rejected. When the scope is not recognised, or a STORE response is not
        // ok, the method reaches the generic not-found error at the end.
        if (StrKit.isEmpty(req.getScope())) {
            return TransOrderVO.error("未指定交易查询范围参数");
        }
        if ("LOCAL".equals(req.getScope())) {
            // Unlike the private variant, the LOCAL query also filters by VAS code and cashier id.
            // Paging uses the request's idx and size.
            Page<VasOrderDB> page = new Page<>(req.getIdx(), req.getSize());
            VasOrderDB vasOrder = new VasOrderDB();
            vasOrder.setOrderNo(req.getOrderNo());
            vasOrder.setVasCode(req.getVasCode());
            vasOrder.setCasherId(req.getCasherId());
            vasOrder.setStartDate(req.getStartTime());
            vasOrder.setEndDate(req.getEndTime());
            vasOrderMapper.getListByPage(page, vasOrder,AppLife.getInstance().getTrainMode());
            List<VasOrderDB> records = page.getRecords();
            List<OrderVO> orders = new ArrayList<>(records.size());
            if (Lists.isNotEmpty(records)) {
                records.stream().forEach(orderDB -> {
                    orders.add(DataConvert.convertVasOrder(orderDB));
                });
            }
            return TransOrderVO.success(orders);
        } else if ("STORE".equals(req.getScope())) {
            if (!AppLife.getInstance().isNetConnected()) {
                return TransOrderVO.error("该收款机处于离线状态");
            }
            // The same filters and paging values are copied into the remote query, so both scopes
            // apply the same criteria.
            VasOrderQueryReq request = new VasOrderQueryReq();
            request.setOrderNo(req.getOrderNo());
            request.setCasherId(req.getCasherId());
            request.setVasCode(req.getVasCode());
            request.setIdx(req.getIdx());
            request.setSize(req.getSize());
            request.setStartTime(req.getStartTime());
            request.setEndTime(req.getEndTime());
            BizApi bizApi = BizProxy.newBizApi();
            VasOrderQueryRes response = (VasOrderQueryRes) bizApi.execute(request);
            if (response.isOk()) {
                return TransOrderVO.success(response.getOrder().stream().map(p -> DataConvert.convertVasOrder(p)).collect(Collectors.toList()));
            }
        }
        return TransOrderVO.error("未查询到对应查询类型的订单");
    }


    @Override
    public List<VasItemVO> getVasItemList() {
        // When the item table is empty, a new empty list is returned.
        List<VasItemDB> vasItemDBList = vasItemMapper.getVasItemList();
        if (Lists.isEmpty(vasItemDBList)) {
            return Lists.newEmptyList();
        }
        List<VasItemVO> vasItemVOList = new ArrayList<>();
        for (VasItemDB vasItemDB : vasItemDBList) {
            vasItemVOList.add(DataConvert.convertVasItemVO(vasItemDB));
        }
        return vasItemVOList;
    }

    @Override
    public List<OrderVO> getLatestOrder(int limit) {
        // The limit goes straight to the mapper. This query does not pass the train-mode flag.
        List<VasOrderDB> vasOrderDBList = vasOrderMapper.getByLimit(limit);
        List<OrderVO> orderVOList = new ArrayList<>(vasOrderDBList.size());
        if (!vasOrderDBList.isEmpty()) {
            for (VasOrderDB vasOrderDB : vasOrderDBList) {
                orderVOList.add(DataConvert.convertVasOrder(vasOrderDB));
            }
        }
        return orderVOList;
    }

    @Override
    public int getNotReportOrderCount() {
        return vasOrderMapper.getNotReportOrderCount();
    }


    @Override
    public void reportOrder(int limit) {
        // Nothing is reported while the device is offline.
        if (!AppLife.getInstance().isNetConnected()) {
            return;
        }
        long currTimeStamp = System.currentTimeMillis();
        // The cutoff is 60,000 ms before now, so an order saved at 10:00:30 is not eligible until
        // after 10:01:30.
        currTimeStamp -= 1000 * 60L;
        Date lessThanTime = new Date(currTimeStamp);
        // A limit of 0 means a batch of 20. This is a single pass: orders beyond the batch wait
        // for the next call.
        List<VasOrderDB> orderList = vasOrderMapper.getForReport(limit == 0 ? 20 : limit, lessThanTime);
        if (Lists.isEmpty(orderList)) {
            return;
        }
        for (VasOrderDB order : orderList) {
            this.submitOrder(order);
        }
    }

    /**
     * Sends the order as a SaleOrder JSON with sale type VAS. An ok response sets status S. A
     * failed response or an exception sets status F and keeps the error message. The status update
     * by order id sits outside the try, so it runs in all three cases.
     */
    private void submitOrder(VasOrderDB order) {
        BizApi bizApi = BizProxy.newBizApi();
        SubmitOrderReq request = new SubmitOrderReq();
        request.setOrderNo(order.getOrderNo());
        request.setSaleType("VAS");
        request.setOrder(JSON.toJSONString(SaleOrder.fromDB(order)));
        try {
            SubmitOrderRes response = (SubmitOrderRes) bizApi.execute(request);
            if (response.isOk()) {
                order.setWztStatus("S").setMsg("上报完成");
                log.debug("上报增值服务销售流水完成：{}", order.getOrderNo());
            } else {
                order.setWztStatus("F").setMsg(response.getMsg());
                log.error("上报增值服务销售流水失败：{}, {}", order.getOrderNo(), response.getMsg());
            }
        } catch (Exception e) {
            log.error("上报增值服务销售流水失败：{}", order.getOrderNo(), e);
            order.setWztStatus("F");
            order.setMsg(e.getMessage());
        }
        vasOrderMapper.updateZTOrderStatus(order.getOrderId(), order.getWztStatus());
    }

    @Override
    public void deleteLongHisOrder(int limit) {
        // Keep days come from the device setting salesOrderKeepDays, which defaults to 30. A value
        // below 1 makes today's date the cutoff; for example, 30 gives a cutoff 30 days before
        // today.
        int keepDays = Services.getInstance().getDeviceService().getDevConf().getInt("salesOrderKeepDays", 30);
        Date lessThanTime = (keepDays < 1) ? Dates.Date.today()
                : Dates.Date.xdayDiff(Math.negateExact(keepDays));
        // Batches are fetched with the same cutoff until a query returns no rows. The loop
        // therefore relies on deleteOrder removing every order it is given, and a limit of 0 again
        // means 20.
        while (true) {
            List<VasOrderDB> orders = vasOrderMapper.getForClear(lessThanTime, limit == 0 ? 20 : limit);
            if (Lists.isEmpty(orders)) {
                return;
            }
            for (VasOrderDB orderDB : orders) {
                log.debug("删除历史增值服务销售流水记录：{}", orderDB.getOrderNo());
                this.deleteOrder(orderDB.getOrderNo());
            }
        }
    }

    @Override
    public Boolean deleteOrder(String orderNo) {
        // Payment rows are deleted only when an order row was actually removed. The result is
        // false when no order row matched the number.
        Boolean result = (vasOrderMapper.deleteByOrderNo(orderNo) > 0);
        if (result) {
            vasOrderPayMapper.deleteByOrderNo(orderNo);
        }
        log.debug("删除增值服务销售流水：{}：{}", orderNo, result ? "成功" : "失败");
        return result;
    }
}
