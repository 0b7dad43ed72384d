/*
 * Holds one point-of-sale order as a fastjson-mapped, Serializable value object with chained
 * setters. It carries the header, cashier, amounts, payments, products, member and wholesaler
 * data. On top of the plain fields it derives printable receipt text: reprint and training hints,
 * a park-ticket block, blank-line padding, wholesaler and roster forms, ticket totals, item counts
 * and encrypted receipt parameters. The payment, product and give-ticket getters create empty
 * objects on first read, so the derived getters can iterate without null checks; getPluPayFee
 * instead reads the raw payList field. Several getters consult the AppLife singleton, so their
 * results depend on global app state at call time.
 */
package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceVO;
import com.zaldarel.szpos.services.crm.ypcport.AESEncoder;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import com.zaldarel.szpos.utils.qzdf.DfAesUtil;

import java.beans.Transient;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Most fields start as null. Only ticketConditionFee begins at zero, and three lazy getters
 * replace null with empty objects when read.
 */
public class OrderVO implements Serializable {
    /**
     * Each BigDecimal field carries this annotation, so fastjson routes incoming amount values
     * through BigDecimalDeserializer instead of its default conversion.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal actualFee;
    private String billDate;
    private String casherCode;
    private String casherId;
    private String casherName;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal chgFee;
    /**
     * Fields declared transient here (crmBillNo, fullOrderRefund, ordextInfo, parkTicketVO,
     * ticketGrantList, ticketInfoVO) are skipped by Java serialization. After a serialize round
     * trip they come back at their default values.
     */
    private transient String crmBillNo;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal discFee;
    private String erpPosNo;
    private List<String> excludePayCodeList;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal fixeFee;
    private transient boolean fullOrderRefund;
    private GiveTicketInfoVO giveTicketInfo;
    private boolean isExist;
    private boolean isPayDisc;
    private boolean isRePrint;
    private String msg;
    private boolean needOriginRefund;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal needPay;
    private String orderNo;
    private String orderType;
    /**
     * Raw JSON text that getInvoiceUrl parses on every call to read its invoiceUrl key.
     */
    private transient String ordextInfo;
    private String orgCode;
    private transient ParkTicketVO parkTicketVO;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal payDiscFee;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal payFee;
    private List<OrderPayVO> payList;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal pluActualFee;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal pluDiscFee;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal point;
    private String posNo;
    private List<OrderPluSkuVO> productList;
    private String queryPassWord;
    private List<OrderPluSkuVO> refundProductList;
    private String remark;
    private String salType;
    /**
     * With this pattern fastjson reads and writes saleTime as formatted date-time text rather than
     * as a number.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date saleTime;
    private String sourceOrderNo;
    private String status;
    private transient List<TicketGrantDetailVO> ticketGrantList;
    private transient TicketInfoVO ticketInfoVO;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal totalFee;
    private String transType;
    private String vasCode;
    private String vasCodeName;
    private VipServiceVO vipServiceVO;
    private VipVO vipVO;
    private WholeSalerVO wholeSalerVO;
    private String wjfStatus;
    private String workNo;
    private String wtkStatus;
    /**
     * This is the only amount field given an initial value, so a new order reports zero here until
     * setTicketConditionFee replaces it.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal ticketConditionFee = BigDecimal.ZERO;
    private String wztStatus;

    /**
     * Every setter stores the value exactly as given and returns this, so an order can be built in
     * one chain such as new OrderVO().setOrderNo(no).setPosNo(pos).
     */
    public OrderVO setActualFee(BigDecimal actualFee) {
        this.actualFee = actualFee;
        return this;
    }

    public OrderVO setBillDate(String billDate) {
        this.billDate = billDate;
        return this;
    }

    public OrderVO setCasherCode(String casherCode) {
        this.casherCode = casherCode;
        return this;
    }

    public OrderVO setCasherId(String casherId) {
        this.casherId = casherId;
        return this;
    }

    public OrderVO setCasherName(String casherName) {
        this.casherName = casherName;
        return this;
    }

    public OrderVO setChgFee(BigDecimal chgFee) {
        this.chgFee = chgFee;
        return this;
    }

