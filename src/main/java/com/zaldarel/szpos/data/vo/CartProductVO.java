/*
 * Models one line of a point-of-sale cart: the product snapshot, the quantity, the unit and sale
 * prices, and the three amounts totalFee, actualFee and discFee. It also keeps two discount lists,
 * member discounts in discList and manual price edits in posDiscList. Lines come from Builder
 * factories, either made fresh for a service fee charge or refund, or restored from persisted
 * CartProductDB or CartProductTrainDB rows. doDisc, modifySkuQty, modifySkuPrice and
 * modifyActualFee then change the amounts, and doDisc also mirrors its results onto the PluSkuVO.
 * The PluSkuVO fixeFee value is shared state: doDisc sets it, and modifySkuPrice and
 * modifyActualFee measure their discount from it.
 */
package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.orm.db.CartProductDB;
import com.zaldarel.szpos.orm.db.CartProductTrainDB;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 购物清单实体
 */
public class CartProductVO implements Serializable {

    /**
     * Used only for debug messages from the quantity, price and subtotal edits.
     */
    private static final Logger log = LoggerFactory.getLogger(CartProductVO.class);

    //商品
    protected PluSkuVO pluSkuVO;

    //扫码
    private String scanCode;
    /**
     * 实销数量（回显）
     */
    protected BigDecimal qty;
    /**
     * 零售单价
     */
    protected BigDecimal price;
    /**
     * 商品单价：存放商品非会员价
     */
    protected BigDecimal salePrice;
    /**
     * 商品金额 | 小计
     */
    protected BigDecimal totalFee;
    /**
     * 实际金额 | 实销/营销本次优惠后价格
     */
    protected BigDecimal actualFee;
    /**
     * 单品总优惠 | 营销本次及之前所有优惠
     */
    protected BigDecimal discFee;
    /**
     * 抹零重算应收的情况下，商品的优惠金额
     */
    private BigDecimal roundFee;
    /**
     * 销售时间
     */
    private Date time;
    /**
     * Seller fields are copied from persisted rows by the cart builder and are otherwise only read
     * and written through their accessors.
     */
    private String sellerId;
    private String sellerCode;
    private String sellerName;

    /**
     * 同一笔流水中。商品的行号。用于电子秤。
     */
    private Integer lineNo;
    /**
     * 需要升级原价的商品的抵冲之前的行号
     */
    private Integer oriLineNo;
    /**
     * 备注
     */
    private String remark;
    /**
     * 0:计数 Y:称重,N计重
     */
    private String weigh;
    /**
     * Y：计重商品，计件，前台体现计数单位
     */
    private String weighPiece;
    /**
     * 当前商品会员价
     */
    private BigDecimal vipPrice;
    /**
     * 商品退货标志
     */
    private boolean isRefund;
    /**
     * 该笔为订单全额退单
     */
    private boolean isRefundAll;
    /**
     * 退货订单整单优惠单据号
     */
    private String cxBillNo;
    /**
     * 退货订单整单会员抹零单据号
     */
    private String vipBillNo;
    /**
     * 退货订单整单4舍5入单据号
     */
    private String salerBillNo;
    /**
     * 退货订单整单优惠标记: 0：sku优惠；1：整单优惠；2：会员抹零优惠；3:4舍5入
     */
    private String flag;
    /**
     * 原始尺量
     */
    private BigDecimal oriQty;
    /**
     * 原始实销金额
     */
    private BigDecimal oriAactualFee;
    /**
     * 是否整单改价过
     */
    private Boolean isEditPrice;
    /**
     * 退货授权号
     */
    private String authNo;
    /**
     * 允退商品：销售类型
     */
    private String saleType;
    /**
     * 退货原因
     */
    private String reason;
    /**
     * 退货原因具体描述
     */
    private String reasonMsg;
    /**
     * 是否是电子秤商品
     */
    private boolean electronicScale = false;

