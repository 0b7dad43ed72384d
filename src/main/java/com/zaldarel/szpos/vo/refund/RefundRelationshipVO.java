/*
 * Tracks which refund-cart lines are linked to which lines of the original order, and how much of
 * each line has been refunded, and stores that state as JSON in the cart shared preferences.
 * tempSave fills a pending map keyed by pluId (cartToOrder). checkTempSave later turns a pending
 * entry into a RelationVO using the original order's product list, appends it to relationList and
 * drops the entry. change, delete and the queries (refundable, refundableQty, isRefundAll,
 * getOriLineNo) look up relationList by cart line or by original line number. add, addAll, change
 * and delete rewrite the whole object through saveSp after updating; restore reloads only
 * relationList from that JSON, and reset clears both collections and the stored value.
 */
package com.zaldarel.szpos.vo.refund;

import android.text.TextUtils;
import android.util.Log;

import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.vo.core.CartPluVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.Data;

/**
 * - cartToOrder 的 key 为字符串（pluId + "_"）
 * - checkTempSave 时将 cartToOrder 中的对应关系转换为 RelationVO 放入 relationList 并
 * 添加到sp
 */
@Data
public class RefundRelationshipVO {

    private static final String TAG = "RefundRelationshipVO";

    /**
     * Holds the confirmed cart-to-original links. It is final, so reset and restore clear and
     * refill this same instance, and it is what restore reads back from the stored JSON.
     */
    private final List<RelationVO> relationList = new ArrayList<>();

    public void setCartToOrder(Map<String, Integer> cartToOrder) {
        this.cartToOrder = cartToOrder;
    }

    /* ------------------------------ 购物车相关 ------------------------------ */

    /**
     * 重置，清空关联关系并从sp中移除
     */
    public void reset() {
        cartToOrder.clear();
        relationList.clear();
        // Uses the same preference key that saveSp writes and restore reads, so a later restore
        // finds nothing.
        SPUtils.getCartInstance().remove("refundRelationshipVO");
    }

    /**
     * 从sp中恢复
     */
    public void restore() {
        try {
            // Cleared first, so a missing, empty or unparsable stored value leaves the list empty
            // rather than keeping older entries; the stored cartToOrder map is not copied back.
            relationList.clear();
            String value = SPUtils.getCartInstance().getString("refundRelationshipVO", null);
            if (!TextUtils.isEmpty(value)) {
                RefundRelationshipVO refundRelationshipVO = GsonUtil.fromStr(value, RefundRelationshipVO.class);
                if (refundRelationshipVO != null) {
                    relationList.addAll(refundRelationshipVO.getRelationList());
                }
            }
        } catch (Exception e) {

        }
    }

    private void add(RelationVO relationVO) {
        if (relationVO == null) {
            return;
        }
        // Quantity is kept non-negative and a null becomes zero, e.g. a cart qty of -2 is stored
        // as 2, so the per-line sums count refunds as positive amounts.
        relationVO.setQty(relationVO.getQty() == null ? BigDecimal.ZERO : relationVO.getQty().abs());
        relationList.add(relationVO);
        saveSp();
    }

    public void addAll(List<RelationVO> relationVOs) {
        if (relationVOs == null) {
            return;
        }
        // Entries are appended as given, without the null check or absolute-value step that add
        // applies.
        relationList.addAll(relationVOs);
        saveSp();
    }

    /**
     * @param cartLineNum 购物车行号
     * @param qty         新的
     */
    public void change(Integer cartLineNum, BigDecimal qty) {
        try {
            if (relationList.isEmpty() || cartLineNum == null || qty == null) {
                return;
            }
            // Only the first relation on that cart line is updated, and it stores the absolute
            // value of qty, e.g. -3 becomes 3.
            for (RelationVO relation : relationList) {
                if (relation == null) {
                    continue;
                }
                if (relation.getCartLineNo() == cartLineNum) {
                    relation.setQty(qty.abs());
                    break;
                }
            }
        } catch (Exception e) {

        }
        // Runs after the loop even when no cart line matched, and after a caught exception; the
        // early return above skips it.
        saveSp();
    }