    public OrderVO setCrmBillNo(String crmBillNo) {
        this.crmBillNo = crmBillNo;
        return this;
    }

    public OrderVO setDiscFee(BigDecimal discFee) {
        this.discFee = discFee;
        return this;
    }

    public OrderVO setErpPosNo(String erpPosNo) {
        this.erpPosNo = erpPosNo;
        return this;
    }

    public OrderVO setExcludePayCodeList(List<String> excludePayCodeList) {
        this.excludePayCodeList = excludePayCodeList;
        return this;
    }

    /**
     * The bean property is exist, paired with isExist(). The same setX/isX pairing is used for
     * payDisc and rePrint.
     */
    public OrderVO setExist(boolean isExist) {
        this.isExist = isExist;
        return this;
    }

    public OrderVO setFixeFee(BigDecimal fixeFee) {
        this.fixeFee = fixeFee;
        return this;
    }

    public OrderVO setFullOrderRefund(boolean fullOrderRefund) {
        this.fullOrderRefund = fullOrderRefund;
        return this;
    }

    public OrderVO setGiveTicketInfo(GiveTicketInfoVO giveTicketInfo) {
        this.giveTicketInfo = giveTicketInfo;
        return this;
    }

    public OrderVO setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public OrderVO setNeedOriginRefund(boolean needOriginRefund) {
        this.needOriginRefund = needOriginRefund;
        return this;
    }

    public OrderVO setNeedPay(BigDecimal needPay) {
        this.needPay = needPay;
        return this;
    }

    public OrderVO setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public OrderVO setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public OrderVO setOrdextInfo(String ordextInfo) {
        this.ordextInfo = ordextInfo;
        return this;
    }

    public OrderVO setOrgCode(String orgCode) {
        this.orgCode = orgCode;
        return this;
    }

    public OrderVO setParkTicketVO(ParkTicketVO parkTicketVO) {
        this.parkTicketVO = parkTicketVO;
        return this;
    }

    public OrderVO setPayDisc(boolean payDisc) {
        this.isPayDisc = payDisc;
        return this;
    }

    public OrderVO setPayDiscFee(BigDecimal payDiscFee) {
        this.payDiscFee = payDiscFee;
        return this;
    }

    public OrderVO setPayFee(BigDecimal payFee) {
        this.payFee = payFee;
        return this;
    }

    public OrderVO setPayList(List<OrderPayVO> payList) {
        this.payList = payList;
        return this;
    }

    public OrderVO setPluActualFee(BigDecimal pluActualFee) {
        this.pluActualFee = pluActualFee;
        return this;
    }

    public OrderVO setPluDiscFee(BigDecimal pluDiscFee) {
        this.pluDiscFee = pluDiscFee;
        return this;
    }

    public OrderVO setPoint(BigDecimal point) {
        this.point = point;
        return this;
    }

    public OrderVO setPosNo(String posNo) {
        this.posNo = posNo;
        return this;
    }

    public OrderVO setProductList(List<OrderPluSkuVO> productList) {
        this.productList = productList;
        return this;
    }

    public OrderVO setQueryPassWord(String queryPassWord) {
        this.queryPassWord = queryPassWord;
        return this;
    }

    public OrderVO setRePrint(boolean rePrint) {
        this.isRePrint = rePrint;
        return this;
    }

    public OrderVO setRefundProductList(List<OrderPluSkuVO> refundProduct) {
        this.refundProductList = refundProduct;
        return this;
    }

    public OrderVO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public OrderVO setSalType(String salType) {
        this.salType = salType;
        return this;
    }

    public OrderVO setSaleTime(Date saleTime) {
        this.saleTime = saleTime;
        return this;
    }

    public OrderVO setSourceOrderNo(String sourceOrderNo) {
        this.sourceOrderNo = sourceOrderNo;
        return this;
    }

    public OrderVO setStatus(String status) {
        this.status = status;
        return this;
    }

    public OrderVO setTicketConditionFee(BigDecimal ticketConditionFee) {
        this.ticketConditionFee = ticketConditionFee;
        return this;
    }

