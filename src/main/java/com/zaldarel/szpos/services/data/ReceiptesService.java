package com.zaldarel.szpos.services.data;

import com.zaldarel.szpos.data.vo.AptOrderVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.ReportQueryVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordSummaryVO;

import java.util.List;

/**
 * Receipt content comes back as List<String>. printReceipts takes a bill code with separate print
 * and preview flags.
 */
public interface ReceiptesService {
    /**
     * 根据单号携程小票
     *
     * @param _billCode
     * @param _isPrint
     * @param _isPreView
     * @return
     */
    List<String> printReceipts(String _billCode, boolean _isPrint, boolean _isPreView);

    /**
     * 打印取货票内容
     *
     * @param _productVO
     * @return
     */
    List<String> printGiveTicketDetailReceipt(OrderVO _productVO);

    /**
     * 小票打印
     * @param _orderVO
     * @param _isPreview: 是否预览
     * @return
     */
    List<String> printOrderReceipts(OrderVO _orderVO,boolean _isPreview);

    /**
     * 打印上一班次小票
     * @return
     */
    List<String> lastShiftReceipt();

    /**
     * 打印交班报表
     * @return
     */
    List<String> printReportReceipts(String type, ReportQueryVO queryVO);

    /**
     * Takes the OrderVO directly rather than a bill code.
     */
    List<String> printValueCardReceipts(OrderVO _orderVO);

    /**
     * 打印储值充值记录小票
     * @param cardRechargeRecordSummaryVO
     * @return
     */
    List<String> printRechargeReportReceipts(RechargeRecordSummaryVO cardRechargeRecordSummaryVO);

    /**
     * Takes an AptOrderVO, not an OrderVO.
     */
    List<String> printAptOrderReceipts(AptOrderVO aptOrderVO);
}