    /**
     * 删除关联关系
     *
     * @param cartLineNum 购物车行号
     */
    public void delete(Integer cartLineNum) {
        try {
            if (relationList.isEmpty() || cartLineNum == null) {
                return;
            }

            // Removing through the iterator lets every relation on this cart line be dropped
            // during the loop, not only the first.
            Iterator<RelationVO> iterator = relationList.iterator();
            while (iterator.hasNext()) {
                RelationVO relation = iterator.next();
                if (relation == null) {
                    continue;
                }
                if (relation.getCartLineNo() == cartLineNum) {
                    iterator.remove();
                }
            }

            saveSp();
        } catch (Exception e) {

        }
    }

    /**
     * 是否使用该商品
     * <p>
     * 原单行号已退数量>=原单数量则不可用，无对应关联时可用
     *
     * @param orderLineNum 原单行号
     * @return 是否使用该商品
     */
    public boolean refundable(Integer orderLineNum) {
        // With no links yet or no line number, the original line counts as refundable.
        if (relationList.isEmpty() || orderLineNum == null) {
            return true;
        }
        try {
            // Sums refunded qty over all relations on this original line, then compares it with
            // the oriQty of the first relation found there; e.g. relations with qty 1 and 2
            // against oriQty 3 give 3 against 3, which per the rule above returns false.
            BigDecimal refundedQtyFromRelationListByLineNo = getRefundedQtyFromRelationListByLineNo(orderLineNum);

            for (RelationVO relation : relationList) {
                if (relation == null) {
                    continue;
                }
                if (relation.getOriLineNo() == orderLineNum) {
                    if (MathUtil.mtEq(refundedQtyFromRelationListByLineNo, relation.getOriQty())) {
                        Log.d(TAG, "----> 原单行号" + orderLineNum + "的商品不可退，寻找下一个(已退"
                                + Formatter.bdNoZero(relation.getQty()) + "/"
                                + Formatter.bdNoZero(relation.getOriQty()) + "件)");
                        return false;
                    }
                    Log.d(TAG, "----> 原单行号" + orderLineNum + "的商品可退，使用该商品(已退"
                            + Formatter.bdNoZero(relation.getQty()) + "/"
                            + Formatter.bdNoZero(relation.getOriQty()) + "件)");
                    return true;
                }
            }

        } catch (Exception e) {
        }
        // Also reached when no relation uses this original line or an exception is caught, so
        // unknown lines stay refundable.
        return true;
    }

    public BigDecimal refundableQty(Integer orderLineNum) {
        try {
            if (orderLineNum == null || relationList.isEmpty()) {
                return BigDecimal.ZERO;
            }

            // Original quantity comes from the first relation on the line and refunded quantity
            // from all of them; e.g. oriQty 5 with refunds of 2 leaves 3, while a result of 0 or
            // less falls through to ZERO.
            BigDecimal oriQty = getOriQtyFromRelationListByLineNo(orderLineNum);
            BigDecimal refundedQty = getRefundedQtyFromRelationListByLineNo(orderLineNum);
            BigDecimal refundableQty = Calculate.create(oriQty).sub(refundedQty).bd();
            if (MathUtil.mt(refundableQty, BigDecimal.ZERO)) {
                Log.d(TAG, "----> 原单行号" + orderLineNum + "的商品剩余可退" + refundableQty
                        + "，使用该商品(已退" + Formatter.bdNoZero(refundedQty) + "/"
                        + Formatter.bdNoZero(oriQty) + "件)");
                return refundableQty;
            }

        } catch (Exception e) {
        }
        return BigDecimal.ZERO;
    }

