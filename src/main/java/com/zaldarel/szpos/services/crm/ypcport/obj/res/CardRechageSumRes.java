/*
 * Holds four BigDecimal amounts read from a JSON response: a recharge total and a recharge limit
 * for a single card, and the same pair for a store. Fastjson fills each field through the
 * project's BigDecimalDeserializer, as named in its @JSONField annotation, instead of its own
 * number handling. The class is Serializable, so instances can be passed through Java
 * serialization.
 */
package com.zaldarel.szpos.services.crm.ypcport.obj.res;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.io.Serializable;
import java.math.BigDecimal;

public class CardRechageSumRes implements Serializable {
    /**
     * Each setter assigns its field and returns this, so a response can be built in one chained
     * expression such as new CardRechageSumRes().setCardRechargeLimit(a).setCardRechargeTotal(b).
     */
    public CardRechageSumRes setCardRechargeLimit(BigDecimal cardRechargeLimit) {
        this.cardRechargeLimit = cardRechargeLimit;
        return this;
    }

    public CardRechageSumRes setCardRechargeTotal(BigDecimal cardRechargeTotal) {
        this.cardRechargeTotal = cardRechargeTotal;
        return this;
    }

    public CardRechageSumRes setStoreRechargeLimit(BigDecimal storeRechargeLimit) {
        this.storeRechargeLimit = storeRechargeLimit;
        return this;
    }

    public CardRechageSumRes setStoreRechargeTotal(BigDecimal storeRechargeTotal) {
        this.storeRechargeTotal = storeRechargeTotal;
        return this;
    }

    /**
     * CRM系统单张卡状态充值金额总和
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal cardRechargeTotal;
    /**
     * YPC系统门店状态充值金额总和
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal storeRechargeTotal;
    /**
     * 单张卡充值金额总和超额处理临界限额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal cardRechargeLimit;
    /**
     * 门店充值金额总和超额处理临界限额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal storeRechargeLimit;

    /**
     * The getters return the stored reference as is, so a field that was never set comes back as
     * null.
     */
    public BigDecimal getCardRechargeTotal() {
        return cardRechargeTotal;
    }

    public BigDecimal getStoreRechargeTotal() {
        return storeRechargeTotal;
    }

    public BigDecimal getCardRechargeLimit() {
        return cardRechargeLimit;
    }

    public BigDecimal getStoreRechargeLimit() {
        return storeRechargeLimit;
    }
}