    public OrderVO setTicketGrantList(List<TicketGrantDetailVO> ticketGrantList) {
        this.ticketGrantList = ticketGrantList;
        return this;
    }

    public OrderVO setTicketInfoVO(TicketInfoVO ticketInfoVO) {
        this.ticketInfoVO = ticketInfoVO;
        return this;
    }

    public OrderVO setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
        return this;
    }

    public OrderVO setTransType(String transType) {
        this.transType = transType;
        return this;
    }

    public OrderVO setVasCode(String vasCode) {
        this.vasCode = vasCode;
        return this;
    }

    public OrderVO setVasCodeName(String vasCodeName) {
        this.vasCodeName = vasCodeName;
        return this;
    }

    public OrderVO setVipServiceVO(VipServiceVO vipServiceVO) {
        this.vipServiceVO = vipServiceVO;
        return this;
    }

    public OrderVO setVipVO(VipVO vipVO) {
        this.vipVO = vipVO;
        return this;
    }

    public OrderVO setWholeSalerVO(WholeSalerVO wholeSalerVO) {
        this.wholeSalerVO = wholeSalerVO;
        return this;
    }

    public OrderVO setWjfStatus(String wjfStatus) {
        this.wjfStatus = wjfStatus;
        return this;
    }

    public OrderVO setWorkNo(String workNo) {
        this.workNo = workNo;
        return this;
    }

    public OrderVO setWtkStatus(String wtkStatus) {
        this.wtkStatus = wtkStatus;
        return this;
    }

    public OrderVO setWztStatus(String wztStatus) {
        this.wztStatus = wztStatus;
        return this;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getPosNo() {
        return posNo;
    }

    public String getErpPosNo() {
        return erpPosNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTransType() {
        return transType;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getCasherId() {
        return casherId;
    }

    public String getCasherCode() {
        return casherCode;
    }

    public String getCasherName() {
        return casherName;
    }

    public String getBillDate() {
        return billDate;
    }

    public Date getSaleTime() {
        return saleTime;
    }

    public VipVO getVipVO() {
        return vipVO;
    }

    public WholeSalerVO getWholeSalerVO() {
        return this.wholeSalerVO;
    }

    public BigDecimal getPoint() {
        return point;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public BigDecimal getDiscFee() {
        return discFee;
    }

    public BigDecimal getActualFee() {
        return actualFee;
    }

    public BigDecimal getPayFee() {
        return payFee;
    }

    public BigDecimal getChgFee() {
        return chgFee;
    }

    public BigDecimal getNeedPay() {
        return needPay;
    }

    public BigDecimal getFixeFee() {
        return fixeFee;
    }

    public BigDecimal getPluDiscFee() {
        return pluDiscFee;
    }

    public BigDecimal getPayDiscFee() {
        return payDiscFee;
    }

    public BigDecimal getPluActualFee() {
        return pluActualFee;
    }

    public BigDecimal getTicketConditionFee() {
        return ticketConditionFee;
    }

    public String getSourceOrderNo() {
        return sourceOrderNo;
    }

    public String getWtkStatus() {
        return wtkStatus;
    }

    public String getWztStatus() {
        return wztStatus;
    }

    public String getWjfStatus() {
        return wjfStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getWorkNo() {
        return workNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isExist() {
        return isExist;
    }

    public String getSalType() {
        return salType;
    }

    public String getVasCode() {
        return vasCode;
    }

    public String getVasCodeName() {
        return vasCodeName;
    }

    public boolean isRePrint() {
        return isRePrint;
    }

    public TicketInfoVO getTicketInfoVO() {
        return ticketInfoVO;
    }

    public List<TicketGrantDetailVO> getTicketGrantList() {
        return ticketGrantList;
    }

    public ParkTicketVO getParkTicketVO() {
        return parkTicketVO;
    }

    public String getCrmBillNo() {
        return crmBillNo;
    }

    public boolean isFullOrderRefund() {
        return fullOrderRefund;
    }

    public String getOrdextInfo() {
        return ordextInfo;
    }

    public List<OrderPluSkuVO> getRefundProductList() {
        return refundProductList;
    }

    public VipServiceVO getVipServiceVO() {
        return vipServiceVO;
    }

    public List<String> getExcludePayCodeList() {
        return excludePayCodeList;
    }

    public String getQueryPassWord() {
        return queryPassWord;
    }

    public boolean isPayDisc() {
        return isPayDisc;
    }

    public boolean isNeedOriginRefund() {
        return needOriginRefund;
    }

    /**
     * Replaces a null payList with an empty ArrayList and keeps it. Reading therefore mutates the
     * order, and callers may add payments straight to the returned list.
     */
    public List<OrderPayVO> getPayList() {
        if (payList == null) {
            payList = new ArrayList<>();
        }
        return payList;
    }

    /**
     * Uses the same lazy creation as getPayList, which lets getTransNumber and other readers loop
     * without a null check.
     */
    public List<OrderPluSkuVO> getProductList() {
        if (productList == null) {
            productList = new ArrayList<>();
        }
        return productList;
    }

    /**
     * Creates and keeps an empty GiveTicketInfoVO when none is set, so isGiveTicket can
     * dereference the result directly.
     */
    public GiveTicketInfoVO getGiveTicketInfo() {
        if (giveTicketInfo == null) {
            giveTicketInfo = new GiveTicketInfoVO();
        }
        return giveTicketInfo;
    }

    public boolean isGiveTicket() {
        // True only when the give-ticket info holds at least one ticket. On an order without
        // give-ticket data, the call attaches an empty GiveTicketInfoVO as a side effect.
        return !getGiveTicketInfo().getTicketList().isEmpty();
    }

    public String getVasItem() {
        // Joins code and name with a spaced dash; for example, code V01 and name Gift give V01 -
        // Gift.
        return vasCode + " - " + vasCodeName;
    }

    public boolean isRefund() {
        // Only the exact uppercase code R counts as a refund; null or any other transType is
        // treated as a sale.
        return "R".equals(getTransType());
    }

    public String getReprintHint() {
        // The label is printed only on reprints. Otherwise the result is empty text, so the
        // template line stays blank.
        return isRePrint ? "重打小票" : "";
    }

    public String getTrainModeHint() {
        // Reads the AppLife singleton at call time, so the label follows the current training-mode
        // setting rather than the one in force when the order was created.
        return AppLife.getInstance().getTrainMode() ? "练习模式" : "";
    }

    /**
     * 获取停车券信息用于打印
     *
     * @return 格式化后的停车券信息
     */
    @Transient
    public String getParkTicketInfo() {
        // Without a park ticket the whole block is left out. With one, the QR code text is framed
        // by dashed lines with CRLF endings.
        if (Objects.isNull(parkTicketVO)) {
            return "";
        }
        return "-------------停车券-------------\r\n" + this.parkTicketVO.getQRCode() + "\r\n本停车券仅限当天使用\r\n-----------------------------\r\n";
    }

    /**
     * 根据支付方式获取换行
     *
     * @return 格式化后的换行字符串
     */
    @Transient
    public String getBlankLines() {
        // The lazy getter guarantees a non-null list here, so the emptiness check covers orders
        // with no payments.
        List<OrderPayVO> payList = getPayList();
        // Reprints never get padding, whatever the payment types are.
        if (Lists.isEmpty(payList) || isRePrint) {
            return "";
        }
        for (OrderPayVO orderPayVO : payList) {
            // The first payment whose code is 11 or 12 decides the result. Other codes are passed
            // over, and if none match the method returns empty text.
            switch (orderPayVO.getPayCode()) {
                case "11":
                case "12":
                    StringBuilder stringBuilder = new StringBuilder();
                    // Appends thirty CRLF pairs, 60 characters in all. Payments with codes 01 and
                    // 12, for example, still yield the full thirty lines because the 12 matches.
                    for (int i = 0; i < 30; i++) {
                        stringBuilder.append("\r\n");
                    }
                    return stringBuilder.toString();
                default:
            }
        }
        return "";
    }

    @Transient
    public String getWholeSalerTemplate() {
        // The form prints only for a wholesaler with a non-empty code. The name, address and phone
        // helpers each fall back to empty text on their own.
        if (getWholeSalerVO() == null || StrKit.isEmpty(getWholeSalerVO().getCode())) {
            return "";
        }
        // The unpaid-amount line shows actualFee through string concatenation. The remaining lines
        // leave ruled blanks for handwritten entries by the customer and store staff.
        return "批发未付款客户信息\n" +
                "一：客户信息\n" +
                "1.客户名称:" + getWholeSalerName() + "\n" +
                "\n" +
                "_________________________\n" +
                "2.送货地址:" + getWholeSalerAddress() + "\n" +
                "3.客户电话:" + getWholeSalerTelephone() + "\n" +
                "4.未付款金额:" + getActualFee() + "\n" +
                "5.签单人:\n" +
                "\n" +
                "_________________________\n" +
                "6.签单人电话:\n" +
                "\n" +
                "_________________________\n" +
                "7.签单时间:\n" +
                "\n" +
                "_________________________\n" +
                "二：由超市工作人员填写\n" +
                "1.授权人:\n" +
                "\n" +
                "_________________________\n" +
                "2.柜组确认:\n" +
                "\n" +
                "_________________________\n" +
                "3.防损确认:\n" +
                "\n" +
                "_________________________\n" +
                "4.客服当班主管确认:\n" +
                "\n" +
                "_________________________\n";
    }

    @Transient
    public String getRosterTemplate() {
        List<OrderPayVO> payList = getPayList();
        // As in getBlankLines, an empty payment list or a reprint produces no form.
        if (Lists.isEmpty(payList) || isRePrint) {
            return "";
        }
        BigDecimal totalPay = BigDecimal.ZERO;
        boolean pay = false;
        String creditId = "";
        // Takes only the first payment with code 12: its payFee becomes the amount and its paySeq
        // the customer code. Any later code-12 payments are ignored, and without one the result is
        // empty text.
        for (OrderPayVO orderPayVO : payList) {
            if (StrKit.equals(orderPayVO.getPayCode(), "12")) {
                totalPay = orderPayVO.getPayFee();
                pay = true;
                creditId = orderPayVO.getPaySeq();
                break;
            }
        }
        // toPlainString avoids exponent notation, so an amount held as 1E+2 prints as 100 followed
        // by the yuan sign.
        return pay ? "花名册提货记录\n" +
                "1.客户名称:\n" +
                "\n" +
                "_________________________\n" +
                "2.客户编码:" + creditId + "\n" +
                "3.节日:\n" +
                "\n" +
                "_________________________\n" +
                "4.金额:" + totalPay.toPlainString() + "元\n" +
                "5.客户签名:\n" +
                "\n" +
                "_________________________\n" +
                "6.联系方式:\n" +
                "\n" +
                "_________________________\n" +
                "7.授权人:\n" +
                "\n" +
                "_________________________\n" : "";
    }

    @Transient
    public String getWholeSalerName() {
        // Formats the name as code-name; for example, code W01 and name North give W01-North. A
        // wholesaler without a code yields empty text even if it has a name.
        if (!Objects.isNull(getWholeSalerVO()) && StrKit.isNotEmpty(getWholeSalerVO().getCode())) {
            return getWholeSalerVO().getCode() + "-" + getWholeSalerVO().getName();
        }
        return "";
    }

    @Transient
    public String getTotalTicketFee() {
        // Adds every ticketFee, starting from zero. BigDecimal.add keeps the larger scale, so fees
        // of 5.00 and 10 give 15.00. A null or empty list returns empty text rather than 0.
        if (Lists.isNotEmpty(getTicketGrantList())) {
            return getTicketGrantList().stream().map(TicketGrantDetailVO::getTicketFee).reduce(BigDecimal.ZERO, BigDecimal::add).toString();
        }
        return "";
    }

    @Transient
    public String getTicketCount() {
        if (Lists.isNotEmpty(getTicketGrantList())) {
            // Counts entries rather than summing any quantity, so three grants give 3 whatever
            // their fees.
            return Long.valueOf(getTicketGrantList().stream().count()).toString();
        }
        return "";
    }

    @Transient
    public String getWholeSalerAddress() {
        // Returns the address only when StrKit reports it non-empty. A missing wholesaler and a
        // missing address both give empty text.
        if (!Objects.isNull(getWholeSalerVO()) && StrKit.isNotEmpty(getWholeSalerVO().getAddress())) {
            return getWholeSalerVO().getAddress();
        }
        return "";
    }

    @Transient
    public String getWholeSalerTelephone() {
        // Follows the same rule as the address: the contact telephone is returned only when
        // non-empty, else empty text.
        if (!Objects.isNull(getWholeSalerVO()) && StrKit.isNotEmpty(getWholeSalerVO().getLxrTelephone())) {
            return getWholeSalerVO().getLxrTelephone();
        }
        return "";
    }

    @Transient
    public String getInvoiceUrl() {
        String invoiceUrl = "";
        try {
            // Parsed afresh on every call. defaultIfBlank turns a blank or absent invoiceUrl value
            // into empty text.
            invoiceUrl = StrKit.defaultIfBlank(JSON.parseObject(ordextInfo).getString("invoiceUrl"), "");
        } catch (Exception exception) {
            // 扩展信息缺失或格式错误时返回空串
        }
        return invoiceUrl;
    }

    @Transient
    public String getTransNumber() {
        // An order without products prints a count of 0.
        if (Lists.isEmpty(getProductList())) {
            return String.valueOf(0);
        }

        int total = 0;
        for (OrderPluSkuVO orderPluSkuVO : getProductList()) {
            // Weighed items, weigh-piece items, and items whose dotDecimal passes MathUtil.mt
            // against zero each add exactly one to the count.
            if (StrKit.equals("Y", orderPluSkuVO.getWeigh())
                    || StrKit.equals("Y", orderPluSkuVO.getWeighPiece()) || MathUtil.mt(Calculate.create(orderPluSkuVO.getDotDecimal()).bd(), BigDecimal.ZERO)) {
                total++;
            } else {
                // Every other item adds its pluCnt after Calculate's abs, so a negative refund
                // quantity adds to the total instead of subtracting.
                total += Calculate.create(orderPluSkuVO.getPluCnt()).abs().iv();
            }
        }
        return String.valueOf(total);
    }

    /**
     * 各支付项预付金额之和
     *
     * @return 预付金额合计
     */
    @Transient
    public BigDecimal getPluPayFee() {
        // Reads the payList field directly, so unlike getPayList it never creates a list; null or
        // empty gives zero.
        if (Lists.isEmpty(payList)) {
            return BigDecimal.ZERO;
        }
        // The running sum starts from an integer zero and accumulates every prePayFee. The final
        // value is taken with the getPriceCot setting read from AppLife at call time.
        Calculate calculate = Calculate.create(Integer.valueOf(0));
        for (OrderPayVO orderPayVO : payList) {
            calculate.add(orderPayVO.getPrePayFee());
        }
        return calculate.bd(AppLife.getInstance().getPriceCot());
    }

    @Transient
    public String getCyReceiptParams() {
        StringBuilder builder = new StringBuilder("?orderinfo=");
        Long settleNo = 0L;

        String sign = null;
        String crypt = null;
        try {
            // settleNo is the numeric value of the last eight characters of orderNo, so leading
            // zeros drop; for example, orderNo ABC00001234 gives 1234. An orderNo shorter than
            // eight characters, or with non-digits in that tail, throws and lands in the catch
            // below.
            int i = getOrderNo().length();
            settleNo = Long.parseLong(getOrderNo().substring(i - 8));
            // The plain text is erpPosNo, settleNo and orgCode joined with no separator; erpPosNo
            // 01, settleNo 1234 and orgCode S9 give 011234S9. Its AES-encoded form becomes the
            // sign.
            crypt = getErpPosNo() + settleNo + getOrgCode();
            sign = new AESEncoder("AES_KEY_16_BYTES").encode(crypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result has the form ?orderinfo=<plain text>&sign=<encoded text>.
        return builder.append(crypt).append("&sign=").append(sign).toString();
    }

    @Transient
    public String getQZEncryOrderNo() {
        // Passes the whole orderNo to DfAesUtil.encrypt and returns that result unchanged.
        return DfAesUtil.encrypt(orderNo);
    }

}
