/*
 * Holds the order-level data shared by the external request types that extend it: store and POS
 * identifiers, sale time, amounts, item lines and member details, with Lombok generating the
 * accessors. The two build methods copy the POS's internal order-item and member objects into the
 * external VO shapes, while the caller sets the scalar fields directly. Amounts read from JSON go
 * through BigDecimalDeserializer, and saleTime uses the pattern yyyy-MM-dd HH:mm:ss.
 */
package com.zaldarel.szpos.services.tripartite.external.obj.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuDiscVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.services.tripartite.external.obj.vo.ExternalPluDiscVO;
import com.zaldarel.szpos.services.tripartite.external.obj.vo.ExternalPluVO;
import com.zaldarel.szpos.services.tripartite.external.obj.vo.ExternalVipVO;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 基本单据数据
 *
 */
@Data
public class BaseReq {
    /**
     * 支付代码
     */
    private transient String payCode;
    /**
     * 订单对象
     */
    private transient OrderVO orderVO;
    /**
     * 组织代码
     */
    private String orgCode;
    private String posNo;
    private String erpPosNo;
    private String orderNo;
    /**
     * 单据交易时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date saleTime;
    /**
     * Item lines sent with the request, filled by buildPluList with one entry per order item.
     */
    private List<ExternalPluVO> pluList;
    /**
     * 单据总金额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal totalFee;
    /**
     * 折扣金额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal discFee;
    /**
     * 实际金额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal actualFee;
    /**
     * 订单已付金额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal orderPayFee;
    /**
     * 当次需支付金额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal needPay;
    /**
     * 会员对象
     */
    private ExternalVipVO vipInfo;


    /**
     * Rebuilds pluList from the order's item VOs and replaces any earlier list. A null list throws
     * NullPointerException at list.size(), and an empty list yields an empty pluList.
     */
    public void buildPluList(List<OrderPluSkuVO> list) {

        this.pluList = new ArrayList<>(list.size());
        for (OrderPluSkuVO it : list) {
            ExternalPluVO pluVO = new ExternalPluVO();
            pluVO.setPluId(it.getPluId());
            pluVO.setPluType(it.getPluType());
            pluVO.setDepId(it.getDepId());
            pluVO.setDepCode(it.getDepCode());
            pluVO.setClsId(it.getClsId());
            pluVO.setClsCode(it.getClsCode());
            pluVO.setBrandCode(it.getBrandCode());
            pluVO.setPluCode(it.getPluCode());
            pluVO.setBarCode(it.getBarCode());
            pluVO.setPluName(it.getPluName());
            pluVO.setScanCode(it.getScanCode());
            pluVO.setSupplierCode(it.getSupplierCode());
            pluVO.setPrice(it.getPrice());
            pluVO.setSalePrice(it.getSalePrice());
            pluVO.setVipPrice(it.getVipPrice());
            // The internal count field pluCnt becomes the external qty field.
            pluVO.setQty(it.getPluCnt());
            pluVO.setActualFee(it.getActualFee());
            pluVO.setTotalFee(it.getTotalFee());
            pluVO.setDiscFee(it.getDiscFee());

            pluVO.setLineNum(it.getLineNum());
            pluVO.setPageNum(it.getPageNum());
            pluVO.setSaleTime(it.getSaleTime());
            //商品折扣
            if (Lists.isNotEmpty(it.getProductDiscList())) {
                // Sized to the source list so that each internal discount maps to exactly one
                // external discount, in the same order.
                List<ExternalPluDiscVO> discList = new ArrayList<>(it.getProductDiscList().size());
                for (OrderPluSkuDiscVO discVO : it.getProductDiscList()) {
                    ExternalPluDiscVO discVO1 = new ExternalPluDiscVO();
                    discVO1.setDiscIdx(discVO.getDiscIdx());
                    discVO1.setPluId(discVO.getPluId());
                    discVO1.setPluCode(discVO.getPluCode());
                    discVO1.setBarCode(discVO.getBarCode());
                    discVO1.setTime(discVO.getTime());
                    discVO1.setPluName(discVO.getPluName());
                    discVO1.setPluType(discVO.getPluType());
                    discVO1.setDiscType(discVO.getDiscType());
                    discVO1.setDiscBillNo(discVO.getDiscBillNo());
                    discVO1.setDiscFee(discVO.getDiscFee());
                    discVO1.setDiscCnt(discVO.getDiscCnt());
                    discVO1.setPageNum(discVO.getPageNum());
                    discVO1.setLineNum(discVO.getLineNum());
                    discList.add(discVO1);
                }
                pluVO.setDiscList(discList);
            }
            // Lines are appended in input order, so pluList.get(i) always corresponds to
            // list.get(i).
            this.pluList.add(pluVO);
        }
    }


    /**
     * Replaces vipInfo with a fresh copy of the member's code, card, contact, points, balance,
     * level and gender fields. If vipVO is null, the call throws after vipInfo has already been
     * replaced by an empty ExternalVipVO.
     */
    public void buildVipInfo(VipVO vipVO) {
        this.vipInfo = new ExternalVipVO();
        this.vipInfo.setVipCode(vipVO.getVipCode());
        this.vipInfo.setCardFaceNo(vipVO.getCardFaceNo());
        this.vipInfo.setMobile(vipVO.getMobile());
        this.vipInfo.setVipName(vipVO.getVipName());
        this.vipInfo.setBirthDay(vipVO.getBirthDay());
        this.vipInfo.setVipJf(vipVO.getVipJf());
        this.vipInfo.setBalance(vipVO.getBalance());
        this.vipInfo.setVipLevelCode(vipVO.getVipLevelCode());
        this.vipInfo.setVipLevelName(vipVO.getVipLevelName());
        this.vipInfo.setGender(vipVO.getGender());
        this.vipInfo.setCardType(vipVO.getCardType());
        this.vipInfo.setCardName(vipVO.getCardName());
        // The boolean flag is read through its is-prefixed getter and carried over unchanged.
        this.vipInfo.setEnterPassWord(vipVO.isEnterPassWord());
    }
}