    /**
     * 可退商品中被退过的数量总和
     *
     * @param orderLineNum 原单行号
     * @return 可退商品中被退过的数量总和
     */
    public BigDecimal getRefundedQtyFromRelationListByLineNo(int orderLineNum) {
        Calculate qty = Calculate.create(BigDecimal.ZERO);
        try {
            // Absolute values are summed over every relation on this original line, whatever cart
            // line it belongs to.
            for (RelationVO relation : relationList) {
                if (relation == null) {
                    continue;
                }
                if (relation.getOriLineNo() == orderLineNum) {
                    qty.add(relation.getQty().abs());
                }
            }
        } catch (Exception e) {
        }
        return qty.bd();
    }

    /**
     * 原单行号对应的原单数量
     *
     * @param orderLineNum 原单行号
     * @return 原单数量
     */
    private BigDecimal getOriQtyFromRelationListByLineNo(int orderLineNum) {
        for (RelationVO relation : relationList) {
            if (relation == null) {
                continue;
            }
            if (relation.getOriLineNo() == orderLineNum) {
                return relation.getOriQty();
            }
        }
        // Zero when no relation matches, which makes refundableQty return ZERO for that line.
        return BigDecimal.ZERO;
    }

    /**
     * 购物车行号对应关联的退货数量是否达到原单数量
     *
     * @param lineNum     购物车行号
     * @param isPrecision 为 true 时按大于等于判断，否则按相等判断
     */
    public boolean isRefundAll(Integer lineNum, boolean isPrecision) {
        if (relationList.isEmpty() || lineNum == null) {
            return false;
        }
        try {
            for (RelationVO relation : relationList) {
                if (relation == null) {
                    continue;
                }
                // Only the first relation found on this cart line decides the result; a cart line
                // with no relation returns false.
                if (relation.getCartLineNo() == lineNum) {
                    if (isPrecision) {
                        if (!MathUtil.mtEq(relation.getQty(), relation.getOriQty())) {
                            return false;
                        }
                    } else {
                        if (!MathUtil.eq(relation.getQty(), relation.getOriQty())) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 临时暂存购物车商品 key 与原单行号的对应关系，由 checkTempSave 转换为关联关系
     */
    private Map<String, Integer> cartToOrder = new HashMap<>();

    /**
     * 购物车商品 key 对应原单行号
     *
     * @param relationByLine
     * @param oriLineCalOptional
     */
    public void tempSave(CartPluVO relationByLine, Integer oriLineCalOptional) {
        if (relationByLine == null
                || relationByLine.getPluSkuVO() == null
                || oriLineCalOptional == null) {
            return;
        }
        // One pending entry per pluId: a later tempSave for the same pluId replaces the earlier
        // original line number, e.g. pluId 1001 is stored under key "1001_".
        cartToOrder.put(getTempKey(relationByLine), oriLineCalOptional);
    }

    /**
     * 直接取出对应关系原单行号
     *
     * @param relationByLine
     * @return
     */
    public Integer getOriLineNoByCartPlu(CartPluVO relationByLine) {
        if (relationByLine == null || relationByLine.getPluSkuVO() == null) {
            return null;
        }
        // Reads only the pending map, so it returns null once checkTempSave has consumed the
        // entry; getOriLineNo answers for confirmed links.
        return cartToOrder.get(getTempKey(relationByLine));
    }

    /**
     * 删除缓存中cart->原单关联
     *
     * @param pluSkuVO
     */
    public void tempRemove(PluSkuVO pluSkuVO) {
        // Removes only when the PluSkuVO yields the same pluId + "_" key that tempSave stored.
        cartToOrder.remove(getTempKey(pluSkuVO));
    }

    /**
     * 删除缓存中cart->原单关联
     *
     * @param key 缓存 key
     */
    public void tempRemove(String key) {
        cartToOrder.remove(key);
    }

    /**
     * 根据购物车中商品 pluId 生成 key
     *
     * @param carItem
     * @return
     */
    public String getTempKey(CartPluVO carItem) {
        if (carItem == null || carItem.getPluSkuVO() == null) {
            return null;
        }
        // The key ignores the cart line number, so two cart lines with the same pluId share one
        // pending entry; a null pluId gives "null_".
        return carItem.getPluSkuVO().getPluId() + "_";
    }

    public String getTempKey(PluSkuVO pluSkuVO) {
        if (pluSkuVO == null) {
            return null;
        }
        return pluSkuVO.getPluId() + "_";
    }

    /**
     * 检查是否需要新增关联
     *
     * @param relationByLine
     * @param enterReturn
     */
    public void checkTempSave(CartPluVO relationByLine, OrderVO enterReturn) {
        try {
            if (relationByLine == null
                    || relationByLine.getPluSkuVO() == null
                    || enterReturn == null) {
                return;
            }
            // Built the same way as getTempKey, so entries stored by tempSave are found.
            String key = relationByLine.getPluSkuVO().getPluId() + "_";
            if (cartToOrder.containsKey(key)) {
                Integer lineNo = cartToOrder.get(key);
                if (lineNo != null) {
                    RelationVO relationVO = new RelationVO();
                    relationVO.setPluCode(relationByLine.getPluSkuVO().getPluCode());
                    relationVO.setBarcode(relationByLine.getPluSkuVO().getBarCode());
                    relationVO.setCartLineNo(relationByLine.getLineNo());
                    // Resolves the pending original line number against the order's product list;
                    // if no product has that lineNum, no relation is added, but the pending entry
                    // is still removed below.
                    OrderPluSkuVO refundPluFromOriLineNo = getRefundPluFromOriLineNo(lineNo, enterReturn);
                    if (refundPluFromOriLineNo != null) {
                        relationVO.setOriLineNo(refundPluFromOriLineNo.getLineNum());
                        // Takes the cart line's current qty, which add then turns into its
                        // absolute value.
                        relationVO.setQty(relationByLine.getQty());
                        relationVO.setOriQty(refundPluFromOriLineNo.getPluCnt());
                        add(relationVO);
                    }
                    saveSp();
                }
                // 移除已处理的缓存
                cartToOrder.remove(key);
            }
        } catch (Exception e) {

        }
    }

    public OrderPluSkuVO getRefundPluFromCartLineNo(Integer cartLineNum, OrderVO enterReturn) {
        // Chains the confirmed cart-line link to the original order row; returns null when the
        // cart line has no relation or the row is absent.
        return getRefundPluFromOriLineNo(getOriLineNo(cartLineNum), enterReturn);
    }

    public OrderPluSkuVO getRefundPluFromOriLineNo(Integer oriLineNum, OrderVO enterReturn) {
        try {
            // A negative or null line number returns null; a null enterReturn throws inside the
            // try and also ends in null.
            if (oriLineNum == null || oriLineNum < 0) {
                return null;
            }
            List<OrderPluSkuVO> productList = enterReturn.getProductList();
            if (Lists.isNotEmpty(productList)) {
                for (OrderPluSkuVO orderPluSkuVO : productList) {
                    if (orderPluSkuVO == null) {
                        continue;
                    }
                    // Objects.equals lets a product row with a null lineNum simply not match
                    // instead of throwing.
                    if (Objects.equals(orderPluSkuVO.getLineNum(), oriLineNum)) {
                        return orderPluSkuVO;
                    }
                }

            }
        } catch (Exception e) {

        }
        return null;
    }

    public Integer getOriLineNo(Integer cartLineNum) {
        try {
            // Returns the original line of the first relation on this cart line, or null when none
            // matches.
            if (cartLineNum == null || cartLineNum < 0) {
                return null;
            }
            for (RelationVO relation : relationList) {
                if (relation == null) {
                    continue;
                }
                if (relation.getCartLineNo() == cartLineNum) {
                    return relation.getOriLineNo();
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    private String getRelationshipKeyForReturn(CartPluVO carItem) {
        if (carItem == null) {
            return "";
        }
        return carItem.getPluSkuVO().getPluId() + "_" + carItem.getLineNo();
    }

    private void saveSp() {
        // Serializes the whole object, including the pending cartToOrder map, even though restore
        // copies back only relationList.
        String toJson = GsonUtil.toStr(this);
        SPUtils.getCartInstance().put("refundRelationshipVO", toJson);
    }
}