    public PluSkuVO getPluSkuVO() {
        return pluSkuVO;
    }

    protected void setPluSkuVO(final PluSkuVO val) {
        pluSkuVO = val;
    }

    public String getScanCode() {
        return scanCode;
    }

    protected void setScanCode(final String val) {
        scanCode = val;
    }

    public BigDecimal getQty() {
        return qty;
    }

    /**
     * Replaces qty alone; totalFee, discFee and the discount lists stay as they were, unlike
     * modifySkuQty, which rescales them together.
     */
    public void setQty(final BigDecimal val) {
        this.qty = val;
    }

    public BigDecimal getPrice() {
        return price;
    }

    protected void setPrice(final BigDecimal val) {
        this.price = val;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(final BigDecimal val) {
        this.salePrice = val;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    protected void setTotalFee(final BigDecimal val) {
        totalFee = val;
    }

    public BigDecimal getActualFee() {
        return actualFee;
    }

    /**
     * 修改商品实付金额
     *
     * @param val 实付金额
     */
    protected void setActualFee(final BigDecimal val) {
        actualFee = val;
    }

    public BigDecimal getDiscFee() {
        return discFee;
    }

    protected void setDiscFee(final BigDecimal val) {
        discFee = val;
    }

    public BigDecimal getRoundFee() {
        return roundFee;
    }

    public void setRoundFee(BigDecimal roundFee) {
        this.roundFee = roundFee;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(final Date val) {
        this.time = val;
    }

    public String getSellerCode() {
        return sellerCode;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public Integer getLineNo() {
        return lineNo;
    }

    protected void setLineNo(final Integer val) {
        lineNo = val;
    }

    public Integer getOriLineNo() {
        return oriLineNo;
    }

    public void setOriLineNo(Integer oriLineNo) {
        this.oriLineNo = oriLineNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(final String val) {
        this.remark = val;
    }

    public String getWeigh() {
        return weigh;
    }

    protected void setWeigh(final String val) {
        this.weigh = val;
    }

    /**
     * True only when weigh equals "Y" ignoring case; "N", "0" or any other value reads as not
     * weighed.
     */
    public boolean isWeighProd() {
        return StrKit.equalsIgnoreCase(this.weigh, "Y");
    }

    public String getWeighPiece() {
        return weighPiece;
    }

    protected void setWeighPiece(final String val) {
        this.weighPiece = val;
    }

    /**
     * Requires both flags: weigh "N" with weighPiece "Y" still gives false, so the piece flag
     * matters only on weighed products.
     */
    public boolean isWeighPieceProd() {
        return isWeighProd() && StrKit.equalsIgnoreCase(this.weighPiece, "Y");
    }

    public BigDecimal getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(final BigDecimal vipPrice) {
        this.vipPrice = vipPrice;
    }

    public boolean isRefund() {
        return this.isRefund;
    }

    public void setRefund(final boolean isRefund) {
        this.isRefund = isRefund;
    }

    public boolean isRefundAll() {
        return isRefundAll;
    }

    public void setRefundAll(final boolean refundAll) {
        isRefundAll = refundAll;
    }

    public String getCxBillNo() {
        return cxBillNo;
    }

    public void setCxBillNo(String cxBillNo) {
        this.cxBillNo = cxBillNo;
    }

    public String getVipBillNo() {
        return vipBillNo;
    }

    public void setVipBillNo(String vipBillNo) {
        this.vipBillNo = vipBillNo;
    }

    public String getSalerBillNo() {
        return salerBillNo;
    }

    public void setSalerBillNo(String salerBillNo) {
        this.salerBillNo = salerBillNo;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(final String flag) {
        this.flag = flag;
    }

    public BigDecimal getOriQty() {
        return oriQty;
    }

    public void setOriQty(BigDecimal oriQty) {
        this.oriQty = oriQty;
    }

    public BigDecimal getOriAactualFee() {
        return oriAactualFee;
    }

    public void setOriAactualFee(BigDecimal oriAactualFee) {
        this.oriAactualFee = oriAactualFee;
    }

    public Boolean getIsEditPrice() {
        return isEditPrice;
    }

    public void setIsEditPrice(Boolean editPrice) {
        isEditPrice = editPrice;
    }

    public String getAuthNo() {
        return authNo;
    }

    public void setAuthNo(String authNo) {
        this.authNo = authNo;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReasonMsg() {
        return reasonMsg;
    }

    public void setReasonMsg(String reasonMsg) {
        this.reasonMsg = reasonMsg;
    }

    public boolean isElectronicScale() {
        return electronicScale;
    }

    public void setElectronicScale(boolean electronicScale) {
        this.electronicScale = electronicScale;
    }

    /**
     * Returns the live list, not a copy; modifySkuQty replaces its contents in place, so a
     * reference held by a caller sees the rescaled items.
     */
    public List<DiscItemVO> getDiscList() {
        return discList;
    }

    public List<DiscItemVO> getPosDiscList() {
        return posDiscList;
    }

    /**
     * 会员优惠
     */
    private final List<DiscItemVO> discList = new ArrayList<>();
    /**
     * 单品改价
     */
    private final List<DiscItemVO> posDiscList = new ArrayList<>();

    /**
     * Appends without touching actualFee, discFee or fixeFee; doDisc is the path that appends and
     * recomputes those amounts together.
     */
    public void addDiscItem(final DiscItemVO vo) {
        discList.add(vo);
    }

    /**
     * Appends to the manual list as is, whereas doDisc with editPrice clears that list first and
     * keeps only one item.
     */
    public void addManualDiscItem(final DiscItemVO vo) {
        posDiscList.add(vo);
    }

    /**
     * 构造器接口。
     */
    public interface Builder {
        /**
         * Each implementation below supports only some of these sources and throws
         * UnsupportedOperationException for the rest.
         */
        CartProductVO build(PluSkuVO pluSkuVO);

        CartProductVO build(CartProductDB db);

        CartProductVO build(CartProductTrainDB db);
    }

    /**
     * 构造实例。
     *
     * @param isTrans     是否买单
     * @param servicePrice  下期消费使用服务费用
     * @param fee           退款金额
     */
    public static Builder newVipServiceCartProductBuilder(boolean isTrans, BigDecimal servicePrice, BigDecimal fee){
        // Only the PluSkuVO overload builds anything; the persisted-row overloads throw.
        return new Builder() {
            @Override
            public CartProductVO build(CartProductDB db) {
                throw new UnsupportedOperationException("Not Supported Yet");
            }

            @Override
            public CartProductVO build(CartProductTrainDB db) {
                throw new UnsupportedOperationException("Not Supported Yet");
            }

            @Override
            public CartProductVO build(PluSkuVO pluSkuVO) {
                CartProductVO product = new CartProductVO();
                // The line is a single unit with line number 1, not weighed, sale type "00", and
                // stamped with the current time.
                product.pluSkuVO = pluSkuVO;
                product.setTime(new Date());
                product.setLineNo(1);
                product.setWeigh("N");
                product.setWeighPiece("N");
                product.setSaleType("00");
                product.setPrice(pluSkuVO.getPrice());
                // isTrans false makes a refund line with quantity -1; true makes a sale of
                // quantity 1.
                product.setRefund(!isTrans);
                product.setQty(product.isRefund()? BigDecimal.ONE.negate() : BigDecimal.ONE);
                // Sale: totalFee is the list price and actualFee the service price, e.g. price 100
                // and servicePrice 80 give discFee 100 - 80 = 20.
                if (isTrans) {
                    product.setSalePrice(servicePrice);
                    product.setTotalFee(pluSkuVO.getPrice());
                    product.setActualFee(servicePrice);
                } else {
                    // Refund: fee is taken by absolute value, so 30 and -30 both give actualFee
                    // -30; with price 100, totalFee is -100 and discFee is -100 - (-30) = -70.
                    product.setSalePrice(fee.abs());
                    product.setTotalFee(Calculate.create(pluSkuVO.getPrice()).bd().negate());
                    product.setActualFee(fee.abs().negate());
                }
                product.setDiscFee(Calculate.create(product.getTotalFee())
                        .sub(product.getActualFee()).bd());
                product.setIsEditPrice(false);
                return product;
            }
        };
    }

    /**
     * 实例化一个购物清单构造器。
     */
    public static Builder newCartProductBuilder() {
        // Restores lines from persisted rows; building from a bare PluSkuVO throws.
        return new Builder() {

            @Override
            public CartProductVO build(final PluSkuVO pluSkuVO) {
                throw new UnsupportedOperationException("Not Supported Yet");
            }

            @Override
            public CartProductVO build(final CartProductDB db) {
                // Neither discount list nor electronicScale is restored, so the new line starts
                // with empty lists and electronicScale false.
                final CartProductVO r = new CartProductVO();
                // The product is rebuilt by fastjson from the JSON text stored in skuPluJson.
                r.pluSkuVO = JSONObject.toJavaObject(
                        JSONObject.parseObject(db.getSkuPluJson()), PluSkuVO.class
                );
                r.setScanCode(db.getScanCode());
                // Each amount goes through Calculate.create(...).bd() before being stored, the
                // same conversion used for every BigDecimal field below.
                r.setQty(Calculate
                        .create(db.getQty()).bd());
                r.setPrice(Calculate
                        .create(db.getPrice()).bd());
                r.setSalePrice(Calculate.create(db.getSalePrice()).bd());
                r.setTotalFee(Calculate.create(db.getTotalFee()).bd());
                r.setActualFee(Calculate.create(db.getActualFee()).bd());
                r.setDiscFee(Calculate.create(db.getDiscFee()).bd());
                r.setRoundFee(Calculate.create(db.getRoundFee()).bd());
                r.setTime(db.getTime());
                r.setSellerId(db.getSellerId());
                r.setSellerCode(db.getSellerCode());
                r.setSellerName(db.getSellerName());
                r.setLineNo(db.getLineNo());
                r.setOriLineNo(db.getOriLineNo());
                r.setRemark(db.getRemark());
                r.setWeigh(db.getWeigh());
                r.setWeighPiece(db.getWeighPiece());
                r.setVipPrice(Calculate.create(db.getVipPrice()).bd());
                r.setRefund(db.getIsRefund());
                r.setRefundAll(db.getIsRefundAll());
                r.setCxBillNo(db.getCxBillNo());
                r.setVipBillNo(db.getVipBillNo());
                r.setSalerBillNo(db.getSalerBillNo());
                r.setFlag(db.getFlag());
                r.setOriQty(Calculate.create(db.getOriQty()).bd());
                r.setOriAactualFee(Calculate.create(db.getOriAactualFee()).bd());
                r.setIsEditPrice(db.getIsEditPrice());
                r.setAuthNo(db.getAuthNo());
                r.setSaleType(db.getSaleType());
                r.setReason(db.getReason());
                r.setReasonMsg(db.getReasonMsg());
                return r;
            }

            @Override
            public CartProductVO build(final CartProductTrainDB db) {
                // Same mapping as the CartProductDB overload, except that oriLineNo, reason and
                // reasonMsg are not copied and stay null; the discount lists again start empty.
                final CartProductVO r = new CartProductVO();
                r.pluSkuVO = JSONObject.toJavaObject(
                        JSONObject.parseObject(db.getSkuPluJson()), PluSkuVO.class
                );
                r.setScanCode(db.getScanCode());
                r.setQty(Calculate
                        .create(db.getQty()).bd());
                r.setPrice(Calculate
                        .create(db.getPrice()).bd());
                r.setSalePrice(Calculate.create(db.getSalePrice()).bd());
                r.setTotalFee(Calculate.create(db.getTotalFee()).bd());
                r.setActualFee(Calculate.create(db.getActualFee()).bd());
                r.setDiscFee(Calculate.create(db.getDiscFee()).bd());
                r.setRoundFee(Calculate.create(db.getRoundFee()).bd());
                r.setTime(db.getTime());
                r.setSellerId(db.getSellerId());
                r.setSellerCode(db.getSellerCode());
                r.setSellerName(db.getSellerName());
                r.setLineNo(db.getLineNo());
                r.setRemark(db.getRemark());
                r.setWeigh(db.getWeigh());
                r.setWeighPiece(db.getWeighPiece());
                r.setVipPrice(Calculate.create(db.getVipPrice()).bd());
                r.setRefund(db.getIsRefund());
                r.setRefundAll(db.getIsRefundAll());
                r.setCxBillNo(db.getCxBillNo());
                r.setVipBillNo(db.getVipBillNo());
                r.setSalerBillNo(db.getSalerBillNo());
                r.setFlag(db.getFlag());
                r.setOriQty(Calculate.create(db.getOriQty()).bd());
                r.setOriAactualFee(Calculate.create(db.getOriAactualFee()).bd());
                r.setIsEditPrice(db.getIsEditPrice());
                r.setAuthNo(db.getAuthNo());
                r.setSaleType(db.getSaleType());
                return r;
            }
        };
    }

    /**
     * 执行单品优惠操作。
     */
    public void doDisc(final boolean editPrice, final DiscItemVO vo) {
        //优惠后实付金额
        this.actualFee = vo.getDiscAmount();
        // actualFee was just taken from the item's discAmount, and the unit sale price is that
        // amount over qty, rounded through bd with the amountCot setting; e.g. actualFee 18 and
        // qty 2 give 9, and with totalFee 20 the next step gives discFee 2. qty must be non-zero
        // here.
        this.salePrice = Calculate.create(this.actualFee)
                .div(this.qty).bd(AppLife.getInstance().getAmountCot());
        //优惠后优惠金额
        this.discFee = Calculate.create(this.totalFee)
                .sub(this.actualFee).bd(AppLife.getInstance().getAmountCot());
        //设置挂在商品数据上的优惠备份信息。
        this.pluSkuVO.setActualFee(this.actualFee);
        this.pluSkuVO.setSalePrice(this.salePrice);
        this.pluSkuVO.setDiscFee(this.discFee);

        // A manual price edit replaces the manual list with this one item, so only the latest edit
        // is kept; it also marks the line as edited and sets refreshVipPrice to "N" on the
        // product, while discList and fixeFee are left alone.
        if (editPrice) {
            this.isEditPrice = true;
            this.pluSkuVO.setRefreshVipPrice("N");
            posDiscList.clear();
            posDiscList.add(vo);
        } else {
            //先修正手工改价的优惠金额，然后在将这部分优惠金额加到fixeFee的计算中
            final BigDecimal posDiscSum = posDiscList.stream()
                    .map(item-> Calculate.create(item.getDiscFee()))
                    .reduce(Calculate.create(0), Calculate::add)
                    .bd();
            // e.g. actualFee 18, manual discounts summing to 4 and qty 2 give fixeFee (18 + 4) / 2
            // = 11, the unit price that modifySkuPrice and modifyActualFee later measure from.
            final BigDecimal fixeFee = Calculate.create(this.actualFee)
                    .add(posDiscSum).div(this.qty)
                    .bd(AppLife.getInstance().getAmountCot());
            this.pluSkuVO.setFixeFee(fixeFee);
            // The member discount item is kept in discList so that modifySkuQty can rescale it
            // later.
            this.discList.add(vo);
        }
    }

    /**
     * 修改商品尺量
     */
    public void modifySkuQty(BigDecimal newQty) {
        PluSkuVO prod = this.getPluSkuVO();
        // When MathUtil.mt(current qty, 0) is false, newQty is forced negative by abs().negate(),
        // so both 3 and -3 become -3.
        if (!MathUtil.mt(getQty(), BigDecimal.ZERO)) {
            newQty = newQty.abs().negate();
        }
        log.debug("修改数量: 商品[{}-{}]将数量从[{}]修改为[{}]", prod.getPluName(), prod.getPluCode(),
                this.getQty(), newQty);
        // An unchanged quantity returns before anything is touched, so oriQty keeps its earlier
        // value too.
        if (MathUtil.eq(newQty, this.getQty())) {
            return;
        }
        // Fed by every rescaled item from both lists; its value becomes the new discFee at the
        // end.
        final Calculate newDiscFeeCalc = Calculate.create(0);
        //修改优惠明细金额
        if (Lists.isNotEmpty(this.getDiscList())) {
            final List<DiscItemVO> newDiscList = new ArrayList<>();
            for (DiscItemVO discItemVO : this.getDiscList()) {
                // Each item is copied through a JSON round trip so the new amounts are written to
                // copies, and the copies then replace the list contents.
                final DiscItemVO newDiscItem = JSON.parseObject(JSON.toJSONString(discItemVO),
                        DiscItemVO.class);
                // With a unit amount, the discount is unitDiscFee times newQty, e.g. 0.5 per unit
                // at newQty 4 gives 2.
                if (Objects.nonNull(discItemVO.getUnitDiscFee())) {
                    //如果存在单位优惠金额
                    newDiscItem.setDiscQty(newQty);
                    newDiscItem.setDiscFee(Calculate.create(discItemVO.getUnitDiscFee())
                            .mul(newQty).bd(AppLife.getInstance().getAmountCot()));
                } else {
                    // Without one, the old discount is spread per old unit and then scaled, e.g. 3
                    // over qty 2 changed to 5 gives 3 / 2 * 5 = 7.5; this divides by the old qty,
                    // which must be non-zero.
                    final BigDecimal newDiscFee = Calculate.create(newDiscItem.getDiscFee())
                            .div(this.getQty())
                            .mul(newQty)
                            .bd(AppLife.getInstance().getAmountCot());
                    log.debug("\t优惠明细: 明细类型-[{}]\t原优惠金额[{}]\t新优惠金额[{}]",
                            newDiscItem.getPromtype(),
                            newDiscItem.getDiscFee(),
                            newDiscFee);
                    newDiscItem.setDiscQty(newQty);
                    newDiscItem.setDiscFee(newDiscFee);
                }
                newDiscList.add(newDiscItem);
                newDiscFeeCalc.add(newDiscItem.getDiscFee());

            }
            // Clearing and refilling keeps the same list object, which getDiscList hands out.
            this.discList.clear();
            this.discList.addAll(newDiscList);
        }
        // Manual price edit items are rescaled by the same two rules and feed the same
        // accumulator.
        if (Lists.isNotEmpty(this.getPosDiscList())) {
            final List<DiscItemVO> newDiscList = new ArrayList<>();
            for (DiscItemVO discItemVO : this.getPosDiscList()) {
                final DiscItemVO newDiscItem = JSON.parseObject(JSON.toJSONString(discItemVO),
                        DiscItemVO.class);
                if (Objects.nonNull(discItemVO.getUnitDiscFee())) {
                    newDiscItem.setDiscQty(newQty);
                    newDiscItem.setDiscFee(Calculate.create(discItemVO.getUnitDiscFee())
                            .mul(newQty).bd(AppLife.getInstance().getAmountCot()));
                } else {
                    final BigDecimal newDiscFee = Calculate.create(newDiscItem.getDiscFee())
                            .div(this.getQty())
                            .mul(newQty)
                            .bd(AppLife.getInstance().getAmountCot());
                    log.debug("\t优惠明细: 明细类型-[{}]\t原优惠金额[{}]\t新优惠金额[{}]",
                            newDiscItem.getPromtype(),
                            newDiscItem.getDiscFee(),
                            newDiscFee);
                    newDiscItem.setDiscQty(newQty);
                    newDiscItem.setDiscFee(newDiscFee);
                }
                newDiscList.add(newDiscItem);
                newDiscFeeCalc.add(newDiscItem.getDiscFee());
            }
            this.posDiscList.clear();
            this.posDiscList.addAll(newDiscList);
        }
        // Order matters: oriQty must capture the old qty before it is overwritten, totalFee uses
        // price times the new qty, and actualFee needs the new discFee; e.g. price 10, newQty 3
        // and discounts summing to 4.5 give totalFee 30 and actualFee 25.5.
        this.setOriQty(this.getQty());
        this.setQty(newQty);
        this.setTotalFee(Calculate.create(this.price).mul(newQty).bd(AppLife.getInstance().getAmountCot()));
        this.setDiscFee(newDiscFeeCalc.bd(AppLife.getInstance().getAmountCot()));
        this.setActualFee(Calculate.create(this.totalFee).sub(this.discFee).bd(AppLife.getInstance().getAmountCot()));
    }

    /**
     * 修改实销单价
     */
    public void modifySkuPrice(final BigDecimal newPrice) {
        // fixeFee is seeded from salePrice when nothing has set it yet, so the first edit measures
        // from the current unit price.
        if (pluSkuVO.getFixeFee() == null) {
            pluSkuVO.setFixeFee(salePrice);
        }
        // The discount is the drop in unit price times qty, rounded through bd(8) rather than the
        // amountCot setting; e.g. fixeFee 12, newPrice 10 and qty 3 give 6, and raising the price
        // gives a negative amount.
        final BigDecimal discAmount = Calculate.create(this.pluSkuVO.getFixeFee())
                .sub(newPrice).mul(this.getQty())
                .bd(8);
        if (MathUtil.eq(discAmount, BigDecimal.ZERO)) {
            //优惠金额等于0,无需重算优惠
            return;
        }
        // Spreading the amount over the line, passed as a one-item list, is left to the promotion
        // service; apart from seeding fixeFee, this method changes no amount itself.
        Services.getInstance().getPromotionService().batchDiscFeeShare(Lists.newList(this), discAmount);
        // The logged old price is fixeFee, not salePrice.
        log.debug("修改单价: 商品[{}-{}]将单价从[{}]修改为[{}], 优惠了[{}]",
                this.getPluSkuVO().getPluName(),
                this.getPluSkuVO().getPluCode(),
                this.pluSkuVO.getFixeFee(),
                newPrice,
                discAmount);
    }

    /**
     * 修改实销总计
     */
    public void modifyActualFee(final BigDecimal newActualFee) {
        if (pluSkuVO.getFixeFee() == null) {
            pluSkuVO.setFixeFee(salePrice);
        }
        // The base is fixeFee times qty, e.g. 12 and 3 give 36; a new subtotal of 30 makes
        // discAmount 6, and a higher subtotal makes it negative.
        final Calculate originActFeeCalc = Calculate.create(this.pluSkuVO.getFixeFee()).mul(this.getQty());
        final BigDecimal discAmount = originActFeeCalc.sub(newActualFee)
                .bd(AppLife.getInstance().getAmountCot());
        if (MathUtil.eq(discAmount, BigDecimal.ZERO)) {
            //优惠金额等于0,无需重算优惠
            return;
        }
        // As in modifySkuPrice, the promotion service applies the amount; a zero difference has
        // already returned.
        Services.getInstance().getPromotionService().batchDiscFeeShare(Lists.newList(this), discAmount);
        log.debug("修改小计: 商品[{}-{}]将小计从[{}]修改为[{}], 优惠了[{}]",
                this.getPluSkuVO().getPluName(),
                this.getPluSkuVO().getPluCode(),
                originActFeeCalc.bd(2),
                newActualFee,
                discAmount);
    }
}
